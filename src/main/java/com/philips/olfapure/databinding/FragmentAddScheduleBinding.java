/*
 * Binds the fragment_add_schedule layout, rooted in a ConstraintLayout, to 16 typed child fields:
 * left, right and save buttons, three fan images and their groupings, scent and time layouts, two
 * RecyclerViews, and start, end and intensity labels. inflate builds the view tree and passes it
 * to bind. bind finds each id in field order and builds the binding only when all 16 are found. A
 * missing id stops the lookup at the first gap with a NullPointerException naming that id. The
 * instance holds view references only; it sets no adapters or listeners.
 */
package com.philips.olfapure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.philips.olfapure.R;

public final class FragmentAddScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnLeft;

  @NonNull
  public final ImageButton btnRight;

  /**
   * btnSave is an AppCompatButton, while btnLeft and btnRight are ImageButtons, so the three are
   * different widget types.
   */
  @NonNull
  public final AppCompatButton btnSave;

  /**
   * fans, layoutScent and textIntens are LinearLayoutCompat, but layoutFanIntensity is a framework
   * LinearLayout. Each lookup casts to its variable's type, so a view whose class in the layout
   * differs from its type here causes a ClassCastException in bind.
   */
  @NonNull
  public final LinearLayoutCompat fans;

  @NonNull
  public final ImageView imgFan1;

  @NonNull
  public final ImageView imgFan2;

  @NonNull
  public final ImageView imgFan3;

  @NonNull
  public final LinearLayout layoutFanIntensity;

  @NonNull
  public final LinearLayoutCompat layoutScent;

  /**
   * layoutTime is a TableLayout, the only table-based child in this binding.
   */
  @NonNull
  public final TableLayout layoutTime;

  /**
   * The two RecyclerViews are held separately; recyclerViewScent is looked up before
   * recyclerViewSchedule, so when both are absent, the scent one is reported.
   */
  @NonNull
  public final RecyclerView recyclerViewScent;

  @NonNull
  public final RecyclerView recyclerViewSchedule;

  @NonNull
  public final LinearLayoutCompat textIntens;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtIntensity;

  @NonNull
  public final TextView txtStartTime;

  /**
   * Stores the views in the order bind passes them; several arguments share the ImageView,
   * TextView or LinearLayoutCompat types, so swapped positions would compile and point fields at
   * the wrong views.
   */
  private FragmentAddScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnLeft, @NonNull ImageButton btnRight, @NonNull AppCompatButton btnSave,
      @NonNull LinearLayoutCompat fans, @NonNull ImageView imgFan1, @NonNull ImageView imgFan2,
      @NonNull ImageView imgFan3, @NonNull LinearLayout layoutFanIntensity,
      @NonNull LinearLayoutCompat layoutScent, @NonNull TableLayout layoutTime,
      @NonNull RecyclerView recyclerViewScent, @NonNull RecyclerView recyclerViewSchedule,
      @NonNull LinearLayoutCompat textIntens, @NonNull TextView txtEndTime,
      @NonNull TextView txtIntensity, @NonNull TextView txtStartTime) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnSave = btnSave;
    this.fans = fans;
    this.imgFan1 = imgFan1;
    this.imgFan2 = imgFan2;
    this.imgFan3 = imgFan3;
    this.layoutFanIntensity = layoutFanIntensity;
    this.layoutScent = layoutScent;
    this.layoutTime = layoutTime;
    this.recyclerViewScent = recyclerViewScent;
    this.recyclerViewSchedule = recyclerViewSchedule;
    this.textIntens = textIntens;
    this.txtEndTime = txtEndTime;
    this.txtIntensity = txtIntensity;
    this.txtStartTime = txtStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach; the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; addView runs separately and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddScheduleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.btnLeft;
      ImageButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      ImageButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.fans;
      // R.id.fans is the same constant that AdapterDeviceBinding looks up as a LinearLayout; the
      // view type found depends only on the layout being bound, so here it must be a
      // LinearLayoutCompat.
      LinearLayoutCompat fans = ViewBindings.findChildViewById(rootView, id);
      if (fans == null) {
        break missingId;
      }

      id = R.id.imgFan1;
      ImageView imgFan1 = ViewBindings.findChildViewById(rootView, id);
      if (imgFan1 == null) {
        break missingId;
      }

      id = R.id.imgFan2;
      ImageView imgFan2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFan2 == null) {
        break missingId;
      }

      id = R.id.imgFan3;
      ImageView imgFan3 = ViewBindings.findChildViewById(rootView, id);
      if (imgFan3 == null) {
        break missingId;
      }

      id = R.id.layoutFanIntensity;
      LinearLayout layoutFanIntensity = ViewBindings.findChildViewById(rootView, id);
      if (layoutFanIntensity == null) {
        break missingId;
      }

      id = R.id.layoutScent;
      LinearLayoutCompat layoutScent = ViewBindings.findChildViewById(rootView, id);
      if (layoutScent == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      TableLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.recyclerViewScent;
      RecyclerView recyclerViewScent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewScent == null) {
        break missingId;
      }

      id = R.id.recyclerViewSchedule;
      RecyclerView recyclerViewSchedule = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSchedule == null) {
        break missingId;
      }

      // textIntens is a LinearLayoutCompat, while txtIntensity, looked up later, is the TextView.
      id = R.id.textIntens;
      LinearLayoutCompat textIntens = ViewBindings.findChildViewById(rootView, id);
      if (textIntens == null) {
        break missingId;
      }

      id = R.id.txtEndTime;
      TextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txtIntensity;
      TextView txtIntensity = ViewBindings.findChildViewById(rootView, id);
      if (txtIntensity == null) {
        break missingId;
      }

      id = R.id.txtStartTime;
      TextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise the cast throws ClassCastException
      // after all 16 lookups have succeeded.
      return new FragmentAddScheduleBinding((ConstraintLayout) rootView, btnLeft, btnRight, btnSave,
          fans, imgFan1, imgFan2, imgFan3, layoutFanIntensity, layoutScent, layoutTime,
          recyclerViewScent, recyclerViewSchedule, textIntens, txtEndTime, txtIntensity,
          txtStartTime);
    }
    // Example: if txtStartTime is the only absent view, every earlier check passes, id equals
    // R.id.txtStartTime, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
