/*
 * Wraps the fragment_group_black_list layout, a LinearLayout root with five required children, in
 * a holder whose fields give typed access to those views. inflate builds the tree and hands it to
 * bind. bind finds each child by id in order and builds the holder only when all five are present;
 * otherwise it throws an exception naming the first id not found.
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

public final class FragmentGroupBlackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llBlackListTip;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvBlackList;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Only bind calls this, after every lookup succeeded, so all five fields are non-null for the
   * holder's whole life.
   */
  private FragmentGroupBlackListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llBlackListTip, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvBlackList, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llBlackListTip = llBlackListTip;
    this.llEmpty = llEmpty;
    this.rvBlackList = rvBlackList;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's own root rather than the parent; when
    // attachToParent is true it is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_group_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupBlackListBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // With ivEmpty and llBlackListTip present but llEmpty absent, two checks pass, id ends as
      // R.id.llEmpty, and the break skips the rvBlackList and tvEmpty lookups entirely.
      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.llBlackListTip;
      LinearLayout llBlackListTip = ViewBindings.findChildViewById(rootView, id);
      if (llBlackListTip == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvBlackList;
      RecyclerView rvBlackList = ViewBindings.findChildViewById(rootView, id);
      if (rvBlackList == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout and runs only after all
      // five lookups succeed.
      return new FragmentGroupBlackListBinding((LinearLayout) rootView, ivEmpty, llBlackListTip,
          llEmpty, rvBlackList, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; its message carries the full resource
    // name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
