/*
 * Hosts the app's single screen: a toolbar, a bottom navigation bar and a fragment container whose
 * content each tab replaces. On creation it asks for Bluetooth and location permissions. The
 * permission result then either goes on to ask that Bluetooth be switched on, or leads the user to
 * the app's settings page or out of the app. Navigation state lives in static fields, chiefly
 * selectedMenuPos and connectedDiffuser, which the tab listener and the back handler both read to
 * choose the next fragment. Other public static fields hold the BLE manager, database helper, user
 * and scan state where any class can reach them.
 */
package com.philips.olfapure;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.dorsarex.ble.MyBleManager;
import com.philips.olfapure.data.User;
import com.philips.olfapure.databinding.ActivityMainBinding;
import com.philips.olfapure.databinding.ToolBarBinding;
import com.philips.olfapure.ui.connectdiffuser.AdapterConnectMyDiffuser;
import com.philips.olfapure.ui.connectdiffuser.ConnectMyDiffuserFragment;
import com.philips.olfapure.ui.connectdiffuser.DataConnectMyDiffuser;
import com.philips.olfapure.ui.mydiffuser.MyDiffuserFragment;
import com.philips.olfapure.ui.scent.ScentLibraryFragment;
import com.philips.olfapure.ui.scent.schedule.ScheduleFragment;
import com.philips.olfapure.ui.settings.SettingsFragment;
import com.philips.olfapure.utils.MyDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;

public class MainActivity extends AppCompatActivity {

    /**
     * Request code for the system dialog that asks to switch Bluetooth on; onActivityResult
     * matches on it.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    /**
     * Request code sent with either permission set; onRequestPermissionsResult acts only on this
     * code.
     */
    public static final int REQUEST_BLE_PERMISSIONS = 1452;
    /**
     * The static fields below are process-wide, so they keep their values when the activity is
     * recreated and are shared with any class that reads them.
     */
    public static BluetoothLeScannerCompat scanner;
    /**
     * The diffuser treated as connected. When it is null, openHomeFragment shows the connect
     * screen, and going back from the diffuser screen sets it to null.
     */
    public static DataConnectMyDiffuser connectedDiffuser;
    public static List<ScanCallback> ScanCallbacks = new ArrayList<>();
    public static Integer lastIntensity;
    /**
     * True between onPause and onResume, so other code can tell whether this activity is in the
     * foreground.
     */
    public static boolean background = false;
    /**
     * Which screen is showing, as read by onBackPressed: 0 connect screen, 1 diffuser screen (also
     * set when the schedule opens without a connection), 2 scent library, 3 schedule, 4 settings;
     * 5 makes back return to the schedule.
     */
    public static int selectedMenuPos = 0;
    private static final String TAG = "MainActivity";
    public static int command = 0;
    public static Boolean Connected;
    public static AdapterConnectMyDiffuser adapterConnectMyDiffuser;
    public static MyBleManager myBleManager;
    public static User user;
    public static MyDatabaseHelper db;
    public static ToolBarBinding toolBarBinding;
    public static int min_version;
    public static String last_version;
    /**
     * Static so that updateMenu can reach the bottom bar; it is null until onCreate assigns it.
     */
    public static BottomNavigationView navView;

    /**
     * Permission set requested below API 31.
     */
    public static final String[] BLE_PERMISSIONS = new String[]{
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.BLUETOOTH_PRIVILEGED,
            android.Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Enables the diffuser and schedule tabs and makes the diffuser tab checkable. It does nothing
     * when navView, its menu or either item is null, for example before onCreate has run.
     */
    public static void updateMenu() {
        if (navView != null) {
            Menu menu = navView.getMenu();
            if (menu != null) {
                MenuItem navigation_my_diffuser, navigation_schedule;
                navigation_my_diffuser = menu.findItem(R.id.navigation_my_diffuser);
                navigation_schedule = menu.findItem(R.id.navigation_schedule);
                if (navigation_my_diffuser != null && navigation_schedule != null) {
                    navigation_my_diffuser.setEnabled(true);
                    navigation_my_diffuser.setCheckable(true);
                    navigation_schedule.setEnabled(true);
                }
            }
        }
    }

    /**
     * Permission set requested on API 31 and above; it adds the runtime Bluetooth connect, scan
     * and advertise permissions.
     */
    public static final String[] ANDROID_12_BLE_PERMISSIONS = new String[]{
            android.Manifest.permission.BLUETOOTH,
            android.Manifest.permission.BLUETOOTH_ADMIN,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE,

    };

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is static, so it is built once per process and reused when the activity is
        // recreated.
        if (db == null) {
            db = new MyDatabaseHelper(this);
        }
        // The request starts before the layout is inflated. Its answer arrives later in
        // onRequestPermissionsResult, by which time navView has been assigned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityCompat.requestPermissions(this, ANDROID_12_BLE_PERMISSIONS, REQUEST_BLE_PERMISSIONS);
        } else {
            ActivityCompat.requestPermissions(this, BLE_PERMISSIONS, REQUEST_BLE_PERMISSIONS);
        }
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolBarBinding = binding.toolbarLayout;
        toolBarBinding.myToolbar.setTitle(R.string.my_diffuser_title);
        setSupportActionBar(toolBarBinding.myToolbar);

        // The up arrow starts hidden. Tab selections turn it on, and openHomeFragment hides it
        // again only when it falls back to the connect screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);

        ((TextView) toolBarBinding.myToolbar.getChildAt(0)).setTypeface(ResourcesCompat.getFont(this, R.font.poppins_regular));
        ((TextView) toolBarBinding.myToolbar.getChildAt(0)).setTextSize(getResources().getInteger(R.integer.actionBarText));

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.

        navView = binding.navView;
        new AppBarConfiguration.Builder(
                R.id.navigation_my_diffuser, R.id.navigation_scent_library, R.id.navigation_schedule, R.id.navigation_settings)
                .build();

        Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);


        // With no diffuser connected yet, the diffuser tab starts unchecked, uncheckable and
        // disabled; openHomeFragment or updateMenu enables it later.
        binding.navView.getMenu().findItem(R.id.navigation_my_diffuser).setChecked(false);
        binding.navView.getMenu().findItem(R.id.navigation_my_diffuser).setCheckable(false);
        binding.navView.getMenu().findItem(R.id.navigation_my_diffuser).setEnabled(false);

        // Each tab swaps the fragment itself through openFragment instead of through the
        // navigation controller, and records the matching selectedMenuPos.
        navView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Checks the tapped item by hand, because of the false return at the end of this
                // listener.
                binding.navView.getMenu().findItem(item.getItemId()).setChecked(true);
                switch (item.getItemId()) {
                    case R.id.navigation_my_diffuser:
                        openHomeFragment();
                        // This replaces the value openHomeFragment just stored, so the position
                        // becomes 1 even where that call fell back to the connect screen and had
                        // set 0.
                        selectedMenuPos = 1;
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        break;

                    case R.id.navigation_scent_library:
                        toolBarBinding.myToolbar.setTitle(getResources().getString(R.string.scent_library_title));
                        openFragment(new ScentLibraryFragment());
                        selectedMenuPos = 2;
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        break;

                    case R.id.navigation_schedule:
                        // The schedule opens in every branch; only the delay and the stored
                        // position differ.
                        if (MainActivity.myBleManager != null  ) {
                            // Connected with the schedule on: the schedule opens at once with
                            // position 3. Connected with it off: the same steps run 1500 ms later
                            // through a Handler on the main thread.
                            if (MainActivity.myBleManager.getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
                                if (MainActivity.connectedDiffuser.isScheduleOn()) {
                                    toolBarBinding.myToolbar.setTitle(getResources().getString(R.string.schedule_title));
                                    openFragment(new ScheduleFragment());
                                    selectedMenuPos = 3;
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                } else {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            toolBarBinding.myToolbar.setTitle(getResources().getString(R.string.schedule_title));
                                            openFragment(new ScheduleFragment());
                                            selectedMenuPos = 3;
                                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                        }
                                    }, 1500);
                                }
                            } else {
                                // Not connected: the position is set to 1, not 3, so back from
                                // this schedule takes the general branch, clears connectedDiffuser
                                // and goes home.
                                selectedMenuPos = 1;
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                toolBarBinding.myToolbar.setTitle(getResources().getString(R.string.schedule_title));
                                openFragment(new ScheduleFragment());
                                navView.getMenu().findItem(R.id.navigation_my_diffuser).setChecked(false);
                            }
                        } else {
                            // Same steps as the not-connected branch above, taken when no BLE
                            // manager exists yet.
                            selectedMenuPos = 1;
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            toolBarBinding.myToolbar.setTitle(getResources().getString(R.string.schedule_title));
                            openFragment(new ScheduleFragment());
                            navView.getMenu().findItem(R.id.navigation_my_diffuser).setChecked(false);
                        }

                        break;

                    case R.id.navigation_settings:
                        toolBarBinding.myToolbar.setTitle(getResources().getString(R.string.settings_title));
                        openFragment(new SettingsFragment());
                        selectedMenuPos = 4;
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        break;
                }

                // Returning false tells the bar not to show the item as selected itself; the
                // setChecked call at the top of the listener does that instead.
                return false;
            }
        });
    }

    /**
     * Shows the diffuser screen when a diffuser is connected and enables its tabs, leaving the
     * position at 1. Otherwise it shows the connect screen, disables the diffuser tab, hides the
     * up arrow and sets the position to 0.
     */
    private void openHomeFragment() {
        if (connectedDiffuser != null) {
            Bundle bundle = new Bundle();
            // putSerializable accepts the diffuser because DataConnectMyDiffuser is Serializable;
            // the fragment reads it from its arguments under the key myDiffuser.
            bundle.putSerializable("myDiffuser", connectedDiffuser);
            MyDiffuserFragment myDiffuserFragment = new MyDiffuserFragment();
            myDiffuserFragment.setArguments(bundle);

            openFragment(myDiffuserFragment);
            toolBarBinding.myToolbar.setTitle(connectedDiffuser.getTitle());
            binding.navView.getMenu().findItem(R.id.navigation_my_diffuser).setChecked(false);
            binding.navView.getMenu().findItem(R.id.navigation_my_diffuser).setEnabled(true);
            binding.navView.getMenu().findItem(R.id.navigation_schedule).setEnabled(true);
            binding.navView.getMenu().findItem(R.id.navigation_my_diffuser).setCheckable(true);

            selectedMenuPos = 1;
        } else {
            openFragment(new ConnectMyDiffuserFragment());
            toolBarBinding.myToolbar.setTitle(R.string.my_diffuser_title);
            binding.navView.getMenu().findItem(R.id.navigation_my_diffuser).setChecked(false);
            binding.navView.getMenu().findItem(R.id.navigation_my_diffuser).setCheckable(false);
            binding.navView.getMenu().findItem(R.id.navigation_my_diffuser).setEnabled(false);
            binding.navView.getMenu().findItem(R.id.navigation_schedule).setEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            selectedMenuPos = 0;
        }
    }

    /**
     * Replaces whatever the nav host container holds and pushes the transaction onto the back
     * stack.
     */
    private void openFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.nav_host_fragment_activity_main, fragment);
        fragmentTransaction.addToBackStack(null);
        // commitAllowingStateLoss does not throw when the activity state has already been saved,
        // as it may have been when the delayed schedule Runnable fires after the app goes to the
        // background. The change can then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Routes the toolbar up arrow through onBackPressed, so the arrow and the back key share
        // one set of rules.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back never calls super, so the fragment back stack is not popped; each press opens a new
     * fragment chosen by selectedMenuPos. Example: on settings (4) with a diffuser connected, back
     * opens the diffuser screen (1). Back again clears connectedDiffuser and shows the connect
     * screen (0), and back once more finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (MainActivity.selectedMenuPos == 0) {
            finish();
        } else if (MainActivity.selectedMenuPos == 5) {
            openFragment(new ScheduleFragment());
            toolBarBinding.myToolbar.setTitle(getResources().getString(R.string.schedule_title));
            binding.navView.getMenu().findItem(R.id.navigation_schedule).setChecked(true);
            MainActivity.selectedMenuPos = 3;
        } else {
            // Leaving the diffuser screen drops the connection reference, so openHomeFragment
            // falls through to the connect screen.
            if (MainActivity.selectedMenuPos == 1) {
                connectedDiffuser = null;
            }
            openHomeFragment();
        }
    }

    public static DataConnectMyDiffuser getConnectedDiffuser() {
        return connectedDiffuser;
    }

    public static void setConnectedDiffuser(DataConnectMyDiffuser connectedDiffuser) {
        MainActivity.connectedDiffuser = connectedDiffuser;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only fine location and, on API 31 and above, Bluetooth scan decide the outcome; no other
        // entry in the requested set is checked. Below API 31, scanCheck counts as granted.
        if (requestCode == REQUEST_BLE_PERMISSIONS) {
            final int locationCheck = ContextCompat.checkSelfPermission(navView.getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
            final int scanCheck = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? ContextCompat.checkSelfPermission(navView.getContext(), Manifest.permission.BLUETOOTH_SCAN)
                    : PackageManager.PERMISSION_GRANTED;
            if (locationCheck == PackageManager.PERMISSION_GRANTED
                    && scanCheck == PackageManager.PERMISSION_GRANTED) {
                enableBT();
            } else {
                // On refusal, a non-cancelable dialog offers the app's system settings page. Its
                // Cancel button leads to a second dialog, whose Quit button ends the task.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.permission_title)
                        .setCancelable(false)
                        .setMessage(R.string.permission_text)
                        .setPositiveButton(R.string.allow, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.parse("package:" + getPackageName()));
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                // enableBT runs right after the settings page is launched, not
                                // after the user returns, so its permission check sees the state
                                // as it was before any change made there.
                                enableBT();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                new AlertDialog.Builder(MainActivity.this)
                                        .setTitle(R.string.permission_denied_title)
                                        .setCancelable(false)
                                        .setMessage(R.string.permission_denied_text)
                                        .setPositiveButton(R.string.allow, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                        Uri.parse("package:" + getPackageName()));
                                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);
                                                enableBT();
                                            }
                                        })
                                        .setNegativeButton(R.string.quit, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // finishAndRemoveTask closes the activity and also
                                                // removes its task from the recent-apps list.
                                                finishAndRemoveTask();
                                            }
                                        })
                                        .show();
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Returns false, after a toast, only when the device lacks Bluetooth. Otherwise it returns
     * true, whether or not an enable request was shown.
     */
    public boolean enableBT() {
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)) {
            Toast.makeText(this, R.string.bt_unnavailable, Toast.LENGTH_SHORT).show();
            return false;
        }

        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // From API 31 the enable request needs BLUETOOTH_CONNECT; without it no request is made.
        if (!mBluetoothAdapter.isEnabled() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED)) {
            // The user's answer comes back in onActivityResult under REQUEST_ENABLE_BT.
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                    REQUEST_ENABLE_BT);
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                // If the user declines to switch Bluetooth on, the activity closes.
                if (resultCode != Activity.RESULT_OK) {
                    finish();
                    return;
                }
                break;
            // Any other request code goes to the superclass handling.
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // background stays true until the next onResume.
        background = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        background = false;
    }


}
