/*
 * Binds the fragment_schedule layout to four typed, non-null child views plus its ConstraintLayout
 * root. Either inflate overload inflates the layout and passes the root to bind. bind looks up
 * connection_lost, connection_mandatory, recyclerView and sched_no_connection in that order. It
 * builds the binding only when all four exist and otherwise throws a NullPointerException naming
 * the first missing id.
 */
package com.philips.olfapure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.philips.olfapure.R;

public final class FragmentScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.connection_lost; each field here uses the camel-case form of its snake_case
   * id.
   */
  @NonNull
  public final ImageView connectionLost;

  @NonNull
  public final TextView connectionMandatory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout schedNoConnection;

  /**
   * Private, so bind is the only source of instances. The four view parameters all have different
   * types, so swapping two arguments fails to compile rather than binding the wrong view.
   */
  private FragmentScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView connectionLost, @NonNull TextView connectionMandatory,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout schedNoConnection) {
    this.rootView = rootView;
    this.connectionLost = connectionLost;
    this.connectionMandatory = connectionMandatory;
    this.recyclerView = recyclerView;
    this.schedNoConnection = schedNoConnection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; adding the view happens in the check below.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException; the
    // returned binding wraps the inflated root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // If connection_lost and sched_no_connection were both missing, the break here means only
      // connection_lost is reported.
      id = R.id.connection_lost;
      ImageView connectionLost = ViewBindings.findChildViewById(rootView, id);
      if (connectionLost == null) {
        break missingId;
      }

      id = R.id.connection_mandatory;
      TextView connectionMandatory = ViewBindings.findChildViewById(rootView, id);
      if (connectionMandatory == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sched_no_connection;
      LinearLayout schedNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (schedNoConnection == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; casting a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new FragmentScheduleBinding((ConstraintLayout) rootView, connectionLost,
          connectionMandatory, recyclerView, schedNoConnection);
    }
    // The label and this String share the name missingId, which Java allows because labels live in
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
