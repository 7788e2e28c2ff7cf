/*
 * Shows the connected diffuser's schedules and opens the add screen. onCreateView checks the
 * connection shared through MainActivity and either shows only the no-connection panel or attaches
 * the adapter, restarts notifications and starts a main-thread refresh that reloads the list every
 * second until the view is destroyed. The Add item refuses to open AddScheduleFragment once four
 * entries are shown.
 */
package com.philips.olfapure.ui.scent.schedule;

import android.bluetooth.BluetoothGatt;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.philips.olfapure.MainActivity;
import com.philips.olfapure.R;
import com.philips.olfapure.databinding.FragmentScheduleBinding;

import java.util.ArrayList;

/**
 * Lists the connected diffuser's schedules: it asks the diffuser for them on opening and redraws
 * every second from what the diffuser last sent. Without a connection only the no-connection
 * panel shows.
 */
public class ScheduleFragment extends Fragment {
    /** The diffuser keeps four schedule entries. */
    private static final int MAX_SCHEDULES = 4;

    private FragmentScheduleBinding binding;
    private final AdapterSchedule adapterSchedule = new AdapterSchedule();
    private ArrayList<DataSchedule> shownList;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Calling run once redraws now and reposts the same runnable a second later, so the loop
     * continues until removeCallbacks stops it.
     */
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            showSchedules();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentScheduleBinding.inflate(inflater, container, false);
        boolean connected = isConnected();
        // The Add item only appears when connected, since onCreateOptionsMenu is only called for
        // fragments that report an options menu.
        setHasOptionsMenu(connected);
        binding.recyclerView.setVisibility(connected ? View.VISIBLE : View.GONE);
        binding.schedNoConnection.setVisibility(connected ? View.GONE : View.VISIBLE);
        if (connected) {
            binding.recyclerView.setAdapter(adapterSchedule);
            // Turning notifications on again makes the diffuser send its schedule list.
            MainActivity.myBleManager.startNotifications();
            refresh.run();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the refresh loop together with the view, so showSchedules is not called after the
        // views it updates are gone.
        handler.removeCallbacks(refresh);
    }

    private static boolean isConnected() {
        // Both shared fields are checked for null first, and the short-circuit means
        // getConnectionState is only asked of an existing manager.
        return MainActivity.myBleManager != null && MainActivity.connectedDiffuser != null
                && MainActivity.myBleManager.getConnectionState() == BluetoothGatt.STATE_CONNECTED;
    }

    /**
     * The adapter holds the diffuser's list itself, so a new list is handed over once and a list
     * already shown is only redrawn.
     */
    private void showSchedules() {
        ArrayList<DataSchedule> list = MainActivity.connectedDiffuser.getScheduleList();
        // Compares the list by identity: a new object is handed to the adapter, while the same
        // one, or null before the diffuser has sent any, is only redrawn.
        if (list != null && list != shownList) {
            shownList = list;
            adapterSchedule.updateScheduleList(list);
        } else {
            adapterSchedule.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        MenuItem add = menu.add("Add");
        add.setIcon(R.drawable.ic_add);
        add.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        add.setOnMenuItemClickListener(item -> {
            // With no list received yet, shownList is null and adding is allowed; with four
            // entries shown the toast appears instead.
            if (shownList != null && shownList.size() >= MAX_SCHEDULES) {
                Toast.makeText(getActivity(), R.string.maximum_sequences_reached, Toast.LENGTH_SHORT).show();
            } else {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.nav_host_fragment_activity_main, new AddScheduleFragment());
                transaction.addToBackStack(null);
                transaction.commit();
            }
            return false;
        });
        super.onCreateOptionsMenu(menu, inflater);
    }
}
