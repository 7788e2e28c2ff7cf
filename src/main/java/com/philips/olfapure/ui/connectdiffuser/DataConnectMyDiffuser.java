/*
 * Holds one diffuser's display and connection state: title, image, active scent, fan intensity, a
 * scent for each slot, a schedule list and the GATT characteristics used to talk to it. It is
 * Serializable, but the characteristics are transient, so they are skipped by serialization and
 * come back null. One constructor fills everything from a BleDevice; the other sets only the
 * display fields.
 */
package com.philips.olfapure.ui.connectdiffuser;

import android.bluetooth.BluetoothGattCharacteristic;

import com.dorsarex.ble.data.BleDevice;
import com.philips.olfapure.R;
import com.philips.olfapure.ui.scent.DataScent;
import com.philips.olfapure.ui.scent.schedule.DataSchedule;

import java.io.Serializable;
import java.util.ArrayList;

public class DataConnectMyDiffuser implements Serializable {
    private final DataScent scent;
    private String title;
    private final int image;
    private final int fanIntensity;
    private boolean isScheduleOn=false;
    /**
     * Transient: after deserialization these are null until set again.
     */
    private transient BluetoothGattCharacteristic commandCharacteristic,readCharacteristic,notifyCharacteristic;

    private int timestamp;

    private BleDevice device;
    private ArrayList<DataScent> scentList;
    private ArrayList<DataSchedule> scheduleList;
    /**
     * Title comes from the underlying platform device's name; the active scent is null when no
     * fragrance is in use, and scentList always holds four entries in slot order 1 to 4.
     */
    public DataConnectMyDiffuser(BleDevice device){
        this.device = device;
        title = device.getDevice().getName();
        image = R.drawable.olfapure_clean;
        if(this.device.getFragranceInUse()==0)
            scent=null;
        else
            scent = addScent(this.device.getFragranceInUse(),this.device.getSlotInUse(),this.device.getFragranceLevelInUse());
        fanIntensity = this.device.getIntensity();
        scentList = new ArrayList<>();
        // With slot 1 fragrance 0 this entry is the slot_1 placeholder, not null.
        scentList.add(addScent(this.device.getSlot1Fragrance(),1,this.device.getSlot1Level()));
        scentList.add(addScent(this.device.getSlot2Fragrance(),2,this.device.getSlot2Level()));
        scentList.add(addScent(this.device.getSlot3Fragrance(),3,this.device.getSlot3Level()));
        scentList.add(addScent(this.device.getSlot4Fragrance(),4,this.device.getSlot4Level()));
    }
    /**
     * Leaves device and scentList null, and scheduleList stays null until a schedule is added.
     */
    public DataConnectMyDiffuser (DataScent scent, String title, int image, int fanIntensity){
        this.scent = scent;
        this.title = title;
        this.image = image;
        this.fanIntensity = fanIntensity;
    }

    public DataScent getScent() {
        return scent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public int getFanIntensity() {
        return fanIntensity;
    }
    /**
     * Non-zero id gives DataScent(id, level); id 0 gives a placeholder with the slot's picture,
     * and slots outside 1–4 use slot_1.
     */
    private DataScent addScent(int id,int slot, int level){

        if (id != 0) {
            return new DataScent(id, level);
        } else {
            if (slot == 1) {

                return new DataScent(R.drawable.slot_1, R.string.nothing, R.string.nothing, 0, R.string.nothing);
            } else if (slot == 2) {

                return new DataScent(R.drawable.slot_2, R.string.nothing, R.string.nothing, 0, R.string.nothing);
            } else if (slot == 3) {

                return new DataScent(R.drawable.slot_3, R.string.nothing, R.string.nothing, 0, R.string.nothing);
            } else if (slot == 4) {

                return new DataScent(R.drawable.slot_4, R.string.nothing, R.string.nothing, 0, R.string.nothing);
            } else {

                return new DataScent(R.drawable.slot_1, R.string.nothing, R.string.nothing, 0, R.string.nothing);
            }
        }
    }

    public BleDevice getBleDevice(){
        return device;
    }
    public BluetoothGattCharacteristic getCommandCharacteristic() {
        return commandCharacteristic;
    }

    public void setCommandCharacteristic(BluetoothGattCharacteristic c) {
        commandCharacteristic = c;
    }
    public BluetoothGattCharacteristic getReadCharacteristic() {
        return readCharacteristic;
    }

    public void setReadCharacteristic(BluetoothGattCharacteristic c) {
        readCharacteristic = c;
    }

    public BluetoothGattCharacteristic getNotifyCharacteristic() {
        return notifyCharacteristic;
    }

    public void setNotifyCharacteristic(BluetoothGattCharacteristic c) {
        notifyCharacteristic = c;
    }

    public ArrayList<DataScent> getScentList() {
         return scentList;
    }

    public ArrayList<DataSchedule> getScheduleList(){
        return scheduleList;
    }

    /**
     * Creates the list on first use.
     */
    public void addSchedule(DataSchedule dataSchedule){
        if(scheduleList==null)
            scheduleList=new ArrayList<>();
        scheduleList.add(dataSchedule);
    }
    /**
     * pos must be an existing index; set throws IndexOutOfBoundsException otherwise, including
     * right after the list is created here.
     */
    public void updateSchedule(int pos, DataSchedule dataSchedule){
        if(scheduleList==null)
            scheduleList=new ArrayList<>();
        scheduleList.set(pos, dataSchedule);
    }
    /**
     * Sets the schedule flag to true as well as emptying the list; a null list stays null.
     */
    public void clearScheduleList(){
        isScheduleOn=true;
        if(scheduleList!=null)
         scheduleList.clear();
    }
    public boolean isScheduleOn(){
        return isScheduleOn;
    }

    public void setScheduleOn(boolean scheduleOn) {
        isScheduleOn = scheduleOn;
    }
}
