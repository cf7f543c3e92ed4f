/*
 * Binds the channel screen layout wm_activity_simulateneou_channel. It inflates the layout, finds
 * the required RecyclerView and HeaderView below the root, and keeps them together with the root,
 * which must be a SimultaneousChannelView. Both inflate methods end in bind, which throws a
 * NullPointerException naming the first missing id.
 */
package com.tencent.wemeet.module.siminterpret.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.siminterpret.R;
import com.tencent.wemeet.module.siminterpret.activity.SimultaneousChannelView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

/**
 * A view binding for {@link ViewBinding}
 */
public final class WmActivitySimulateneouChannelBinding implements ViewBinding {
  @NonNull
  public final RecyclerView channelRecyclerView;

  @NonNull
  private final SimultaneousChannelView rootView;

  @NonNull
  public final HeaderView headerView;

  private WmActivitySimulateneouChannelBinding(@NonNull SimultaneousChannelView rootView,
                                               @NonNull RecyclerView channelRecyclerView,
                                               @NonNull HeaderView headerView) {
    this.rootView = rootView;
    this.channelRecyclerView = channelRecyclerView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public SimultaneousChannelView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivitySimulateneouChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivitySimulateneouChannelBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
    // The inflater is not allowed to attach, so parent, when given, only supplies layout
    // parameters and the root is added by hand below. Passing true for attachToParent needs a
    // non-null parent, or the addView call throws.
    View root = inflater.inflate(R.layout.wm_activity_simulateneou_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivitySimulateneouChannelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. Breaking out of this labeled block therefore
    // leaves id set to the first missing view, and the message below names that view by its
    // resource name.
    missingId: {
      id = R.id.channelRecyclerView;
      RecyclerView channelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (channelRecyclerView == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a SimultaneousChannelView.
      // The lookups run before it, so a missing child is reported first.
      return new WmActivitySimulateneouChannelBinding((SimultaneousChannelView) rootView,channelRecyclerView, headerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
