/*
 * Binds the fragment_my_diffuser_settings layout to typed, non-null fields for its eleven child
 * views, from layout rows to buttons, an EditText and a ProgressBar. Either inflate overload
 * inflates the layout and passes the root to bind. bind resolves each id in turn and builds the
 * binding through the private constructor only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.philips.olfapure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.philips.olfapure.R;

public final class FragmentMyDiffuserSettingsBinding implements ViewBinding {
  /**
   * A LinearLayout, unlike the ConstraintLayout roots of the other screen bindings, because bind
   * casts its argument to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its name, leading capital included, with the id bind looks it up by,
   * R.id.LinearFirmware; the same holds for LinearSerial and LinearUpdate.
   */
  @NonNull
  public final LinearLayout LinearFirmware;

  @NonNull
  public final LinearLayout LinearSerial;

  @NonNull
  public final LinearLayout LinearUpdate;

  @NonNull
  public final AppCompatButton btnUpdFirmware;

  @NonNull
  public final TextView deviceFirmware;

  @NonNull
  public final EditText deviceName;

  @NonNull
  public final TextView deviceSerial;

  @NonNull
  public final LinearLayoutCompat layoutBtn;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Looked up by R.id.progress_status; the field carries the camel-case form of that id.
   */
  @NonNull
  public final TextView progressStatus;

  @NonNull
  public final AppCompatButton update;

  /**
   * Private, so only bind creates instances. Three LinearLayout, three TextView and two
   * AppCompatButton parameters share types, so a reordered argument list compiles yet binds wrong
   * views; keep it in step with the call in bind.
   */
  private FragmentMyDiffuserSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearFirmware, @NonNull LinearLayout LinearSerial,
      @NonNull LinearLayout LinearUpdate, @NonNull AppCompatButton btnUpdFirmware,
      @NonNull TextView deviceFirmware, @NonNull EditText deviceName,
      @NonNull TextView deviceSerial, @NonNull LinearLayoutCompat layoutBtn,
      @NonNull ProgressBar progressBar, @NonNull TextView progressStatus,
      @NonNull AppCompatButton update) {
    this.rootView = rootView;
    this.LinearFirmware = LinearFirmware;
    this.LinearSerial = LinearSerial;
    this.LinearUpdate = LinearUpdate;
    this.btnUpdFirmware = btnUpdFirmware;
    this.deviceFirmware = deviceFirmware;
    this.deviceName = deviceName;
    this.deviceSerial = deviceSerial;
    this.layoutBtn = layoutBtn;
    this.progressBar = progressBar;
    this.progressStatus = progressStatus;
    this.update = update;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDiffuserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDiffuserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false so that, when requested, the view is added only by the check below;
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_my_diffuser_settings, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDiffuserSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so when a view is missing, id holds exactly the
      // id that failed when the block is left.
      id = R.id.LinearFirmware;
      LinearLayout LinearFirmware = ViewBindings.findChildViewById(rootView, id);
      if (LinearFirmware == null) {
        break missingId;
      }

      id = R.id.LinearSerial;
      LinearLayout LinearSerial = ViewBindings.findChildViewById(rootView, id);
      if (LinearSerial == null) {
        break missingId;
      }

      id = R.id.LinearUpdate;
      LinearLayout LinearUpdate = ViewBindings.findChildViewById(rootView, id);
      if (LinearUpdate == null) {
        break missingId;
      }

      id = R.id.btnUpdFirmware;
      AppCompatButton btnUpdFirmware = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdFirmware == null) {
        break missingId;
      }

      id = R.id.deviceFirmware;
      TextView deviceFirmware = ViewBindings.findChildViewById(rootView, id);
      if (deviceFirmware == null) {
        break missingId;
      }

      id = R.id.deviceName;
      EditText deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.deviceSerial;
      TextView deviceSerial = ViewBindings.findChildViewById(rootView, id);
      if (deviceSerial == null) {
        break missingId;
      }

      id = R.id.layoutBtn;
      LinearLayoutCompat layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_status;
      TextView progressStatus = ViewBindings.findChildViewById(rootView, id);
      if (progressStatus == null) {
        break missingId;
      }

      id = R.id.update;
      AppCompatButton update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // Runs only after all eleven views were found; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentMyDiffuserSettingsBinding((LinearLayout) rootView, LinearFirmware,
          LinearSerial, LinearUpdate, btnUpdFirmware, deviceFirmware, deviceName, deviceSerial,
          layoutBtn, progressBar, progressStatus, update);
    }
    // A missing deviceName, for example, yields a message ending in :id/deviceName, taken from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
