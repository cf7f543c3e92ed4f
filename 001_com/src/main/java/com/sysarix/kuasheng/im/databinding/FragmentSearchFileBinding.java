/*
 * Binds the fragment_search_file layout to typed fields: a ChatRecordFilterView, the TextView
 * emptyView, the view maskBg, a RecyclerView and a SmartRefreshLayout, plus the ConstraintLayout
 * root under two names. Both inflate methods pass their root to bind, which checks the five child
 * IDs in order. If one is absent, it throws with the name of the first missing ID; otherwise it
 * calls the private constructor.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.ChatRecordFilterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSearchFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatRecordFilterView chatRecordFilterView;

  /**
   * Holds the root itself, so it and getRoot return one object; no ID lookup backs it.
   */
  @NonNull
  public final ConstraintLayout clFileRootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final View maskBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentSearchFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatRecordFilterView chatRecordFilterView,
      @NonNull ConstraintLayout clFileRootView, @NonNull TextView emptyView, @NonNull View maskBg,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.chatRecordFilterView = chatRecordFilterView;
    this.clFileRootView = clFileRootView;
    this.emptyView = emptyView;
    this.maskBg = maskBg;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, its layout params apply to the root, yet the root is added only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_search_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chatRecordFilterView;
      ChatRecordFilterView chatRecordFilterView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecordFilterView == null) {
        break missingId;
      }

      // Assigned from the root by cast between two lookups; findChildViewById never returns the
      // root, so a lookup could not fill this field.
      ConstraintLayout clFileRootView = (ConstraintLayout) rootView;

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.mask_bg;
      View maskBg = ViewBindings.findChildViewById(rootView, id);
      if (maskBg == null) {
        break missingId;
      }

      // The search covers every descendant of the root, not only its direct children, so nesting,
      // for example inside refreshLayout, does not change whether this view is found.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentSearchFileBinding((ConstraintLayout) rootView, chatRecordFilterView,
          clFileRootView, emptyView, maskBg, recyclerView, refreshLayout);
    }
    // For example, if mask_bg is absent while chatRecordFilterView and empty_view exist, id holds
    // R.id.mask_bg here and the message ends with id/mask_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
