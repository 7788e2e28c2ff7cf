/*
 * Binds the row_my_diffuser layout. It has a RelativeLayout root with three image buttons, a
 * square scent image, two scent-info containers, an action container and three text views. inflate
 * creates the row and calls bind, which looks up each required child by id and stops with a
 * NullPointerException naming the first missing one. Otherwise the constructor keeps all
 * references in final fields, and layoutMain and getRoot return the same RelativeLayout.
 */
package com.philips.olfapure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.philips.olfapure.R;
import com.philips.olfapure.utils.SquareImageView;

public final class RowMyDiffuserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three buttons are typed AppCompatImageButton. A view with one of these ids but of another
   * class fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton btnLike;

  @NonNull
  public final AppCompatImageButton btnLove;

  @NonNull
  public final AppCompatImageButton btnMore;

  @NonNull
  public final SquareImageView imgScent;

  @NonNull
  public final LinearLayoutCompat layoutAction;

  /**
   * Same object as rootView: bind casts the root rather than searching for it among the children.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayoutCompat layoutScentInfo;

  @NonNull
  public final LinearLayoutCompat layoutScentInfo2;

  @NonNull
  public final TextView txtCartridgeLevel;

  @NonNull
  public final TextView txtReorder;

  @NonNull
  public final TextView txtScentName;

  /**
   * Parameter order follows field order. btnLike, btnLove and btnMore share a type, as do the
   * three text views, so a reordered call in bind would still compile but wire the wrong views.
   */
  private RowMyDiffuserBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton btnLike, @NonNull AppCompatImageButton btnLove,
      @NonNull AppCompatImageButton btnMore, @NonNull SquareImageView imgScent,
      @NonNull LinearLayoutCompat layoutAction, @NonNull RelativeLayout layoutMain,
      @NonNull LinearLayoutCompat layoutScentInfo,
      @NonNull LinearLayoutCompat layoutScentInfo2, @NonNull TextView txtCartridgeLevel,
      @NonNull TextView txtReorder, @NonNull TextView txtScentName) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.btnLove = btnLove;
    this.btnMore = btnMore;
    this.imgScent = imgScent;
    this.layoutAction = layoutAction;
    this.layoutMain = layoutMain;
    this.layoutScentInfo = layoutScentInfo;
    this.layoutScentInfo2 = layoutScentInfo2;
    this.txtCartridgeLevel = txtCartridgeLevel;
    this.txtReorder = txtReorder;
    this.txtScentName = txtScentName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMyDiffuserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMyDiffuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attachment is done below by addView, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.row_my_diffuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMyDiffuserBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id.
    int id;
    missingId: {
      id = R.id.btnLike;
      AppCompatImageButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btnLove;
      AppCompatImageButton btnLove = ViewBindings.findChildViewById(rootView, id);
      if (btnLove == null) {
        break missingId;
      }

      id = R.id.btnMore;
      AppCompatImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.imgScent;
      SquareImageView imgScent = ViewBindings.findChildViewById(rootView, id);
      if (imgScent == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      LinearLayoutCompat layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      // Taken from the root by cast, after five lookups. A root that is not a RelativeLayout
      // throws ClassCastException here instead of the missing-view exception.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.layoutScentInfo;
      LinearLayoutCompat layoutScentInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutScentInfo == null) {
        break missingId;
      }

      id = R.id.layoutScentInfo2;
      LinearLayoutCompat layoutScentInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutScentInfo2 == null) {
        break missingId;
      }

      id = R.id.txtCartridgeLevel;
      TextView txtCartridgeLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtCartridgeLevel == null) {
        break missingId;
      }

      id = R.id.txtReorder;
      TextView txtReorder = ViewBindings.findChildViewById(rootView, id);
      if (txtReorder == null) {
        break missingId;
      }

      // Final lookup; reaching the return means all ten child lookups passed.
      id = R.id.txtScentName;
      TextView txtScentName = ViewBindings.findChildViewById(rootView, id);
      if (txtScentName == null) {
        break missingId;
      }

      return new RowMyDiffuserBinding((RelativeLayout) rootView, btnLike, btnLove, btnMore,
          imgScent, layoutAction, layoutMain, layoutScentInfo, layoutScentInfo2, txtCartridgeLevel,
          txtReorder, txtScentName);
    }
    // With only txtReorder absent, for example, id still holds R.id.txtReorder and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
