/*
 * Holds typed references to the views of the fragment_corp_group_member layout: a LinearLayout
 * root, an empty-state block, a SmartRefreshLayout and the members RecyclerView. Both inflate
 * overloads end in bind, which is the only caller of the private constructor, so an instance
 * exists only once every child view is found.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCorpGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Only bind calls this, and only after it has checked each view passed in for null.
   */
  private FragmentCorpGroupMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout llEmpty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMembers,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.refreshLayout = refreshLayout;
    this.rvMembers = rvMembers;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCorpGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCorpGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the layout root comes back rather than the parent; when
    // attachToParent is true, addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_corp_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCorpGroupMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first missing view; with
    // ivEmpty found and llEmpty absent, the error names llEmpty and the later views are not
    // searched.
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvMembers;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentCorpGroupMemberBinding((LinearLayout) rootView, ivEmpty, llEmpty,
          refreshLayout, rvMembers, tvEmpty);
    }
    // The numeric ID becomes its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
