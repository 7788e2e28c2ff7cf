/*
 * Wraps a scanned Bluetooth LE device and decodes its advertisement into device status. Each
 * constructor runs ParseRecord once, which splits the raw scan record into a map from
 * advertising-data type to a hex string. getServiceUUID reads UUID entries from that map, while
 * setDeviceData passes the manufacturer-data entry to initDeviceData, which fills the version,
 * serial number, active slot, intensity and four slot fragrance and level fields. Those fields
 * stay null until initDeviceData accepts a payload, and the int getters report null as 0, or -1
 * for the active slot. Decoding is skipped while MainActivity.background is set, and it writes the
 * raw intensity into MainActivity.lastIntensity.
 */
package com.dorsarex.ble.data;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.dorsarex.ble.utils.HexUtil;
import com.philips.olfapure.MainActivity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class BleDevice implements Serializable {

    /**
     * Transient, so a deserialized copy has no device: getName, getMac and getDevice return null
     * and getKey returns an empty string.
     */
    private transient BluetoothDevice mDevice;
    private byte[] mScanRecord;
    private int mRssi;
    private long mTimestampNanos;

    private String mVersion;
    private String mSerialNumber;
    private Integer mSlotInUse;
    private Integer mIntensity;
    private String mStatus;
    private Integer mSlot1Frag;
    private Integer mSlot1Level;
    private Integer mSlot2Frag;
    private Integer mSlot2Level;
    private Integer mSlot3Frag;
    private Integer mSlot3Level;
    private Integer mSlot4Frag;
    private Integer mSlot4Level;

    /**
     * Keyed by advertising-data type, with the payload as a hex string; built once in the
     * constructor, so a later setScanRecord call does not rebuild it.
     */
    private final Map<Integer, String> mAdvertiseData;
    /**
     * The last manufacturer payload that was decoded, so an unchanged advertisement is not parsed
     * again.
     */
    private String lastData;

    /**
     * Bluetooth advertising-data type codes; within this class only the complete 32-bit and
     * 128-bit UUID lists and manufacturer data are read.
     */
    static final int EBLE_FLAGS = 0x01 ;
    static final int EBLE_16BitUUIDInc = 0x02;
    static final int EBLE_16BitUUIDCom = 0x03;
    static final int EBLE_32BitUUIDInc = 0x04;
    static final int EBLE_32BitUUIDCom = 0x05;
    static final int EBLE_128BitUUIDInc = 0x06;
    static final int EBLE_128BitUUIDCom = 0x07;
    static final int EBLE_SHORTNAME = 0x08;
    static final int EBLE_LOCALNAME = 0x09;
    static final int EBLE_TXPOWERLEVEL = 0x0A;
    static final int EBLE_DEVICECLASS = 0x0D;
    static final int EBLE_SIMPLEPAIRHASH = 0x0E;
    static final int EBLE_SIMPLEPAIRRAND = 0x0F;
    static final int EBLE_DEVICEID = 0x10;
    static final int EBLE_SECURITYMANAGER = 0x11;
    static final int EBLE_SLAVEINTERVALRA = 0x12;
    static final int EBLE_16BitSSUUID = 0x14;
    static final int EBLE_128BitSSUUID = 0x15;
    static final int EBLE_SERVICEDATA = 0x16;
    static final int EBLE_PTADDRESS = 0x17;
    static final int EBLE_RTADDRESS = 0x18;
    static final int EBLE_APPEARANCE = 0x19;
    static final int EBLE_DEVADDRESS = 0x1B;
    static final int EBLE_LEROLE = 0x1C;
    static final int EBLE_PAIRINGHASH = 0x1D;
    static final int EBLE_PAIRINGRAND = 0x1E;
    static final int EBLE_32BitSSUUID = 0x1F;
    static final int EBLE_32BitSERDATA = 0x20;
    static final int EBLE_128BitSERDATA = 0x21;
    static final int EBLE_SECCONCONF = 0x22;
    static final int EBLE_SECCONRAND = 0x23;
    static final int EBLE_DATA_URI = 0x24;
    static final int EBLE_SUPPORTED_FEATURES = 0x25;
    static final int EBLE_CHANNEL_MAP_UPDATE_IND = 0x26;
    static final int EBLE_MESH_PROV = 0x27;
    static final int EBLE_MESH_MESSAGE = 0x28;
    static final int EBLE_MESH_BEACON = 0x29;
    static final int EBLE_BIG_INFO = 0x2A;
    static final int EBLE_BROADCAST_CODE = 0x2B;
    static final int EBLE_3DINFDATA = 0x3D;
    static final int EBLE_MANDATA = 0xFF;

    public BleDevice(BluetoothDevice device) {
        mDevice = device;
        // No scan record is set here, so the map is always empty and getServiceUUID returns an
        // empty string.
        mAdvertiseData = ParseRecord();
    }

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        mDevice = device;
        mScanRecord = scanRecord;
        mRssi = rssi;
        mTimestampNanos = timestampNanos;
        // The fields are assigned before parsing because ParseRecord reads mScanRecord.
        mAdvertiseData = ParseRecord();
    }

    public String getName() {
        return mDevice != null ? mDevice.getName() : null;
    }

    public String getMac() {
        return mDevice != null ? mDevice.getAddress() : null;
    }

    public String getKey() {
        if(mDevice != null) {
            // A null name is concatenated as the text null, so the key still differs by address.
            return mDevice.getName() + mDevice.getAddress();
        }
        return "";
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public void setDevice(BluetoothDevice mDevice) {
        this.mDevice = mDevice;
    }

    public byte[] getScanRecord() {
        return mScanRecord;
    }

    public void setScanRecord(byte[] mScanRecord) {
        this.mScanRecord = mScanRecord;
    }

    public int getRssi() {
        return mRssi;
    }

    public void setRssi(int mRssi) {
        this.mRssi = mRssi;
    }

    public long getTimestampNanos() {
        return mTimestampNanos;
    }

    public void setTimestampNanos(long time) {
        this.mTimestampNanos = time;
    }

    public int getSlotInUse (){
        // -1 means no payload has been decoded yet; 0 comes from a decoded payload, and in that
        // case initDeviceData also zeroes intensity.
        return mSlotInUse == null ? -1 : mSlotInUse;
    }

    public int getFragranceInUse(){
        // Only slots 1 to 4 map to a fragrance; null, 0 or any other value yields 0.
        if(mSlotInUse == null) return 0;
        else if(mSlotInUse == 1) return getSlot1Fragrance();
        else if(mSlotInUse == 2) return getSlot2Fragrance();
        else if(mSlotInUse == 3) return getSlot3Fragrance();
        else if(mSlotInUse == 4) return getSlot4Fragrance();
        else return 0;
    }

    public int getFragranceLevelInUse(){
        if(mSlotInUse == null) return 0;
        else if(mSlotInUse == 1) return getSlot1Level();
        else if(mSlotInUse == 2) return getSlot2Level();
        else if(mSlotInUse == 3) return getSlot3Level();
        else if(mSlotInUse == 4) return getSlot4Level();
        else return 0;
    }

    public int getIntensity(){
        return mIntensity == null ? 0 : mIntensity;
    }

    public int getSlot1Fragrance(){
        return mSlot1Frag == null ? 0 : mSlot1Frag;
    }

    public int getSlot1Level(){
        return mSlot1Level == null ? 0 : mSlot1Level;
    }

    public int getSlot2Fragrance(){
        return mSlot2Frag == null ? 0 : mSlot2Frag;
    }

    public int getSlot2Level(){
        return mSlot2Level == null ? 0 : mSlot2Level;
    }

    public int getSlot3Fragrance(){
        return mSlot3Frag == null ? 0 : mSlot3Frag;
    }

    public int getSlot3Level(){
        return mSlot3Level == null ? 0 : mSlot3Level;
    }

    public int getSlot4Fragrance(){
        return mSlot4Frag == null ? 0 : mSlot4Frag;
    }

    public int getSlot4Level(){
        return mSlot4Level == null ? 0 : mSlot4Level;
    }

    /**
     * Walks length-type-value entries. Each length token counts the type byte plus the payload, so
     * the payload is len - 1 tokens. Parsing stops at a zero length, a zero type, or an entry that
     * would run past the record, and a later entry of the same type replaces an earlier one.
     */
    public Map<Integer, String> ParseRecord() {
        Map<Integer, String> advertiseData = new HashMap<>();
        // A device made without a scan record advertises nothing.
        if (mScanRecord == null) return advertiseData;
        int index = 0;
        // Each space-separated token is read as one byte in hex; a token that is not hex makes
        // parseInt throw NumberFormatException.
        String[] record = HexUtil.formatHexString(mScanRecord, true).split(" ");
        while (index < record.length) {
            int len = Integer.parseInt(record[index++], 16);
            if(len == 0) break;
            if(index >= record.length) break;
            int type = Integer.parseInt(record[index++], 16);
            if(type == 0) break;
            if(index + len - 1 > record.length) break;
            // Example: tokens 03 03 0D 18 give len 3, type 3 and payload [0D, 18], which is stored
            // below as 180D; index then moves past both payload tokens.
            String[] oid = Arrays.copyOfRange(record, index, index + len - 1);
            index = index + len - 1;
            // A length of 1 carries only the type, which gives an empty payload that is skipped.
            if (oid == null || oid.length <= 0) continue;

            StringBuilder sbuf = new StringBuilder(oid.length * 2);

            // Manufacturer data keeps byte order, other fields are little-endian
            if(type == EBLE_MANDATA) {
                for (int i = 0; i <= oid.length - 1; i++) {
                    sbuf.append(oid[i]);
                }
            } else {
                for (int i = oid.length - 1; i >= 0; i--) {
                    sbuf.append(oid[i]);
                }
            }
            advertiseData.put(type, sbuf.toString());
        }

        return advertiseData;
    }

    public String getServiceUUID() {
        // UUID
        String uuid ="";
        // The reversed 128-bit value is 32 hex characters, split 8-4-4-4-12 into the usual UUID
        // form; a value shorter than 20 characters makes substring throw.
        if (mAdvertiseData.containsKey(EBLE_128BitUUIDCom)) {
            uuid = mAdvertiseData.get(EBLE_128BitUUIDCom);
            uuid = uuid.substring(0, 8) + "-" + uuid.substring(8, 12) + "-" + uuid.substring(12, 16) + "-"
                    + uuid.substring(16, 20) + "-" + uuid.substring(20);
        } else if (mAdvertiseData.containsKey(EBLE_32BitUUIDCom)) {
            // A 32-bit UUID is placed in front of the Bluetooth base UUID suffix. If neither entry
            // is present, an empty string is returned; 16-bit and incomplete lists are not
            // consulted.
            uuid = mAdvertiseData.get(EBLE_32BitUUIDCom) + "-0000-1000-8000-00805f9b34fb";
        }
        return uuid;
    }

    public void setDeviceData() {
        // Nothing is decoded while the app reports being in the background.
        if(mAdvertiseData.containsKey(EBLE_MANDATA) && !MainActivity.background){
            initDeviceData(mAdvertiseData.get(EBLE_MANDATA));
        }
    }

    public void initDeviceData(String finalData) {
        // The payload needs at least 44 hex characters (22 bytes); anything beyond that is
        // ignored.
        if(finalData == null || finalData.length() < 44) return;
        if(finalData.equals(lastData)) return;

        if(MainActivity.background) return;

        Log.d("datadif", "donnee: "+finalData);
        // Recorded before the fields are filled, so the next identical payload returns early.
        lastData = finalData;
        mSerialNumber = finalData.substring(0, 12);
        // The three bytes at characters 12 to 17 become a dotted decimal version; for example,
        // 01020A gives 1.2.10.
        mVersion = Integer.parseInt(finalData.substring(12, 14),16)+"."+Integer.parseInt(finalData.substring(14, 16),16)+"."+Integer.parseInt(finalData.substring(16, 18),16);
        // Slot and intensity are one hex digit each: the high and low nibble of the byte at
        // characters 18 and 19.
        mSlotInUse = Integer.parseInt(finalData.substring(18, 19),16);
        mIntensity = Integer.parseInt(finalData.substring(19, 20),16);
        Log.d("datadif", "intensité: "+finalData.charAt(19));

        // Published before the zeroing below, so lastIntensity keeps the advertised value even
        // when the slot is 0.
        MainActivity.lastIntensity = mIntensity;

        if(mSlotInUse == 0) mIntensity = 0;
        // Four slots follow, each a 16-bit fragrance code (4 hex characters) and an 8-bit level (2
        // hex characters), ending at character 44.
        mSlot1Frag = Integer.parseInt(finalData.substring(20, 24),16);
        mSlot1Level = Integer.parseInt(finalData.substring(24, 26),16);
        mSlot2Frag = Integer.parseInt(finalData.substring(26, 30),16);
        mSlot2Level = Integer.parseInt(finalData.substring(30, 32),16);
        mSlot3Frag = Integer.parseInt(finalData.substring(32, 36),16);
        mSlot3Level = Integer.parseInt(finalData.substring(36, 38),16);
        mSlot4Frag = Integer.parseInt(finalData.substring(38, 42),16);
        mSlot4Level = Integer.parseInt(finalData.substring(42, 44),16);

    }

    public String getVersion() {
        return mVersion;
    }

    public String getSerialNumber() {
        return mSerialNumber;
    }
}
