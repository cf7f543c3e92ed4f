/*
 * Binds the views of the activity_corp_group_member_select layout to eighteen typed final fields
 * plus a RelativeLayout root, so callers reach them without repeated findViewById calls. Both
 * inflate overloads end in bind, which looks up every child by resource id in a fixed order. It
 * builds the object only when all eighteen are found. The constructor is private, so the static
 * factories are the only way to get an instance, and its fields never change after that.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.common.ui.widget.roundview.RoundFrameLayout;
import com.sysarix.kuasheng.im.R;

public final class ActivityCorpGroupMemberSelectBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; bind casts the passed view to
   * RelativeLayout, so a layout with any other root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout coverView;

  @NonNull
  public final AppCompatEditText etMultiSearch;

  @NonNull
  public final RoundFrameLayout flDefaultSearch;

  @NonNull
  public final AppCompatImageView ivMultiSearchCancel;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llMultiSearch;

  @NonNull
  public final LinearLayout llSearchResult;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * Typed as MaxWidthRecyclerView rather than RecyclerView; the lookup in bind is generic, so a
   * layout element of another class surfaces as a ClassCastException at the assignment, not as the
   * missing-id error.
   */
  @NonNull
  public final MaxWidthRecyclerView rvSelect;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final AppCompatTextView tvSelect;

  @NonNull
  public final AppCompatTextView tvSelectNum;

  @NonNull
  public final View vMultiLine;

  private ActivityCorpGroupMemberSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull FrameLayout container,
      @NonNull FrameLayout coverView, @NonNull AppCompatEditText etMultiSearch,
      @NonNull RoundFrameLayout flDefaultSearch, @NonNull AppCompatImageView ivMultiSearchCancel,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llMultiSearch,
      @NonNull LinearLayout llSearchResult, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlBottom, @NonNull RecyclerView rvSearch,
      @NonNull MaxWidthRecyclerView rvSelect, @NonNull AppCompatTextView tvEmpty,
      @NonNull AppCompatTextView tvSearch, @NonNull AppCompatTextView tvSelect,
      @NonNull AppCompatTextView tvSelectNum, @NonNull View vMultiLine) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.container = container;
    this.coverView = coverView;
    this.etMultiSearch = etMultiSearch;
    this.flDefaultSearch = flDefaultSearch;
    this.ivMultiSearchCancel = ivMultiSearchCancel;
    this.llEmpty = llEmpty;
    this.llMultiSearch = llMultiSearch;
    this.llSearchResult = llSearchResult;
    this.llTop = llTop;
    this.rlBottom = rlBottom;
    this.rvSearch = rvSearch;
    this.rvSelect = rvSelect;
    this.tvEmpty = tvEmpty;
    this.tvSearch = tvSearch;
    this.tvSelect = tvSelect;
    this.tvSelectNum = tvSelectNum;
    this.vMultiLine = vMultiLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCorpGroupMemberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorpGroupMemberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_corp_group_member_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorpGroupMemberSelectBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds exactly the first view that could
    // not be found.
    int id;
    missingId: {
      id = R.id.action_bar;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent, which each check below catches.
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coverView;
      FrameLayout coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.etMultiSearch;
      AppCompatEditText etMultiSearch = ViewBindings.findChildViewById(rootView, id);
      if (etMultiSearch == null) {
        break missingId;
      }

      id = R.id.flDefaultSearch;
      RoundFrameLayout flDefaultSearch = ViewBindings.findChildViewById(rootView, id);
      if (flDefaultSearch == null) {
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

      id = R.id.llSearchResult;
      LinearLayout llSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResult == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.rvSelect;
      MaxWidthRecyclerView rvSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvSelect == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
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

      id = R.id.vMultiLine;
      View vMultiLine = ViewBindings.findChildViewById(rootView, id);
      if (vMultiLine == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ActivityCorpGroupMemberSelectBinding((RelativeLayout) rootView, actionBar,
          container, coverView, etMultiSearch, flDefaultSearch, ivMultiSearchCancel, llEmpty,
          llMultiSearch, llSearchResult, llTop, rlBottom, rvSearch, rvSelect, tvEmpty, tvSearch,
          tvSelect, tvSelectNum, vMultiLine);
    }
    // Example: if llEmpty, the seventh lookup, returns null, the block exits with id =
    // R.id.llEmpty, the six views already found are dropped, and getResourceName gives its
    // package:id/llEmpty form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
