/*
 * Holds the connected diffuser's scent list in LiveData, read once from
 * MainActivity.connectedDiffuser when the view model is built; AddScheduleFragment observes it to
 * fill its scent list.
 */
package com.philips.olfapure.ui.scent.schedule;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.philips.olfapure.MainActivity;
import com.philips.olfapure.ui.scent.DataScent;

import java.util.ArrayList;

public class AddScheduleViewModel extends ViewModel {

	ArrayList<DataScent> arrayList;
	MutableLiveData<ArrayList<DataScent>> scentData = new MutableLiveData<>();

	public AddScheduleViewModel() {
		init();
	}

	public MutableLiveData<ArrayList<DataScent>> getMutableLiveData() {
		return scentData;
	}

	public void init() {
		populateList();
		// setValue must run on the main thread, so the view model has to be created there.
		scentData.setValue(arrayList);
	}

	public void populateList() {
		arrayList = MainActivity.connectedDiffuser.getScentList();
	}

}
