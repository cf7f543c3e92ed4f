/*
 * Gives typed access to the four child views of the fragment_group_code layout, whose root is a
 * LinearLayout. inflate creates the tree and calls bind, which finds ivRight, llResetCode,
 * rlExpiry and tvExpiry by id in that order and then builds the holder. A missing view stops the
 * search and raises an exception naming that view.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class FragmentGroupCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final LinearLayout llResetCode;

  @NonNull
  public final RelativeLayout rlExpiry;

  @NonNull
  public final AppCompatTextView tvExpiry;

  /**
   * Only bind calls this, once every lookup has succeeded; it stores the references without
   * checking them again.
   */
  private FragmentGroupCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivRight, @NonNull LinearLayout llResetCode,
      @NonNull RelativeLayout rlExpiry, @NonNull AppCompatTextView tvExpiry) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.llResetCode = llResetCode;
    this.rlExpiry = rlExpiry;
    this.tvExpiry = tvExpiry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the call returns the layout root itself; attaching is then
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_group_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupCodeBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // If only tvExpiry is missing, the three earlier lookups succeed and the error names
      // tvExpiry. An id placed on the root element itself also counts as missing, since only the
      // root's children and their subtrees are searched.
      id = R.id.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.llResetCode;
      LinearLayout llResetCode = ViewBindings.findChildViewById(rootView, id);
      if (llResetCode == null) {
        break missingId;
      }

      id = R.id.rlExpiry;
      RelativeLayout rlExpiry = ViewBindings.findChildViewById(rootView, id);
      if (rlExpiry == null) {
        break missingId;
      }

      id = R.id.tvExpiry;
      AppCompatTextView tvExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiry == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root element other than a LinearLayout throws
      // ClassCastException here.
      return new FragmentGroupCodeBinding((LinearLayout) rootView, ivRight, llResetCode, rlExpiry,
          tvExpiry);
    }
    // Converts the failed int id to its resource name so the exception message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
