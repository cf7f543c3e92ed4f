/*
 * View binding for a layout whose root is a LinearLayout holding one ThirdAppWebView child. Both
 * inflate overloads inflate the layout unattached, add it to the parent when asked, and then pass
 * the root to bind. bind looks up the child by id and either builds the binding or throws naming
 * the missing view.
 */
package com.tencent.wemeet.module.appbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.view.ThirdAppWebView;

public final class WmThirdAppWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThirdAppWebView thirdAppWebView;

  private WmThirdAppWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ThirdAppWebView thirdAppWebView) {
    this.rootView = rootView;
    this.thirdAppWebView = thirdAppWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmThirdAppWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmThirdAppWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, so bind receives the
    // LinearLayout. Attaching is done by hand afterwards, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.wm_third_app_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmThirdAppWebviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path with id still holding
    // the view that was not found.
    missingId: {
      id = R.id.thirdAppWebView;
      ThirdAppWebView thirdAppWebView = (ThirdAppWebView) ViewBindings.findChildViewById(rootView, id);
      if (thirdAppWebView == null) {
        break missingId;
      }

      return new WmThirdAppWebviewBinding((LinearLayout) rootView, thirdAppWebView);
    }
    // The missing id is turned into its resource name for the message, and the failure is raised
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
