/*
 * Binds DataScent entries to RecyclerView rows, each showing a scent's name, image and
 * description. Each row has a collapsible more-info area, and its expanded state is tracked per
 * position in a map. A tap on the more-info area resolves the scent's url string resource and
 * opens it with an ACTION_VIEW intent. The list is supplied through updateScentList.
 */
package com.philips.olfapure.ui.scent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.olfapure.databinding.RowScentBinding;
import com.philips.olfapure.utils.DimensionUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class AdapterScent extends RecyclerView.Adapter<AdapterScent.MyViewHolder> {

    private ArrayList<DataScent> arrayList = new ArrayList<>();
    private Context context;
    /**
     * Expanded flag per adapter position. It is reset to false on every bind, so a row that
     * scrolls away and back returns collapsed.
     */
    private final HashMap<Integer, Boolean> hashMap = new HashMap<>();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayoutCompat layoutMain;
        TextView txtScent, txtScentDesc;
        ImageView imgScent;
        LinearLayoutCompat layoutMoreInfo;

        public MyViewHolder(RowScentBinding binding) {
            super(binding.getRoot());
            // The icon is a square at 17.5% of the screen width; a 1080-pixel-wide screen gives
            // (int) 189.0 = 189 pixels.
            int dimension = (int) (DimensionUtils.screenRectPx().width() * 0.175);
            binding.imgScent.getLayoutParams().width = dimension;
            binding.imgScent.getLayoutParams().height = dimension;

            layoutMain = binding.layoutMain;
            txtScent = binding.txtScentName;
            txtScentDesc = binding.txtScentDesc;
            imgScent = binding.imgScent;
            layoutMoreInfo = binding.layoutMoreInfo;
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowScentBinding binding = RowScentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Kept for the link click, which needs it to resolve the url string resource.
        context = parent.getContext();
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        DataScent scent = arrayList.get(position);
        /* Scent Name*/
        holder.txtScent.setText(scent.getTitle());
        /* Scent Image*/
        holder.imgScent.setImageResource(scent.getImage());
        /* Scent Description*/
        holder.txtScentDesc.setText(scent.getDescription());
        /* ScentUrl*/
        holder.layoutMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unknown cartridge has no page to open.
                if (scent.getUrl() == 0) return;
                // url holds a string resource id; its text is parsed as a Uri and opened by
                // whatever app handles ACTION_VIEW.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getResources().getString(scent.getUrl())));
                ContextCompat.startActivity(v.getContext(), browserIntent, null);
            }
        });

        /* On Click to show or hide the scent description*/
        hashMap.put(position, false);
        // Each bind starts the row collapsed, matching the false flag just stored for this
        // position.
        holder.layoutMoreInfo.setVisibility(View.GONE);
        holder.layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry was put during this bind, so unboxing the Boolean does not meet a
                // null. The position is the one captured when the row was bound.
                if (hashMap.get(position)) {
                    hashMap.put(position, false);
                    holder.layoutMoreInfo.setVisibility(View.GONE);
                } else {
                    hashMap.put(position, true);
                    holder.layoutMoreInfo.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * The adapter keeps the caller's list object rather than a copy, and notifyDataSetChanged
     * rebinds every row.
     */
    public void updateScentList(ArrayList<DataScent> updatedList) {
        arrayList.clear();
        arrayList = updatedList;
        notifyDataSetChanged();
    }
}
