/*
 * Shows the control screen for the diffuser in MainActivity.connectedDiffuser. onCreateView drops
 * the device's bond and connects through the shared MainActivity.myBleManager, and once connected
 * a one-second timer calls initDevice, which rebuilds the four-slot scent grid and fan buttons
 * from the device's reported state. The fan and power buttons send startDiffusion with the current
 * slot and an intensity of 0, 3, 6 or 9, and picking a scent in the grid sends its slot with the
 * last intensity. All of these paths share the static MainActivity.command counter: each user
 * action sets it, and the poll then skips that many ticks before reading device state again. When
 * the link drops the poll stops and, unless selectedMenuPos is 0, MainActivity is started again.
 */
package com.philips.olfapure.ui.mydiffuser;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsarex.ble.MyBleManager;
import com.dorsarex.ble.data.BleDevice;
import com.philips.olfapure.MainActivity;
import com.philips.olfapure.R;
import com.philips.olfapure.databinding.FragmentMyDiffuserBinding;
import com.philips.olfapure.ui.connectdiffuser.DataConnectMyDiffuser;
import com.philips.olfapure.ui.mydiffusersettings.MyDiffuserSettingsFragment;
import com.philips.olfapure.ui.scent.DataScent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class MyDiffuserFragment extends Fragment implements View.OnClickListener {


    private MyDiffuserViewModel mViewModel;
    private FragmentMyDiffuserBinding binding;
    private final ArrayList<DataScent> arrayList = new ArrayList<>();
    /**
     * Created anew on every initDevice call; setFanIntensity(0) dereferences it, so that path
     * needs initDevice to have run first.
     */
    private AdapterMyDiffuser adapterScent;
    private GridLayoutManager layoutManager;
    /**
     * fanIntensity is the level last applied by setFanIntensity or read from the device; slot is
     * the device slot number passed to startDiffusion, with 0 meaning none is chosen.
     */
    private int fanIntensity = 0, slot = 0;
    private boolean settingsMenu = false, isFan1Checked = false, isFan2Checked = false, isFan3Checked = false;
    private BluetoothGatt bluetoothGatt;
    private DataConnectMyDiffuser diffuser = null;
    /**
     * Standard Bluetooth Client Characteristic Configuration descriptor UUID (0x2902), the
     * descriptor written to turn notifications on.
     */
    public static final UUID CONFIG_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity.Connected = true;
        setHasOptionsMenu(true);
        // The fragment needs an arguments bundle: without one, getArguments() returns null and
        // this line throws.
        DataConnectMyDiffuser myDiffuser = (DataConnectMyDiffuser) getArguments().getSerializable("myDiffuser");
        diffuser = null;

        // The BLE manager lives in a static on MainActivity and is created lazily here, so
        // connect() and the poll find an instance.
        if (MainActivity.myBleManager==null&& getContext()!=null) {
            MainActivity.myBleManager = new MyBleManager(getContext());
        }

        // The view model is scoped to this fragment, so its cartridge list carries over from one
        // initDevice call to the next.
        mViewModel = new ViewModelProvider(this).get(MyDiffuserViewModel.class);


        if (diffuser!=null)
            MainActivity.toolBarBinding.myToolbar.setTitle(diffuser.getTitle());

        MainActivity.updateMenu();

        if (((AppCompatActivity) requireActivity()).getSupportActionBar()!=null)
            ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The link is torn down only when selectedMenuPos is 0. Both settings paths set it to 4
        // before replacing this fragment, so opening settings keeps the connection open.
        if (MainActivity.selectedMenuPos==0&& MainActivity.myBleManager !=null) {
            MainActivity.myBleManager.disconnect();
            MainActivity.myBleManager.close();

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each new view starts with no slot chosen, and initDevice later sets slot from the
        // device.
        slot = 0;
        binding = FragmentMyDiffuserBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // Power stays disabled until setFanIntensity receives a level of at least 2.
        binding.powerBtn.setEnabled(false);


        // connectedDiffuser must be set before this screen is shown, because both the bond removal
        // and connect() read it.
        BleDevice device = MainActivity.connectedDiffuser.getBleDevice();
        // Drop any existing bond through the hidden removeBond API before reconnecting
        try {
            Method m = device.getDevice().getClass().
                    getMethod("removeBond", boolean.class);
            m.invoke(device.getDevice(), false);
        } catch (Exception e) {
            // If the hidden method can't be found or invoked, the error is only logged and the
            // connect still goes ahead.
            e.printStackTrace();
        }
        connect(device);

        settingsMenu = false;

        binding.imgFan1.setOnClickListener(this);
        binding.imgFan2.setOnClickListener(this);
        binding.imgFan3.setOnClickListener(this);
        binding.powerBtn.setOnClickListener(this);



        return root;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onClick(View view) {
        // The poll now skips its next three ticks, about three seconds, before initDevice redraws
        // from device state, so the level chosen here stays on screen meanwhile.
        MainActivity.command = 3;
        switch (view.getId()) {


            case R.id.powerBtn:
                setFanIntensity(0);
                break;

            case R.id.imgFan1:
                setFanIntensity(3);
                break;
            case R.id.imgFan2:
                setFanIntensity(6);
                break;
            case R.id.imgFan3:
                setFanIntensity(9);
                break;
        }
        // The power button lands here with fanIntensity 0 and the current slot unchanged.
        startDiffusion(slot, fanIntensity);
    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {


        // The Settings action passes diffuser to MyDiffuserSettingsFragment and sets
        // selectedMenuPos to 4, which stops onDestroyView from disconnecting when this fragment is
        // replaced.
        MenuItem settings = menu.add("Settings");
        settings.setIcon(R.drawable.ic_settings_white);
        settings.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        settings.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("myDiffuser", diffuser);
                settingsMenu = true;
                MyDiffuserSettingsFragment settingsFragment = new MyDiffuserSettingsFragment();
                settingsFragment.setArguments(bundle);
                openFragment(settingsFragment);

                MainActivity.selectedMenuPos = 4;

                MainActivity.toolBarBinding.myToolbar.setTitle(MainActivity.connectedDiffuser.getTitle());

                return false;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);

    }

    /**
     * The replace is added to the back stack, so back returns to this screen with a new view and
     * therefore a new connect() call.
     */
    private void openFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.nav_host_fragment_activity_main, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Hides the controls behind the connecting indicator, then queues a connect to
     * connectedDiffuser's device: up to 25 retries 500 ms apart, with auto-connect. The done
     * callback brings the controls back and starts the poll.
     */
    private void connect(BleDevice device) {
        binding.conecting.setVisibility(View.VISIBLE);
        binding.powerBtn.setVisibility(View.GONE);
        binding.layoutFanIntensity.setVisibility(View.GONE);
        binding.txtIntensity.setVisibility(View.GONE);
        binding.layoutScent.setVisibility(View.GONE);

        // One timer is made per connect() call. Only its own task cancels it, when the view is
        // gone or the link is down.
        Timer pollTimer = new Timer();
        // Any existing link is dropped before the new connect request is queued.
        MainActivity.myBleManager.disconnect();
        MainActivity.myBleManager.connect(MainActivity.connectedDiffuser.getBleDevice().getDevice()).done(bluetoothDevice -> {
            // Controls and the poll start only if the manager reports STATE_CONNECTED here;
            // otherwise the screen stays on the connecting indicator.
            if (MainActivity.myBleManager.getConnectionState() == BluetoothGatt.STATE_CONNECTED) {
                MainActivity.connectedDiffuser.setScheduleOn(false);
                binding.conecting.setVisibility(View.GONE);
                binding.powerBtn.setVisibility(View.VISIBLE);
                binding.layoutFanIntensity.setVisibility(View.VISIBLE);
                binding.txtIntensity.setVisibility(View.VISIBLE);
                binding.layoutScent.setVisibility(View.VISIBLE);

                MainActivity.myBleManager.startNotifications();
                MainActivity.myBleManager.setClock();
                MainActivity.myBleManager.setDate();

                // The firmware version is compared as an integer with its dots removed, so "1.2.3"
                // becomes 123. Below MainActivity.min_version, a dialog that can't be cancelled
                // offers to open settings now or later.
                if (Integer.parseInt(MainActivity.connectedDiffuser.getBleDevice().getVersion().replace(".", "")) < MainActivity.min_version)
                    new AlertDialog.Builder(getContext())
                            .setTitle(getResources().getString(R.string.firmware_new_version_available))
                            .setCancelable(false)
                            .setMessage(getResources().getString(R.string.recommend_firmware_upgrade))
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Same navigation as the Settings menu action, including
                                    // selectedMenuPos 4 to keep the link open.
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("myDiffuser", diffuser);
                                    settingsMenu = true;
                                    MyDiffuserSettingsFragment settingsFragment = new MyDiffuserSettingsFragment();
                                    settingsFragment.setArguments(bundle);
                                    openFragment(settingsFragment);

                                    MainActivity.selectedMenuPos = 4;

                                    MainActivity.toolBarBinding.myToolbar.setTitle(MainActivity.connectedDiffuser.getTitle());
                                }
                            })
                            .setNegativeButton("Later", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).show();
                // The activity is captured now because getActivity() can return null after the
                // fragment detaches, while the timer keeps running.
                FragmentActivity activity = getActivity();
                // Poll the device every second while connected; go back to the main screen once it drops
                pollTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The poll ends with the view it draws on.
                                if (getView() == null) {
                                    pollTimer.cancel();
                                    return;
                                }
                                if
                                (MainActivity.myBleManager != null && MainActivity.myBleManager.getConnectionState() != BluetoothGatt.STATE_DISCONNECTED)
                                    if (MainActivity.command > 0) {
                                        MainActivity.command--;
                                        return;
                                    } else
                                        initDevice();
                                else {
                                    // With no manager or a disconnected link, polling stops for
                                    // good; only a new connect() call starts another timer.
                                    pollTimer.cancel();
                                    pollTimer.purge();
                                    // Unless selectedMenuPos is 0, the title and up arrow are
                                    // reset, selectedMenuPos becomes 1 and MainActivity is started
                                    // again.
                                    if (MainActivity.selectedMenuPos != 0) {
                                        ((AppCompatActivity) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(false);

                                        MainActivity.toolBarBinding.myToolbar.setTitle(R.string.my_diffuser_title);
                                        MainActivity.selectedMenuPos = 1;
                                        Intent intent = new Intent(getContext(), MainActivity.class);
                                        activity.setIntent(intent);
                                        activity.startActivity(intent);
                                    }
                                }

                            }
                        });
                    }
                }, 0, 1000);
            }
        }).retry(25, 500)
                .useAutoConnect(true)
                .enqueue();
    }

    /**
     * Forwards to the shared manager. Intensity 0 is what the power button and a cleared grid
     * selection send.
     */
    public void startDiffusion(Integer slot, Integer intensity) {
        MainActivity.myBleManager.startDiffusion(slot, intensity);
    }


    /**
     * Applies a cumulative level: every fan first goes grey. Level 0 disables power and the fans,
     * clears the grid selection and stores 0. From 2, fan 1 lights and 3 is stored; from 6, fan 2
     * also lights and 6 is stored; from 9, all three light and 9 is stored. So level 7 lights fans
     * 1 and 2 and stores 6, while level 1 or a negative level leaves grey fans and fanIntensity
     * unchanged.
     */
    private void setFanIntensity(int level) {
        isFan1Checked = false;
        isFan2Checked = false;
        isFan3Checked = false;
        binding.imgFan1.setImageResource(R.drawable.ic_fan_grey);
        binding.imgFan2.setImageResource(R.drawable.ic_fan_grey);
        binding.imgFan3.setImageResource(R.drawable.ic_fan_grey);
        if (level == 0) {
            binding.powerBtn.setEnabled(false);
            binding.powerBtn.setSelected(false);

            binding.imgFan1.setEnabled(false);
            binding.imgFan2.setEnabled(false);
            binding.imgFan3.setEnabled(false);
            // Setting the adapter again redraws the grid with nothing selected.
            adapterScent.setSelectedPos(-1);
            binding.recyclerView.setAdapter(adapterScent);

            fanIntensity = 0;
        }

        if (level >= 2) {
            binding.powerBtn.setEnabled(true);
            binding.imgFan1.setEnabled(true);
            binding.imgFan2.setEnabled(true);
            binding.imgFan3.setEnabled(true);
            binding.powerBtn.setSelected(true);
            isFan1Checked = true;
            binding.imgFan1.setImageResource(R.drawable.ic_fan_blue);

            fanIntensity = 3;
        }
        if (level >= 6) {
            isFan2Checked = true;
            binding.imgFan2.setImageResource(R.drawable.ic_fan_blue);

            fanIntensity = 6;
        }
        if (level >= 9) {
            isFan3Checked = true;

            binding.imgFan3.setImageResource(R.drawable.ic_fan_blue);
            fanIntensity = 9;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Draws the stored device state straight away instead of waiting for the first poll tick.
        initDevice();
    }


    /**
     * Rebuilds the screen from connectedDiffuser's BleDevice. It refreshes the four cartridge
     * entries in the view model, makes a new adapter with the in-use slot selected, observes the
     * list again and finally applies the reported intensity. It runs on onResume and on every poll
     * tick whose command counter is zero, so about once a second while connected.
     */
    private void initDevice() {
        if (MainActivity.connectedDiffuser != null) {
            fanIntensity = MainActivity.connectedDiffuser.getBleDevice().getIntensity();


            // The calls go in the order 4, 1, 3, 2. On the first pass the list is empty and
            // entries are appended, so they land at positions 0 to 3 exactly as addCartridge's map
            // later expects: slot 4 at 0, 1 at 1, 3 at 2 and 2 at 3.
            mViewModel.addCartridge(4, MainActivity.connectedDiffuser.getBleDevice().getSlot4Fragrance(),
                    MainActivity.connectedDiffuser.getBleDevice().getSlot4Level());

            mViewModel.addCartridge(1, MainActivity.connectedDiffuser.getBleDevice().getSlot1Fragrance(),
                    MainActivity.connectedDiffuser.getBleDevice().getSlot1Level());

            mViewModel.addCartridge(3, MainActivity.connectedDiffuser.getBleDevice().getSlot3Fragrance(),
                    MainActivity.connectedDiffuser.getBleDevice().getSlot3Level());

            mViewModel.addCartridge(2, MainActivity.connectedDiffuser.getBleDevice().getSlot2Fragrance(),
                    MainActivity.connectedDiffuser.getBleDevice().getSlot2Level());

            adapterScent = new AdapterMyDiffuser("myDiffuser");

            // A negative slot in use forces the intensity to 0 and sets no selection here.
            if (MainActivity.connectedDiffuser.getBleDevice().getSlotInUse() >= 0) {
                // Map the device slot in use to its position in the grid
                int pos = 0;
                switch (MainActivity.connectedDiffuser.getBleDevice().getSlotInUse()) {
                    // Slot 0 selects nothing (-1). Slot 4, and any other value, keeps the default
                    // position 0, which is where the slot 4 entry sits.
                    case 0:
                        pos = -1;
                        break;
                    case 1:
                        pos = 1;
                        break;
                    case 2:
                        pos = 3;
                        break;
                    case 3:
                        pos = 2;
                        break;
                }
                adapterScent.setSelectedPos(pos);
                // slot keeps the raw device number rather than the grid position, because
                // startDiffusion takes device slots.
                slot = MainActivity.connectedDiffuser.getBleDevice().getSlotInUse();
            } else
                fanIntensity = 0;

            // Two columns lay the four entries out as a 2×2 grid.
            layoutManager = new GridLayoutManager(getActivity(), 2);

            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapterScent);


            // The adapter is left alone while MainActivity.background is set. The list is read
            // from the view model, which is the same object init stored in the LiveData.
            Observer<ArrayList<DataScent>> observer = new Observer<ArrayList<DataScent>>() {
                @Override
                public void onChanged(ArrayList<DataScent> scentList) {
                    if (!MainActivity.background)
                        adapterScent.updateScentList(mViewModel.getArrayList());
                }
            };

            // The observer of the previous refresh gives way to this one.
            final LiveData<ArrayList<DataScent>> liveData = mViewModel.getMutableLiveData();
            liveData.removeObservers(getViewLifecycleOwner());
            // LiveData hands its current value to a newly added observer once the owner is active,
            // so each refresh also pushes the list into the new adapter.
            liveData.observe(getViewLifecycleOwner(), observer);
            // The adapter's data-change signal is treated as a scent selection, and grid positions
            // map back to device slots: 0 to 4, 1 to 1, 2 to 3 and 3 to 2.
            adapterScent.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    // The poll now skips five ticks, so initDevice doesn't replace this adapter
                    // and its selection straight away.
                    MainActivity.command = 5;
                    int position = adapterScent.getSelectedScent();

                    switch (position) {
                        // Position -1 means the selection was cleared: intensity 0 is sent on slot
                        // 1, then slot and fans are reset.
                        case -1:
                            startDiffusion(1, 0);
                            slot = 0;
                            setFanIntensity(0);
                            break;
                        // Each picked scent reuses MainActivity.lastIntensity and shows that
                        // level. On first use it defaults to 6, which lights fans 1 and 2.
                        case 0:

                            slot = 4;
                            if (MainActivity.lastIntensity != null) {
                                startDiffusion(slot, MainActivity.lastIntensity);
                                setFanIntensity(MainActivity.lastIntensity);
                            } else {
                                MainActivity.lastIntensity = 6;
                                startDiffusion(slot, MainActivity.lastIntensity);

                                setFanIntensity(MainActivity.lastIntensity);
                            }
                            break;
                        case 1:

                            slot = 1;
                            if (MainActivity.lastIntensity != null) {
                                startDiffusion(slot, MainActivity.lastIntensity);
                                setFanIntensity(MainActivity.lastIntensity);
                            } else {
                                MainActivity.lastIntensity = 6;
                                startDiffusion(slot, MainActivity.lastIntensity);
                                setFanIntensity(MainActivity.lastIntensity);
                            }
                            break;
                        case 2:

                            slot = 3;
                            if (MainActivity.lastIntensity != null) {
                                startDiffusion(slot, MainActivity.lastIntensity);
                                setFanIntensity(MainActivity.lastIntensity);
                            } else {
                                MainActivity.lastIntensity = 6;
                                startDiffusion(slot, MainActivity.lastIntensity);
                                setFanIntensity(MainActivity.lastIntensity);
                            }
                            break;
                        case 3:
                            slot = 2;
                            if (MainActivity.lastIntensity != null) {
                                startDiffusion(slot, MainActivity.lastIntensity);
                                setFanIntensity(MainActivity.lastIntensity);
                            } else {
                                MainActivity.lastIntensity = 6;
                                startDiffusion(slot, MainActivity.lastIntensity);
                                setFanIntensity(MainActivity.lastIntensity);
                            }
                            break;
                        // Any other position keeps the current slot.
                        default:
                            if (MainActivity.lastIntensity != null) {
                                startDiffusion(slot, MainActivity.lastIntensity);
                                setFanIntensity(MainActivity.lastIntensity);
                            } else {
                                MainActivity.lastIntensity = 6;
                                startDiffusion(slot, MainActivity.lastIntensity);
                                setFanIntensity(MainActivity.lastIntensity);
                            }
                            break;
                    }
                }
            });
            if (MainActivity.connectedDiffuser != null)
                MainActivity.toolBarBinding.myToolbar.setTitle(MainActivity.connectedDiffuser.getTitle());
            // Shows the reported intensity, so 9 lights all three fans. A value of 0 also clears
            // the grid selection set above, through setSelectedPos(-1).
            setFanIntensity(fanIntensity);

        }
    }


}
