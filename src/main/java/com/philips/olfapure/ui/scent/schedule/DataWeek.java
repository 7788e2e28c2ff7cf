/*
 * Holds one day's on/off flag within a schedule; DataSchedule turns the day number into bit day
 * minus 1 of its day mask, so Monday is bit 0.
 */
package com.philips.olfapure.ui.scent.schedule;

import java.io.Serializable;

/**
 * One day of a schedule: 1 is Monday, 7 is Sunday.
 */
public class DataWeek implements Serializable {
    private final int day;
    private boolean scheduled;

    public DataWeek(int day, boolean scheduled) {
        this.day = day;
        this.scheduled = scheduled;
    }

    public int getDay() {
        return day;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    public void setScheduled(boolean scheduled) {
        this.scheduled = scheduled;
    }
}
