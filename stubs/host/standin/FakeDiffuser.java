package standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the diffuser (a device), on Robolectric's Bluetooth shadows. While no app is
 * linked it advertises its name, the diffuser service and its state as manufacturer data. It
 * serves the control service (commands written to 0002, answers notified on 0003): it acts on
 * the app's slot, name, clock, date and program commands by changing its own state and notifying
 * the new state, or its schedule list after a program. On the firmware characteristic it takes an
 * upgrade in acknowledged chunks and keeps the bytes it received.
 */
public class FakeDiffuser {
    static final UUID ADVERTISED_SERVICE = UUID.fromString("8d53dc1d-1db7-4cd3-868b-8a527460aa84");
    static final UUID FIRMWARE = UUID.fromString("da2e7828-fbce-4e01-ae9e-261174997c48");
    static final UUID CONTROL_SERVICE = UUID.fromString("a8800001-cf2e-4410-8a10-4a22555a1573");
    static final UUID COMMAND = UUID.fromString("a8800002-cf2e-4410-8a10-4a22555a1573");
    static final UUID NOTIFY = UUID.fromString("a8800003-cf2e-4410-8a10-4a22555a1573");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    static final int SCHEDULE_SLOTS = 4;
    static final int ENTRY = 7;
    static final long FLASH_WRITE_MS = 50;

    public final BluetoothDevice device;
    /** Every command received, as text up to its colon and the bytes after it in hex. */
    public final List<String> commands = new ArrayList<>();
    public String name;
    public final byte[] serial;
    public final int[] version;
    /** Slot 0 is off; the intensity nibble keeps the last fan level then (6 out of the box). */
    public int slotInUse, intensity = 6;
    public final int[] scents, levels;
    /** SCHEDULE_SLOTS entries of ENTRY bytes; an all-zero day mask marks an empty slot. */
    public final byte[] schedule = new byte[SCHEDULE_SLOTS * ENTRY];
    public String clock, date;
    /** The firmware image received by the last upgrade. */
    public byte[] firmware = new byte[0];
    /** When set, the diffuser refuses firmware uploads. */
    public boolean refuseFirmware;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Link> links = new ArrayList<>();
    private final BluetoothGattService control = new BluetoothGattService(CONTROL_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattService firmwareService = new BluetoothGattService(ADVERTISED_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattCharacteristic notify = notifying(NOTIFY);
    private final BluetoothGattCharacteristic firmwareChar = notifying(FIRMWARE);
    private final ByteArrayOutputStream upload = new ByteArrayOutputStream();
    private boolean reachable = true, advertising;

    /** scents and levels: the four cartridge slots, scent 0 for an empty one. */
    public FakeDiffuser(String address, String name, String serialHex, String version, int[] scents, int[] levels) {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        this.serial = ByteBuffer.allocate(8).putLong(Long.parseLong(serialHex, 16)).array();
        this.version = Arrays.stream(version.split("\\.")).mapToInt(Integer::parseInt).toArray();
        this.scents = scents;
        this.levels = levels;
        rename(name);
        control.addCharacteristic(new BluetoothGattCharacteristic(COMMAND,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        control.addCharacteristic(notify);
        firmwareService.addCharacteristic(firmwareChar);
        shadowOf(device).setGattConnectionInterceptor(this::onConnectGatt);
    }

    private static BluetoothGattCharacteristic notifying(UUID uuid) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE | BluetoothGattCharacteristic.PERMISSION_READ);
        c.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        return c;
    }

    private void rename(String newName) {
        name = newName;
        shadowOf(device).setName(newName);
    }

    /** Advertises once a second while no app is linked. */
    public void startAdvertising() {
        advertising = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!advertising) return;
                // an app that closed its link without disconnecting has left too
                links.removeIf(link -> shadowOf(link.gatt).isClosed());
                if (links.isEmpty()) advertiseOnce();
                handler.postDelayed(this, 1000);
            }
        });
    }

    /** The device is switched off: links drop, advertising stops and nothing answers any more. */
    public void goAway() {
        advertising = false;
        reachable = false;
        for (Link link : new ArrayList<>(links)) shadowOf(link.gatt).notifyDisconnection(device.getAddress());
        links.clear();
    }

    private void advertiseOnce() {
        byte[] uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
                .putLong(ADVERTISED_SERVICE.getLeastSignificantBits()).putLong(ADVERTISED_SERVICE.getMostSignificantBits()).array();
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        byte[] state = state();
        ByteBuffer adv = ByteBuffer.allocate(3 + 18 + 2 + nameBytes.length + 2 + state.length)
                .put(new byte[]{2, 0x01, 0x06})
                .put((byte) 17).put((byte) 0x07).put(uuid)
                .put((byte) (nameBytes.length + 1)).put((byte) 0x09).put(nameBytes)
                .put((byte) (state.length + 1)).put((byte) 0xFF).put(state);
        ScanResult result = new ScanResult(device, 0x11, 1, 0, 0xff, 127, -50, 0,
                ScanRecord.parseFromBytes(adv.array()), SystemClock.elapsedRealtimeNanos());
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (!adapter.isEnabled()) return;
        for (ScanCallback callback : new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
            callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** The 22 bytes of state: serial (6), version (3), slot and intensity nibbles, 4 x (scent id, level). */
    private byte[] state() {
        ByteBuffer b = ByteBuffer.allocate(22).put(serial, 2, 6);
        for (int v : version) b.put((byte) v);
        b.put((byte) (slotInUse << 4 | intensity));
        for (int i = 0; i < 4; i++) b.putShort((short) scents[i]).put((byte) levels[i]);
        return b.array();
    }

    /** A new link from an app: it comes up at once, unless the device went away. */
    private void onConnectGatt(BluetoothGatt gatt) {
        shadowOf(gatt).addDiscoverableService(control);
        shadowOf(gatt).addDiscoverableService(firmwareService);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        shadowOf(gatt).allowCharacteristicNotification(firmwareChar);
        shadowOf(gatt).setGattCallback(new Link(gatt));
        if (reachable) handler.post(() -> shadowOf(gatt).notifyConnection(device.getAddress()));
    }

    private void act(Link link, BluetoothGattCharacteristic c, byte[] value) {
        if (c.getUuid().equals(FIRMWARE)) {
            receiveFirmware(link, value);
            return;
        }
        String text = new String(value, StandardCharsets.ISO_8859_1);
        int colon = text.indexOf(':');
        if (colon < 0) return;
        String command = text.substring(0, colon);
        byte[] args = Arrays.copyOfRange(value, colon + 1, value.length);
        commands.add(command + ":" + (command.equals("program") ? hex(args) : text.substring(colon + 1)));
        switch (command) {
            case "slot":
                int power = args[2] - '0';
                if (power > 0) {
                    slotInUse = args[0] - '0';
                    intensity = power;
                } else {
                    slotInUse = 0;
                }
                break;
            case "name":
                rename(text.substring(colon + 1));
                break;
            case "clock":
                clock = text.substring(colon + 1);
                break;
            case "date":
                date = text.substring(colon + 1);
                break;
            case "program":
                Arrays.fill(schedule, (byte) 0);
                System.arraycopy(args, 0, schedule, 0, Math.min(args.length / ENTRY, SCHEDULE_SLOTS) * ENTRY);
                link.send(notify, schedule);
                return;
            default:
                return;
        }
        link.send(notify, state());
    }

    /**
     * The firmware requests of the mcumgr replacement: op, then VALIDATE the size, UPLOAD the
     * offset and data, or TEST, RESET, CONFIRM alone. The answer is op, status, next offset.
     */
    private void receiveFirmware(Link link, byte[] request) {
        ByteBuffer in = ByteBuffer.wrap(request);
        byte op = in.get();
        int status = 0;
        if (op == 1) {
            upload.reset();
            status = refuseFirmware ? 1 : 0;
        } else if (op == 2) {
            int offset = in.getInt();
            if (refuseFirmware || offset != upload.size()) status = 2;
            else upload.write(request, 5, request.length - 5);
        } else if (op == 5) {
            firmware = upload.toByteArray();
        }
        link.send(firmwareChar, ByteBuffer.allocate(6).put(op).put((byte) status).putInt(upload.size()).array());
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xFF));
        return sb.toString();
    }

    /** One app's link: passes the shadow's callbacks on to the app and acts on what it wrote. */
    private final class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback app;

        Link(BluetoothGatt gatt) {
            this.gatt = gatt;
            this.app = shadowOf(gatt).getGattCallback();
        }

        void send(BluetoothGattCharacteristic c, byte[] value) {
            // writing a firmware chunk to flash takes the device a moment
            handler.postDelayed(() -> {
                if (!links.contains(this)) return;
                c.setValue(value);
                app.onCharacteristicChanged(gatt, c, value);
            }, c == firmwareChar ? FLASH_WRITE_MS : 0);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
            if (state == BluetoothProfile.STATE_CONNECTED && !reachable) return;
            if (state == BluetoothProfile.STATE_CONNECTED) links.add(this);
            else links.remove(this);
            app.onConnectionStateChange(g, status, state);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] value = shadowOf(g).getLatestWrittenBytes();
            app.onCharacteristicWrite(g, c, status);
            act(this, c, value);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            app.onDescriptorWrite(g, d, status);
            if (d.getCharacteristic() == notify && Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                send(notify, state());
                send(notify, schedule);
            }
        }

        @Override public void onServicesDiscovered(BluetoothGatt g, int s) { app.onServicesDiscovered(g, s); }
        @Override public void onMtuChanged(BluetoothGatt g, int mtu, int s) { app.onMtuChanged(g, mtu, s); }
        @Override public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] v, int s) { app.onCharacteristicRead(g, c, v, s); }
        @Override public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int s, byte[] v) { app.onDescriptorRead(g, d, s, v); }
        @Override public void onReadRemoteRssi(BluetoothGatt g, int r, int s) { app.onReadRemoteRssi(g, r, s); }
        @Override public void onPhyUpdate(BluetoothGatt g, int t, int r, int s) { app.onPhyUpdate(g, t, r, s); }
        @Override public void onPhyRead(BluetoothGatt g, int t, int r, int s) { app.onPhyRead(g, t, r, s); }
        @Override public void onServiceChanged(BluetoothGatt g) { app.onServiceChanged(g); }
        @Override public void onConnectionUpdated(BluetoothGatt g, int i, int l, int t, int s) { app.onConnectionUpdated(g, i, l, t, s); }
    }
}
