/*
 * View binding for the main web view container. It is inflated straight into the caller's parent,
 * which then serves as the root. bind requires three children in order: the web parent container,
 * the load-failed view and the load-progress view. The last two are wrapped in their own bindings.
 * bind throws a NullPointerException naming the first ID it cannot find.
 */
package com.tencent.wemeet.components.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.webview.R;

public final class WmWebviewContainerMainBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout webParentContainer;

  @NonNull
  public final WmWebviewLoadFailedBinding wvLoadFailed;

  @NonNull
  public final WmWebviewLoadProgressBinding wvLoadProgress;

  private WmWebviewContainerMainBinding(@NonNull View rootView,
      @NonNull FrameLayout webParentContainer, @NonNull WmWebviewLoadFailedBinding wvLoadFailed,
      @NonNull WmWebviewLoadProgressBinding wvLoadProgress) {
    this.rootView = rootView;
    this.webParentContainer = webParentContainer;
    this.wvLoadFailed = wvLoadFailed;
    this.wvLoadProgress = wvLoadProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout is attached to it during inflation and bind then
   * searches it for the children.
   */
  @NonNull
  public static WmWebviewContainerMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_webview_container_main, parent);
    return bind(parent);
  }

  @NonNull
  public static WmWebviewContainerMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webParentContainer;
      FrameLayout webParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (webParentContainer == null) {
        break missingId;
      }

      // A found wvLoadFailed is bound at once, so a missing child inside it throws from the nested
      // bind before wvLoadProgress is looked up.
      id = R.id.wvLoadFailed;
      View wvLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (wvLoadFailed == null) {
        break missingId;
      }
      WmWebviewLoadFailedBinding binding_wvLoadFailed = WmWebviewLoadFailedBinding.bind(wvLoadFailed);

      id = R.id.wvLoadProgress;
      View wvLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (wvLoadProgress == null) {
        break missingId;
      }
      WmWebviewLoadProgressBinding binding_wvLoadProgress = WmWebviewLoadProgressBinding.bind(wvLoadProgress);

      return new WmWebviewContainerMainBinding(rootView, webParentContainer, binding_wvLoadFailed,
          binding_wvLoadProgress);
    }
    // id still holds the last ID assigned before the break. For example, with webParentContainer
    // present and wvLoadFailed absent, the message names wvLoadFailed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
