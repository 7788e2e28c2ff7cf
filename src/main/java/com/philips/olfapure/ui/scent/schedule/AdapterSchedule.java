/*
 * Shows one row per schedule entry: the scent's title, image and cartridge percentage, a nested
 * row of weekday chips, three fan icons for the intensity, and the start and stop times. Rows come
 * from the list handed to updateScheduleList. onCreateViewHolder captures the parent's context,
 * which onBindViewHolder uses for colours and openFragment uses to reach the activity's fragment
 * manager. Tapping a row, or a day in its nested week row, replaces the main navigation host with
 * an AddScheduleFragment that carries that schedule under the key "dataSchedule", and puts the
 * change on the back stack.
 */
package com.philips.olfapure.ui.scent.schedule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.olfapure.R;
import com.philips.olfapure.databinding.RowScheduleBinding;
import com.philips.olfapure.ui.scent.DataScent;
import com.philips.olfapure.utils.DimensionUtils;

import java.util.ArrayList;

public class AdapterSchedule extends RecyclerView.Adapter<AdapterSchedule.MyViewHolder> {
	/**
	 * Backing list; updateScheduleList swaps in the caller's list object, so it is that list the
	 * rows read from.
	 */
	private ArrayList<DataSchedule> arrayList = new ArrayList<>();
	/**
	 * Set in onCreateViewHolder; binding reads it for colours, and RecyclerView always creates a
	 * holder before binding it.
	 */
	private Context context;

	@NonNull
	@Override
	public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		context = parent.getContext();
		return new MyViewHolder(RowScheduleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
		DataSchedule schedule = arrayList.get(position);
		DataScent scent = arrayList.get(position).getScent();
		holder.txtScent.setText(scent.getTitle());
		holder.imgScent.setImageResource(scent.getImage());
		// The level is shown in brackets, e.g. 45 becomes "(45%)".
		holder.txtCartridgeLevel.setText("(" + scent.getCartridgeLevel() + "%)");
		// Levels of 20 or less are red and anything above is green, so 20 shows red and 21 shows
		// green.
		if (scent.getCartridgeLevel() <= 20)
			holder.txtCartridgeLevel.setTextColor(context.getResources().getColor(R.color.red));
		else
			holder.txtCartridgeLevel.setTextColor(context.getResources().getColor(R.color.green));
		// Each bind builds a fresh week adapter with an empty type, so its day taps open the
		// fragment set below instead of toggling days.
		AdapterWeek adapterWeek = new AdapterWeek("");
		adapterWeek.updateWeekList(schedule.getWeeks());
		holder.recyclerView.setAdapter(adapterWeek);
		// Intensity 3, 6 or 9 lights one, two or three fan icons blue; any other value leaves all
		// three grey.
		switch (schedule.getFanIntensity()) {
			case 3:
				holder.imgFan1.setImageResource(R.drawable.ic_fan_blue_small);
				holder.imgFan2.setImageResource(R.drawable.ic_fan_grey_small);
				holder.imgFan3.setImageResource(R.drawable.ic_fan_grey_small);
				break;
			case 6:
				holder.imgFan1.setImageResource(R.drawable.ic_fan_blue_small);
				holder.imgFan2.setImageResource(R.drawable.ic_fan_blue_small);
				holder.imgFan3.setImageResource(R.drawable.ic_fan_grey_small);
				break;
			case 9:
				holder.imgFan1.setImageResource(R.drawable.ic_fan_blue_small);
				holder.imgFan2.setImageResource(R.drawable.ic_fan_blue_small);
				holder.imgFan3.setImageResource(R.drawable.ic_fan_blue_small);
				break;
			default:
				holder.imgFan1.setImageResource(R.drawable.ic_fan_grey_small);
				holder.imgFan2.setImageResource(R.drawable.ic_fan_grey_small);
				holder.imgFan3.setImageResource(R.drawable.ic_fan_grey_small);
				break;
		}
		// Start and stop are minutes since midnight, e.g. 570 gives 570/60 = 9 and 570%60 = 30,
		// shown as "09:30".
		holder.startTime.setText(String.format("%02d", schedule.getStart() / 60) + ":" + String.format("%02d", schedule.getStart() % 60));
		holder.stopTime.setText(String.format("%02d", schedule.getStop() / 60) + ":" + String.format("%02d", schedule.getStop() % 60));
		// The listener captures this bind's schedule, so a recycled row opens whatever schedule it
		// was last bound to.
		holder.layoutMain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSchedule", schedule);
				Fragment fragment = new AddScheduleFragment();
				fragment.setArguments(bundle);
				openFragment(fragment);
			}
		});
		// The week adapter gets its own fragment instance with the same argument, opened when one
		// of its day chips is tapped.
		Bundle bundle = new Bundle();
		bundle.putSerializable("dataSchedule", schedule);
		Fragment fragment = new AddScheduleFragment();
		fragment.setArguments(bundle);
		adapterWeek.setOnClick(fragment);
		holder.recyclerView.setAdapter(adapterWeek);

	}

	/**
	 * The cast requires the adapter's context to be an AppCompatActivity. The fragment replaces
	 * whatever the main navigation host shows, and addToBackStack lets Back return to this list.
	 */
	private void openFragment(Fragment fragment) {
		FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(R.id.nav_host_fragment_activity_main, fragment);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}

	@Override
	public int getItemCount() {
		return (arrayList != null ? arrayList.size() : 0);
	}

	/**
	 * Replaces the rows with the given list and redraws every row.
	 */
	public void updateScheduleList(ArrayList<DataSchedule> arrayList) {
		this.arrayList.clear();
		this.arrayList = arrayList;
		notifyDataSetChanged();
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		ConstraintLayout layoutMain;
		ImageView imgFan1;
		ImageView imgFan2;
		ImageView imgFan3;
		RecyclerView recyclerView;
		TextView txtScent, txtCartridgeLevel, startTime, stopTime;
		ImageView imgScent;

		public MyViewHolder(RowScheduleBinding binding) {
			super(binding.getRoot());
			// The scent image is made square at 17.5% of the screen width in pixels, e.g. a 1080
			// px wide screen gives 189 px.
			int size = (int) (DimensionUtils.screenRectPx().width() * 0.175);

			binding.imgScent.getLayoutParams().width = size;
			binding.imgScent.getLayoutParams().height = size;

			layoutMain = binding.layoutMain;
			txtScent = binding.txtScentName;
			imgScent = binding.imgScent;
			txtCartridgeLevel = binding.txtCartridgeLevel;
			imgFan1 = binding.imgFan1;
			imgFan2 = binding.imgFan2;
			imgFan3 = binding.imgFan3;
			startTime = binding.startTime;
			stopTime = binding.stopTime;
			recyclerView = binding.recyclerView;
		}
	}

}
