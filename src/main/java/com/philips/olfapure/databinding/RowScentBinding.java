/*
 * Binds the row_scent layout. It has a LinearLayoutCompat root whose children include a scent
 * image, name and description texts, a TextView called btnMoreInfo and two LinearLayoutCompat
 * containers. inflate creates the row and passes it to bind, which resolves the six children by id
 * in field order and throws on the first one absent. The constructor then keeps them in final
 * fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.philips.olfapure.R;

public final class RowScentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as a TextView, so bind casts the view with this id to TextView and fails with
   * ClassCastException on any other class.
   */
  @NonNull
  public final TextView btnMoreInfo;

  @NonNull
  public final ImageView imgScent;

  /**
   * Unlike the other row bindings, layoutMain here is looked up as a child by id. It is therefore
   * a separate view from rootView, and its absence throws like any other missing view.
   */
  @NonNull
  public final LinearLayoutCompat layoutMain;

  @NonNull
  public final LinearLayoutCompat layoutMoreInfo;

  @NonNull
  public final TextView txtScentDesc;

  @NonNull
  public final TextView txtScentName;

  private RowScentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnMoreInfo, @NonNull ImageView imgScent,
      @NonNull LinearLayoutCompat layoutMain, @NonNull LinearLayoutCompat layoutMoreInfo,
      @NonNull TextView txtScentDesc, @NonNull TextView txtScentName) {
    this.rootView = rootView;
    this.btnMoreInfo = btnMoreInfo;
    this.imgScent = imgScent;
    this.layoutMain = layoutMain;
    this.layoutMoreInfo = layoutMoreInfo;
    this.txtScentDesc = txtScentDesc;
    this.txtScentName = txtScentName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowScentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowScentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is left to addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_scent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowScentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id.
    int id;
    missingId: {
      id = R.id.btnMoreInfo;
      TextView btnMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreInfo == null) {
        break missingId;
      }

      id = R.id.imgScent;
      ImageView imgScent = ViewBindings.findChildViewById(rootView, id);
      if (imgScent == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      LinearLayoutCompat layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutMoreInfo;
      LinearLayoutCompat layoutMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreInfo == null) {
        break missingId;
      }

      id = R.id.txtScentDesc;
      TextView txtScentDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtScentDesc == null) {
        break missingId;
      }

      id = R.id.txtScentName;
      TextView txtScentName = ViewBindings.findChildViewById(rootView, id);
      if (txtScentName == null) {
        break missingId;
      }

      // The root cast happens only here, after all six lookups, so a root of another type fails
      // with ClassCastException rather than a missing-view message.
      return new RowScentBinding((LinearLayoutCompat) rootView, btnMoreInfo, imgScent, layoutMain,
          layoutMoreInfo, txtScentDesc, txtScentName);
    }
    // Resolves the id left by the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
