package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.recyclerview.MaxWidthRecyclerView;
import com.sysarix.kuasheng.common.ui.widget.ClearableEditText;
import com.sysarix.kuasheng.common.ui.widget.roundview.RoundFrameLayout;
import com.sysarix.kuasheng.im.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for the fragment_group_member layout, whose root must be a LinearLayout; every field
 * below must be present in that layout or bind() throws.
 */
public final class FragmentGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View coverView;

  @NonNull
  public final AppCompatEditText etMultiSearch;

  @NonNull
  public final ClearableEditText etSingleSearch;

  @NonNull
  public final RoundFrameLayout flDefaultSearch;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final AppCompatImageView ivMultiSearchCancel;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llMultiSearch;

  @NonNull
  public final LinearLayout llSingleSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBottomSelect;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final MaxWidthRecyclerView rvSelect;

  @NonNull
  public final AppCompatTextView tvDefaultSearch;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvSelect;

  @NonNull
  public final AppCompatTextView tvSelectNum;

  @NonNull
  public final AppCompatTextView tvSingleSearchCancel;

  private FragmentGroupMemberBinding(@NonNull LinearLayout rootView, @NonNull View coverView,
      @NonNull AppCompatEditText etMultiSearch, @NonNull ClearableEditText etSingleSearch,
      @NonNull RoundFrameLayout flDefaultSearch, @NonNull AppCompatImageView ivEmpty,
      @NonNull AppCompatImageView ivMultiSearchCancel, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llMultiSearch, @NonNull LinearLayout llSingleSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlBottomSelect,
      @NonNull RecyclerView rvMembers, @NonNull MaxWidthRecyclerView rvSelect,
      @NonNull AppCompatTextView tvDefaultSearch, @NonNull AppCompatTextView tvEmpty,
      @NonNull AppCompatTextView tvSelect, @NonNull AppCompatTextView tvSelectNum,
      @NonNull AppCompatTextView tvSingleSearchCancel) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.etMultiSearch = etMultiSearch;
    this.etSingleSearch = etSingleSearch;
    this.flDefaultSearch = flDefaultSearch;
    this.ivEmpty = ivEmpty;
    this.ivMultiSearchCancel = ivMultiSearchCancel;
    this.llEmpty = llEmpty;
    this.llMultiSearch = llMultiSearch;
    this.llSingleSearch = llSingleSearch;
    this.refreshLayout = refreshLayout;
    this.rlBottomSelect = rlBottomSelect;
    this.rvMembers = rvMembers;
    this.rvSelect = rvSelect;
    this.tvDefaultSearch = tvDefaultSearch;
    this.tvEmpty = tvEmpty;
    this.tvSelect = tvSelect;
    this.tvSelectNum = tvSelectNum;
    this.tvSingleSearchCancel = tvSingleSearchCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and is left detached; the caller must
    // add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflater only uses parent for layout params;
    // attaching is done by hand below so bind() always receives the layout's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_group_member, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by ID in a fixed order and stops at the first one that is absent,
   * so the exception names only that first missing ID, even when several are gone.
   */
  @NonNull
  public static FragmentGroupMemberBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block lets any failed lookup jump straight to the shared error path below; only
    // full success reaches the return inside the block.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the ID that
      // failed.
      id = R.id.coverView;
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.etMultiSearch;
      AppCompatEditText etMultiSearch = ViewBindings.findChildViewById(rootView, id);
      if (etMultiSearch == null) {
        break missingId;
      }

      id = R.id.etSingleSearch;
      ClearableEditText etSingleSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSingleSearch == null) {
        break missingId;
      }

      id = R.id.flDefaultSearch;
      RoundFrameLayout flDefaultSearch = ViewBindings.findChildViewById(rootView, id);
      if (flDefaultSearch == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivMultiSearchCancel;
      AppCompatImageView ivMultiSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiSearchCancel == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llMultiSearch;
      LinearLayout llMultiSearch = ViewBindings.findChildViewById(rootView, id);
      if (llMultiSearch == null) {
        break missingId;
      }

      id = R.id.llSingleSearch;
      LinearLayout llSingleSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSingleSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlBottomSelect;
      RelativeLayout rlBottomSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomSelect == null) {
        break missingId;
      }

      id = R.id.rvMembers;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.rvSelect;
      MaxWidthRecyclerView rvSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvSelect == null) {
        break missingId;
      }

      id = R.id.tvDefaultSearch;
      AppCompatTextView tvDefaultSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultSearch == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      AppCompatTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvSelectNum;
      AppCompatTextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tvSingleSearchCancel;
      AppCompatTextView tvSingleSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleSearchCancel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException here, not the missing-view error.
      return new FragmentGroupMemberBinding((LinearLayout) rootView, coverView, etMultiSearch,
          etSingleSearch, flDefaultSearch, ivEmpty, ivMultiSearchCancel, llEmpty, llMultiSearch,
          llSingleSearch, refreshLayout, rlBottomSelect, rvMembers, rvSelect, tvDefaultSearch,
          tvEmpty, tvSelect, tvSelectNum, tvSingleSearchCancel);
    }
    // getResourceName resolves the failing ID to its package:type/name form for the message; it
    // throws NotFoundException if the ID is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, matching the non-null contract of the
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
