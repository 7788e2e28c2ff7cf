/*
 * Builds the fixed list of library scents and publishes it through LiveData. The constructor runs
 * init, which fills the list and sets it as the LiveData value, so observers receive it as soon as
 * they subscribe. Each entry is made from a fragrance code, and DataScent resolves its resources.
 */
package com.philips.olfapure.ui.scent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * @Description Class which declares all the scents and their information that can be displayed in scent library
 */
public class ScentLibraryViewModel extends ViewModel {

    ArrayList<DataScent> arrayList;
    /**
     * Holds the list published by init; ScentLibraryFragment observes it.
     */
    MutableLiveData<ArrayList<DataScent>> scentData = new MutableLiveData<>();

    public ScentLibraryViewModel() {
        init();
    }

    public MutableLiveData<ArrayList<DataScent>> getMutableLiveData() {
        return scentData;
    }

    public void init() {
        populateList();
        // setValue must run on the main thread; the fragment creates this model from onCreateView,
        // which runs there.
        scentData.setValue(arrayList);
    }

    /**
     * Ten codes, 64 through 73, each with cartridge level 72. All of them match a case in
     * DataScent.setFragrance, so none shows the locked placeholder. Each call builds a new list
     * object.
     */
    public void populateList() {

        arrayList = new ArrayList<>();
        arrayList.add(new DataScent(64, 72));
        arrayList.add(new DataScent(65, 72));
        arrayList.add(new DataScent(66, 72));
        arrayList.add(new DataScent(67, 72));
        arrayList.add(new DataScent(68, 72));
        arrayList.add(new DataScent(69, 72));
        arrayList.add(new DataScent(70, 72));
        arrayList.add(new DataScent(71, 72));
        arrayList.add(new DataScent(72, 72));
        arrayList.add(new DataScent(73, 72));
    }

}
