/*
 * Holds typed references to the views of the activity_transform_owner layout, so callers can reach
 * them without their own lookups. A caller either inflates the layout through one of the inflate
 * methods or hands an already inflated tree to bind. Both paths end in bind, which looks up
 * seventeen child views by ID and only then builds the object through the private constructor.
 * Every field is final and set once, so the binding reflects the tree it was built from and must
 * be rebuilt if that tree is replaced.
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

public final class ActivityTransformOwnerBinding implements ViewBinding {
  /**
   * The layout's top-level view is kept private and exposed through getRoot, so the public fields
   * list only the children found by ID.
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
  public final AppCompatEditText etSearch;

  @NonNull
  public final RoundFrameLayout flSearch;

  @NonNull
  public final LinearLayout flTopSearch;

  @NonNull
  public final AppCompatImageView ivCancelSearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearchResult;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvSearch;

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

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityTransformOwnerBinding(@NonNull RelativeLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull FrameLayout container,
      @NonNull FrameLayout coverView, @NonNull AppCompatEditText etSearch,
      @NonNull RoundFrameLayout flSearch, @NonNull LinearLayout flTopSearch,
      @NonNull AppCompatImageView ivCancelSearch, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llSearchResult, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlBottom, @NonNull RecyclerView rvSearch,
      @NonNull MaxWidthRecyclerView rvSelect, @NonNull AppCompatTextView tvEmpty,
      @NonNull AppCompatTextView tvSearch, @NonNull AppCompatTextView tvSelect,
      @NonNull AppCompatTextView tvSelectNum) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.container = container;
    this.coverView = coverView;
    this.etSearch = etSearch;
    this.flSearch = flSearch;
    this.flTopSearch = flTopSearch;
    this.ivCancelSearch = ivCancelSearch;
    this.llEmpty = llEmpty;
    this.llSearchResult = llSearchResult;
    this.llTop = llTop;
    this.rlBottom = rlBottom;
    this.rvSearch = rvSearch;
    this.rvSelect = rvSelect;
    this.tvEmpty = tvEmpty;
    this.tvSearch = tvSearch;
    this.tvSelect = tvSelect;
    this.tvSelectNum = tvSelectNum;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed more narrowly than the interface's
   * View so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and the caller
   * must place getRoot in a container itself.
   */
  @NonNull
  public static ActivityTransformOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the layout's own layout_ attributes become
   * params suited to parent, then attaches by hand when asked. If attachToParent is true, parent
   * must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityTransformOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transform_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing ID still throws but leaves the inflated root
    // already added to parent.
    return bind(root);
  }

  /**
   * Each field's type is matched through an unchecked generic return, so a view whose class
   * differs from the declared type fails with a ClassCastException rather than being skipped.
   */
  @NonNull
  public static ActivityTransformOwnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the constructor call, with
    // id still holding the ID that was not found.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById searches only the children of rootView and their descendants, never
      // rootView itself, and yields null when rootView is not a ViewGroup.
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

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flSearch;
      RoundFrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.flTopSearch;
      LinearLayout flTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (flTopSearch == null) {
        break missingId;
      }

      id = R.id.ivCancelSearch;
      AppCompatImageView ivCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelSearch == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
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

      // Reached only when all seventeen lookups succeeded; the cast assumes the layout's root is a
      // RelativeLayout, and any other root type throws ClassCastException here.
      return new ActivityTransformOwnerBinding((RelativeLayout) rootView, actionBar, container,
          coverView, etSearch, flSearch, flTopSearch, ivCancelSearch, llEmpty, llSearchResult,
          llTop, rlBottom, rvSearch, rvSelect, tvEmpty, tvSearch, tvSelect, tvSelectNum);
    }
    // getResourceName yields the package:type/entry form, so if only tvSelectNum is absent the
    // message ends in id/tvSelectNum and names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it; a layout variant lacking any
    // of these IDs crashes at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
