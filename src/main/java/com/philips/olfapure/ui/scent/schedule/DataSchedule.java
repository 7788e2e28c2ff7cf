package com.philips.olfapure.ui.scent.schedule;

import com.philips.olfapure.ui.scent.DataScent;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One diffusion program: the scent, its days, start and stop in minutes since midnight and the fan
 * intensity. On the wire it is 7 bytes: day mask, start (2 bytes), stop (2 bytes), then the fan
 * intensity nibble and the 12-bit scent id.
 */
public class DataSchedule implements Serializable {
    private final int id;
    private DataScent scent;
    private ArrayList<DataWeek> weeks;
    private int start, stop, fanIntensity;

    /**
     * days is the day mask as 8 bits, most significant first; bit 0 is Monday and bit 6 Sunday.
     * For example, "00000101" is Monday and Wednesday.
     */
    public DataSchedule(int id, DataScent scent, String days, int start, int stop, int fanIntensity) {
        this(id, scent, new ArrayList<>(), start, stop, fanIntensity);
        for (int day = 1; day <= 7; day++) {
            weeks.add(new DataWeek(day, days.charAt(8 - day) == '1'));
        }
    }

    public DataSchedule(int id, DataScent scent, ArrayList<DataWeek> weeks, int start, int stop, int fanIntensity) {
        this.id = id;
        this.scent = scent;
        this.weeks = weeks;
        this.start = start;
        this.stop = stop;
        this.fanIntensity = fanIntensity;
    }

    /**
     * The 7-byte entry as 14 hex digits, the form MyBleManager parses back.
     */
    public String getFormatedData() {
        int mask = 0;
        for (DataWeek week : weeks) {
            if (week.isScheduled()) mask |= 1 << (week.getDay() - 1);
        }
        return String.format("%02x%04x%04x%01x%03x", mask, start, stop, fanIntensity, scent.getFragrance());
    }

    public int getId() {
        return id;
    }

    public DataScent getScent() {
        return scent;
    }

    public void setScent(DataScent scent) {
        this.scent = scent;
    }

    public ArrayList<DataWeek> getWeeks() {
        return weeks;
    }

    public void setWeeks(ArrayList<DataWeek> weeks) {
        this.weeks = weeks;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getStop() {
        return stop;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    public int getFanIntensity() {
        return fanIntensity;
    }

    public void setFanIntensity(int fanIntensity) {
        this.fanIntensity = fanIntensity;
    }
}
