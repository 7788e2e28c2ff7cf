/*
 * Binds the fragment_settings layout by holding direct references to its six child views, so
 * callers need no id lookups of their own. Either inflate overload creates the layout and passes
 * its root to bind. bind looks up each child by id in declaration order and stops at the first one
 * it cannot find, throwing with that id's resource name. When every lookup succeeds, the private
 * constructor stores the root and the children in final fields, and getRoot hands back the table.
 */
package com.philips.olfapure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.philips.olfapure.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The table the layout was inflated into. bind casts the passed view to TableLayout, so any
   * other root type fails there with a ClassCastException.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TableRow layoutAbout;

  @NonNull
  public final TableRow layoutAccount;

  @NonNull
  public final TableRow layoutSupport;

  @NonNull
  public final TextView txtAbout;

  @NonNull
  public final TextView txtMyAccount;

  @NonNull
  public final TextView txtSupport;

  private FragmentSettingsBinding(@NonNull TableLayout rootView,
      @NonNull TableRow layoutAbout, @NonNull TableRow layoutAccount,
      @NonNull TableRow layoutSupport, @NonNull TextView txtAbout, @NonNull TextView txtMyAccount,
      @NonNull TextView txtSupport) {
    this.rootView = rootView;
    this.layoutAbout = layoutAbout;
    this.layoutAccount = layoutAccount;
    this.layoutSupport = layoutSupport;
    this.txtAbout = txtAbout;
    this.txtMyAccount = txtMyAccount;
    this.txtSupport = txtSupport;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters, while the
    // addView below decides attachment. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id.
    int id;
    missingId: {
      id = R.id.layoutAbout;
      // The lookup result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException instead of breaking out.
      TableRow layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layoutAccount;
      TableRow layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layoutSupport;
      TableRow layoutSupport = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupport == null) {
        break missingId;
      }

      id = R.id.txtAbout;
      TextView txtAbout = ViewBindings.findChildViewById(rootView, id);
      if (txtAbout == null) {
        break missingId;
      }

      id = R.id.txtMyAccount;
      TextView txtMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtMyAccount == null) {
        break missingId;
      }

      id = R.id.txtSupport;
      TextView txtSupport = ViewBindings.findChildViewById(rootView, id);
      if (txtSupport == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((TableLayout) rootView, layoutAbout, layoutAccount,
          layoutSupport, txtAbout, txtMyAccount, txtSupport);
    }
    // getResourceName turns the numeric id into its full resource name so the message names the
    // view. For example, a missing txtSupport is reported after the five earlier lookups have
    // passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
