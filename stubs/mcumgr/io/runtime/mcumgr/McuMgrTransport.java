package io.runtime.mcumgr;

import java.util.function.Consumer;

/**
 * Stand-in for the mcumgr library (not served here): the link firmware requests travel over.
 * Every method is called, and every callback comes, on the main thread.
 */
public interface McuMgrTransport {
    /** Opens the link; ready runs once requests can be sent, lost when the link fails or drops. */
    void open(Consumer<byte[]> answers, Runnable ready, Runnable lost);

    void send(byte[] request);

    void release();
}
