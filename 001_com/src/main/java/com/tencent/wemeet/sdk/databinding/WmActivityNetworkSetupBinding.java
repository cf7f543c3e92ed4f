/*
 * Binds wm_activity_network_setup: a ConstraintLayout root holding a HeaderView and a WebViewBase.
 * inflate builds the tree and hands it to bind, which looks up headerView and then wvNetworkSetup
 * by id. If either is absent, bind throws with that id's resource name; otherwise it returns a
 * binding with both fields non-null.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.webview.WebViewBase;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

public final class WmActivityNetworkSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final WebViewBase wvNetworkSetup;

  private WmActivityNetworkSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderView headerView, @NonNull WebViewBase wvNetworkSetup) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.wvNetworkSetup = wvNetworkSetup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityNetworkSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityNetworkSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params for the root. Attachment, if requested, happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_activity_network_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityNetworkSetupBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the view being sought. So if headerView is
    // found but the web view is not, the message names wvNetworkSetup's id.
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.wvNetworkSetup;
      WebViewBase wvNetworkSetup = ViewBindings.findChildViewById(rootView, id);
      if (wvNetworkSetup == null) {
        break missingId;
      }

      // The root cast happens only after both children are found.
      return new WmActivityNetworkSetupBinding((ConstraintLayout) rootView, headerView,
          wvNetworkSetup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
