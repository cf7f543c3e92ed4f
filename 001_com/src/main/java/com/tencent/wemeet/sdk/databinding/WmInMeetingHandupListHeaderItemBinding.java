/*
 * Binds the wm_in_meeting_handup_list_header_item layout, whose RelativeLayout root holds one
 * required TextView, handupHeaderTitle. The inflate overloads create the tree and delegate to
 * bind, which either returns a binding with both references set or throws a NullPointerException
 * naming the missing ID.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmInMeetingHandupListHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView handupHeaderTitle;

  private WmInMeetingHandupListHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView handupHeaderTitle) {
    this.rootView = rootView;
    this.handupHeaderTitle = handupHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmInMeetingHandupListHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmInMeetingHandupListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached by hand only when asked to be, so parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.wm_in_meeting_handup_list_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmInMeetingHandupListHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.handupHeaderTitle;
      TextView handupHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (handupHeaderTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new WmInMeetingHandupListHeaderItemBinding((RelativeLayout) rootView,
          handupHeaderTitle);
    }
    // Only reached when handupHeaderTitle is absent, so id here is always R.id.handupHeaderTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
