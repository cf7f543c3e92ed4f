/*
 * Holds the views of the contacts-bottom layout, whose root is a LinearLayout. inflate builds the
 * tree and passes its root to bind. bind resolves the other children by id in order and reuses the
 * root itself as container. It throws a NullPointerException naming the first missing id before
 * any holder is built.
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

public final class FragmentSelectContactsBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSelect;

  /**
   * This is the same object as the root, not a separate child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout flSelect;

  @NonNull
  public final FrameLayout llBottomTipsContainer;

  @NonNull
  public final LinearLayout selectParent;

  @NonNull
  public final TextView tvNumTip;

  private FragmentSelectContactsBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSelect, @NonNull LinearLayout container, @NonNull FrameLayout flSelect,
      @NonNull FrameLayout llBottomTipsContainer, @NonNull LinearLayout selectParent,
      @NonNull TextView tvNumTip) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.container = container;
    this.flSelect = flSelect;
    this.llBottomTipsContainer = llBottomTipsContainer;
    this.selectParent = selectParent;
    this.tvNumTip = tvNumTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectContactsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectContactsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachToParent only controls the later addView, so bind
    // gets the layout root either way.
    View root = inflater.inflate(R.layout.fragment_select_contacts_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectContactsBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Five lookups run in this block. If btnSelect is found but flSelect is not, the break leaves
    // id at R.id.flSelect and only that name is reported.
    missingId: {
      id = R.id.btnSelect;
      TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      // container is the root cast to LinearLayout, so it needs no null check and cannot trigger
      // the missing-view path. At this point id still holds R.id.btnSelect.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.flSelect;
      FrameLayout flSelect = ViewBindings.findChildViewById(rootView, id);
      if (flSelect == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tips_container;
      FrameLayout llBottomTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTipsContainer == null) {
        break missingId;
      }

      id = R.id.selectParent;
      LinearLayout selectParent = ViewBindings.findChildViewById(rootView, id);
      if (selectParent == null) {
        break missingId;
      }

      id = R.id.tv_num_tip;
      TextView tvNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTip == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout twice, once here for the root field and once earlier for
      // container, so both fields refer to one view.
      return new FragmentSelectContactsBottomBinding((LinearLayout) rootView, btnSelect, container,
          flSelect, llBottomTipsContainer, selectParent, tvNumTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
