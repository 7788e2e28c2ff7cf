/*
 * Shows the connected diffuser's name, serial number and firmware version, all read from the
 * shared MainActivity.connectedDiffuser. It lets the user rename the diffuser over BLE, and it
 * offers a firmware update when the version differs from MainActivity.last_version. A tap on the
 * update button starts a background thread that runs DownloadFiles. That method streams latest.bin
 * into the app's files folder and then calls updateDevice. updateDevice loads the file into memory
 * as a single image and hands it to an McuMgr FirmwareUpgradeManager over a BLE transport, whose
 * callbacks drive the progress bar and status text. appContext is set in onCreateView, and manager
 * must be assigned before requestHighConnectionPriority runs.
 */
package com.philips.olfapure.ui.mydiffusersettings;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorsarex.ble.MyBleManager;
import com.dorsarex.ble.data.BleDevice;
import com.philips.olfapure.MainActivity;
import com.philips.olfapure.R;
import com.philips.olfapure.databinding.FragmentMyDiffuserSettingsBinding;
import com.philips.olfapure.ui.auth.RegisterActivity;
import com.philips.olfapure.ui.connectdiffuser.DataConnectMyDiffuser;

import io.runtime.mcumgr.McuMgrTransport;
import io.runtime.mcumgr.ble.McuMgrBleTransport;
import io.runtime.mcumgr.dfu.FirmwareUpgradeCallback;
import io.runtime.mcumgr.dfu.FirmwareUpgradeController;
import io.runtime.mcumgr.dfu.FirmwareUpgradeManager;
import io.runtime.mcumgr.exception.McuMgrException;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.List;

public class MyDiffuserSettingsFragment extends Fragment implements View.OnClickListener {

    /**
     * View binding for the screen, inflated in onCreateView; the click handler and every upgrade
     * callback write to its views.
     */
    private FragmentMyDiffuserSettingsBinding binding = null;
    private MyBleManager bleManager;
    private DataConnectMyDiffuser diffuser;
    private BleDevice device;
    /**
     * Upgrade manager built in updateDevice; requestHighConnectionPriority reads its transport, so
     * it must be assigned first.
     */
    private FirmwareUpgradeManager manager;
    /**
     * Taken while the screen shows, so the download and upgrade can go on after it is left.
     */
    private Context appContext;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentMyDiffuserSettingsBinding.inflate(inflater, container, false);
        // Must be set here, before any click can start the download, because DownloadFiles and
        // updateDevice build their file paths from it.
        appContext = requireContext().getApplicationContext();
        View root = binding.getRoot();

        bleManager = MainActivity.myBleManager;
        device = MainActivity.connectedDiffuser.getBleDevice();
        binding.deviceName.setText(MainActivity.connectedDiffuser.getTitle());
        binding.deviceSerial.setText(MainActivity.connectedDiffuser.getBleDevice().getSerialNumber());
        binding.deviceName.setOnClickListener(this);
        binding.update.setOnClickListener(this);
        binding.btnUpdFirmware.setOnClickListener(this);
        binding.deviceFirmware.setText(MainActivity.connectedDiffuser.getBleDevice().getVersion());

        // The update button shows only when the device's version string differs from
        // MainActivity.last_version. getVersion() is expected to be non-null here, since equals is
        // called on it.
        if(MainActivity.connectedDiffuser.getBleDevice().getVersion().equals(MainActivity.last_version)){
            binding.btnUpdFirmware.setVisibility(View.GONE);
        } else {
            binding.btnUpdFirmware.setVisibility(View.VISIBLE);
        }

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            /** Open edittext for diffuser name **/
            case R.id.deviceName: {
                binding.deviceName.findFocus();

                break;
            }

            /** Save changes to diffuser name **/
            case R.id.update: {
                // setName's boolean result picks the branch: on true, the local title, toolbar
                // title and green colours are updated; on false, only the name text turns red.
                boolean isChanged = bleManager.setName(binding.deviceName.getText().toString());
                if (isChanged) {
                    MainActivity.connectedDiffuser.setTitle(binding.deviceName.getText().toString());
                    MainActivity.toolBarBinding.myToolbar.setTitle(MainActivity.connectedDiffuser.getTitle());
                    binding.deviceName.setTextColor(getResources().getColor(R.color.green));
                    binding.update.setBackgroundColor(getResources().getColor(R.color.green));
                    binding.deviceName.clearFocus();
                    // Writes command 3 into MainActivity's shared state, and only after a
                    // successful rename.
                    MainActivity.command = 3;
                } else binding.deviceName.setTextColor(getResources().getColor(R.color.red));
                break;
            }

            /** Link to account settings page **/
            case R.id.layoutAccount: {
                Intent accountIntent = new Intent(requireActivity(), RegisterActivity.class);
                // Sends isFromSettings=true so the opened activity gets the flag as an extra.
                accountIntent.putExtra("isFromSettings", true);
                startActivity(accountIntent);
                break;
            }

            case R.id.btnUpdFirmware: {
                // Start MCUMGR Data transfer
                Log.e("SYNC", "before");
                // The download does network I/O, which Android does not allow on the main thread,
                // so it runs on its own thread; updateDevice is then called from that same thread.
                Thread syncThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DownloadFiles();
                    }
                });
                syncThread.start();
                Log.e("SYNC", "after");
            }
        }
    }

    public void DownloadFiles() {
        try {
            // The base address comes from the firmware.server system property, with the built-in
            // default used when it is unset; /latest.bin is always appended.
            URL url = new URL(System.getProperty("firmware.server", "https://gateway.diffuser-updates.example/firmwares/vendor/diffuser") + "/latest.bin");

            InputStream in = url.openStream();
            DataInputStream dis = new DataInputStream(in);

            int length;
            // The stream is copied in 1024-byte chunks through one reused buffer.
            int size = 1024;
            byte[] buffer = new byte[size];

            // updateDevice reads from this same path, so the two must stay in step.
            File file = new File(appContext.getFilesDir().getPath() + File.separator + "latest.bin");
            //Create directory if not exists
            if (!file.exists()) {
                // mkdirs returns false both on failure and when the folder already exists, and its
                // result only feeds the log.
                boolean wasSuccessful = file.getParentFile().mkdirs();
                if (!wasSuccessful) {
                    Log.e("SYNC", "error creating directory");
                } else {
                    Log.e("SYNC", "directory created");
                }
                Log.e("SYNC", "create file");
                file.createNewFile();
            } else {
                // A previous download is removed first, so the new copy fully replaces it.
                file.delete();
                file.createNewFile();
                Log.e("SYNC", "file already exists");
            }

            Log.e("SYNC", appContext.getFilesDir().getPath() + File.separator + "latest.bin");
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // read returns -1 at end of stream, which ends the loop; with a non-empty buffer
                // it blocks rather than returning 0.
                while ((length = dis.read(buffer)) > 0) {
                    fos.write(buffer, 0, length);
                }
            } finally {
                fos.close();
                dis.close();
            }
            Log.e("SYNC", "done");


            // Reached only after the whole stream has been copied without an exception.
            updateDevice();

        } catch (MalformedURLException mue) {
            Log.e("SYNC malformed", "malformed url error", mue);
        } catch (IOException ioe) {
            Log.e("SYNC ioe", ioe.toString(), ioe);
        } catch (SecurityException se) {
            Log.e("SYNC security", se.toString(), se);
        }

    }

    /**
     * @Description Get firmware image file and start firmware update process
     */
    private void updateDevice() {
        // Same files-folder path that DownloadFiles writes to.
        final File file = new File(appContext.getFilesDir().getPath() + File.separator + "latest.bin");

        List<Pair<Integer, byte[]>> images = null;

        // The whole image is held in one array sized from the file length, cast to int.
        int image_size = (int) file.length();
        byte[] bytes = new byte[image_size];

        int imageNum = 0;

        try {
            BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
            buf.read(bytes, 0, bytes.length);
            buf.close();
        } catch (FileNotFoundException fe) {
            fe.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Assumes the firmware is single image only.
        images = Collections.singletonList(new Pair<>(imageNum++, bytes));

        // Create the manager using the BLE transporter.
        McuMgrTransport transport = new McuMgrBleTransport(appContext, MainActivity.connectedDiffuser.getBleDevice().getDevice());
        // The callback below maps each upgrade event onto the button, progress bar and status
        // text.
        manager = new FirmwareUpgradeManager(transport, new FirmwareUpgradeCallback() {

            @Override
            public void onUpgradeStarted(FirmwareUpgradeController controller) {
                // The button stays visible but disabled while an upgrade runs; the failure and
                // cancel callbacks enable it again.
                binding.btnUpdFirmware.setEnabled(false);
                binding.btnUpdFirmware.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressStatus.setVisibility(View.VISIBLE);
                binding.progressStatus.setText(appContext.getString(R.string.uploading_firmware) + " 0%");
                Log.e("SYNC","onUpgradeStarted");
            }

            @Override
            public void onStateChanged(FirmwareUpgradeManager.State prevState, FirmwareUpgradeManager.State newState) {

                // Bar positions by state: UPLOAD 0, TEST 50, VALIDATE 75, CONFIRM 75, RESET 100.
                // Any state not listed leaves the text and bar unchanged.
                switch (newState) {
                    case UPLOAD:
                        binding.progressStatus.setText(R.string.uploading_firmware);
                        binding.progressBar.setProgress(0);
                        break;
                    case TEST:
                        binding.progressStatus.setText(R.string.testing_firmware);
                        binding.progressBar.setProgress(50);
                        Log.e("SYNC","TEST");
                        break;
                    case VALIDATE:
                        binding.progressStatus.setText(R.string.validating_firmware);
                        binding.progressBar.setProgress(75);
                        break;
                    case RESET:
                        binding.progressStatus.setText(R.string.diffuser_reset);
                        binding.progressBar.setProgress(100);
                        break;

                    case CONFIRM:
                        binding.progressStatus.setText(R.string.confirming_firmware);
                        binding.progressBar.setProgress(75);
                        break;
                }
                Log.e("SYNC","onStateChanged :"+newState);

            }

            @Override
            public void onUpgradeCompleted() {
                // On success the button and bar are hidden, but the status text stays visible with
                // the completion message.
                binding.btnUpdFirmware.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
                binding.progressStatus.setText(R.string.update_complete);
                Log.e("SYNC","onUpgradeCompleted");

            }

            @Override
            public void onUpgradeFailed(FirmwareUpgradeManager.State state, McuMgrException error) {
                // Failure and cancel both re-enable the button so the user can retry; they differ
                // only in the message shown.
                binding.btnUpdFirmware.setEnabled(true);
                binding.btnUpdFirmware.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                binding.progressStatus.setText(R.string.update_failed);
                Log.e("SYNC","onUpgradeFailed");

            }

            @Override
            public void onUpgradeCanceled(FirmwareUpgradeManager.State state) {
                binding.btnUpdFirmware.setEnabled(true);
                binding.btnUpdFirmware.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                binding.progressStatus.setText(R.string.update_canceled);
            }

            @Override
            public void onUploadProgressChanged(int bytesSent, int imageSize, long timestamp) {
                // The percentage uses int arithmetic, for example 51200 of 204800 bytes gives
                // 5120000 / 204800 = 25. bytesSent * 100 stays exact while bytesSent is below
                // about 21.4 million.
                int progress = (bytesSent * 100) / imageSize;
                binding.progressStatus.setText(appContext.getString(R.string.uploading_firmware) + "  : " + progress + "%");
                binding.progressBar.setProgress(progress);
                Log.e("SYNC","onUploadProgressChanged");
            }

        });

        //Start the firmware upgrade

        try {
            // High BLE connection priority shortens the connection interval, so it is requested
            // before start to speed up the upload.
            requestHighConnectionPriority();

            // In TEST_AND_CONFIRM mode the manager marks the image for test, resets the device and
            // confirms the image after reboot; that is why the callback sees TEST, RESET and
            // CONFIRM.
            manager.setMode(FirmwareUpgradeManager.Mode.TEST_AND_CONFIRM);
            // Passing false asks the manager not to erase the device's app settings during the
            // upgrade.
            manager.start(images,false);
        } catch (McuMgrException e) {
            Log.e("SYNC", "error",e);
        }
    }

    /**
     * @Description Request high connection priority
     */
    private void requestHighConnectionPriority() {
        // getTransporter returns the general transport interface, so the priority request is made
        // only when it is the BLE transport.
        McuMgrTransport transport = this.manager.getTransporter();
        if (transport instanceof McuMgrBleTransport) {
            ((McuMgrBleTransport) transport).requestConnPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
        }
    }

}
