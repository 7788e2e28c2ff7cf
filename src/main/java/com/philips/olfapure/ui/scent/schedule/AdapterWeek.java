/*
 * Shows a schedule's weekday chips as a row, each labelled from its day number and styled by
 * whether it is scheduled. The type given at construction sets what a tap does: "editable" flips
 * the day's scheduled flag in place, and callers read the result back through getArrayList; any
 * other type opens the fragment passed to setOnClick. The parent's context, captured in
 * onCreateViewHolder, supplies the strings and drawables, and also the activity whose fragment
 * manager openFragment uses.
 */
package com.philips.olfapure.ui.scent.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.olfapure.R;
import com.philips.olfapure.databinding.RowWeekBinding;

import java.util.ArrayList;

public class AdapterWeek extends RecyclerView.Adapter<AdapterWeek.MyViewHolder> {
	private ArrayList<DataWeek> arrayList = new ArrayList<DataWeek>();
	private Context context;
	/**
	 * Bind calls equals on it, so it must not be null.
	 */
	private final String type;
	/**
	 * Opened on tap when the type is not "editable"; null until setOnClick is called.
	 */
	private Fragment fragment;

	public AdapterWeek(String type) {
		this.type = type;
	}

	@NonNull
	@Override
	public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		context = parent.getContext();
		return new MyViewHolder(RowWeekBinding.inflate(LayoutInflater.from(context), parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
		DataWeek week = arrayList.get(position);

		// Day numbers 1 to 7 map Monday to Sunday; any other number leaves whatever text the
		// recycled view last had.
		switch (week.getDay()) {
			case 1:
				holder.txtWeek.setText(context.getString(R.string.monday));
				break;
			case 2:
				holder.txtWeek.setText(context.getString(R.string.tuesday));
				break;
			case 3:
				holder.txtWeek.setText(context.getString(R.string.wednesday));
				break;
			case 4:
				holder.txtWeek.setText(context.getString(R.string.thursday));
				break;
			case 5:
				holder.txtWeek.setText(context.getString(R.string.friday));
				break;
			case 6:
				holder.txtWeek.setText(context.getString(R.string.saturday));
				break;
			case 7:
				holder.txtWeek.setText(context.getString(R.string.sunday));
				break;
		}
		// Scheduled days get the selected background with white text; the others get the plain
		// background with blue text.
		if (week.isScheduled()) {
			holder.txtWeek.setBackground(context.getResources().getDrawable(R.drawable.bg_weekday_selected));
			holder.txtWeek.setTextColor(context.getResources().getColor(R.color.white));
		} else {
			holder.txtWeek.setBackground(context.getResources().getDrawable(R.drawable.bg_weekday));
			holder.txtWeek.setTextColor(context.getResources().getColor(R.color.primary_blue));
		}
		if (type.equals("editable")) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Flips the flag on the list item itself, so the change lands in the list that
					// getArrayList returns; notifyItemChanged rebinds just this chip so its
					// colours follow.
					arrayList.get(position).setScheduled(!week.isScheduled());
					notifyItemChanged(position);
				}
			});
		} else {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openFragment(fragment);
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return arrayList.size();
	}

	/**
	 * Takes the caller's list object as the backing list and redraws every chip.
	 */
	public void updateWeekList(ArrayList<DataWeek> arrayList) {
		this.arrayList.clear();
		this.arrayList = arrayList;
		notifyDataSetChanged();
	}

	/**
	 * Returns the backing list itself, including any toggles made so far.
	 */
	public ArrayList<DataWeek> getArrayList() {
		return arrayList;
	}

	public void setOnClick(Fragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The cast requires the context to be an AppCompatActivity. The fragment replaces the main
	 * navigation host's content and is added to the back stack.
	 */
	private void openFragment(Fragment fragment) {
		FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(R.id.nav_host_fragment_activity_main, fragment);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		TextView txtWeek;
		ConstraintLayout layoutMain;

		public MyViewHolder(RowWeekBinding binding) {
			super(binding.getRoot());
			txtWeek = binding.txtWeek;
			layoutMain = binding.layoutMain;
			// Editable rows get wrap-content size with 16 px side margins; setMargins takes raw
			// pixels.
			if (type.endsWith("editable"))
				layoutMain.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {{
					setMargins(16, 0, 16, 0);
				}});
		}

	}

}
