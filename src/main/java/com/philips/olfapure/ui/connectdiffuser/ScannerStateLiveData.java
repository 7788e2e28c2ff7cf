/*
 * Keeps the scanner screen's flags in one object that is also its own LiveData value; each change
 * calls setValue(this), so observers get the same instance again and read the updated flags from
 * it.
 */
package com.philips.olfapure.ui.connectdiffuser;

import androidx.lifecycle.LiveData;

/**
 * Whether a scan runs, whether it found anything, and whether Bluetooth and location are on.
 */
public class ScannerStateLiveData extends LiveData<ScannerStateLiveData> {
    private boolean scanningStarted;
    private boolean hasRecords;
    private boolean bluetoothEnabled;
    private final boolean locationEnabled;

    public ScannerStateLiveData(boolean bluetoothEnabled, boolean locationEnabled) {
        this.bluetoothEnabled = bluetoothEnabled;
        this.locationEnabled = locationEnabled;
        // Setting a value here means an observer added later is called at once with the current
        // flags; like every setValue, this must run on the main thread.
        setValue(this);
    }

    public boolean isScanning() {
        return scanningStarted;
    }

    public void scanningStarted() {
        scanningStarted = true;
        setValue(this);
    }

    public void scanningStopped() {
        scanningStarted = false;
        setValue(this);
    }

    public void recordFound() {
        hasRecords = true;
        setValue(this);
    }

    public void clearRecords() {
        hasRecords = false;
        setValue(this);
    }

    public void bluetoothDisabled() {
        bluetoothEnabled = false;
        scanningStarted = false;
        setValue(this);
    }
}
