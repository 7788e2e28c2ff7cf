/*
 * Binds the fragment_service_list layout to twenty-five typed, non-null child views under a
 * LinearLayout root. Most of the fields come in groups of four indexed 1 to 4, each group sharing
 * a view type. There are name and percentage TextViews, ConstraintLayouts and ImageButtons, plus
 * three fan ImageViews and a few single views. Both inflate overloads pass the inflated root to
 * bind, which resolves every id in a fixed order and either builds the binding or throws naming
 * the first missing id.
 */
package com.philips.olfapure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.philips.olfapure.R;

public final class FragmentServiceListBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts its argument to that class, even though many of the
   * bound child views are ConstraintLayouts.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Slot1Name through Slot4Perc pair a name TextView with a percentage TextView for each index
   * from 1 to 4; all eight share the TextView type.
   */
  @NonNull
  public final TextView Slot1Name;

  @NonNull
  public final TextView Slot1Perc;

  @NonNull
  public final TextView Slot2Name;

  @NonNull
  public final TextView Slot2Perc;

  @NonNull
  public final TextView Slot3Name;

  @NonNull
  public final TextView Slot3Perc;

  @NonNull
  public final TextView Slot4Name;

  @NonNull
  public final TextView Slot4Perc;

  /**
   * Looked up by R.id.constraint_fan; constraintFrag and the four constraintSlot fields likewise
   * carry the camel-case form of their snake_case ids.
   */
  @NonNull
  public final ConstraintLayout constraintFan;

  @NonNull
  public final ConstraintLayout constraintFrag;

  @NonNull
  public final ConstraintLayout constraintSlot1;

  @NonNull
  public final ConstraintLayout constraintSlot2;

  @NonNull
  public final ConstraintLayout constraintSlot3;

  @NonNull
  public final ConstraintLayout constraintSlot4;

  /**
   * fan1, fan2 and fan3 are bound by ids with the same names.
   */
  @NonNull
  public final ImageView fan1;

  @NonNull
  public final ImageView fan2;

  @NonNull
  public final ImageView fan3;

  @NonNull
  public final TextView myDeviceFragranceNameTextView;

  @NonNull
  public final TextView myDeviceTitleTextView;

  /**
   * Looked up by R.id.power_button, like returnBtn by R.id.return_btn.
   */
  @NonNull
  public final ImageView powerButton;

  @NonNull
  public final ImageView returnBtn;

  /**
   * slot1 (an ImageButton) and Slot1Name (a TextView) differ in case and type; Java names are
   * case-sensitive, so they are separate fields, and mixing them up still compiles wherever a View
   * is accepted.
   */
  @NonNull
  public final ImageButton slot1;

  @NonNull
  public final ImageButton slot2;

  @NonNull
  public final ImageButton slot3;

  @NonNull
  public final ImageButton slot4;

  /**
   * Private, so only bind creates instances. Ten TextView, six ConstraintLayout, five ImageView
   * and four ImageButton parameters share types, so a misplaced argument compiles yet binds a
   * wrong view; the order must match the call in bind exactly.
   */
  private FragmentServiceListBinding(@NonNull LinearLayout rootView, @NonNull TextView Slot1Name,
      @NonNull TextView Slot1Perc, @NonNull TextView Slot2Name, @NonNull TextView Slot2Perc,
      @NonNull TextView Slot3Name, @NonNull TextView Slot3Perc, @NonNull TextView Slot4Name,
      @NonNull TextView Slot4Perc, @NonNull ConstraintLayout constraintFan,
      @NonNull ConstraintLayout constraintFrag, @NonNull ConstraintLayout constraintSlot1,
      @NonNull ConstraintLayout constraintSlot2, @NonNull ConstraintLayout constraintSlot3,
      @NonNull ConstraintLayout constraintSlot4, @NonNull ImageView fan1, @NonNull ImageView fan2,
      @NonNull ImageView fan3, @NonNull TextView myDeviceFragranceNameTextView,
      @NonNull TextView myDeviceTitleTextView, @NonNull ImageView powerButton,
      @NonNull ImageView returnBtn, @NonNull ImageButton slot1, @NonNull ImageButton slot2,
      @NonNull ImageButton slot3, @NonNull ImageButton slot4) {
    this.rootView = rootView;
    this.Slot1Name = Slot1Name;
    this.Slot1Perc = Slot1Perc;
    this.Slot2Name = Slot2Name;
    this.Slot2Perc = Slot2Perc;
    this.Slot3Name = Slot3Name;
    this.Slot3Perc = Slot3Perc;
    this.Slot4Name = Slot4Name;
    this.Slot4Perc = Slot4Perc;
    this.constraintFan = constraintFan;
    this.constraintFrag = constraintFrag;
    this.constraintSlot1 = constraintSlot1;
    this.constraintSlot2 = constraintSlot2;
    this.constraintSlot3 = constraintSlot3;
    this.constraintSlot4 = constraintSlot4;
    this.fan1 = fan1;
    this.fan2 = fan2;
    this.fan3 = fan3;
    this.myDeviceFragranceNameTextView = myDeviceFragranceNameTextView;
    this.myDeviceTitleTextView = myDeviceTitleTextView;
    this.powerButton = powerButton;
    this.returnBtn = returnBtn;
    this.slot1 = slot1;
    this.slot2 = slot2;
    this.slot3 = slot3;
    this.slot4 = slot4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching stays false so that the check below alone
    // adds the view.
    View root = inflater.inflate(R.layout.fragment_service_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // With twenty-five lookups in sequence, only the first missing id is reported; if Slot3Perc
      // and slot4 were both absent, the message names Slot3Perc and slot4 is never checked.
      id = R.id.Slot1Name;
      TextView Slot1Name = ViewBindings.findChildViewById(rootView, id);
      if (Slot1Name == null) {
        break missingId;
      }

      id = R.id.Slot1Perc;
      TextView Slot1Perc = ViewBindings.findChildViewById(rootView, id);
      if (Slot1Perc == null) {
        break missingId;
      }

      id = R.id.Slot2Name;
      TextView Slot2Name = ViewBindings.findChildViewById(rootView, id);
      if (Slot2Name == null) {
        break missingId;
      }

      id = R.id.Slot2Perc;
      TextView Slot2Perc = ViewBindings.findChildViewById(rootView, id);
      if (Slot2Perc == null) {
        break missingId;
      }

      id = R.id.Slot3Name;
      TextView Slot3Name = ViewBindings.findChildViewById(rootView, id);
      if (Slot3Name == null) {
        break missingId;
      }

      id = R.id.Slot3Perc;
      TextView Slot3Perc = ViewBindings.findChildViewById(rootView, id);
      if (Slot3Perc == null) {
        break missingId;
      }

      id = R.id.Slot4Name;
      TextView Slot4Name = ViewBindings.findChildViewById(rootView, id);
      if (Slot4Name == null) {
        break missingId;
      }

      id = R.id.Slot4Perc;
      TextView Slot4Perc = ViewBindings.findChildViewById(rootView, id);
      if (Slot4Perc == null) {
        break missingId;
      }

      // Ids from here on switch to snake_case, such as constraint_fan, while the local and field
      // names stay camel case.
      id = R.id.constraint_fan;
      ConstraintLayout constraintFan = ViewBindings.findChildViewById(rootView, id);
      if (constraintFan == null) {
        break missingId;
      }

      id = R.id.constraint_frag;
      ConstraintLayout constraintFrag = ViewBindings.findChildViewById(rootView, id);
      if (constraintFrag == null) {
        break missingId;
      }

      id = R.id.constraint_slot1;
      ConstraintLayout constraintSlot1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintSlot1 == null) {
        break missingId;
      }

      id = R.id.constraint_slot2;
      ConstraintLayout constraintSlot2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintSlot2 == null) {
        break missingId;
      }

      id = R.id.constraint_slot3;
      ConstraintLayout constraintSlot3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintSlot3 == null) {
        break missingId;
      }

      id = R.id.constraint_slot4;
      ConstraintLayout constraintSlot4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintSlot4 == null) {
        break missingId;
      }

      id = R.id.fan1;
      ImageView fan1 = ViewBindings.findChildViewById(rootView, id);
      if (fan1 == null) {
        break missingId;
      }

      id = R.id.fan2;
      ImageView fan2 = ViewBindings.findChildViewById(rootView, id);
      if (fan2 == null) {
        break missingId;
      }

      id = R.id.fan3;
      ImageView fan3 = ViewBindings.findChildViewById(rootView, id);
      if (fan3 == null) {
        break missingId;
      }

      id = R.id.myDeviceFragranceNameTextView;
      TextView myDeviceFragranceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (myDeviceFragranceNameTextView == null) {
        break missingId;
      }

      id = R.id.myDeviceTitleTextView;
      TextView myDeviceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (myDeviceTitleTextView == null) {
        break missingId;
      }

      id = R.id.power_button;
      ImageView powerButton = ViewBindings.findChildViewById(rootView, id);
      if (powerButton == null) {
        break missingId;
      }

      id = R.id.return_btn;
      ImageView returnBtn = ViewBindings.findChildViewById(rootView, id);
      if (returnBtn == null) {
        break missingId;
      }

      id = R.id.slot1;
      ImageButton slot1 = ViewBindings.findChildViewById(rootView, id);
      if (slot1 == null) {
        break missingId;
      }

      id = R.id.slot2;
      ImageButton slot2 = ViewBindings.findChildViewById(rootView, id);
      if (slot2 == null) {
        break missingId;
      }

      id = R.id.slot3;
      ImageButton slot3 = ViewBindings.findChildViewById(rootView, id);
      if (slot3 == null) {
        break missingId;
      }

      id = R.id.slot4;
      ImageButton slot4 = ViewBindings.findChildViewById(rootView, id);
      if (slot4 == null) {
        break missingId;
      }

      // Reached only when all twenty-five views were found; casting a root that is not a
      // LinearLayout throws ClassCastException.
      return new FragmentServiceListBinding((LinearLayout) rootView, Slot1Name, Slot1Perc, Slot2Name,
          Slot2Perc, Slot3Name, Slot3Perc, Slot4Name, Slot4Perc, constraintFan, constraintFrag,
          constraintSlot1, constraintSlot2, constraintSlot3, constraintSlot4, fan1, fan2, fan3,
          myDeviceFragranceNameTextView, myDeviceTitleTextView, powerButton, returnBtn, slot1, slot2,
          slot3, slot4);
    }
    // getResourceName gives a package:type/entry string, so a missing return_btn produces a
    // message ending in :id/return_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
