/*
 * Binds the fragment_group_selected_member layout to its RelativeLayout root and eleven typed
 * child views, each kept in a final field. Callers either inflate the layout through one of the
 * two inflate methods, both ending in bind, or pass an inflated view to bind directly. bind looks
 * up the eleven ids in a fixed order and builds the object only when every one is found; the first
 * absent view makes it throw, naming that view's resource.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.widget.ClearableEditText;
import com.sysarix.kuasheng.common.ui.widget.roundview.RoundFrameLayout;
import com.sysarix.kuasheng.im.R;

public final class FragmentGroupSelectedMemberBinding implements ViewBinding {
  /**
   * Unlike the other views here, the root is a RelativeLayout. bind casts to that type and getRoot
   * returns it without a further cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout coverView;

  /**
   * Typed as the common ClearableEditText, so the view with id etSearch must be that class for
   * bind's assignment to succeed.
   */
  @NonNull
  public final ClearableEditText etSearch;

  /**
   * Typed as RoundFrameLayout rather than FrameLayout, so a plain FrameLayout with id
   * flDefaultSearch fails bind with ClassCastException.
   */
  @NonNull
  public final RoundFrameLayout flDefaultSearch;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSingleSearch;

  @NonNull
  public final LinearLayout llTopSearch;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvSearch;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentGroupSelectedMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout coverView, @NonNull ClearableEditText etSearch,
      @NonNull RoundFrameLayout flDefaultSearch, @NonNull AppCompatImageView ivEmpty,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llSingleSearch,
      @NonNull LinearLayout llTopSearch, @NonNull RecyclerView rvMembers,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvEmpty,
      @NonNull AppCompatTextView tvSearch) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.etSearch = etSearch;
    this.flDefaultSearch = flDefaultSearch;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.llSingleSearch = llSingleSearch;
    this.llTopSearch = llTopSearch;
    this.rvMembers = rvMembers;
    this.tvCancel = tvCancel;
    this.tvEmpty = tvEmpty;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root gets no layout params until the caller adds it to a container.
   */
  @NonNull
  public static FragmentGroupSelectedMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupSelectedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but never attached by LayoutInflater, so bind runs on the root
    // rather than on parent. addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_group_selected_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupSelectedMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Example: if etSearch is missing, coverView is found, the jump happens with id =
    // R.id.etSearch, and the nine later ids are skipped.
    missingId: {
      id = R.id.coverView;
      FrameLayout coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.etSearch;
      ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llSingleSearch;
      LinearLayout llSingleSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSingleSearch == null) {
        break missingId;
      }

      id = R.id.llTopSearch;
      LinearLayout llTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (llTopSearch == null) {
        break missingId;
      }

      id = R.id.rvMembers;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // Reached only when all eleven lookups succeeded; the arguments must keep the constructor's
      // order, since several LinearLayout and AppCompatTextView neighbours could be swapped
      // without a compile error.
      return new FragmentGroupSelectedMemberBinding((RelativeLayout) rootView, coverView, etSearch,
          flDefaultSearch, ivEmpty, llEmpty, llSingleSearch, llTopSearch, rvMembers, tvCancel,
          tvEmpty, tvSearch);
    }
    // Reached only through a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
