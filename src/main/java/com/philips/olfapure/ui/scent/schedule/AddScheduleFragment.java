/*
 * Edits a schedule entry, or creates one when no "dataSchedule" argument is given. The view model
 * supplies the connected diffuser's scents to a horizontal list that moves only through the left
 * and right buttons, and posistion tracks the chosen index. The fan icons, the two time pickers
 * and an editable week adapter set fanIntensity, startTime, endTime and the day flags. save()
 * writes these into the existing entry or a new one on MainActivity.connectedDiffuser, sends the
 * whole schedule list through MainActivity.myBleManager, and pops back to the previous screen.
 */
package com.philips.olfapure.ui.scent.schedule;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.olfapure.MainActivity;
import com.philips.olfapure.R;
import com.philips.olfapure.databinding.FragmentAddScheduleBinding;
import com.philips.olfapure.ui.mydiffuser.AdapterMyDiffuser;
import com.philips.olfapure.ui.scent.DataScent;

import java.util.ArrayList;
import java.util.Calendar;

public class AddScheduleFragment extends Fragment implements View.OnClickListener {


	private final boolean isFan1Checked = false, isFan2Checked = false, isFan3Checked = false;
	private AddScheduleViewModel mViewModel;
	private FragmentAddScheduleBinding binding;
	private LinearLayoutManager horizontalLayoutManager;
	private AdapterMyDiffuser adapterScent;
	/**
	 * Minutes since midnight; the pickers only accept a start below endTime and an end above
	 * startTime.
	 */
	private int startTime, endTime;
	AdapterWeek adapterWeek;
	private DataSchedule dataSchedule;
	/**
	 * fanIntensity holds 3, 6 or 9 once setFanIntensity has run; posistion is the scent index
	 * save() reads, 0 unless set from the argument or the arrow buttons.
	 */
	private int fanIntensity = 0, posistion;

	public static AddScheduleFragment newInstance() {
		return new AddScheduleFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		binding = FragmentAddScheduleBinding.inflate(inflater, container, false);
		View root = binding.getRoot();
		// Shared marker in MainActivity; save() sets it back to 3 when leaving.
		MainActivity.selectedMenuPos = 5;
		mViewModel = new ViewModelProvider(this).get(AddScheduleViewModel.class);
		setHasOptionsMenu(true);
		adapterWeek = new AdapterWeek("editable");
		adapterScent = new AdapterMyDiffuser("schedule");
		binding.recyclerViewScent.setAdapter(adapterScent);
		final Observer<ArrayList<DataScent>> scentObserver = new Observer<ArrayList<DataScent>>() {
			@Override
			public void onChanged(@Nullable final ArrayList<DataScent> model) {
				adapterScent.updateScentList(model);
			}
		};
		mViewModel.getMutableLiveData().observe(getActivity(), scentObserver);
		horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
		binding.recyclerViewScent.setLayoutManager(horizontalLayoutManager);
		MainActivity.toolBarBinding.myToolbar.setTitle(R.string.schedule_title);
		// With an argument, the week flags and fan level come from the passed schedule, and the
		// times are read from it further down.
		if (getArguments() != null) {
			dataSchedule = (DataSchedule) getArguments().getSerializable("dataSchedule");
			adapterWeek.updateWeekList(dataSchedule.getWeeks());
			fanIntensity = dataSchedule.getFanIntensity();
			setFanIntensity(fanIntensity);
		} else {
			// A new entry defaults to all seven days, fan level 3, and 08:00 to 18:00.
			ArrayList<DataWeek> weekList = new ArrayList<>();
			weekList.add(new DataWeek(1, true));
			weekList.add(new DataWeek(2, true));
			weekList.add(new DataWeek(3, true));
			weekList.add(new DataWeek(4, true));
			weekList.add(new DataWeek(5, true));
			weekList.add(new DataWeek(6, true));
			weekList.add(new DataWeek(7, true));
			adapterWeek.updateWeekList(weekList);
			fanIntensity = 3;
			setFanIntensity(fanIntensity);
		}
		binding.recyclerViewSchedule.setAdapter(adapterWeek);
		if (dataSchedule != null) {
			startTime = dataSchedule.getStart();
			endTime = dataSchedule.getStop();
			// Same minutes-to-text split as the list rows, but with spaced colons, e.g. 1080
			// becomes "18 : 00".
			binding.txtStartTime.setText(String.format("%02d", dataSchedule.getStart() / 60) + " : " + String.format("%02d", dataSchedule.getStart() % 60));
			binding.txtEndTime.setText(String.format("%02d", dataSchedule.getStop() / 60) + " : " + String.format("%02d", dataSchedule.getStop() % 60));
		} else {
			// 480 and 1080 are 8*60 and 18*60 minutes, matching the labels set next.
			startTime = 480;
			endTime = 1080;
			binding.txtStartTime.setText("08 : 00");
			binding.txtEndTime.setText("18 : 00");
		}

		binding.txtEndTime.setOnClickListener(this);
		// Swallow all touches so the scent list only moves via the arrow buttons
		binding.recyclerViewScent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
			@Override
			public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
				return true;
			}
		});

		binding.imgFan1.setOnClickListener(this);
		binding.imgFan2.setOnClickListener(this);
		binding.imgFan3.setOnClickListener(this);
		binding.btnLeft.setOnClickListener(this);
		binding.btnRight.setOnClickListener(this);
		binding.txtStartTime.setOnClickListener(this);
		binding.txtEndTime.setOnClickListener(this);
		binding.btnSave.setOnClickListener(this);

		// Scrolls to the stored scent and makes it the selection, so saving without touching the
		// arrows keeps that scent.
		if (getArguments() != null) {
			binding.recyclerViewScent.scrollToPosition(adapterScent.getPosForDataScent(dataSchedule.getScent()));
			posistion = adapterScent.getPosForDataScent(dataSchedule.getScent());
		}

		return root;
	}


	@Override
	public void onClick(@NonNull View view) {
		switch (view.getId()) {
			case R.id.imgFan1:
				// The three icons set levels 3, 6 and 9.
				setFanIntensity(3);
				break;
			case R.id.imgFan2:
				setFanIntensity(6);
				break;
			case R.id.imgFan3:
				setFanIntensity(9);
				break;
			case R.id.btnLeft:
				// posistion records the scroll target, which save() reads. From the first item,
				// Left wraps to the last one.
				if (horizontalLayoutManager.findFirstVisibleItemPosition() > 0) {
					binding.recyclerViewScent.smoothScrollToPosition(horizontalLayoutManager.findFirstVisibleItemPosition() - 1);
					posistion = horizontalLayoutManager.findFirstVisibleItemPosition() - 1;
				} else {
					binding.recyclerViewScent.smoothScrollToPosition(adapterScent.getItemCount() - 1);
					posistion = adapterScent.getItemCount() - 1;
				}
				break;
			case R.id.btnRight:
				// Right steps one past the first visible item and wraps to 0 past the end, e.g.
				// with 4 scents and item 3 first visible, nextPos 4 is not below 4, so the list
				// goes to 0.
				int nextPos = horizontalLayoutManager.findFirstVisibleItemPosition() + 1;
				if (nextPos < adapterScent.getItemCount()) {
					binding.recyclerViewScent.smoothScrollToPosition(nextPos);
					posistion = nextPos;
				} else {
					binding.recyclerViewScent.smoothScrollToPosition(0);
					posistion = 0;
				}
				break;
			case R.id.txtStartTime:
				// The picker opens at the current clock time in 24-hour mode, not at the stored
				// start.
				Calendar mcurrentTime = Calendar.getInstance();
				int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
				int minute = mcurrentTime.get(Calendar.MINUTE);
				TimePickerDialog mTimePicker;
				mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
						String time = String.format("%02d", selectedHour) + " : " + String.format("%02d", selectedMinute);
						// E.g. 7:15 gives 7*60 + 15 = 435. A start at or after endTime is refused
						// with a toast and leaves startTime and the label unchanged.
						int fullTime = selectedHour * 60 + selectedMinute;
						if (fullTime >= endTime)
							Toast.makeText(getActivity(), getString(R.string.start_time_lower), Toast.LENGTH_SHORT).show();
						else {
							startTime = fullTime;
							binding.txtStartTime.setText(time);
						}
					}
				}, hour, minute, true);
				mTimePicker.show();
				break;
			case R.id.txtEndTime:
				Calendar mcurrentTimeEnd = Calendar.getInstance();
				int hourEnd = mcurrentTimeEnd.get(Calendar.HOUR_OF_DAY);
				int minuteEnd = mcurrentTimeEnd.get(Calendar.MINUTE);
				TimePickerDialog mTimePickerEnd;
				mTimePickerEnd = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
						String time = String.format("%02d", selectedHour) + " : " + String.format("%02d", selectedMinute);
						int fullTime = selectedHour * 60 + selectedMinute;
						// An end at or before startTime is refused, so the two times can never be
						// equal.
						if (fullTime <= startTime)
							Toast.makeText(getActivity(), getString(R.string.stop_time_greater), Toast.LENGTH_SHORT).show();
						else {
							endTime = fullTime;
							binding.txtEndTime.setText(time);
						}
					}
				}, hourEnd, minuteEnd, true);
				mTimePickerEnd.show();
				break;
			case R.id.btnSave:
				save();
				break;
		}
	}

	@Override
	public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	private void save() {
		// The size is read before addSchedule, so with 2 entries the new one gets id 2; a null
		// list gives id 0.
		ArrayList<DataSchedule> arrayList = MainActivity.connectedDiffuser.getScheduleList();
		DataScent scent = adapterScent.getDataScentInPos(posistion);
		// An edit writes every field into the passed schedule and hands it to updateSchedule under
		// its existing id.
		if (dataSchedule != null) {
			dataSchedule.setStart(startTime);
			dataSchedule.setStop(endTime);
			dataSchedule.setScent(scent);
			dataSchedule.setFanIntensity(fanIntensity);
			dataSchedule.setWeeks(adapterWeek.getArrayList());
			MainActivity.connectedDiffuser.updateSchedule(dataSchedule.getId(), dataSchedule);
		} else {
			if (arrayList != null)
				dataSchedule = new DataSchedule(arrayList.size(), scent, adapterWeek.getArrayList(), startTime, endTime, fanIntensity);
			else
				dataSchedule = new DataSchedule(0, scent, adapterWeek.getArrayList(), startTime, endTime, fanIntensity);
			MainActivity.connectedDiffuser.addSchedule(dataSchedule);
		}
		// The full list is sent after the local edit or add, so the device receives every entry,
		// not just this one.
		MainActivity.myBleManager.setSchedule(MainActivity.connectedDiffuser.getScheduleList());
		// Returns to the previous screen, then sets the toolbar title and menu marker for it.
		getActivity().getSupportFragmentManager().popBackStackImmediate();
		MainActivity.toolBarBinding.myToolbar.setTitle(R.string.schedule_title);
		MainActivity.selectedMenuPos = 3;
	}

	/**
	 * The scent observer is bound to the activity so that it fills the list at once; it goes with
	 * this view.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mViewModel.getMutableLiveData().removeObservers(getActivity());
	}


	/**
	 * Greys all three icons, then lights them cumulatively: a level of 2 to 5 stores 3, 6 to 8
	 * stores 6, and 9 or more stores 9. Below 2 the icons stay grey and fanIntensity keeps its old
	 * value. E.g. 6 passes the first two checks, giving two blue icons and 6.
	 */
	private void setFanIntensity(int level) {
		binding.imgFan1.setImageResource(R.drawable.ic_fan_grey);
		binding.imgFan2.setImageResource(R.drawable.ic_fan_grey);
		binding.imgFan3.setImageResource(R.drawable.ic_fan_grey);
		if (level >= 2) {
			binding.imgFan1.setImageResource(R.drawable.ic_fan_blue);
			fanIntensity = 3;
		}
		if (level >= 6) {
			binding.imgFan2.setImageResource(R.drawable.ic_fan_blue);
			fanIntensity = 6;
		}
		if (level >= 9) {
			binding.imgFan3.setImageResource(R.drawable.ic_fan_blue);
			fanIntensity = 9;
		}
	}

}
