/*
 * Holds the diffuser entries in a LiveData that the fragment observes and forwards to its adapter.
 * The constructor publishes one empty list, and addDevice appends to that same list object without
 * calling setValue, so adding alone does not notify observers.
 */
package com.philips.olfapure.ui.connectdiffuser;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorsarex.ble.data.BleDevice;
import com.philips.olfapure.R;
import com.philips.olfapure.ui.scent.DataScent;

import java.util.ArrayList;

public class ConnectMyDiffuserViewModel extends ViewModel {
    MutableLiveData<ArrayList<DataConnectMyDiffuser>> diffuserData = new MutableLiveData<>();
    ArrayList<DataConnectMyDiffuser> arrayList;

    public ConnectMyDiffuserViewModel() {
        init();
    }

    public MutableLiveData<ArrayList<DataConnectMyDiffuser>> getMutableLiveData() {
        return diffuserData;
    }

    public void init() {
        populateList();
        diffuserData.setValue(arrayList);
    }



    public void populateList() {
        arrayList = new ArrayList<>();
    }

    /**
     * A device with no slot in use gets no scent and fan intensity 0; otherwise its scent comes
     * from the fragrance, slot and level in use, and intensity is fixed at 10.
     */
    public void addDevice(final BleDevice bleDevice) {
        if (bleDevice.getSlotInUse() == 0) {
            arrayList.add(new DataConnectMyDiffuser(null, bleDevice.getName(), R.drawable.olfapure_clean, 0));
        } else {
            arrayList.add(new DataConnectMyDiffuser(addScent(bleDevice.getFragranceInUse(), bleDevice.getSlotInUse(), bleDevice.getFragranceLevelInUse()), bleDevice.getName(), R.drawable.olfapure_clean, 10));
        }
    }

    /**
     * A non-zero id gives DataScent(id, level); id 0 gives an empty placeholder showing the slot
     * picture, so slot 3 gives slot_3, and any slot outside 1–4 falls back to slot_1.
     */
    public DataScent addScent(int id, int slot, int level) {

        if (id != 0) {
            return new DataScent(id, level);
        } else {
            if (slot == 1) {

                return new DataScent(R.drawable.slot_1, R.string.nothing, R.string.nothing, 0, R.string.nothing);
            } else if (slot == 2) {

                return new DataScent(R.drawable.slot_2, R.string.nothing, R.string.nothing, 0, R.string.nothing);
            } else if (slot == 3) {

                return new DataScent(R.drawable.slot_3, R.string.nothing, R.string.nothing, 0, R.string.nothing);
            } else if (slot == 4) {

                return new DataScent(R.drawable.slot_4, R.string.nothing, R.string.nothing, 0, R.string.nothing);
            } else {

                return new DataScent(R.drawable.slot_1, R.string.nothing, R.string.nothing, 0, R.string.nothing);
            }
        }
    }
}
