/*
 * Gives typed access to the views of the activity_select_contacts_search layout: an action bar, a
 * LinearLayout container and four FrameLayouts. inflate builds the tree and passes its root to
 * bind. bind finds each of the six required children by id, in a fixed order, and stops at the
 * first absent one by throwing a NullPointerException with that view's resource name. The
 * resulting object only holds references and adds no behaviour of its own.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

public final class ActivitySelectContactsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final LinearLayout selectContactsContainer;

  @NonNull
  public final FrameLayout selectContactsContentContainer;

  @NonNull
  public final FrameLayout selectContactsMask;

  @NonNull
  public final FrameLayout selectContainerBottomContainer;

  @NonNull
  public final FrameLayout selectContainerTop;

  private ActivitySelectContactsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull LinearLayout selectContactsContainer,
      @NonNull FrameLayout selectContactsContentContainer,
      @NonNull FrameLayout selectContactsMask,
      @NonNull FrameLayout selectContainerBottomContainer,
      @NonNull FrameLayout selectContainerTop) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.selectContactsContainer = selectContactsContainer;
    this.selectContactsContentContainer = selectContactsContentContainer;
    this.selectContactsMask = selectContactsMask;
    this.selectContainerBottomContainer = selectContainerBottomContainer;
    this.selectContainerTop = selectContainerTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectContactsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectContactsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so that the returned binding always wraps
    // the layout root. If it is true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_contacts_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectContactsSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept in `id`.
    int id;
    // `id` is assigned before every lookup so that, after a break, it still holds the id that
    // failed. The message then names the exact missing view.
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.select_contacts_container;
      // Here select_contacts_container must be a LinearLayout. If the found view has another type,
      // the assignment throws ClassCastException instead of the missing-view error.
      LinearLayout selectContactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContactsContainer == null) {
        break missingId;
      }

      id = R.id.select_contacts_content_container;
      FrameLayout selectContactsContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContactsContentContainer == null) {
        break missingId;
      }

      id = R.id.select_contacts_mask;
      FrameLayout selectContactsMask = ViewBindings.findChildViewById(rootView, id);
      if (selectContactsMask == null) {
        break missingId;
      }

      id = R.id.select_container_bottom_container;
      FrameLayout selectContainerBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainerBottomContainer == null) {
        break missingId;
      }

      id = R.id.select_container_top;
      FrameLayout selectContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (selectContainerTop == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root itself must be a LinearLayout or the
      // cast fails.
      return new ActivitySelectContactsSearchBinding((LinearLayout) rootView, actionBar,
          selectContactsContainer, selectContactsContentContainer, selectContactsMask,
          selectContainerBottomContainer, selectContainerTop);
    }
    // Turns the failing id into its full resource name, for example ending in
    // id/select_container_top when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
