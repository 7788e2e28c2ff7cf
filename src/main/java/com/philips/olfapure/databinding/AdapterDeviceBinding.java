/*
 * Binds the adapter_device layout, rooted in a LinearLayout, to 27 typed child fields: four
 * numbered slots with name and Perc labels, containers and buttons, plus three fan images, a
 * device image, a name label and several grouping layouts. inflate creates the tree and passes it
 * to bind. bind looks up all 27 ids in the order the fields are declared, from Slot1Name to
 * txtName, and builds the instance only if every one is found. The first absent id stops the
 * search and becomes the exception message, so later ids are never checked. All fields are final
 * and set once, in the constructor.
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

public final class AdapterDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Slot1Name to Slot4Perc form four Name/Perc TextView pairs, one pair for each slot number from
   * 1 to 4; bind looks them up as a group before any other child.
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
   * constraintFrag and the four constraintSlot fields are separate ConstraintLayout children;
   * their field names drop the underscores of their ids, so constraint_slot1 becomes
   * constraintSlot1.
   */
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

  @NonNull
  public final ImageView device;

  /**
   * deviceLane comes from id device_lane, but deviceState keeps its id as written, so id spelling
   * varies between neighbouring fields.
   */
  @NonNull
  public final ConstraintLayout deviceLane;

  @NonNull
  public final LinearLayout deviceState;

  /**
   * fan1 to fan3 are three separate ImageViews; fans is a distinct LinearLayout with id fans,
   * looked up after them.
   */
  @NonNull
  public final ImageView fan1;

  @NonNull
  public final ImageView fan2;

  @NonNull
  public final ImageView fan3;

  @NonNull
  public final LinearLayout fans;

  /**
   * layoutConnected and layoutIdle come from ids layout_connected and layout_idle, and both must
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final LinearLayout layoutConnected;

  @NonNull
  public final LinearLayout layoutIdle;

  /**
   * slot1 to slot4 are ImageButtons, a different view type from the Slot1Name to Slot4Perc
   * TextViews; Java names are case-sensitive, so the Slot and slot prefixes do not clash.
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
   * txtName comes from id txt_name and is the last lookup in bind, so it is reported missing only
   * when all 26 earlier ids are present.
   */
  @NonNull
  public final TextView txtName;

  /**
   * Parameters arrive in bind's lookup order and are stored unchanged; reordering them without
   * changing the call in bind would silently swap same-typed views such as Slot1Name and
   * Slot1Perc.
   */
  private AdapterDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView Slot1Name,
      @NonNull TextView Slot1Perc, @NonNull TextView Slot2Name, @NonNull TextView Slot2Perc,
      @NonNull TextView Slot3Name, @NonNull TextView Slot3Perc, @NonNull TextView Slot4Name,
      @NonNull TextView Slot4Perc, @NonNull ConstraintLayout constraintFrag,
      @NonNull ConstraintLayout constraintSlot1, @NonNull ConstraintLayout constraintSlot2,
      @NonNull ConstraintLayout constraintSlot3, @NonNull ConstraintLayout constraintSlot4,
      @NonNull ImageView device, @NonNull ConstraintLayout deviceLane,
      @NonNull LinearLayout deviceState, @NonNull ImageView fan1, @NonNull ImageView fan2,
      @NonNull ImageView fan3, @NonNull LinearLayout fans, @NonNull LinearLayout layoutConnected,
      @NonNull LinearLayout layoutIdle, @NonNull ImageButton slot1, @NonNull ImageButton slot2,
      @NonNull ImageButton slot3, @NonNull ImageButton slot4, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.Slot1Name = Slot1Name;
    this.Slot1Perc = Slot1Perc;
    this.Slot2Name = Slot2Name;
    this.Slot2Perc = Slot2Perc;
    this.Slot3Name = Slot3Name;
    this.Slot3Perc = Slot3Perc;
    this.Slot4Name = Slot4Name;
    this.Slot4Perc = Slot4Perc;
    this.constraintFrag = constraintFrag;
    this.constraintSlot1 = constraintSlot1;
    this.constraintSlot2 = constraintSlot2;
    this.constraintSlot3 = constraintSlot3;
    this.constraintSlot4 = constraintSlot4;
    this.device = device;
    this.deviceLane = deviceLane;
    this.deviceState = deviceState;
    this.fan1 = fan1;
    this.fan2 = fan2;
    this.fan3 = fan3;
    this.fans = fans;
    this.layoutConnected = layoutConnected;
    this.layoutIdle = layoutIdle;
    this.slot1 = slot1;
    this.slot2 = slot2;
    this.slot3 = slot3;
    this.slot4 = slot4;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root LinearLayout gets no layout params from a container
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only to derive layout params; attaching is a separate
    // addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.Slot1Name;
      // findChildViewById returns null when no view under rootView has this id; each null check
      // breaks out with id still set to the failed lookup.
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

      // From here the ids use underscores; the R.id name must match the layout exactly, or the
      // lookup returns null and bind throws.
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

      id = R.id.device;
      ImageView device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.device_lane;
      ConstraintLayout deviceLane = ViewBindings.findChildViewById(rootView, id);
      if (deviceLane == null) {
        break missingId;
      }

      id = R.id.deviceState;
      LinearLayout deviceState = ViewBindings.findChildViewById(rootView, id);
      if (deviceState == null) {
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

      id = R.id.fans;
      LinearLayout fans = ViewBindings.findChildViewById(rootView, id);
      if (fans == null) {
        break missingId;
      }

      id = R.id.layout_connected;
      LinearLayout layoutConnected = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnected == null) {
        break missingId;
      }

      id = R.id.layout_idle;
      LinearLayout layoutIdle = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdle == null) {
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

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The arguments must follow the constructor's
      // parameter order, since many share a type and a mismatch would still compile.
      return new AdapterDeviceBinding((LinearLayout) rootView, Slot1Name, Slot1Perc, Slot2Name,
          Slot2Perc, Slot3Name, Slot3Perc, Slot4Name, Slot4Perc, constraintFrag, constraintSlot1,
          constraintSlot2, constraintSlot3, constraintSlot4, device, deviceLane, deviceState, fan1,
          fan2, fan3, fans, layoutConnected, layoutIdle, slot1, slot2, slot3, slot4, txtName);
    }
    // Example: if a layout lacks layout_idle but holds every earlier id, id equals
    // R.id.layout_idle here and the message ends with :id/layout_idle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
