/*
 * Binds the registration layout: inflate builds the view tree, and bind finds each required child
 * by id, wraps the included toolbar in ToolBarBinding and keeps the results in public final
 * fields. The lookup stops at the first absent view and throws NullPointerException naming it, so
 * a layout lacking any of these five views fails as soon as it is bound rather than at first use.
 */
package com.philips.olfapure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.philips.olfapure.R;

/**
 * Holds the views of R.layout.activity_register: the age picker, the title, the third-party
 * consent box, the submit button and the included toolbar.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox ThirdParty;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final NumberPicker etBdate;

  @NonNull
  public final ToolBarBinding toolbarLayout;

  @NonNull
  public final TextView txtPersonType;

  /**
   * Only bind calls this, after every lookup has returned a view, so each field is set once and
   * never null.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox ThirdParty,
      @NonNull AppCompatButton btnSubmit, @NonNull NumberPicker etBdate,
      @NonNull ToolBarBinding toolbarLayout, @NonNull TextView txtPersonType) {
    this.rootView = rootView;
    this.ThirdParty = ThirdParty;
    this.btnSubmit = btnSubmit;
    this.etBdate = etBdate;
    this.toolbarLayout = toolbarLayout;
    this.txtPersonType = txtPersonType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; attaching
    // inside inflate would make it return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // True needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.ThirdParty;
      CheckBox ThirdParty = ViewBindings.findChildViewById(rootView, id);
      if (ThirdParty == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etBdate;
      NumberPicker etBdate = ViewBindings.findChildViewById(rootView, id);
      if (etBdate == null) {
        break missingId;
      }

      // The toolbar is an included layout, so it is found as a plain View and then handed to
      // ToolBarBinding.bind to bind its own children.
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolBarBinding binding_toolbarLayout = ToolBarBinding.bind(toolbarLayout);

      id = R.id.txtPersonType;
      TextView txtPersonType = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonType == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, ThirdParty, btnSubmit,
          etBdate, binding_toolbarLayout, txtPersonType);
    }
    // id still holds the last id tried, which is the missing one; for example, a layout without
    // btnSubmit passes ThirdParty, breaks at btnSubmit and reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
