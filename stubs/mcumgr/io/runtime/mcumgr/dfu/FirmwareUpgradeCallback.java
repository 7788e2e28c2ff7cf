package io.runtime.mcumgr.dfu;

import io.runtime.mcumgr.exception.McuMgrException;

/** Stand-in for the mcumgr library (not served here): what an upgrade reports, on the main thread. */
public interface FirmwareUpgradeCallback {
    void onUpgradeStarted(FirmwareUpgradeController controller);

    void onStateChanged(FirmwareUpgradeManager.State prevState, FirmwareUpgradeManager.State newState);

    void onUpgradeCompleted();

    void onUpgradeFailed(FirmwareUpgradeManager.State state, McuMgrException error);

    void onUpgradeCanceled(FirmwareUpgradeManager.State state);

    void onUploadProgressChanged(int bytesSent, int imageSize, long timestamp);
}
