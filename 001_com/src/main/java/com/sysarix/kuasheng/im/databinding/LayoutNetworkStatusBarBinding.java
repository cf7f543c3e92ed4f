/*
 * Wraps an inflated network-status bar layout and keeps typed references to its icon and label, so
 * callers need not look them up by id. Either inflate overload builds the view tree from the
 * layout resource and passes it to bind. bind checks each required child and throws if one is
 * absent. bind can also be called directly on a view that was inflated elsewhere.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class LayoutNetworkStatusBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root view: bind stores the cast root here, so this is not a separate child.
   */
  @NonNull
  public final RelativeLayout netContainer;

  @NonNull
  public final ImageView statusDescIcon;

  @NonNull
  public final TextView statusDescLabel;

  private LayoutNetworkStatusBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout netContainer, @NonNull ImageView statusDescIcon,
      @NonNull TextView statusDescLabel) {
    this.rootView = rootView;
    this.netContainer = netContainer;
    this.statusDescIcon = statusDescIcon;
    this.statusDescLabel = statusDescLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the root is added with addView afterwards, and only when
   * attachToParent is true, in which case parent must be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static LayoutNetworkStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_network_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkStatusBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      RelativeLayout netContainer = (RelativeLayout) rootView;

      id = R.id.status_desc_icon;
      ImageView statusDescIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusDescIcon == null) {
        break missingId;
      }

      id = R.id.status_desc_label;
      TextView statusDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusDescLabel == null) {
        break missingId;
      }

      return new LayoutNetworkStatusBarBinding((RelativeLayout) rootView, netContainer,
          statusDescIcon, statusDescLabel);
    }
    // Reached only through a break, so id still holds the id of the lookup that came back null,
    // and the message names that view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
