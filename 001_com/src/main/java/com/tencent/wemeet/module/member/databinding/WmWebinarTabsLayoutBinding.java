/*
 * Binds the UserListTabIndicator that the wm_webinar_tabs_layout layout adds to a caller-supplied
 * parent. inflate attaches the layout's views to parent and then binds against parent, so getRoot
 * returns the parent. The indicator must be found beneath that parent; otherwise bind throws with
 * the indicator's resource name.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.UserListTabIndicator;

public final class WmWebinarTabsLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final UserListTabIndicator userListTabIndicator;

  private WmWebinarTabsLayoutBinding(@NonNull View rootView,
      @NonNull UserListTabIndicator userListTabIndicator) {
    this.rootView = rootView;
    this.userListTabIndicator = userListTabIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebinarTabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument form attaches to parent at once, so there is no separate addView step
    // here.
    inflater.inflate(R.layout.wm_webinar_tabs_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WmWebinarTabsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing indicator breaks to the exception below rather than returning a binding with a
    // null field.
    missingId: {
      id = R.id.userListTabIndicator;
      UserListTabIndicator userListTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (userListTabIndicator == null) {
        break missingId;
      }

      return new WmWebinarTabsLayoutBinding(rootView, userListTabIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
