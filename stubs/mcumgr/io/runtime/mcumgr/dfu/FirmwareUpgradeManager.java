package io.runtime.mcumgr.dfu;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import io.runtime.mcumgr.McuMgrTransport;
import io.runtime.mcumgr.exception.McuMgrException;

/**
 * Stand-in for the mcumgr library (not served here): sends one firmware image and has the device
 * test, reset and confirm it. Callbacks come on the main thread.
 * <p>
 * Requests are an op byte and its arguments: VALIDATE with the image size (4 bytes), UPLOAD with
 * the offset (4 bytes) and up to CHUNK bytes of the image, then TEST, RESET and CONFIRM alone.
 * Every answer is the op, a status (0 is accepted) and the offset the device expects next.
 */
public class FirmwareUpgradeManager implements FirmwareUpgradeController {
    public enum State { NONE, VALIDATE, UPLOAD, TEST, RESET, CONFIRM }

    public enum Mode { TEST_AND_CONFIRM }

    public static final int CHUNK = 128;

    private final McuMgrTransport transport;
    private final FirmwareUpgradeCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Mode mode = Mode.TEST_AND_CONFIRM;
    private State state = State.NONE;
    private byte[] image;
    private boolean finished;

    public FirmwareUpgradeManager(McuMgrTransport transport, FirmwareUpgradeCallback callback) {
        this.transport = transport;
        this.callback = callback;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public McuMgrTransport getTransporter() {
        return transport;
    }

    /**
     * Uploads the first image. Throws when there is no image bytes to send.
     */
    public void start(List<Pair<Integer, byte[]>> images, boolean eraseStorage) throws McuMgrException {
        if (images.isEmpty() || images.get(0).second.length == 0) {
            throw new McuMgrException("No firmware image to upload");
        }
        image = images.get(0).second;
        handler.post(() -> {
            callback.onUpgradeStarted(this);
            transport.open(this::onAnswer, () -> moveTo(State.VALIDATE), () -> fail("The diffuser went away"));
        });
    }

    private void moveTo(State next) {
        State prev = state;
        state = next;
        callback.onStateChanged(prev, next);
        switch (next) {
            case VALIDATE:
                transport.send(ByteBuffer.allocate(5).put((byte) next.ordinal()).putInt(image.length).array());
                break;
            case UPLOAD:
                sendChunk(0);
                break;
            default:
                transport.send(new byte[]{(byte) next.ordinal()});
                break;
        }
    }

    private void sendChunk(int offset) {
        int end = Math.min(offset + CHUNK, image.length);
        transport.send(ByteBuffer.allocate(5 + end - offset).put((byte) State.UPLOAD.ordinal()).putInt(offset)
                .put(Arrays.copyOfRange(image, offset, end)).array());
    }

    private void onAnswer(byte[] answer) {
        if (finished || answer.length < 6 || answer[0] != state.ordinal()) return;
        if (answer[1] != 0) {
            fail("The diffuser refused " + state + " (status " + answer[1] + ")");
            return;
        }
        int next = ByteBuffer.wrap(answer, 2, 4).getInt();
        switch (state) {
            case VALIDATE:
                moveTo(State.UPLOAD);
                break;
            case UPLOAD:
                callback.onUploadProgressChanged(next, image.length, System.currentTimeMillis());
                if (next < image.length) sendChunk(next);
                else moveTo(State.TEST);
                break;
            case TEST:
                moveTo(State.RESET);
                break;
            case RESET:
                moveTo(State.CONFIRM);
                break;
            default:
                finished = true;
                transport.release();
                callback.onUpgradeCompleted();
                break;
        }
    }

    private void fail(String reason) {
        if (finished) return;
        finished = true;
        transport.release();
        callback.onUpgradeFailed(state, new McuMgrException(reason));
    }
}
