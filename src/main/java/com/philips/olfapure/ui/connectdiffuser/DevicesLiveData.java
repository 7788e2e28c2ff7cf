package com.philips.olfapure.ui.connectdiffuser;

import android.os.ParcelUuid;

import androidx.lifecycle.LiveData;

import com.philips.olfapure.adapter.DiscoveredBluetoothDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * The diffusers found by the current scan, one per address, and the filtered list shown.
 */
public class DevicesLiveData extends LiveData<List<DiscoveredBluetoothDevice>> {
    private static final ParcelUuid DIFFUSER_SERVICE = new ParcelUuid(UUID.fromString("8d53dc1d-1db7-4cd3-868b-8a527460aa84"));
    /** Weaker signals than this are left out when only nearby devices are wanted. */
    private static final int NEARBY_RSSI = -80;

    private final List<ScanResult> results = new ArrayList<>();
    private final boolean filterUuidRequired;
    private final boolean filterNearbyOnly;

    public DevicesLiveData(boolean filterUuidRequired, boolean filterNearbyOnly) {
        this.filterUuidRequired = filterUuidRequired;
        this.filterNearbyOnly = filterNearbyOnly;
        setValue(new ArrayList<>());
    }

    /**
     * Adds the result, or replaces the one with the same address. Returns whether anything changed.
     */
    public boolean deviceDiscovered(ScanResult result) {
        for (int i = 0; i < results.size(); i++) {
            ScanResult known = results.get(i);
            if (known.getDevice().getAddress().equals(result.getDevice().getAddress())) {
                if (known.equals(result)) return false;
                results.set(i, result);
                return true;
            }
        }
        results.add(result);
        return true;
    }

    /**
     * Publishes the results that pass the filters as the device list.
     */
    public void applyFilter() {
        List<DiscoveredBluetoothDevice> devices = new ArrayList<>();
        for (ScanResult result : results) {
            ScanRecord record = result.getScanRecord();
            if (filterUuidRequired && (record == null || record.getServiceUuids() == null
                    || !record.getServiceUuids().contains(DIFFUSER_SERVICE))) continue;
            if (filterNearbyOnly && result.getRssi() < NEARBY_RSSI) continue;
            devices.add(new DiscoveredBluetoothDevice(result));
        }
        setValue(devices);
    }

    public List<DiscoveredBluetoothDevice> getDevices() {
        return getValue();
    }

    public void clear() {
        results.clear();
        setValue(new ArrayList<>());
    }
}
