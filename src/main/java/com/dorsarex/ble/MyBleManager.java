/*
 * Links an Android app to a diffuser over Bluetooth Low Energy, using the Nordic BLE library's
 * request queue. The GATT callback finds a control service, takes one characteristic for writes
 * and one for notifications, and enables notifications once connected. Public command methods turn
 * their arguments into hex strings, convert those to bytes and queue a write-without-response on
 * the write characteristic. Incoming notifications are either parsed into schedule entries on
 * MainActivity.connectedDiffuser or handed to its device object as hex text. Commands assume the
 * service check has already set both characteristics.
 */
package com.dorsarex.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.util.Log;

import com.dorsarex.ble.utils.HexUtil;
import com.philips.olfapure.MainActivity;
import com.philips.olfapure.ui.connectdiffuser.DataConnectMyDiffuser;
import com.philips.olfapure.ui.scent.DataScent;
import com.philips.olfapure.ui.scent.schedule.DataSchedule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;

public class MyBleManager extends BleManager {
    private DataConnectMyDiffuser diffuser;
    private BluetoothGattCharacteristic notificationControl, diffusionControl;
    private static final String TAG = "MyBleManager";

    public MyBleManager(Context context) {
        super(context);
    }

    /**
     * Sends the library's internal log messages to logcat under this class's tag.
     */
    @Override
    public void log(int priority, String message) {
        Log.println(priority, TAG, message);
    }

    @Override
    public int getMinLogPriority() {
        // Verbose is the lowest priority, so no library message is filtered out.
        return Log.VERBOSE;
    }

    @Override
    protected BleManagerGattCallback getGattCallback() {
        return new MyGattCallbackImpl();
    }

    /**
     * BluetoothGatt callbacks object.
     */
    private class MyGattCallbackImpl extends BleManagerGattCallback {

        @Override
        protected boolean isRequiredServiceSupported(final BluetoothGatt gatt) {
            // Two service layouts are accepted. The first one found supplies both characteristics,
            // and the second is tried only when the first service is absent.
            final BluetoothGattService ledService = gatt.getService(UUID.fromString("a8800001-cf2e-4410-8a10-4a22555a1573"));
            if (ledService != null) {
                diffusionControl = ledService.getCharacteristic(UUID.fromString("a8800002-cf2e-4410-8a10-4a22555a1573"));
                notificationControl = ledService.getCharacteristic(UUID.fromString("a8800003-cf2e-4410-8a10-4a22555a1573"));
            }else{
                // Fall back to the alternative device service
                final BluetoothGattService ledService2 = gatt.getService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));
                if(ledService2!=null) {
                    diffusionControl = ledService2.getCharacteristic(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"));
                    notificationControl = ledService2.getCharacteristic(UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e"));
                }
            }
            // The connection counts as supported only when both characteristics were found. This
            // is why the command methods can use them without null checks.
            return diffusionControl != null && notificationControl != null;
        }

        @Override
        protected void initialize() {
            // Queued after the service check passes and run in the order enqueued: notifications
            // first, then the two MTU requests.
            enableNotifications(notificationControl).enqueue();
            requestMtu(24).enqueue();
            requestMtu(517).enqueue();
        }

        @Override
        protected void onServicesInvalidated() {
            // Cleared so that stale characteristics from an earlier service set are never reused.
            diffusionControl = null;
            notificationControl = null;
        }

        @Override
        protected void onCharacteristicNotified(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
            // Notifications are dropped while the app is in the background or when no diffuser is
            // connected.
            if(!MainActivity.background){


            if( MainActivity.connectedDiffuser != null) {

                final byte[] receivedData = characteristic.getValue();

                // Payloads longer than 24 bytes are read as a schedule dump and replace the
                // diffuser's schedule list. Shorter ones go to initDeviceData as hex text.
                if(receivedData.length>24) {

                    MainActivity.connectedDiffuser.clearScheduleList();

                    int splitInt = 7;
                    int numScedule = 0;

                    int bytesLen = receivedData.length;

                    // The substring offsets below assume two hex characters per byte, so byte i
                    // starts at character i*2.
                    String hex = HexUtil.formatHexString(receivedData);

                    // Each schedule entry is 7 bytes: day mask, start, stop, timer flag and scent id
                    for (int i = 0 ; (i + splitInt) <= bytesLen ; i += splitInt)
                    {
                        // The first byte of each record is the day mask. A record whose mask is
                        // all zero bits is skipped, and numScedule counts only the records that
                        // are kept.
                        byte oneByte = receivedData[i];

                        // Example record 7F 01 2C 02 58 10 05 gives mask 01111111, start 0x012C =
                        // 300, stop 0x0258 = 600, timer flag 1 (high nibble of byte 5) and scent
                        // 0x005 = 5 (the last three hex digits). Trailing bytes that cannot fill a
                        // 7-byte record are ignored by the loop condition.
                        String packageStr = hex.substring(i * 2, (i * 2 + 14));

                        String binString = String.format("%8s", Integer.toBinaryString(oneByte & 0xFF)).replace(' ', '0');

                        if(!binString.equals("00000000")){

                            String start = packageStr.substring(2,6);
                            String stop = packageStr.substring(6,10);
                            int timerable = Integer.parseInt(packageStr.substring(10,11), 16);
                            int scentID = Integer.parseInt(packageStr.substring(11,14), 16);

                            DataScent scent = new DataScent(scentID);
                            DataSchedule sched = new DataSchedule(numScedule,scent,binString,Integer.parseInt(start, 16),Integer.parseInt(stop, 16),timerable);
                            MainActivity.connectedDiffuser.addSchedule(sched);

                            numScedule++;
                        }
                    }
                    return;
                }
                if(MainActivity.connectedDiffuser!=null) {
                    Log.d(TAG, "data: " + HexUtil.encodeHexStr(receivedData));

                    MainActivity.connectedDiffuser.getBleDevice().initDeviceData(HexUtil.encodeHexStr(receivedData));
                }

            }
            }
        }
    }

    public boolean startDiffusion(Integer scentID, Integer power) {
        String scent = Integer.toHexString(scentID);
        // Prefixing "3" to a single hex digit gives the ASCII code of that digit. For example,
        // scentID 2 and power 5 build the command 736c6f743a3 + 2 + 3a + 35.
        String hexPower = "3" + Integer.toHexString(power);
        String sendDiffusionCMD = "736c6f743a3" + scent + "3a" + hexPower;
        writeCharacteristic(diffusionControl, HexUtil.hexStringToBytes(sendDiffusionCMD), BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE).enqueue();

        // Only a nonzero power is stored, so after a stop the last intensity used stays
        // remembered.
        if(power>0) MainActivity.lastIntensity = power;
        return true;
    }

    public boolean stopDiffusion(Integer scentID) {
        String scent = Integer.toHexString(scentID);
        // Sends the same command as startDiffusion with power 0, encoded as "30".
        String hexPower = "3" + Integer.toHexString(0);
        String sendDiffusionCMD = "736c6f743a3" + scent + "3a" + hexPower;
        writeCharacteristic(diffusionControl, HexUtil.hexStringToBytes(sendDiffusionCMD), BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE).enqueue();
        return true;
    }

    public boolean setName(String name) {
        String cmd = HexUtil.convertStringToHex("name:");
        String hexName = HexUtil.convertStringToHex(name);
        cmd = cmd+hexName;
        writeCharacteristic(diffusionControl, HexUtil.hexStringToBytes(cmd), BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE).enqueue();
        // The title is updated locally as soon as the write is queued, without waiting for the
        // device to confirm it.
        MainActivity.connectedDiffuser.setTitle(name);
        return true;
    }
    public void stopNotifications() {
        disableNotifications(notificationControl).enqueue();
    }
    public void setDiffuser(DataConnectMyDiffuser conDiffuser){
        diffuser = conDiffuser;
    }

    public void setSchedule(ArrayList<DataSchedule> scheduleList) {
        // Each schedule's formatted data is appended in list order after the prefix. An empty list
        // sends the prefix alone.
        String packages = HexUtil.convertStringToHex("program:") ;
        for(DataSchedule schedule : scheduleList){
            packages += "" + schedule.getFormatedData();
        }
        writeCharacteristic(diffusionControl, HexUtil.hexStringToBytes(packages), BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE).enqueue();
    }
    public void startNotifications() {
        enableNotifications(notificationControl).enqueue();
    }
    public void setClock() {

        String command = HexUtil.convertStringToHex("clock:");
        Calendar cal = Calendar.getInstance();
        // Calendar numbers Sunday as 1, so the switch remaps the days to a week that starts on
        // Monday.
        int weekDay = cal.get(Calendar.DAY_OF_WEEK);
        // Monday = 1 ... Sunday = 7
        switch (weekDay)
        {
            case Calendar.SUNDAY: weekDay = 7;break;
            case Calendar.MONDAY: weekDay = 1;break;
            case Calendar.TUESDAY: weekDay = 2;break;
            case Calendar.WEDNESDAY: weekDay = 3;break;
            case Calendar.THURSDAY: weekDay = 4;break;
            case Calendar.FRIDAY: weekDay = 5;break;
            case Calendar.SATURDAY: weekDay = 6;break;
        }
        String weekday = String.format("%1$1d",weekDay).replace(' ', '0');
        // Hour, minute and second are zero-padded to two digits. A Wednesday at 09:05:30 sends the
        // text 3090530 after the prefix, each character as its ASCII hex code.
        String hour = String.format("%1$2d",cal.get(Calendar.HOUR_OF_DAY)).replace(' ', '0');//H
        String minute = String.format("%1$2d",cal.get(Calendar.MINUTE)).replace(' ', '0');//i
        String sec = String.format("%1$2d",cal.get(Calendar.SECOND)).replace(' ', '0');//s

        command += HexUtil.convertStringToHex(weekday);
        command += HexUtil.convertStringToHex(hour);
        command += HexUtil.convertStringToHex(minute);
        command += HexUtil.convertStringToHex(sec);
        writeCharacteristic(diffusionControl, HexUtil.hexStringToBytes(command), BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE).enqueue();
    }
    public void setDate() {

        String command = HexUtil.convertStringToHex("date:");
        Calendar cal = Calendar.getInstance();

        String day = String.format("%1$2d",cal.get(Calendar.DAY_OF_MONTH)).replace(' ', '0');//j
        // Calendar months start at zero, which makes the +1 necessary. The year is padded to four
        // digits and only its last two characters are sent.
        String month = String.format("%1$2d",cal.get(Calendar.MONTH) + 1).replace(' ', '0');//n
        String year = String.format("%1$4d",cal.get(Calendar.YEAR)).replace(' ', '0').substring(2,4);//Y

        command += HexUtil.convertStringToHex(day);
        command += HexUtil.convertStringToHex(month);
        command += HexUtil.convertStringToHex(year);

        writeCharacteristic(diffusionControl, HexUtil.hexStringToBytes(command), BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE).enqueue();
    }

    @Override
    protected boolean shouldClearCacheWhenDisconnected() {
        // Tells the library to clear the GATT cache on disconnect, so services are discovered
        // afresh on the next connection.
        return true;
    }
}
