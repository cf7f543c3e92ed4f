/*
 * Holds typed references to the views of the text search layout: a ConstraintLayout root with a
 * search bar, a cancel text, time and user filter rows, and a content frame. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up all ten children by id in a
 * fixed order and builds the binding only if every one is found. When a child is absent, bind
 * throws a NullPointerException naming that child's resource id, so a layout edit that drops or
 * renames an id fails at bind time rather than on first use.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.roud.RoundFrameLayout;
import com.sysarix.kuasheng.common.ui.widget.ClearableEditText;
import com.sysarix.kuasheng.im.R;

/**
 * Instances come only from bind, since the constructor is private; every public field is final and
 * non-null once bind returns.
 */
public final class TextSearchLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the root typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final LinearLayoutCompat filterLl;

  @NonNull
  public final LinearLayout llBarSearchRoot;

  @NonNull
  public final RoundFrameLayout searchBarCt;

  @NonNull
  public final ClearableEditText searchView;

  @NonNull
  public final LinearLayoutCompat timeContainer;

  @NonNull
  public final TextView timeSelectTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final LinearLayoutCompat userContainer;

  @NonNull
  public final TextView userSelectTv;

  private TextSearchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFl, @NonNull LinearLayoutCompat filterLl,
      @NonNull LinearLayout llBarSearchRoot, @NonNull RoundFrameLayout searchBarCt,
      @NonNull ClearableEditText searchView, @NonNull LinearLayoutCompat timeContainer,
      @NonNull TextView timeSelectTv, @NonNull TextView tvCancel,
      @NonNull LinearLayoutCompat userContainer, @NonNull TextView userSelectTv) {
    this.rootView = rootView;
    this.contentFl = contentFl;
    this.filterLl = filterLl;
    this.llBarSearchRoot = llBarSearchRoot;
    this.searchBarCt = searchBarCt;
    this.searchView = searchView;
    this.timeContainer = timeContainer;
    this.timeSelectTv = timeSelectTv;
    this.tvCancel = tvCancel;
    this.userContainer = userContainer;
    this.userSelectTv = userSelectTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static TextSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent's
    // type without adding the view. The add happens explicitly below, so bind receives the
    // inflated root rather than parent.
    View root = inflater.inflate(R.layout.text_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the constructor call casts it; any other type
   * throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static TextSearchLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its id.
    int id;
    missingId: {
      // Each step stores the id it is about to look up first, so after a break id still names the
      // missing view. For example, if search_view is absent, the first four lookups succeed, id
      // holds R.id.search_view at the break, and the message names that id.
      id = R.id.contentFl;
      FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      id = R.id.filterLl;
      LinearLayoutCompat filterLl = ViewBindings.findChildViewById(rootView, id);
      if (filterLl == null) {
        break missingId;
      }

      id = R.id.ll_bar_search_root;
      LinearLayout llBarSearchRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBarSearchRoot == null) {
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
      LinearLayoutCompat timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.time_select_tv;
      TextView timeSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectTv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.user_container;
      LinearLayoutCompat userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.userSelectTv;
      TextView userSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (userSelectTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null.
      return new TextSearchLayoutBinding((ConstraintLayout) rootView, contentFl, filterLl,
          llBarSearchRoot, searchBarCt, searchView, timeContainer, timeSelectTv, tvCancel,
          userContainer, userSelectTv);
    }
    // Turns the numeric id into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
