/*
 * Binds the fragment_my_diffuser layout to typed, non-null view fields so callers need no
 * findViewById calls or casts. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up eleven child views by id in a fixed order and passes them, with the root, to
 * the private constructor, and getRoot later returns that same root. If any id is missing, bind
 * throws before an instance exists, so every field of a built binding is set.
 */
package com.philips.olfapure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentMyDiffuserBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the view it receives to that class; callers reach it
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat conecting;

  @NonNull
  public final ImageView connectLogo;

  @NonNull
  public final TextView connectTxt;

  @NonNull
  public final ImageView imgFan1;

  @NonNull
  public final ImageView imgFan2;

  @NonNull
  public final ImageView imgFan3;

  @NonNull
  public final LinearLayoutCompat layoutFanIntensity;

  @NonNull
  public final FrameLayout layoutScent;

  @NonNull
  public final ImageView powerBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtIntensity;

  /**
   * Private, so bind is the only way to build an instance. Five parameters share the ImageView
   * type, so arguments given in another order would still compile but put the wrong view in a
   * field; this order must match the call at the end of bind.
   */
  private FragmentMyDiffuserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat conecting, @NonNull ImageView connectLogo,
      @NonNull TextView connectTxt, @NonNull ImageView imgFan1, @NonNull ImageView imgFan2,
      @NonNull ImageView imgFan3, @NonNull LinearLayoutCompat layoutFanIntensity,
      @NonNull FrameLayout layoutScent, @NonNull ImageView powerBtn,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtIntensity) {
    this.rootView = rootView;
    this.conecting = conecting;
    this.connectLogo = connectLogo;
    this.connectTxt = connectTxt;
    this.imgFan1 = imgFan1;
    this.imgFan2 = imgFan2;
    this.imgFan3 = imgFan3;
    this.layoutFanIntensity = layoutFanIntensity;
    this.layoutScent = layoutScent;
    this.powerBtn = powerBtn;
    this.recyclerView = recyclerView;
    this.txtIntensity = txtIntensity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDiffuserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until some
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDiffuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params of the parent's type, but
    // attaching is left false so that only the check below decides whether to add the view.
    View root = inflater.inflate(R.layout.fragment_my_diffuser, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException; the binding returned still wraps the inflated root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDiffuserBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Only the first missing id is reported: if connect_logo and powerBtn were both absent, bind
      // breaks out at connect_logo and never checks powerBtn.
      id = R.id.conecting;
      LinearLayoutCompat conecting = ViewBindings.findChildViewById(rootView, id);
      if (conecting == null) {
        break missingId;
      }

      id = R.id.connect_logo;
      ImageView connectLogo = ViewBindings.findChildViewById(rootView, id);
      if (connectLogo == null) {
        break missingId;
      }

      id = R.id.connect_txt;
      TextView connectTxt = ViewBindings.findChildViewById(rootView, id);
      if (connectTxt == null) {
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
      LinearLayoutCompat layoutFanIntensity = ViewBindings.findChildViewById(rootView, id);
      if (layoutFanIntensity == null) {
        break missingId;
      }

      id = R.id.layoutScent;
      FrameLayout layoutScent = ViewBindings.findChildViewById(rootView, id);
      if (layoutScent == null) {
        break missingId;
      }

      id = R.id.powerBtn;
      ImageView powerBtn = ViewBindings.findChildViewById(rootView, id);
      if (powerBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtIntensity;
      TextView txtIntensity = ViewBindings.findChildViewById(rootView, id);
      if (txtIntensity == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentMyDiffuserBinding((ConstraintLayout) rootView, conecting, connectLogo,
          connectTxt, imgFan1, imgFan2, imgFan3, layoutFanIntensity, layoutScent, powerBtn,
          recyclerView, txtIntensity);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so a missing
    // txtIntensity gives a message ending in :id/txtIntensity rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
