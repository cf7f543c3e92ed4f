/*
 * Wraps the fragment_group_manager_list layout, a FrameLayout root with six required children, so
 * callers reach those views as typed final fields. inflate builds the view tree and passes it to
 * bind. bind searches for each child by id in a fixed order and builds the holder only if every
 * lookup succeeds; otherwise it throws an exception naming the first id it could not find.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class FragmentGroupManagerListBinding implements ViewBinding {
  /**
   * Private root returned by getRoot as a FrameLayout, so callers can use FrameLayout methods on
   * it without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView tvAddManager;

  @NonNull
  public final AppCompatTextView tvDesOne;

  @NonNull
  public final AppCompatTextView tvDesTwo;

  /**
   * Only bind calls this, with all six children already found.
   */
  private FragmentGroupManagerListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull AppCompatImageView ivEmpty,
      @NonNull RecyclerView recycler, @NonNull AppCompatTextView tvAddManager,
      @NonNull AppCompatTextView tvDesOne, @NonNull AppCompatTextView tvDesTwo) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivEmpty = ivEmpty;
    this.recycler = recycler;
    this.tvAddManager = tvAddManager;
    this.tvDesOne = tvDesOne;
    this.tvDesTwo = tvDesTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so bind receives the layout root itself and not the parent;
    // a true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_group_manager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupManagerListBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Ids here match the field names, for example R.id.tvAddManager. With tvDesOne missing, the
      // search passes emptyView, ivEmpty, recycler and tvAddManager, then breaks with id set to
      // R.id.tvDesOne and never looks up tvDesTwo.
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvAddManager;
      AppCompatTextView tvAddManager = ViewBindings.findChildViewById(rootView, id);
      if (tvAddManager == null) {
        break missingId;
      }

      id = R.id.tvDesOne;
      AppCompatTextView tvDesOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDesOne == null) {
        break missingId;
      }

      id = R.id.tvDesTwo;
      AppCompatTextView tvDesTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDesTwo == null) {
        break missingId;
      }

      // The root must be a FrameLayout, unlike the LinearLayout roots of the other bindings here;
      // changing the layout's root element therefore changes both this cast and getRoot's return
      // type.
      return new FragmentGroupManagerListBinding((FrameLayout) rootView, emptyView, ivEmpty,
          recycler, tvAddManager, tvDesOne, tvDesTwo);
    }
    // The id left by the break becomes its resource name, so the message points at the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
