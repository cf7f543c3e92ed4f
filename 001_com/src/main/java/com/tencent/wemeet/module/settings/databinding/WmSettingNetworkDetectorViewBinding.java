package com.tencent.wemeet.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.settings.R;

import java.util.Objects;

/**
 * Binding for a layout whose views are added straight into a caller-supplied parent, so the parent
 * itself serves as the root.
 */
public final class WmSettingNetworkDetectorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvSettingNetworkDetectorItem;

  @NonNull
  public final TextView tvSettingNetworkDetectorText;

  private WmSettingNetworkDetectorViewBinding(@NonNull View rootView,
      @NonNull TextView tvSettingNetworkDetectorItem, @NonNull TextView tvSettingNetworkDetectorText) {
    this.rootView = rootView;
    this.tvSettingNetworkDetectorItem = tvSettingNetworkDetectorItem;
    this.tvSettingNetworkDetectorText = tvSettingNetworkDetectorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is always attached to parent, so no attach flag exists and parent must not be null.
   */
  @NonNull
  public static WmSettingNetworkDetectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The returned view is ignored because the children now live inside parent, which is what bind
    // searches.
    inflater.inflate(R.layout.wm_setting_network_detector_view, parent);
    // getRoot() will return parent, not a view created from the layout.
    return bind(parent);
  }

  /**
   * Looks up both text views under rootView and throws if either is missing, naming the first
   * absent id.
   */
  @NonNull
  public static WmSettingNetworkDetectorViewBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.tvSettingNetworkDetectorItem;
      TextView tvSettingNetworkDetectorItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingNetworkDetectorItem == null) {
        break missingId;
      }

      id = R.id.tvSettingNetworkDetectorText;
      TextView tvSettingNetworkDetectorText = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingNetworkDetectorText == null) {
        break missingId;
      }

      return new WmSettingNetworkDetectorViewBinding(rootView, tvSettingNetworkDetectorItem,
          tvSettingNetworkDetectorText);
    }
    // The id still holds the first lookup that failed, so the message names the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
