/*
 * Backs a RecyclerView of diffusers found over BLE. Each row shows either the active scent with
 * its cartridge level and fan strength or, when no scent is active, the four cartridge slots.
 * Devices arrive through addDevice and removeDevice, which match entries by BLE serial number so
 * that a device seen again replaces its old entry; listSort then orders the list and redraws it.
 * Tapping a row stores the item in MainActivity.connectedDiffuser and swaps in MyDiffuserFragment.
 * The Context captured when holders are created is reused for colours and for the fragment
 * manager.
 */
package com.philips.olfapure.ui.connectdiffuser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsarex.ble.data.BleDevice;
import com.philips.olfapure.MainActivity;
import com.philips.olfapure.R;
import com.philips.olfapure.databinding.RowConnectDiffuserBinding;
import com.philips.olfapure.ui.mydiffuser.MyDiffuserFragment;
import com.philips.olfapure.ui.scent.DataScent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class AdapterConnectMyDiffuser extends RecyclerView.Adapter<AdapterConnectMyDiffuser.MyViewHolder> {
    /**
     * Not final, because updateDiffuserList, clear and dryClear swap in another list object.
     */
    private ArrayList<DataConnectMyDiffuser> arrayList;
    /**
     * Set in onCreateViewHolder and read by onBindViewHolder and openFragment, so it holds a value
     * only after the first holder is created.
     */
    private Context context;
    private final HashMap<Integer, Boolean> hashMap = new HashMap<>();

    public AdapterConnectMyDiffuser() {
        arrayList = new ArrayList<>();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        RowConnectDiffuserBinding binding = RowConnectDiffuserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DataConnectMyDiffuser item = arrayList.get(position);
        DataScent scent = arrayList.get(position).getScent();
        holder.txtDiffuser.setText(item.getTitle());
        // A non-null active scent selects the diffusing layout, and otherwise the slot layout is
        // shown. Each branch hides the other layout, so a recycled holder shows only one.
        if (scent != null) {
            holder.layoutDiffusing.setVisibility(View.VISIBLE);
            holder.layoutNotDiffusing.setVisibility(View.GONE);

            holder.txtScent.setVisibility(View.VISIBLE);
            holder.imgScent.setVisibility(View.VISIBLE);
            holder.txtCartridgeLevel.setVisibility(View.VISIBLE);
            holder.imgFan1.setVisibility(View.VISIBLE);
            holder.imgFan2.setVisibility(View.VISIBLE);
            holder.imgFan3.setVisibility(View.VISIBLE);
            holder.txtScent.setText(scent.getTitle());
            holder.imgScent.setImageResource(scent.getImage());
            holder.imgDiffuser.setImageResource(item.getImage());
            holder.txtCartridgeLevel.setText(scent.getCartridgeLevel() + "%");
            // Levels of 20 or below show red and higher levels show green; a level of 20 is red
            // and 21 is green.
            if (scent.getCartridgeLevel() <= 20)
                holder.txtCartridgeLevel.setTextColor(context.getResources().getColor(R.color.red));
            else
                holder.txtCartridgeLevel.setTextColor(context.getResources().getColor(R.color.green));
            // Fan intensity sets how many icons are lit: 1 to 3 lights one, 4 to 7 lights two, and
            // 8 to 10 lights all three. Zero and any value outside 0 to 10, negative ones
            // included, fall to the default and show all grey. For example, 5 lights two fans.
            switch (item.getFanIntensity()) {
                case 0:
                default:
                    holder.imgFan1.setImageResource(R.drawable.ic_fan_grey_small);
                    holder.imgFan2.setImageResource(R.drawable.ic_fan_grey_small);
                    holder.imgFan3.setImageResource(R.drawable.ic_fan_grey_small);
                    break;
                case 1:
                case 2:
                case 3:
                    holder.imgFan1.setImageResource(R.drawable.ic_fan_blue_small);
                    holder.imgFan2.setImageResource(R.drawable.ic_fan_grey_small);
                    holder.imgFan3.setImageResource(R.drawable.ic_fan_grey_small);
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                    holder.imgFan1.setImageResource(R.drawable.ic_fan_blue_small);
                    holder.imgFan2.setImageResource(R.drawable.ic_fan_blue_small);
                    holder.imgFan3.setImageResource(R.drawable.ic_fan_grey_small);
                    break;
                case 8:
                case 9:
                case 10:
                    holder.imgFan1.setImageResource(R.drawable.ic_fan_blue_small);
                    holder.imgFan2.setImageResource(R.drawable.ic_fan_blue_small);
                    holder.imgFan3.setImageResource(R.drawable.ic_fan_blue_small);
                    break;
            }
        } else {
            holder.layoutDiffusing.setVisibility(View.GONE);
            holder.layoutNotDiffusing.setVisibility(View.VISIBLE);
            // The slot layout reads indices 0 to 3 directly, so getScentList must hold at least
            // four entries or get throws IndexOutOfBoundsException.
            ArrayList<DataScent> cartridges = item.getScentList();
            holder.slot1Img.setImageResource(cartridges.get(0).getImage());
            holder.slot2Img.setImageResource(cartridges.get(1).getImage());
            holder.slot3Img.setImageResource(cartridges.get(2).getImage());
            holder.slot4Img.setImageResource(cartridges.get(3).getImage());
            // A fragrance code of 0 marks an empty slot: the label reads empty and the level is
            // hidden, while the image is still taken from the entry.
            if (cartridges.get(0).getFragrance() == 0) {
                holder.slot1Text.setText(R.string.empty);
                holder.slot1Level.setVisibility(View.GONE);
            } else {
                holder.slot1Level.setVisibility(View.VISIBLE);
                holder.slot1Level.setText(cartridges.get(0).getCartridgeLevel() + "%");
                if (cartridges.get(0).getCartridgeLevel() <= 20)
                    holder.slot1Level.setTextColor(context.getResources().getColor(R.color.red));
                else
                    holder.slot1Level.setTextColor(context.getResources().getColor(R.color.green));
                holder.slot1Text.setText(cartridges.get(0).getTitle());
            }
            // Slots 2 to 4 follow the same empty and colour rules as slot 1.
            if (cartridges.get(1).getFragrance() == 0) {
                holder.slot2Text.setText(R.string.empty);
                holder.slot2Level.setVisibility(View.GONE);
            } else {
                holder.slot2Level.setVisibility(View.VISIBLE);
                holder.slot2Level.setText(cartridges.get(1).getCartridgeLevel() + "%");
                if (cartridges.get(1).getCartridgeLevel() <= 20)
                    holder.slot2Level.setTextColor(context.getResources().getColor(R.color.red));
                else
                    holder.slot2Level.setTextColor(context.getResources().getColor(R.color.green));
                holder.slot2Text.setText(cartridges.get(1).getTitle());
            }
            if (cartridges.get(2).getFragrance() == 0) {
                holder.slot3Text.setText(R.string.empty);
                holder.slot3Level.setVisibility(View.GONE);
            } else {
                holder.slot3Level.setVisibility(View.VISIBLE);
                holder.slot3Level.setText(cartridges.get(2).getCartridgeLevel() + "%");
                if (cartridges.get(2).getCartridgeLevel() <= 20)
                    holder.slot3Level.setTextColor(context.getResources().getColor(R.color.red));
                else
                    holder.slot3Level.setTextColor(context.getResources().getColor(R.color.green));
                holder.slot3Text.setText(cartridges.get(2).getTitle());
            }
            if (cartridges.get(3).getFragrance() == 0) {
                holder.slot4Text.setText(R.string.empty);
                holder.slot4Level.setVisibility(View.GONE);
            } else {
                holder.slot4Level.setVisibility(View.VISIBLE);
                holder.slot4Level.setText(cartridges.get(3).getCartridgeLevel() + "%");
                if (cartridges.get(3).getCartridgeLevel() <= 20)
                    holder.slot4Level.setTextColor(context.getResources().getColor(R.color.red));
                else
                    holder.slot4Level.setTextColor(context.getResources().getColor(R.color.green));
                holder.slot4Text.setText(cartridges.get(3).getTitle());
            }
        }
        // The listener is rebuilt on each bind so it captures this position's item and not the
        // item a recycled holder showed before.
        holder.layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static fields are set before the fragment opens, so the next screen sees the
                // chosen diffuser and menu position 1. The item also travels in the bundle, which
                // requires DataConnectMyDiffuser to implement Serializable.
                MainActivity.connectedDiffuser = item;
                MainActivity.selectedMenuPos = 1;
                Bundle bundle = new Bundle();
                bundle.putSerializable("myDiffuser", item);
                Fragment nextFragment = new MyDiffuserFragment();
                nextFragment.setArguments(bundle);
                openFragment(nextFragment);
            }
        });

    }

    /**
     * Replaces the main host container and adds the swap to the back stack, so Back returns to
     * this list. The cast throws ClassCastException if the captured context is not an
     * AppCompatActivity.
     */
    private void openFragment(Fragment fragment) {
        FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.nav_host_fragment_activity_main, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Caches each row's views from the binding once, so that binding a row needs no view lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayoutCompat layoutMain;
        LinearLayoutCompat layoutDiffusing;
        View layoutNotDiffusing;
        TextView txtScent, txtDiffuser, txtCartridgeLevel, slot1Level, slot2Level, slot3Level, slot4Level, slot1Text, slot2Text, slot3Text, slot4Text;
        ImageView imgScent, imgDiffuser, imgFan1, imgFan2, imgFan3, slot1Img, slot2Img, slot3Img, slot4Img;

        public MyViewHolder(RowConnectDiffuserBinding binding) {
            super(binding.getRoot());
            layoutMain = binding.layoutMain;
            layoutDiffusing = binding.diffusing;
            layoutNotDiffusing = binding.notDiffusing;
            txtScent = binding.txtScentName;
            imgScent = binding.imgScent;
            imgDiffuser = binding.imgDiffuser;
            txtDiffuser = binding.txtDiffuserName;
            txtCartridgeLevel = binding.txtCartridgeLevel;
            imgFan1 = binding.imgFan1;
            imgFan2 = binding.imgFan2;
            imgFan3 = binding.imgFan3;
            slot1Img = binding.slot1Img;
            slot2Img = binding.slot2Img;
            slot3Img = binding.slot3Img;
            slot4Img = binding.slot4Img;
            slot1Level = binding.slot1Level;
            slot2Level = binding.slot2Level;
            slot3Level = binding.slot3Level;
            slot4Level = binding.slot4Level;
            slot1Text = binding.slot1Text;
            slot2Text = binding.slot2Text;
            slot3Text = binding.slot3Text;
            slot4Text = binding.slot4Text;
        }
    }

    public void updateDiffuserList(ArrayList<DataConnectMyDiffuser> newList) {
        // The old list object is emptied before the reference moves to newList, so any other
        // holder of the old list sees it empty; newList itself is kept and not copied.
        arrayList.clear();
        arrayList = newList;
        notifyDataSetChanged();
    }

    /**
     * Wraps the device. If its serial matches that of the connected diffuser,
     * MainActivity.connectedDiffuser is repointed to the new wrapper. Any entry with the same
     * serial is removed before the append, so a device seen again moves to the end. No change is
     * notified here; the view updates on the next call that notifies, such as listSort.
     */
    public void addDevice(BleDevice item) {
        DataConnectMyDiffuser dataConnectMyDiffuser = new DataConnectMyDiffuser(item);
        if (MainActivity.connectedDiffuser != null && MainActivity.connectedDiffuser.getBleDevice() != null && MainActivity.connectedDiffuser.getBleDevice().getSerialNumber().equals(dataConnectMyDiffuser.getBleDevice().getSerialNumber())) {
            MainActivity.connectedDiffuser = dataConnectMyDiffuser;
        }
        try {
            // A listed entry with a null serial never matches. An exception during matching, such as
            // a null serial on the new device, is ignored and the device is still added.
            arrayList.removeIf(i -> dataConnectMyDiffuser.getBleDevice().getSerialNumber().equals(i.getBleDevice().getSerialNumber()));
        } catch (Exception ex) {
        }
        arrayList.add(dataConnectMyDiffuser);

    }

    public void removeDevice(BleDevice item) {
        // Removes every entry whose serial equals the given device's. Unlike addDevice, the match
        // is not wrapped in a catch, so a null serial on the argument throws NullPointerException,
        // as does a listed entry whose BleDevice is null.
        arrayList.removeIf(i -> item.getSerialNumber().equals(i.getBleDevice().getSerialNumber()));
        notifyDataSetChanged();
    }

    public void clear() {
        // Empties the current list object, then starts a fresh one and redraws the list.
        arrayList.clear();
        arrayList = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void dryClear() {
        // Same as clear but without a notification, so the RecyclerView keeps its old rows until a
        // later call notifies, such as listSort or updateDiffuserList.
        arrayList.clear();
        arrayList = new ArrayList<>();
    }

    public void listSort() {
        // Descending order by name, then by serial number
        Collections.sort(arrayList, new Comparator<DataConnectMyDiffuser>() {
            @Override
            public int compare(DataConnectMyDiffuser o1, DataConnectMyDiffuser o2) {

                // A null device or null name on either side compares as equal, and so do equal
                // names when a serial is null; such entries get no defined place in the order.
                // Example: for o1 named A and o2 named B, B compareTo A is positive, so A sorts
                // after B.
                if (o1.getBleDevice() != null && o2.getBleDevice() != null && o1.getBleDevice().getName() != null && o2.getBleDevice().getName() != null) {
                    if (o2.getBleDevice().getName().compareTo(o1.getBleDevice().getName()) == 0) {
                        if (o1.getBleDevice().getSerialNumber() != null && o2.getBleDevice().getSerialNumber() != null)
                            return o2.getBleDevice().getSerialNumber().compareTo(o1.getBleDevice().getSerialNumber());
                        else
                            return 0;
                    } else
                        return o2.getBleDevice().getName().compareTo(o1.getBleDevice().getName());
                } else {
                    return 0;
                }
            }
        });
        // Redraws the whole list, which also shows entries added by addDevice since the last
        // notification.
        notifyDataSetChanged();
    }
}
