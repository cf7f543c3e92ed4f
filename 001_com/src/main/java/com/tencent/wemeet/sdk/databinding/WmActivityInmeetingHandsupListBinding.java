/*
 * Binds the hands-up list layout: inflate builds R.layout.wm_activity_inmeeting_handsup_list, and
 * bind finds the Button, the RecyclerView, the HeaderView and the placeholder TextView by id. The
 * root itself must be a HandsUpContainer and is exposed both by getRoot() and as layoutContainer,
 * so the two refer to one object. bind either returns a binding with every field non-null or
 * throws NullPointerException naming the first missing id in lookup order.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.inmeeting.HandsUpContainer;

public final class WmActivityInmeetingHandsupListBinding implements ViewBinding {
  @NonNull
  private final HandsUpContainer rootView;

  @NonNull
  public final Button btnRejectAll;

  @NonNull
  public final RecyclerView handsupList;

  @NonNull
  public final HeaderView headerView;

  /**
   * The same object as the root, set by casting rather than by an id lookup.
   */
  @NonNull
  public final HandsUpContainer layoutContainer;

  @NonNull
  public final TextView listPlaceholder;

  private WmActivityInmeetingHandsupListBinding(@NonNull HandsUpContainer rootView,
      @NonNull Button btnRejectAll, @NonNull RecyclerView handsupList,
      @NonNull HeaderView headerView, @NonNull HandsUpContainer layoutContainer,
      @NonNull TextView listPlaceholder) {
    this.rootView = rootView;
    this.btnRejectAll = btnRejectAll;
    this.handsupList = handsupList;
    this.headerView = headerView;
    this.layoutContainer = layoutContainer;
    this.listPlaceholder = listPlaceholder;
  }

  @Override
  @NonNull
  public HandsUpContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityInmeetingHandsupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityInmeetingHandsupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned rather than parent. parent only
    // supplies layout params, and the root is added to it afterwards when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.wm_activity_inmeeting_handsup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityInmeetingHandsupListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.btnRejectAll;
      Button btnRejectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectAll == null) {
        break missingId;
      }

      id = R.id.handsupList;
      RecyclerView handsupList = ViewBindings.findChildViewById(rootView, id);
      if (handsupList == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // This cast sits between lookups, and id still holds R.id.headerView here. A root of the
      // wrong type throws ClassCastException rather than the missing-view error, so id plays no
      // part in that failure.
      HandsUpContainer layoutContainer = (HandsUpContainer) rootView;

      id = R.id.listPlaceholder;
      TextView listPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (listPlaceholder == null) {
        break missingId;
      }

      return new WmActivityInmeetingHandsupListBinding((HandsUpContainer) rootView, btnRejectAll,
          handsupList, headerView, layoutContainer, listPlaceholder);
    }
    // For example, if only listPlaceholder is absent, every earlier lookup succeeds, id is
    // R.id.listPlaceholder at the break, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
