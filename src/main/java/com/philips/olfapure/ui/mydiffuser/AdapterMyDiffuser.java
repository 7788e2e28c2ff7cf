/*
 * Fills a RecyclerView with DataScent rows showing title, image and cartridge level, plus
 * like/love reactions kept in the Note that MainActivity.db returns for the row's fragrance id.
 * The isFrom string picks the mode: "myDiffuser" dims unselected images, "schedule" hides the
 * reaction and action controls, and any other value shows a read-only like/love badge. Tapping an
 * image toggles a single selection in selectedPos and rebinds every row. Other screens read that
 * selection back through the getters. Reaction clicks write the note to the database and set
 * MainActivity.command. Rows appear only after updateScentList supplies a list.
 */
package com.philips.olfapure.ui.mydiffuser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.philips.olfapure.MainActivity;
import com.philips.olfapure.R;
import com.philips.olfapure.data.Note;
import com.philips.olfapure.databinding.RowMyDiffuserBinding;
import com.philips.olfapure.ui.scent.DataScent;

import java.util.ArrayList;

public class AdapterMyDiffuser extends RecyclerView.Adapter<AdapterMyDiffuser.MyViewHolder> {
    /**
     * Captured in onCreateViewHolder and used in onBindViewHolder to resolve colours, which works
     * because a holder is always created before it is bound.
     */
    private Context context;
    private ArrayList<DataScent> arrayList = new ArrayList<>();
    /**
     * Position of the selected row; -1 means none, and in "myDiffuser" mode every image is then
     * drawn at full opacity.
     */
    private int selectedPos = -1;
    /**
     * Compared with "myDiffuser" and "schedule" on every bind, so it must not be null.
     */
    private final String isFrom;

    public AdapterMyDiffuser(String isFrom) {
        this.isFrom = isFrom;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowMyDiffuserBinding rowMyDiffuserBinding = RowMyDiffuserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        context = parent.getContext();
        return new MyViewHolder(rowMyDiffuserBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final DataScent dataScent = arrayList.get(position);
        holder.txtScent.setText(dataScent.getTitle());
        holder.imgScent.setImageResource(dataScent.getImage());
        holder.txtCartridgeLevel.setText(dataScent.getCartridgeLevel() + "%");
        int fragranceId = dataScent.getFragrance();
        // Outside "schedule" mode this note is dereferenced without a check, both here and in the
        // click listeners, so the database must hold a note for every fragrance id shown.
        final Note note = MainActivity.db.getNote(fragranceId);

        // Colour is set on every bind because recycled holders keep their last colour; for
        // example, a level of 20 shows red and 21 shows green.
        if (dataScent.getCartridgeLevel() <= 20) {
            holder.txtCartridgeLevel.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            holder.txtCartridgeLevel.setTextColor(context.getResources().getColor(R.color.green));
        }
        if (dataScent.getCartridgeLevel() == 0) {
            holder.txtCartridgeLevel.setVisibility(View.INVISIBLE);
            holder.txtReorder.setVisibility(View.INVISIBLE);
            holder.imgScent.setClickable(false);
        }
        if (isFrom.equals("myDiffuser")) {
            // For example, with selectedPos 2, row 2 stays at alpha 1.0 and every other row drops
            // to 0.5; with -1, all rows are 1.0.
            if (selectedPos == position || selectedPos == -1) {
                holder.imgScent.setAlpha(1.0f);
            } else {
                holder.imgScent.setAlpha(0.5f);
            }
        } else if (isFrom.equals("schedule")) {
            holder.btnMore.setVisibility(View.GONE);
            holder.layoutAction.setVisibility(View.GONE);
            holder.txtReorder.setVisibility(View.GONE);
        } else {
            // Like wins when both flags are set. The tag written here is what the btnMore click
            // handler reads.
            if (note.getLike() == 1 || note.getLove() == 1) {
                holder.layoutAction.setVisibility(View.GONE);
                if (note.getLike() == 1) {
                    holder.btnMore.setVisibility(View.VISIBLE);
                    holder.btnMore.setImageResource(R.drawable.ic_like);
                    holder.btnMore.setTag("like");
                } else {
                    holder.btnMore.setVisibility(View.VISIBLE);
                    holder.btnMore.setImageResource(R.drawable.ic_love);
                    holder.btnMore.setTag("love");
                }
            } else {
                holder.btnMore.setVisibility(View.GONE);
            }
            // In this mode the badge is display only, so its click handler never runs.
            holder.btnMore.setEnabled(false);
            holder.txtReorder.setVisibility(View.GONE);
        }
        holder.imgScent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected row clears the selection, and tapping any other row selects
                // it. The full rebind then refreshes the alpha of every row.
                if (selectedPos == position) {
                    selectedPos = -1;
                } else {
                    selectedPos = position;
                }
                notifyDataSetChanged();
            }
        });
        holder.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A "more" tag opens the action panel and sets command 5. Any other tag clears
                // both like and love, saves the note, sets command 2 and opens the panel.
                if (holder.btnMore.getTag().equals("more")) {
                    MainActivity.command = 5;
                    holder.btnMore.setVisibility(View.GONE);
                    holder.layoutAction.setVisibility(View.VISIBLE);
                } else {
                    if (note.getLike() == 1) {
                        note.setLike(0);
                    }
                    if (note.getLove() == 1) {
                        note.setLove(0);
                    }
                    MainActivity.db.updateNote(note);
                    MainActivity.command = 2;
                    holder.btnMore.setVisibility(View.GONE);
                    holder.layoutAction.setVisibility(View.VISIBLE);
                }
            }
        });

        holder.btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like toggles. Liking also clears love and swaps the panel for the like badge,
                // while unliking sets command 5 and reopens the panel. The note is saved in both
                // cases.
                if (note.getLike() == 1) {
                    note.setLike(0);
                    MainActivity.command = 5;
                    holder.btnMore.setVisibility(View.GONE);
                    holder.layoutAction.setVisibility(View.VISIBLE);
                } else {
                    holder.btnMore.setVisibility(View.VISIBLE);
                    holder.btnMore.setImageResource(R.drawable.ic_like);
                    holder.btnMore.setTag("like");
                    holder.layoutAction.setVisibility(View.GONE);
                    note.setLike(1);
                    note.setLove(0);
                }
                MainActivity.db.updateNote(note);
            }
        });
        holder.btnLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Love always sets love and clears like, so the two reactions stay mutually
                // exclusive.
                holder.btnMore.setVisibility(View.VISIBLE);
                holder.btnMore.setImageResource(R.drawable.ic_love);
                holder.btnMore.setTag("love");
                holder.layoutAction.setVisibility(View.GONE);
                note.setLike(0);
                note.setLove(1);
                MainActivity.db.updateNote(note);

                MainActivity.db.updateNote(note);
            }
        });
        holder.txtReorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // setOnClickListener above makes the image clickable again, so an empty cartridge is made
        // unclickable once more after the listener is attached.
        if (dataScent.getCartridgeLevel() == 0) {
            holder.imgScent.setClickable(false);
        }
        // This block runs after the mode branch for every mode. In "schedule" mode it also hides
        // the level. In the other modes, including "myDiffuser", it is where the like/love badge
        // gets applied.
        if (isFrom.equals("schedule")) {
            holder.btnMore.setVisibility(View.GONE);
            holder.layoutAction.setVisibility(View.GONE);
            holder.txtCartridgeLevel.setVisibility(View.GONE);
        } else {
            if (note.getLike() == 1 || note.getLove() == 1) {
                holder.layoutAction.setVisibility(View.GONE);
                if (note.getLike() == 1) {
                    holder.btnMore.setVisibility(View.VISIBLE);
                    holder.btnMore.setImageResource(R.drawable.ic_like);
                    holder.btnMore.setTag("like");
                } else {
                    holder.btnMore.setVisibility(View.VISIBLE);
                    holder.btnMore.setImageResource(R.drawable.ic_love);
                    holder.btnMore.setTag("love");
                }
            }
            // A note with fragrance id 0 gets no reaction controls at all.
            if (note.getFragranceId() == 0) {
                holder.btnLike.setVisibility(View.GONE);
                holder.btnLove.setVisibility(View.GONE);
                holder.btnMore.setVisibility(View.GONE);
                holder.layoutAction.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * The adapter now holds the caller's list itself, so later edits to that list appear on the
     * next rebind. The list it held before is emptied, unless it is that same list.
     */
    public void updateScentList(ArrayList<DataScent> dataScentArrayList) {
        if (arrayList != dataScentArrayList) arrayList.clear();
        arrayList = dataScentArrayList;
        notifyDataSetChanged();
    }

    /**
     * Call only while a row is selected; with selectedPos at -1, ArrayList.get throws
     * IndexOutOfBoundsException.
     */
    public DataScent getSelectedDataScent() {
        return arrayList.get(selectedPos);
    }

    /**
     * An out-of-range position falls back to the first item; for example, pos 5 on a three-item
     * list returns item 0. An empty list still throws from get(0).
     */
    public DataScent getDataScentInPos(int pos) {
        try {
            return arrayList.get(pos);
        } catch (IndexOutOfBoundsException e) {
            return arrayList.get(0);
        }
    }

    /**
     * Matches by fragrance id and returns the first hit. No match also returns 0, which cannot be
     * told apart from a match at position 0.
     */
    public int getPosForDataScent(DataScent dataScent) {
        int fragranceId = dataScent.getFragrance();
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getFragrance() == fragranceId) {
                return i;
            }
        }
        return 0;
    }

    public int getSelectedScent() {
        return selectedPos;
    }

    /**
     * Does not notify the adapter, so image alpha reflects the new value only on the next rebind.
     */
    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    /**
     * Holds the row's views from the generated binding, so binds avoid repeated lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layoutMain;
        TextView txtScent, txtCartridgeLevel;
        ImageView imgScent;
        ImageButton btnMore, btnLike, btnLove;
        LinearLayoutCompat layoutAction;
        TextView txtReorder;

        public MyViewHolder(@NonNull RowMyDiffuserBinding rowMyDiffuserBinding) {
            super(rowMyDiffuserBinding.getRoot());
            layoutMain = rowMyDiffuserBinding.layoutMain;
            txtScent = rowMyDiffuserBinding.txtScentName;
            txtCartridgeLevel = rowMyDiffuserBinding.txtCartridgeLevel;
            imgScent = rowMyDiffuserBinding.imgScent;
            btnMore = rowMyDiffuserBinding.btnMore;
            btnLike = rowMyDiffuserBinding.btnLike;
            btnLove = rowMyDiffuserBinding.btnLove;
            txtReorder = rowMyDiffuserBinding.txtReorder;
            layoutAction = rowMyDiffuserBinding.layoutAction;
        }
    }
}
