/*
 * Wraps one inflated schedule row and exposes its child views as typed fields, so callers skip
 * repeated lookups. Callers get an instance from inflate, which builds the row from the
 * row_schedule layout, or from bind, which takes a root that is already inflated. Both paths end
 * in bind, which looks up every required view and fails at once if any is missing. An instance
 * holds only these view references, fixed when it is built.
 */
package com.philips.olfapure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.philips.olfapure.R;

/**
 * Instances come only from bind, through the private constructor, after every required view has
 * been found.
 */
public final class RowScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFan1;

  @NonNull
  public final ImageView imgFan2;

  @NonNull
  public final ImageView imgFan3;

  @NonNull
  public final ImageView imgScent;

  /**
   * Same object as rootView: bind assigns the root itself here rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayoutCompat layoutTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView stopTime;

  @NonNull
  public final TextView txtCartridgeLevel;

  @NonNull
  public final TextView txtScentName;

  private RowScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgFan1,
      @NonNull ImageView imgFan2, @NonNull ImageView imgFan3, @NonNull ImageView imgScent,
      @NonNull ConstraintLayout layoutMain, @NonNull LinearLayoutCompat layoutTime,
      @NonNull RecyclerView recyclerView, @NonNull TextView startTime,
      @NonNull TextView stopTime, @NonNull TextView txtCartridgeLevel,
      @NonNull TextView txtScentName) {
    this.rootView = rootView;
    this.imgFan1 = imgFan1;
    this.imgFan2 = imgFan2;
    this.imgFan3 = imgFan3;
    this.imgScent = imgScent;
    this.layoutMain = layoutMain;
    this.layoutTime = layoutTime;
    this.recyclerView = recyclerView;
    this.startTime = startTime;
    this.stopTime = stopTime;
    this.txtCartridgeLevel = txtCartridgeLevel;
    this.txtScentName = txtScentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false, so parent only supplies layout params and
   * the inflater does not add the view; the view is then added by hand. A true attachToParent
   * needs a non-null parent, because parent.addView is called directly.
   */
  @NonNull
  public static RowScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order and builds the binding only when all are
   * found. If the root is not a ConstraintLayout, the casts throw ClassCastException instead.
   */
  @NonNull
  public static RowScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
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

      id = R.id.imgScent;
      ImageView imgScent = ViewBindings.findChildViewById(rootView, id);
      if (imgScent == null) {
        break missingId;
      }

      // No lookup happens here, so layoutMain can never trigger the missing-view path.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.layoutTime;
      LinearLayoutCompat layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.stopTime;
      TextView stopTime = ViewBindings.findChildViewById(rootView, id);
      if (stopTime == null) {
        break missingId;
      }

      id = R.id.txtCartridgeLevel;
      TextView txtCartridgeLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtCartridgeLevel == null) {
        break missingId;
      }

      id = R.id.txtScentName;
      TextView txtScentName = ViewBindings.findChildViewById(rootView, id);
      if (txtScentName == null) {
        break missingId;
      }

      return new RowScheduleBinding((ConstraintLayout) rootView, imgFan1, imgFan2, imgFan3, imgScent,
          layoutMain, layoutTime, recyclerView, startTime, stopTime, txtCartridgeLevel,
          txtScentName);
    }
    // Example: if imgFan1 and imgFan2 are found but imgFan3 is not, id still holds R.id.imgFan3
    // here. The message then ends with imgFan3's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
