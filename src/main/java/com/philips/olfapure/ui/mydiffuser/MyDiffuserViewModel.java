/*
 * Holds the four scent-cartridge entries for the diffuser screen in one list, which is also the
 * value of a LiveData. addCartridge appends while the list has fewer than four entries, then
 * replaces entries through a fixed slot-to-position map, building each one with addScent. The list
 * is changed in place without setValue, so observers only see changes when they read it or
 * register again.
 */
package com.philips.olfapure.ui.mydiffuser;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.philips.olfapure.R;
import com.philips.olfapure.ui.scent.DataScent;

import java.util.ArrayList;

public class MyDiffuserViewModel extends ViewModel {

    MutableLiveData<ArrayList<DataScent>> scentData;
    ArrayList<DataScent> arrayList;

    public MyDiffuserViewModel() {
        scentData = new MutableLiveData<>();
        init();
    }

    public MutableLiveData<ArrayList<DataScent>> getMutableLiveData() {
        return scentData;
    }

    public void init() {
        arrayList = new ArrayList<>();
        scentData.setValue(arrayList);
    }

    /**
     * Once four entries exist, addCartridge(3, …) replaces position 2.
     */
    public void addCartridge(int slot, int scent, int level) {

        if (arrayList.size() < 4) {
            arrayList.add(addScent(scent, slot, level));
        } else {

            // Map the device slot to its position in the list
            int position=0;
            switch(slot){
                case 1:
                    position=1;
                break;
                case 2:
                    position=3;
                break;
                case 3:
                    position=2;
                    break;
                case 4:
                    position=0;
                    break;
            }

            if (arrayList.get(position) == null)
                arrayList.add(addScent(scent, slot, level));
            else
                arrayList.set(position, addScent(scent, slot, level));

        }
    }

    public void removeCartridge(int slot) {
        // Removes the entry at index slot − 1, and later entries shift left.
        arrayList.remove(slot - 1);
    }


    public DataScent addScent(int scent, int slot, int level) {

        // A nonzero scent gives a filled entry. Zero gives a placeholder with the slot's image,
        // level 0 and "nothing" texts, and any slot outside 1 to 4 gets the slot_1 image.
        if (scent != 0)
            return new DataScent(scent, level);

        if (slot == 1)
            return new DataScent(R.drawable.slot_1, R.string.nothing, R.string.nothing, 0, R.string.nothing);
        else if (slot == 2)

            return new DataScent(R.drawable.slot_2, R.string.nothing, R.string.nothing, 0, R.string.nothing);
        else if (slot == 3)

            return new DataScent(R.drawable.slot_3, R.string.nothing, R.string.nothing, 0, R.string.nothing);
        else if (slot == 4)

            return new DataScent(R.drawable.slot_4, R.string.nothing, R.string.nothing, 0, R.string.nothing);
        return new DataScent(R.drawable.slot_1, R.string.nothing, R.string.nothing, 0, R.string.nothing);

    }

    public ArrayList<DataScent> getArrayList() {
        return arrayList;
    }
}
