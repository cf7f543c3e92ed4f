/*
 * Binds a swipeable list item that has a delete button. Its root SwipeMenuLayout is both the
 * binding root and the swipeMenuLayout field. inflate creates the view detached and adds it to
 * parent only when asked. bind then finds delItem or throws with that id's name.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.SwipeMenuLayout;

public final class WmScheduleInvitedListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button delItem;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  private WmScheduleInvitedListItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull Button delItem, @NonNull SwipeMenuLayout swipeMenuLayout) {
    this.rootView = rootView;
    this.delItem = delItem;
    this.swipeMenuLayout = swipeMenuLayout;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmScheduleInvitedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmScheduleInvitedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_schedule_invited_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmScheduleInvitedListItemBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.delItem;
      // delItem must be a Button or a subclass of it in the layout, since the lookup result is
      // cast on assignment.
      Button delItem = ViewBindings.findChildViewById(rootView, id);
      if (delItem == null) {
        break missingId;
      }

      // swipeMenuLayout gets no lookup; the root itself is reused. A root of another type
      // therefore fails here with ClassCastException rather than with the missing-view error.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      return new WmScheduleInvitedListItemBinding((SwipeMenuLayout) rootView, delItem,
          swipeMenuLayout);
    }
    // delItem is the only lookup that can break out, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
