/*
 * Binds the terms and privacy layout through ActivitySupportBinding and exposes the same root and
 * three views under its own type. inflate builds the tree from R.layout.activity_privacy_policy,
 * bind hands the root to the support binding for the lookups, and the private constructor copies
 * what that binding found.
 */
package com.philips.olfapure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.philips.olfapure.R;

/**
 * Holds the views of R.layout.activity_privacy_policy, the terms and privacy screen. They are the views of the support screen, so
 * ActivitySupportBinding looks them up.
 */
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAccept;

  @NonNull
  public final ToolBarBinding toolbarLayout;

  @NonNull
  public final WebView webView;

  /**
   * Copies the support binding's root and views, so ActivitySupportBinding.bind decides which
   * views are required and how a missing one is reported.
   */
  private ActivityPrivacyPolicyBinding(@NonNull ActivitySupportBinding views) {
    this.rootView = views.getRoot();
    this.btnAccept = views.btnAccept;
    this.toolbarLayout = views.toolbarLayout;
    this.webView = views.webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's root, which bind needs; with true it
    // would return the parent instead.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    // True needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    return new ActivityPrivacyPolicyBinding(ActivitySupportBinding.bind(rootView));
  }
}
