package com.philips.olfapure.adapter;

import com.dorsarex.ble.data.BleDevice;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * A device seen by the scanner, with the state it advertised.
 */
public class DiscoveredBluetoothDevice {
    private final BleDevice device;

    public DiscoveredBluetoothDevice(ScanResult result) {
        device = new BleDevice(result.getDevice(), result.getRssi(),
                result.getScanRecord().getBytes(), result.getTimestampNanos());
        // Reads the serial, version and cartridges from the manufacturer data
        device.setDeviceData();
    }

    public BleDevice getDevice() {
        return device;
    }
}
