/*
 * Binds the row_week layout's root and its two required children, a SquareImageView and a
 * TextView, to typed fields. inflate builds the layout and hands the root to bind. bind looks up
 * each child, stops at the first one missing and throws a NullPointerException naming it.
 */
package com.philips.olfapure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.philips.olfapure.R;
import com.philips.olfapure.utils.SquareImageView;

public final class RowWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareImageView imgRef;

  /**
   * Same object as the root: bind assigns the root itself here.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView txtWeek;

  private RowWeekBinding(@NonNull ConstraintLayout rootView, @NonNull SquareImageView imgRef,
      @NonNull ConstraintLayout layoutMain, @NonNull TextView txtWeek) {
    this.rootView = rootView;
    this.imgRef = imgRef;
    this.layoutMain = layoutMain;
    this.txtWeek = txtWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only supplies layout params, then adds the root by hand
   * when attachToParent is true. That case needs a non-null parent.
   */
  @NonNull
  public static RowWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWeekBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.imgRef;
      SquareImageView imgRef = ViewBindings.findChildViewById(rootView, id);
      if (imgRef == null) {
        break missingId;
      }

      // If the root is of any other type, this cast ends bind with ClassCastException before
      // txtWeek is checked.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.txtWeek;
      TextView txtWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtWeek == null) {
        break missingId;
      }

      return new RowWeekBinding((ConstraintLayout) rootView, imgRef, layoutMain, txtWeek);
    }
    // Example: if imgRef is found but txtWeek is not, id still holds R.id.txtWeek, so the message
    // names txtWeek.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
