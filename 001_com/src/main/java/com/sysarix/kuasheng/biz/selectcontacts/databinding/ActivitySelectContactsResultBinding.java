/*
 * Gives typed access to the views of the activity_select_contacts_result layout, so callers can
 * reach them without repeated lookups. Either inflate method builds the view tree and passes its
 * root to bind. bind looks up five required children by id and throws a NullPointerException
 * naming the first one that is absent. On success it keeps the root, cast to LinearLayout, and the
 * five children in final fields that are never reassigned.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;

public final class ActivitySelectContactsResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout llBottomTipsContainer;

  @NonNull
  public final FrameLayout selectContactsContainer;

  @NonNull
  public final FrameLayout selectContactsContentContainer;

  @NonNull
  public final FrameLayout selectContactsMaskContainer;

  @NonNull
  public final TextView tvOperation;

  private ActivitySelectContactsResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout llBottomTipsContainer, @NonNull FrameLayout selectContactsContainer,
      @NonNull FrameLayout selectContactsContentContainer,
      @NonNull FrameLayout selectContactsMaskContainer, @NonNull TextView tvOperation) {
    this.rootView = rootView;
    this.llBottomTipsContainer = llBottomTipsContainer;
    this.selectContactsContainer = selectContactsContainer;
    this.selectContactsContentContainer = selectContactsContentContainer;
    this.selectContactsMaskContainer = selectContactsMaskContainer;
    this.tvOperation = tvOperation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectContactsResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectContactsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching, so bind always receives the layout's own root rather than parent. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_contacts_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectContactsResultBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept in `id`.
    int id;
    // Lookups run in field order, so when several views are absent only the first is reported. For
    // example, with both ll_bottom_tips_container and tv_operation missing, the message cites
    // ll_bottom_tips_container.
    missingId: {
      id = R.id.ll_bottom_tips_container;
      FrameLayout llBottomTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTipsContainer == null) {
        break missingId;
      }

      id = R.id.select_contacts_container;
      FrameLayout selectContactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContactsContainer == null) {
        break missingId;
      }

      id = R.id.select_contacts_content_container;
      FrameLayout selectContactsContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContactsContentContainer == null) {
        break missingId;
      }

      id = R.id.select_contacts_mask_container;
      FrameLayout selectContactsMaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContactsMaskContainer == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed view is not a LinearLayout.
      return new ActivitySelectContactsResultBinding((LinearLayout) rootView, llBottomTipsContainer,
          selectContactsContainer, selectContactsContentContainer, selectContactsMaskContainer,
          tvOperation);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/tv_operation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
