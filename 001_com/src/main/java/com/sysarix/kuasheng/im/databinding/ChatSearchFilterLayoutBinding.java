/*
 * Binds chat_search_filter_layout to typed fields for a search bar with a clearable input, a
 * filter row, two selector containers with their text views, and a reset text view. Both inflate
 * overloads end in bind. bind looks up eight children by id in a fixed order and builds the
 * binding through the private constructor, so any instance it returns has all fields non-null. The
 * root LinearLayout is exposed twice, through getRoot and as llBarSearchRoot.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.roud.RoundFrameLayout;
import com.sysarix.kuasheng.common.ui.widget.ClearableEditText;
import com.sysarix.kuasheng.im.R;

public final class ChatSearchFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout filterLl;

  @NonNull
  public final LinearLayout llBarSearchRoot;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final RoundFrameLayout searchBarCt;

  @NonNull
  public final ClearableEditText searchView;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final TextView timeSelectTv;

  @NonNull
  public final LinearLayout userContainer;

  @NonNull
  public final TextView userSelectTv;

  /**
   * Only bind calls this, and it passes rootView and llBarSearchRoot as the same object.
   */
  private ChatSearchFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout filterLl, @NonNull LinearLayout llBarSearchRoot,
      @NonNull TextView resetTv, @NonNull RoundFrameLayout searchBarCt,
      @NonNull ClearableEditText searchView, @NonNull LinearLayout timeContainer,
      @NonNull TextView timeSelectTv, @NonNull LinearLayout userContainer,
      @NonNull TextView userSelectTv) {
    this.rootView = rootView;
    this.filterLl = filterLl;
    this.llBarSearchRoot = llBarSearchRoot;
    this.resetTv = resetTv;
    this.searchBarCt = searchBarCt;
    this.searchView = searchView;
    this.timeContainer = timeContainer;
    this.timeSelectTv = timeSelectTv;
    this.userContainer = userContainer;
    this.userSelectTv = userSelectTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSearchFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSearchFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the inflated root; attaching happens next, so bind
    // always gets that root and never the parent.
    View root = inflater.inflate(R.layout.chat_search_filter_layout, parent, false);
    if (attachToParent) {
      // parent may be null only while attachToParent is false; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSearchFilterLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // The first missing id wins: with both search_view and userSelectTv absent, id still holds
    // search_view when the block exits, and that name is thrown.
    missingId: {
      id = R.id.filterLl;
      RelativeLayout filterLl = ViewBindings.findChildViewById(rootView, id);
      if (filterLl == null) {
        break missingId;
      }

      // Not a lookup: this field is the root itself, so it cannot be missing and needs no check;
      // the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llBarSearchRoot = (LinearLayout) rootView;

      id = R.id.resetTv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.search_bar_ct;
      RoundFrameLayout searchBarCt = ViewBindings.findChildViewById(rootView, id);
      if (searchBarCt == null) {
        break missingId;
      }

      id = R.id.search_view;
      ClearableEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.time_select_tv;
      TextView timeSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectTv == null) {
        break missingId;
      }

      id = R.id.user_container;
      LinearLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.userSelectTv;
      TextView userSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (userSelectTv == null) {
        break missingId;
      }

      return new ChatSearchFilterLayoutBinding((LinearLayout) rootView, filterLl, llBarSearchRoot,
          resetTv, searchBarCt, searchView, timeContainer, timeSelectTv, userContainer,
          userSelectTv);
    }
    // Resolves the id kept at the break into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
