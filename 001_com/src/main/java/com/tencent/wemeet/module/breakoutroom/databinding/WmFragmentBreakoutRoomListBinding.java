/*
 * Binds the breakout room list fragment layout: a LinearLayout root containing a
 * BreakoutRoomToolbarView, a RecyclerView of discussions and an AppCompatTextView title. The
 * one-argument inflate passes no parent. The three-argument form uses parent for layout params and
 * adds the root only when attachToParent is true. bind then resolves the three children in a fixed
 * order and stops at the first one that is absent.
 */
package com.tencent.wemeet.module.breakoutroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.breakoutroom.R;
import com.tencent.wemeet.module.breakoutroom.view.BreakoutRoomToolbarView;

public final class WmFragmentBreakoutRoomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BreakoutRoomToolbarView breakOutRoomBtnContainer;

  @NonNull
  public final RecyclerView breakOutRoomDiscussRV;

  @NonNull
  public final AppCompatTextView tvBreakOutRoomTitle;

  private WmFragmentBreakoutRoomListBinding(@NonNull LinearLayout rootView,
      @NonNull BreakoutRoomToolbarView breakOutRoomBtnContainer,
      @NonNull RecyclerView breakOutRoomDiscussRV,
      @NonNull AppCompatTextView tvBreakOutRoomTitle) {
    this.rootView = rootView;
    this.breakOutRoomBtnContainer = breakOutRoomBtnContainer;
    this.breakOutRoomDiscussRV = breakOutRoomDiscussRV;
    this.tvBreakOutRoomTitle = tvBreakOutRoomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentBreakoutRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFragmentBreakoutRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, so the root that bind receives is always the
    // inflated layout, not the parent.
    View root = inflater.inflate(R.layout.wm_fragment_breakout_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFragmentBreakoutRoomListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.breakOutRoomBtnContainer;
      BreakoutRoomToolbarView breakOutRoomBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (breakOutRoomBtnContainer == null) {
        break missingId;
      }

      id = R.id.breakOutRoomDiscussRV;
      RecyclerView breakOutRoomDiscussRV = ViewBindings.findChildViewById(rootView, id);
      if (breakOutRoomDiscussRV == null) {
        break missingId;
      }

      id = R.id.tvBreakOutRoomTitle;
      // Typed as AppCompatTextView, so a view under this ID that isn't one throws
      // ClassCastException.
      AppCompatTextView tvBreakOutRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakOutRoomTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children have been resolved.
      return new WmFragmentBreakoutRoomListBinding((LinearLayout) rootView,
          breakOutRoomBtnContainer, breakOutRoomDiscussRV, tvBreakOutRoomTitle);
    }
    // For example, if the toolbar is found but the RecyclerView is missing, id is
    // R.id.breakOutRoomDiscussRV and the title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
