/*
 * Binds a head icon group layout whose root is a ReverseLinearLayout to its LinearLayout and two
 * TextView children. Callers either inflate the layout through one of the two overloads or pass an
 * existing view to bind. bind looks up the three children in a fixed order and creates the binding
 * only when all are present.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.view.ReverseLinearLayout;

public final class WmViewHeadIconGroupBinding implements ViewBinding {
  @NonNull
  private final ReverseLinearLayout rootView;

  @NonNull
  public final LinearLayout inviteHeadList;

  @NonNull
  public final TextView inviteListCheck;

  @NonNull
  public final TextView tvOutLimit;

  /**
   * Private, so every instance comes from bind with all three children already found.
   */
  private WmViewHeadIconGroupBinding(@NonNull ReverseLinearLayout rootView,
      @NonNull LinearLayout inviteHeadList, @NonNull TextView inviteListCheck,
      @NonNull TextView tvOutLimit) {
    this.rootView = rootView;
    this.inviteHeadList = inviteHeadList;
    this.inviteListCheck = inviteListCheck;
    this.tvOutLimit = tvOutLimit;
  }

  @Override
  @NonNull
  public ReverseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewHeadIconGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and its layout attributes are not
    // resolved into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmViewHeadIconGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that the inflater returns the ReverseLinearLayout root for
    // bind, not the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_view_head_icon_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmViewHeadIconGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set ahead of each lookup, so after a break it names the first missing child in the
    // order below.
    missingId: {
      id = R.id.inviteHeadList;
      LinearLayout inviteHeadList = ViewBindings.findChildViewById(rootView, id);
      if (inviteHeadList == null) {
        break missingId;
      }

      id = R.id.inviteListCheck;
      TextView inviteListCheck = ViewBindings.findChildViewById(rootView, id);
      if (inviteListCheck == null) {
        break missingId;
      }

      id = R.id.tvOutLimit;
      TextView tvOutLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvOutLimit == null) {
        break missingId;
      }

      // The cast requires the root to be a ReverseLinearLayout; any other root type throws
      // ClassCastException here.
      return new WmViewHeadIconGroupBinding((ReverseLinearLayout) rootView, inviteHeadList,
          inviteListCheck, tvOutLimit);
    }
    // The failing id is turned into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
