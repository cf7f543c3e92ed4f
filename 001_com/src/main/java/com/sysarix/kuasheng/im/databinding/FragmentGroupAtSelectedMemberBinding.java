/*
 * Turns the fragment_group_at_selected_member layout into a holder of typed references to its
 * thirteen child views and its RelativeLayout root. Callers use inflate, which builds the view
 * tree and passes it to bind, or they call bind directly on a tree they already hold. bind looks
 * up every child by id in a fixed order. It calls the private constructor only when all of them
 * were found, so a holder never exists with a missing view, and every field is set once.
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

public final class FragmentGroupAtSelectedMemberBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, whose return type narrows View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout coverView;

  @NonNull
  public final ClearableEditText etSearch;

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
  public final RelativeLayout rlBottomSelect;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final AppCompatTextView tvSelect;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check
   * there; the constructor itself checks nothing and only stores references.
   */
  private FragmentGroupAtSelectedMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout coverView, @NonNull ClearableEditText etSearch,
      @NonNull RoundFrameLayout flDefaultSearch, @NonNull AppCompatImageView ivEmpty,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llSingleSearch,
      @NonNull LinearLayout llTopSearch, @NonNull RelativeLayout rlBottomSelect,
      @NonNull RecyclerView rvMembers, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvEmpty, @NonNull AppCompatTextView tvSearch,
      @NonNull AppCompatTextView tvSelect) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.etSearch = etSearch;
    this.flDefaultSearch = flDefaultSearch;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.llSingleSearch = llSingleSearch;
    this.llTopSearch = llTopSearch;
    this.rlBottomSelect = rlBottomSelect;
    this.rvMembers = rvMembers;
    this.tvCancel = tvCancel;
    this.tvEmpty = tvEmpty;
    this.tvSearch = tvSearch;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root comes back detached and without layout params from a container, so the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentGroupAtSelectedMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupAtSelectedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated with attach false so the call returns the new root itself, since
    // LayoutInflater with attach true returns the parent instead. Passing parent still lets it
    // supply the root's layout params.
    View root = inflater.inflate(R.layout.fragment_group_at_selected_member, parent, false);
    // A true flag requires a non-null parent because addView is called on it directly; the
    // one-argument inflate passes false, so its null parent is never touched.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout with all thirteen ids below it, since
   * findChildViewById searches the root's children and their subtrees, not the root itself.
   */
  @NonNull
  public static FragmentGroupAtSelectedMemberBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so if both etSearch and tvSelect
      // are absent the error names etSearch only; id is rewritten before each lookup so that after
      // the break it holds exactly the id that failed.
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

      id = R.id.tvSelect;
      AppCompatTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentGroupAtSelectedMemberBinding((RelativeLayout) rootView, coverView,
          etSearch, flDefaultSearch, ivEmpty, llEmpty, llSingleSearch, llTopSearch, rlBottomSelect,
          rvMembers, tvCancel, tvEmpty, tvSearch, tvSelect);
    }
    // getResourceName turns the int into the full resource name, ending for example in
    // id/rvMembers, so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
