/*
 * Holds typed references to the views of the wm_item_live_player_land_chat layout: a LinearLayout
 * root with one TextView child. Callers either inflate the layout, which then calls bind, or pass
 * an already inflated root straight to bind. bind looks up the child by id and throws if it is
 * absent, so every binding it returns has non-null fields.
 */
package com.tencent.wemeet.module.meetinglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.meetinglive.R;

public final class WmItemLivePlayerLandChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView landChatContent;

  private WmItemLivePlayerLandChatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView landChatContent) {
    this.rootView = rootView;
    this.landChatContent = landChatContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmItemLivePlayerLandChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemLivePlayerLandChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout parameters from it. Attaching is done
    // separately below, so the returned root is always the inflated view itself, never the parent.
    View root = inflater.inflate(R.layout.wm_item_live_player_land_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemLivePlayerLandChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.landChatContent;
      TextView landChatContent = ViewBindings.findChildViewById(rootView, id);
      if (landChatContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new WmItemLivePlayerLandChatBinding((LinearLayout) rootView, landChatContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
