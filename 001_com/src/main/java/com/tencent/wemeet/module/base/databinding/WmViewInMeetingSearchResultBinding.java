/*
 * Binds the three views of the wm_view_in_meeting_search_result layout to final fields: a
 * FrameLayout, a plain View and a TextView. inflate adds the layout's views straight into the
 * given parent and then passes that same parent to bind, so the parent becomes the binding's root.
 * bind looks the children up in a fixed order. It builds the binding only when all of them are
 * found, and otherwise throws for the first one it cannot find.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

import java.util.Objects;

public final class WmViewInMeetingSearchResultBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given. After inflate this is the caller's parent group, not a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout inMeetingSearchResultFirst;

  @NonNull
  public final View userSearchResultBg;

  @NonNull
  public final TextView userSearchResultNone;

  private WmViewInMeetingSearchResultBinding(@NonNull View rootView,
      @NonNull FrameLayout inMeetingSearchResultFirst, @NonNull View userSearchResultBg,
      @NonNull TextView userSearchResultNone) {
    this.rootView = rootView;
    this.inMeetingSearchResultFirst = inMeetingSearchResultFirst;
    this.userSearchResultBg = userSearchResultBg;
    this.userSearchResultNone = userSearchResultNone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewInMeetingSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming parent, because the inflated views are attached to this
    // container and then found under it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_view_in_meeting_search_result, parent);
    return bind(parent);
  }

  @NonNull
  public static WmViewInMeetingSearchResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.inMeetingSearchResultFirst;
      FrameLayout inMeetingSearchResultFirst = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingSearchResultFirst == null) {
        break missingId;
      }

      id = R.id.userSearchResultBg;
      View userSearchResultBg = ViewBindings.findChildViewById(rootView, id);
      if (userSearchResultBg == null) {
        break missingId;
      }

      id = R.id.userSearchResultNone;
      TextView userSearchResultNone = ViewBindings.findChildViewById(rootView, id);
      if (userSearchResultNone == null) {
        break missingId;
      }

      return new WmViewInMeetingSearchResultBinding((View) rootView, inMeetingSearchResultFirst,
          userSearchResultBg, userSearchResultNone);
    }
    // Reached only through a break, while id still holds the view that was not found.
    // getResourceName turns that id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
