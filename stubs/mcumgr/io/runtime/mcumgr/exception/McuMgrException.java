package io.runtime.mcumgr.exception;

/** Stand-in for the mcumgr library (not served here): a failed firmware transfer. */
public class McuMgrException extends Exception {
    public McuMgrException(String message) {
        super(message);
    }
}
