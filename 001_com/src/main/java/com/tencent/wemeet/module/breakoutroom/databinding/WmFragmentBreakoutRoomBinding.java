/*
 * Binds the breakout room fragment layout, a ConstraintLayout root with one BreakoutRoomListView
 * child. inflate optionally attaches the newly inflated root to a parent before handing it to
 * bind.
 */
package com.tencent.wemeet.module.breakoutroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.breakoutroom.R;
import com.tencent.wemeet.module.breakoutroom.view.BreakoutRoomListView;

public final class WmFragmentBreakoutRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BreakoutRoomListView breakoutRoomList;

  private WmFragmentBreakoutRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull BreakoutRoomListView breakoutRoomList) {
    this.rootView = rootView;
    this.breakoutRoomList = breakoutRoomList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentBreakoutRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFragmentBreakoutRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_fragment_breakout_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFragmentBreakoutRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ID uses underscores while the field is camelCase, so the lookup depends on
      // the layout's ID, not on the field name.
      id = R.id.breakout_room_list;
      BreakoutRoomListView breakoutRoomList = ViewBindings.findChildViewById(rootView, id);
      if (breakoutRoomList == null) {
        break missingId;
      }

      // Reached only if the list view was found. The root is then cast to ConstraintLayout.
      return new WmFragmentBreakoutRoomBinding((ConstraintLayout) rootView, breakoutRoomList);
    }
    // There is only one lookup, so on failure id is always R.id.breakout_room_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
