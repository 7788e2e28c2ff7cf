/*
 * Binds the row_connect_diffuser layout to typed fields. The views are a LinearLayoutCompat root,
 * a LinearLayoutCompat called diffusing and a ConstraintLayout called notDiffusing, five
 * ImageViews, three loose TextViews and four slot groups. Each slot group holds the same five
 * views: a ConstraintLayout, a SquareImageView, two TextViews and a LinearLayoutCompat. inflate
 * creates the row and delegates to bind, which resolves each required child by id in a fixed order
 * and throws on the first one absent. The constructor then stores every reference in a final
 * field, and the root is exposed twice, through getRoot and through layoutMain.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.philips.olfapure.R;
import com.philips.olfapure.utils.SquareImageView;

public final class RowConnectDiffuserBinding implements ViewBinding {
  /**
   * Root of the row, also stored in layoutMain. Both fields refer to the same object, so changes
   * made through either act on one view.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat diffusing;

  @NonNull
  public final ImageView imgDiffuser;

  @NonNull
  public final ImageView imgFan1;

  @NonNull
  public final ImageView imgFan2;

  @NonNull
  public final ImageView imgFan3;

  @NonNull
  public final ImageView imgScent;

  /**
   * Not a child view: bind fills it by casting the root itself, so it cannot be null once bind
   * returns.
   */
  @NonNull
  public final LinearLayoutCompat layoutMain;

  @NonNull
  public final ConstraintLayout notDiffusing;

  /**
   * First of four slot groups. slot1 through slot4 each bring a container, an image, a level text,
   * a text and a text container, looked up in that order in bind.
   */
  @NonNull
  public final ConstraintLayout slot1;

  @NonNull
  public final SquareImageView slot1Img;

  @NonNull
  public final TextView slot1Level;

  @NonNull
  public final TextView slot1Text;

  @NonNull
  public final LinearLayoutCompat slot1Txt;

  @NonNull
  public final ConstraintLayout slot2;

  @NonNull
  public final SquareImageView slot2Img;

  @NonNull
  public final TextView slot2Level;

  @NonNull
  public final TextView slot2Text;

  @NonNull
  public final LinearLayoutCompat slot2Txt;

  @NonNull
  public final ConstraintLayout slot3;

  @NonNull
  public final SquareImageView slot3Img;

  @NonNull
  public final TextView slot3Level;

  @NonNull
  public final TextView slot3Text;

  @NonNull
  public final LinearLayoutCompat slot3Txt;

  @NonNull
  public final ConstraintLayout slot4;

  @NonNull
  public final SquareImageView slot4Img;

  @NonNull
  public final TextView slot4Level;

  @NonNull
  public final TextView slot4Text;

  @NonNull
  public final LinearLayoutCompat slot4Txt;

  @NonNull
  public final TextView txtCartridgeLevel;

  @NonNull
  public final TextView txtDiffuserName;

  @NonNull
  public final TextView txtScentName;

  /**
   * Takes 32 views in the same order as the fields are declared. The argument list in bind must
   * match that order, because many adjacent parameters share a type, such as imgFan1 and imgFan2,
   * so a swap would compile yet wire the wrong views.
   */
  private RowConnectDiffuserBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat diffusing, @NonNull ImageView imgDiffuser,
      @NonNull ImageView imgFan1, @NonNull ImageView imgFan2, @NonNull ImageView imgFan3,
      @NonNull ImageView imgScent, @NonNull LinearLayoutCompat layoutMain,
      @NonNull ConstraintLayout notDiffusing, @NonNull ConstraintLayout slot1,
      @NonNull SquareImageView slot1Img, @NonNull TextView slot1Level,
      @NonNull TextView slot1Text, @NonNull LinearLayoutCompat slot1Txt,
      @NonNull ConstraintLayout slot2, @NonNull SquareImageView slot2Img,
      @NonNull TextView slot2Level, @NonNull TextView slot2Text,
      @NonNull LinearLayoutCompat slot2Txt, @NonNull ConstraintLayout slot3,
      @NonNull SquareImageView slot3Img, @NonNull TextView slot3Level,
      @NonNull TextView slot3Text, @NonNull LinearLayoutCompat slot3Txt,
      @NonNull ConstraintLayout slot4, @NonNull SquareImageView slot4Img,
      @NonNull TextView slot4Level, @NonNull TextView slot4Text,
      @NonNull LinearLayoutCompat slot4Txt, @NonNull TextView txtCartridgeLevel,
      @NonNull TextView txtDiffuserName, @NonNull TextView txtScentName) {
    this.rootView = rootView;
    this.diffusing = diffusing;
    this.imgDiffuser = imgDiffuser;
    this.imgFan1 = imgFan1;
    this.imgFan2 = imgFan2;
    this.imgFan3 = imgFan3;
    this.imgScent = imgScent;
    this.layoutMain = layoutMain;
    this.notDiffusing = notDiffusing;
    this.slot1 = slot1;
    this.slot1Img = slot1Img;
    this.slot1Level = slot1Level;
    this.slot1Text = slot1Text;
    this.slot1Txt = slot1Txt;
    this.slot2 = slot2;
    this.slot2Img = slot2Img;
    this.slot2Level = slot2Level;
    this.slot2Text = slot2Text;
    this.slot2Txt = slot2Txt;
    this.slot3 = slot3;
    this.slot3Img = slot3Img;
    this.slot3Level = slot3Level;
    this.slot3Text = slot3Text;
    this.slot3Txt = slot3Txt;
    this.slot4 = slot4;
    this.slot4Img = slot4Img;
    this.slot4Level = slot4Level;
    this.slot4Text = slot4Text;
    this.slot4Txt = slot4Txt;
    this.txtCartridgeLevel = txtCartridgeLevel;
    this.txtDiffuserName = txtDiffuserName;
    this.txtScentName = txtScentName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowConnectDiffuserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowConnectDiffuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the explicit addView below controls attachment.
    // Passing attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.row_connect_diffuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowConnectDiffuserBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id.
    int id;
    missingId: {
      // Lookups run in field order and each one assigns id first, so the exception always names
      // the earliest missing view. If diffusing and slot3 were both absent, only diffusing is
      // reported.
      id = R.id.diffusing;
      LinearLayoutCompat diffusing = ViewBindings.findChildViewById(rootView, id);
      if (diffusing == null) {
        break missingId;
      }

      id = R.id.imgDiffuser;
      ImageView imgDiffuser = ViewBindings.findChildViewById(rootView, id);
      if (imgDiffuser == null) {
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

      id = R.id.imgScent;
      ImageView imgScent = ViewBindings.findChildViewById(rootView, id);
      if (imgScent == null) {
        break missingId;
      }

      // The root is this layout's layoutMain, so it is taken by casting rather than looked up
      // among the children. A root that is not a LinearLayoutCompat throws ClassCastException
      // here, after six lookups have already run.
      LinearLayoutCompat layoutMain = (LinearLayoutCompat) rootView;

      id = R.id.notDiffusing;
      ConstraintLayout notDiffusing = ViewBindings.findChildViewById(rootView, id);
      if (notDiffusing == null) {
        break missingId;
      }

      // Each slot's five lookups follow the same order as its fields. With only slot2Img missing,
      // for example, id holds R.id.slot2Img when the block exits.
      id = R.id.slot1;
      ConstraintLayout slot1 = ViewBindings.findChildViewById(rootView, id);
      if (slot1 == null) {
        break missingId;
      }

      id = R.id.slot1Img;
      SquareImageView slot1Img = ViewBindings.findChildViewById(rootView, id);
      if (slot1Img == null) {
        break missingId;
      }

      id = R.id.slot1Level;
      TextView slot1Level = ViewBindings.findChildViewById(rootView, id);
      if (slot1Level == null) {
        break missingId;
      }

      id = R.id.slot1Text;
      TextView slot1Text = ViewBindings.findChildViewById(rootView, id);
      if (slot1Text == null) {
        break missingId;
      }

      id = R.id.slot1Txt;
      LinearLayoutCompat slot1Txt = ViewBindings.findChildViewById(rootView, id);
      if (slot1Txt == null) {
        break missingId;
      }

      id = R.id.slot2;
      ConstraintLayout slot2 = ViewBindings.findChildViewById(rootView, id);
      if (slot2 == null) {
        break missingId;
      }

      id = R.id.slot2Img;
      SquareImageView slot2Img = ViewBindings.findChildViewById(rootView, id);
      if (slot2Img == null) {
        break missingId;
      }

      id = R.id.slot2Level;
      TextView slot2Level = ViewBindings.findChildViewById(rootView, id);
      if (slot2Level == null) {
        break missingId;
      }

      id = R.id.slot2Text;
      TextView slot2Text = ViewBindings.findChildViewById(rootView, id);
      if (slot2Text == null) {
        break missingId;
      }

      id = R.id.slot2Txt;
      LinearLayoutCompat slot2Txt = ViewBindings.findChildViewById(rootView, id);
      if (slot2Txt == null) {
        break missingId;
      }

      id = R.id.slot3;
      ConstraintLayout slot3 = ViewBindings.findChildViewById(rootView, id);
      if (slot3 == null) {
        break missingId;
      }

      id = R.id.slot3Img;
      SquareImageView slot3Img = ViewBindings.findChildViewById(rootView, id);
      if (slot3Img == null) {
        break missingId;
      }

      id = R.id.slot3Level;
      TextView slot3Level = ViewBindings.findChildViewById(rootView, id);
      if (slot3Level == null) {
        break missingId;
      }

      id = R.id.slot3Text;
      TextView slot3Text = ViewBindings.findChildViewById(rootView, id);
      if (slot3Text == null) {
        break missingId;
      }

      id = R.id.slot3Txt;
      LinearLayoutCompat slot3Txt = ViewBindings.findChildViewById(rootView, id);
      if (slot3Txt == null) {
        break missingId;
      }

      id = R.id.slot4;
      ConstraintLayout slot4 = ViewBindings.findChildViewById(rootView, id);
      if (slot4 == null) {
        break missingId;
      }

      id = R.id.slot4Img;
      SquareImageView slot4Img = ViewBindings.findChildViewById(rootView, id);
      if (slot4Img == null) {
        break missingId;
      }

      id = R.id.slot4Level;
      TextView slot4Level = ViewBindings.findChildViewById(rootView, id);
      if (slot4Level == null) {
        break missingId;
      }

      id = R.id.slot4Text;
      TextView slot4Text = ViewBindings.findChildViewById(rootView, id);
      if (slot4Text == null) {
        break missingId;
      }

      id = R.id.slot4Txt;
      LinearLayoutCompat slot4Txt = ViewBindings.findChildViewById(rootView, id);
      if (slot4Txt == null) {
        break missingId;
      }

      // The last three lookups cover the text views outside the slot groups. Reaching the return
      // below means all 30 lookups succeeded.
      id = R.id.txtCartridgeLevel;
      TextView txtCartridgeLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtCartridgeLevel == null) {
        break missingId;
      }

      id = R.id.txtDiffuserName;
      TextView txtDiffuserName = ViewBindings.findChildViewById(rootView, id);
      if (txtDiffuserName == null) {
        break missingId;
      }

      id = R.id.txtScentName;
      TextView txtScentName = ViewBindings.findChildViewById(rootView, id);
      if (txtScentName == null) {
        break missingId;
      }

      // rootView is cast again for the root field. The same cast already succeeded for layoutMain,
      // so it cannot fail at this point.
      return new RowConnectDiffuserBinding((LinearLayoutCompat) rootView, diffusing, imgDiffuser,
          imgFan1, imgFan2, imgFan3, imgScent, layoutMain, notDiffusing, slot1, slot1Img,
          slot1Level, slot1Text, slot1Txt, slot2, slot2Img, slot2Level, slot2Text, slot2Txt,
          slot3, slot3Img, slot3Level, slot3Text, slot3Txt, slot4, slot4Img, slot4Level, slot4Text,
          slot4Txt, txtCartridgeLevel, txtDiffuserName, txtScentName);
    }
    // Reached only by a break. The NullPointerException message carries the resource name of the
    // id stored by the last assignment before that break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
