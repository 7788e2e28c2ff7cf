/*
 * open stores the answer consumer, reports a failed connection or an unclean disconnect as lost,
 * and runs ready once the connection completes. During setup the callback finds the
 * characteristic, applies MTU, the stored priority and notifications, and clears it when services
 * are invalidated.
 */
package io.runtime.mcumgr.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.UUID;
import java.util.function.Consumer;

import io.runtime.mcumgr.McuMgrTransport;
import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.observer.ConnectionObserver;

/**
 * Stand-in for the mcumgr library (not served here): the diffuser's firmware service over BLE,
 * one characteristic that takes requests and notifies the answers.
 */
public class McuMgrBleTransport extends BleManager implements McuMgrTransport {
    private static final UUID SERVICE = UUID.fromString("8d53dc1d-1db7-4cd3-868b-8a527460aa84");
    private static final UUID CHARACTERISTIC = UUID.fromString("da2e7828-fbce-4e01-ae9e-261174997c48");

    private final BluetoothDevice device;
    private BluetoothGattCharacteristic characteristic;
    private Consumer<byte[]> answers;
    private int priority = BluetoothGatt.CONNECTION_PRIORITY_BALANCED;

    public McuMgrBleTransport(Context context, BluetoothDevice device) {
        super(context);
        this.device = device;
    }

    /** Applied when the link comes up. */
    public void requestConnPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public void open(Consumer<byte[]> answers, Runnable ready, Runnable lost) {
        this.answers = answers;
        setConnectionObserver(new ConnectionObserver() {
            @Override public void onDeviceConnecting(@NonNull BluetoothDevice d) { }
            @Override public void onDeviceConnected(@NonNull BluetoothDevice d) { }
            @Override public void onDeviceReady(@NonNull BluetoothDevice d) { }
            @Override public void onDeviceDisconnecting(@NonNull BluetoothDevice d) { }
            @Override public void onDeviceFailedToConnect(@NonNull BluetoothDevice d, int reason) { lost.run(); }
            @Override public void onDeviceDisconnected(@NonNull BluetoothDevice d, int reason) {
                if (reason != ConnectionObserver.REASON_SUCCESS) lost.run();
            }
        });
        connect(device).retry(3, 100).done(d -> ready.run()).enqueue();
    }

    @Override
    public void send(byte[] request) {
        writeCharacteristic(characteristic, request, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT).enqueue();
    }

    @Override
    public void release() {
        disconnect().enqueue();
    }

    @NonNull
    @Override
    protected BleManagerGattCallback getGattCallback() {
        return new BleManagerGattCallback() {
            @Override
            protected boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
                BluetoothGattService service = gatt.getService(SERVICE);
                characteristic = service == null ? null : service.getCharacteristic(CHARACTERISTIC);
                return characteristic != null;
            }

            @Override
            protected void initialize() {
                requestMtu(247).enqueue();
                requestConnectionPriority(priority).enqueue();
                // Answers reach the consumer as raw notification bytes, unlike mcumgr, which
                // decodes each response for its request.
                setNotificationCallback(characteristic).with((d, data) -> answers.accept(data.getValue()));
                enableNotifications(characteristic).enqueue();
            }

            @Override
            protected void onServicesInvalidated() {
                characteristic = null;
            }
        };
    }
}
