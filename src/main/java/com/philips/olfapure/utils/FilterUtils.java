package com.philips.olfapure.utils;

import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * Recognises Apple advertisements that are never a diffuser.
 */
public final class FilterUtils {
    private static final int COMPANY_ID_APPLE = 0x004C;

    private FilterUtils() {
    }

    /**
     * An iBeacon: Apple manufacturer data starting with type 0x02 and length 0x15.
     */
    public static boolean isBeacon(ScanResult result) {
        byte[] data = appleData(result);
        return data != null && data.length >= 2 && data[0] == 0x02 && data[1] == 0x15;
    }

    /**
     * An AirDrop advertisement: Apple manufacturer data of type 0x05.
     */
    public static boolean isAirDrop(ScanResult result) {
        byte[] data = appleData(result);
        return data != null && data.length >= 1 && data[0] == 0x05;
    }

    private static byte[] appleData(ScanResult result) {
        ScanRecord record = result.getScanRecord();
        return record == null ? null : record.getManufacturerSpecificData(COMPANY_ID_APPLE);
    }
}
