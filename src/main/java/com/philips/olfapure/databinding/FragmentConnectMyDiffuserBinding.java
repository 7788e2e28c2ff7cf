/*
 * Binds the fragment_connect_my_diffuser layout to its ConstraintLayout root and four required
 * children: the btAvailable LinearLayout, the connectionLost image, the connectionMandatory label
 * and a RecyclerView. inflate builds the tree and calls bind, which checks btAvailable,
 * connection_lost, connection_mandatory and recyclerView in that order. The first missing id ends
 * the checks with a NullPointerException carrying its resource name. A complete layout yields one
 * holder whose final fields are set only in the constructor.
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

public final class FragmentConnectMyDiffuserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btAvailable;

  /**
   * connectionLost and connectionMandatory are looked up by the ids connection_lost and
   * connection_mandatory, so the layout must use those exact names.
   */
  @NonNull
  public final ImageView connectionLost;

  @NonNull
  public final TextView connectionMandatory;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentConnectMyDiffuserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btAvailable, @NonNull ImageView connectionLost,
      @NonNull TextView connectionMandatory, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btAvailable = btAvailable;
    this.connectionLost = connectionLost;
    this.connectionMandatory = connectionMandatory;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectMyDiffuserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root has no container layout
    // params until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectMyDiffuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching happens in
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_connect_my_diffuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectMyDiffuserBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.btAvailable;
      LinearLayout btAvailable = ViewBindings.findChildViewById(rootView, id);
      if (btAvailable == null) {
        break missingId;
      }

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
      // recyclerView is checked last, so a layout missing both it and btAvailable reports
      // btAvailable.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // after all four children are found.
      return new FragmentConnectMyDiffuserBinding((ConstraintLayout) rootView, btAvailable,
          connectionLost, connectionMandatory, recyclerView);
    }
    // Example: with only connection_mandatory absent, id equals R.id.connection_mandatory and the
    // message ends with :id/connection_mandatory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
