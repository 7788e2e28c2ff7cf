package io.runtime.mcumgr.dfu;

/** Stand-in for the mcumgr library (not served here): the upgrade handed to its callback. */
public interface FirmwareUpgradeController {
}
