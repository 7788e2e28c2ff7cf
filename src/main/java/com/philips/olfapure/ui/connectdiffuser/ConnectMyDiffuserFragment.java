/*
 * Lists nearby diffusers found over Bluetooth LE and keeps a scan running while permissions and
 * the adapter allow it. Creating the view drops any existing connection held on MainActivity,
 * builds new live-data holders and a new shared adapter, and, when no scanner exists yet, starts a
 * one-second poll. Each poll re-checks permissions and adapter state on the UI thread, switches
 * between the list and the notice view, and starts or stops the scan. Batched results reach
 * scanCallback, which drops noise, feeds devicesLiveData and rebuilds the shared adapter. The
 * scanner and its registered callbacks are static on MainActivity, so startScan and stopScan first
 * unregister every callback listed there.
 */
package com.philips.olfapure.ui.connectdiffuser;

import android.Manifest;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelUuid;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.philips.olfapure.MainActivity;
import com.philips.olfapure.R;
import com.philips.olfapure.adapter.DiscoveredBluetoothDevice;
import com.philips.olfapure.databinding.FragmentConnectMyDiffuserBinding;
import com.philips.olfapure.utils.FilterUtils;
import com.philips.olfapure.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

public class ConnectMyDiffuserFragment extends Fragment {
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;
    private ConnectMyDiffuserViewModel mViewModel;
    private static final int REQUEST_ENABLE_BT = 1;
    /**
     * Same value as Activity.RESULT_OK; onActivityResult compares the enable-Bluetooth result
     * against it.
     */
    public static final int RESULT_OK = -1;
    private final ArrayList<DataConnectMyDiffuser> arrayList = new ArrayList<>();
    private FragmentConnectMyDiffuserBinding binding;

    private boolean run;
    private boolean firstRun;
    /**
     * Set once the user declines the enable prompt; from then on startScan stops prompting for the
     * rest of this fragment instance.
     */
    private boolean bluetoothRefused;
    /**
     * Created in onCreateView and cancelled in onDestroyView.
     */
    private Timer timer;



    private LinearLayoutManager layoutManager;

    /**
     * Static default adapter that the poll reads every second to decide between scanning and
     * showing the notice.
     */
    private static BluetoothAdapter mBluetoothAdapter;

    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {


        // New holders on every view creation, so scan state and discovered devices start empty;
        // the first argument is the current enabled state from Utils.
        scannerStateLiveData = new ScannerStateLiveData(Utils.isBleEnabled(), true);
        devicesLiveData = new DevicesLiveData(true,true);

        // Entering this screen ends any existing link: the flag is cleared, and the shared manager
        // stops notifications, disconnects, closes and is nulled so later code sees no manager.
        MainActivity.Connected = false;
        if (MainActivity.myBleManager != null) {
            MainActivity.myBleManager.stopNotifications();
            MainActivity.myBleManager.disconnect();
            MainActivity.myBleManager.close();
            MainActivity.myBleManager = null;
        }

        binding = FragmentConnectMyDiffuserBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        mViewModel = new ViewModelProvider(this).get(ConnectMyDiffuserViewModel.class);
        firstRun = true;
        // Replaces the shared adapter on each view creation; the poll, the scan callback and the
        // observer all reach it through MainActivity rather than through a field here.
        MainActivity.adapterConnectMyDiffuser = new AdapterConnectMyDiffuser();
        MainActivity.adapterConnectMyDiffuser.hasStableIds();

        RecyclerView.ItemAnimator animator = binding.recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(true);
        }



        // Unregisters callbacks left by an earlier instance before any new scan starts.
        stopScan();

        FragmentActivity activity = getActivity();
        timer = new Timer();
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The poll is scheduled only while no scanner exists; once startScan has created
        // MainActivity.scanner, a later view creation gets a timer that never runs.
        if (MainActivity.scanner == null) {
            // Runs immediately (delay 0) and then every 1000 ms until the timer is cancelled.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the timer's own thread, while views and the scanner must
                    // be touched on the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @RequiresApi(api = Build.VERSION_CODES.M)
                        @Override
                        public void run() {
                            // BLUETOOTH_SCAN exists only from API 31; below that scanCheck stays
                            // granted, so only location decides.
                            int locationCheck = ContextCompat.checkSelfPermission(MainActivity.navView.getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION);
                            int scanCheck = PackageManager.PERMISSION_GRANTED;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                scanCheck = ContextCompat.checkSelfPermission(MainActivity.navView.getContext(), Manifest.permission.BLUETOOTH_SCAN);
                            }
                            if (locationCheck == PackageManager.PERMISSION_GRANTED && scanCheck == PackageManager.PERMISSION_GRANTED) {
                                if (mBluetoothAdapter.isEnabled()) {
                                    binding.recyclerView.setVisibility(View.VISIBLE);
                                    binding.btAvailable.setVisibility(View.GONE);


                                    // When no scan is running, restart it (stop, then start unless
                                    // connected) and set wasBTEnable; a scan already running is
                                    // restarted only while wasBTEnable is false.
                                    if (!scannerStateLiveData.isScanning()) {
                                        stopScan();
                                        // No scan is started while a connection is marked on
                                        // MainActivity.
                                        if (!MainActivity.Connected) {
                                            startScan();
                                        }
                                        wasBTEnable = true;
                                    } else {
                                        if (!wasBTEnable) {
                                            stopScan();
                                            if (!MainActivity.Connected) {
                                                startScan();
                                            }
                                        }

                                    }
                                } else {
                                    // Bluetooth off: hide the list, show the notice, stop scanning
                                    // and empty the adapter so stale devices do not show when
                                    // Bluetooth returns.
                                    binding.recyclerView.setVisibility(View.GONE);
                                    binding.btAvailable.setVisibility(View.VISIBLE);

                                    stopScan();
                                    MainActivity.adapterConnectMyDiffuser.clear();
                                    scannerStateLiveData.scanningStopped();
                                }
                            } else {
                                // A missing permission gets the same teardown as Bluetooth being
                                // off.
                                binding.recyclerView.setVisibility(View.GONE);
                                binding.btAvailable.setVisibility(View.VISIBLE);

                                MainActivity.adapterConnectMyDiffuser.clear();
                                stopScan();
                                scannerStateLiveData.scanningStopped();
                            }
                        }

                    });

                }
            }, 0, 1000);
        }



        layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.recyclerView.getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        binding.recyclerView.setAdapter(MainActivity.adapterConnectMyDiffuser);

        Observer<ArrayList<DataConnectMyDiffuser>> observer = new Observer<ArrayList<DataConnectMyDiffuser>>() {
            @Override
            public void onChanged(ArrayList<DataConnectMyDiffuser> diffusers) {
                // Forwards each new value of the view model's list to the shared adapter.
                MainActivity.adapterConnectMyDiffuser.updateDiffuserList(diffusers);


            }
        };
        // Observed with this view as owner, so the observer goes with the view.
        mViewModel.getMutableLiveData().observe(getViewLifecycleOwner(),observer);



        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Returning to the screen empties the list and clears the connected flag, then starts a
        // scan if permitted and not already scanning.
        MainActivity.adapterConnectMyDiffuser.clear();
        MainActivity.Connected = false;
        int locationCheck = ContextCompat.checkSelfPermission(MainActivity.navView.getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION);
        int scanCheck = PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            scanCheck = ContextCompat.checkSelfPermission(MainActivity.navView.getContext(), Manifest.permission.BLUETOOTH_SCAN);
        }



        if (locationCheck == PackageManager.PERMISSION_GRANTED && scanCheck == PackageManager.PERMISSION_GRANTED) {


            if (!scannerStateLiveData.isScanning()) {
                startScan();



            }
        }else{
            // Without permission the notice replaces the list and any scan is stopped.
            binding.recyclerView.setVisibility(View.GONE);
            binding.btAvailable.setVisibility(View.VISIBLE);

            MainActivity.adapterConnectMyDiffuser.clear();
            stopScan();
            scannerStateLiveData.scanningStopped();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The poll works on this view, so it ends with it.
        timer.cancel();

    }

    /**
     * Builds a filtered low-latency scan and registers this fragment's callback as the only one on
     * the shared scanner.
     */
    private void startScan() {


        int locationCheck = ContextCompat.checkSelfPermission(MainActivity.navView.getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION);
        int scanCheck = PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            scanCheck = ContextCompat.checkSelfPermission(MainActivity.navView.getContext(), Manifest.permission.BLUETOOTH_SCAN);
        }
        // Proceeds when either check is granted; below API 31 scanCheck is preset to granted, so
        // there this block always runs.
        if ((locationCheck == PackageManager.PERMISSION_GRANTED) || (scanCheck == PackageManager.PERMISSION_GRANTED)) {
            final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // Prompt user to turn on Bluetooth (this is a no-op if Bluetooth is already on, or once
            // the user has refused it on this screen).
            if (!adapter.isEnabled() && !bluetoothRefused) {
                final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            }

            // Low latency; results are held and delivered every 2000 ms through
            // onBatchScanResults, and with hardware batching off the delay is handled in software.
            final ScanSettings settings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setReportDelay(2000)
                    .setUseHardwareBatchingIfSupported(false)
                    .build();
            final List<ScanFilter> filters = new ArrayList<>();

            // Only advertisers that include this 128-bit service UUID pass the filter.
            ParcelUuid serviceUuid = new ParcelUuid(UUID.fromString("8d53dc1d-1db7-4cd3-868b-8a527460aa84"));

            filters.add(new ScanFilter.Builder().setServiceUuid(serviceUuid).build());

            // Created once and kept on MainActivity; its existence also stops later views from
            // scheduling the poll.
            if (MainActivity.scanner == null) {
                MainActivity.scanner = BluetoothLeScannerCompat.getScanner();
            }
            try {
                // Iterates over a copy because the loop removes from the shared list; removing
                // while iterating the list itself would throw ConcurrentModificationException.
                for (ScanCallback callback : new ArrayList<>(MainActivity.ScanCallbacks)) {
                    MainActivity.scanner.stopScan(callback);
                    MainActivity.ScanCallbacks.remove(callback);
                }
                // Records the callback in the shared list so that any later stopScan, from this or
                // another instance, can stop it.
                MainActivity.scanner.startScan(filters, settings, scanCallback);
                MainActivity.ScanCallbacks.add(scanCallback);
                scannerStateLiveData.scanningStarted();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True for non-connectable packets, RSSI below -125 dBm, or packets FilterUtils classes as
     * beacon or AirDrop; for example RSSI -130 is noise and -90 passes this test.
     */
    private boolean isNoise(ScanResult result) {
        if (!result.isConnectable())
            return true;
        if (result.getRssi() < -125)
            return true;
        if (FilterUtils.isBeacon(result))
            return true;
        if (FilterUtils.isAirDrop(result))
            return true;
        return false;
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(final int callbackType, @NonNull final ScanResult result) {
            // The scan filter should filter out iBeacon packets already.
            if (!isNoise(result)) {
                // Filtering and the found count are updated only when deviceDiscovered returns
                // true.
                if (devicesLiveData.deviceDiscovered(result)) {
                    devicesLiveData.applyFilter();
                    scannerStateLiveData.recordFound();
                }
            }
        }

        @Override
        public void onBatchScanResults(@NonNull final List<ScanResult> results) {
            // An empty batch empties the list, so about two seconds with nothing heard leaves the
            // screen blank.
            if (results.isEmpty()) {
                MainActivity.adapterConnectMyDiffuser.clear();
            } else {
                // A non-empty batch rebuilds from scratch: the adapter, records and devices are
                // cleared, then each non-noise result is offered again.
                MainActivity.adapterConnectMyDiffuser.dryClear();
                scannerStateLiveData.clearRecords();
                devicesLiveData.clear();
                boolean hasValidResults = false;
                for (final ScanResult result : results) {
                    // The scan filter should filter out iBeacon packets already.
                    if (!isNoise(result)) {
                        if (devicesLiveData.deviceDiscovered(result)) {
                            hasValidResults = true;
                        }
                    }
                }

                // Only when at least one result was accepted are all devices held in
                // devicesLiveData pushed to the adapter and sorted; otherwise the adapter stays as
                // dryClear left it.
                if (hasValidResults) {
                    devicesLiveData.applyFilter();
                    scannerStateLiveData.recordFound();
                    List<DiscoveredBluetoothDevice> deviceList = devicesLiveData.getDevices();
                    for (DiscoveredBluetoothDevice device : deviceList) {
                        MainActivity.adapterConnectMyDiffuser.addDevice(device.getDevice());
                    }
                    MainActivity.adapterConnectMyDiffuser.listSort();
                }

            }
        }

        @Override
        public void onScanFailed(final int errorCode) {
            Log.w("ScannerViewModel", "Scanning failed with code " + errorCode);
            // Only a registration failure is retried by calling startScan again; every other code
            // is just logged.
            if (errorCode == ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED) {
                startScan();
            }
        }
    };
    /**
     * Marks the scan stopped first, then stops and unregisters every callback in the shared list,
     * whichever instance added it; with no scanner only the state changes.
     */
    public void stopScan() {
        scannerStateLiveData.scanningStopped();

        if (MainActivity.scanner != null) {
            for (ScanCallback callback : new ArrayList<>(MainActivity.ScanCallbacks)) {
                MainActivity.scanner.stopScan(callback);
                MainActivity.ScanCallbacks.remove(callback);
            }
        }
    }

    private DevicesLiveData devicesLiveData;

    private ScannerStateLiveData scannerStateLiveData;

    /**
     * Static, so it is shared across instances and survives view recreation; it starts true and is
     * set true after each restart from a non-scanning state.
     */
    private static boolean wasBTEnable = true;
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // A declined prompt sets bluetoothRefused so startScan stops prompting, and reports
        // Bluetooth as disabled; other request codes go to the superclass.
        if (requestCode == REQUEST_ENABLE_BT) {
            // Report Bluetooth as disabled if the user declined to enable it.
            if (resultCode != RESULT_OK) {
                bluetoothRefused = true;
                scannerStateLiveData.bluetoothDisabled();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


}
