/*
 * Holds typed references to the views of the item_binder_download layout: two images, a nested
 * LinearLayout and five text views. inflate inflates the layout and passes its root to bind, and
 * bind can also take a root inflated elsewhere. bind looks up all eight children by id in a fixed
 * order and throws on the first one missing, so every field of a returned object is set. The root
 * is cast to LinearLayout only in the final constructor call.
 */
package com.sysarix.kuasheng.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.workbench.R;

@SuppressWarnings("all")
public final class ItemBinderDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSave;

  /**
   * A child container found by its own id, layout_not_authority, unlike the root-alias fields in
   * some sibling bindings; it is a different object from rootView.
   */
  @NonNull
  public final LinearLayout layoutNotAuthority;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvNotAuthority;

  @NonNull
  public final TextView tvNotAuthorityApply;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTitle;

  private ItemBinderDownloadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivSave, @NonNull LinearLayout layoutNotAuthority,
      @NonNull TextView tvDetail, @NonNull TextView tvNotAuthority,
      @NonNull TextView tvNotAuthorityApply, @NonNull TextView tvOpen, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSave = ivSave;
    this.layoutNotAuthority = layoutNotAuthority;
    this.tvDetail = tvDetail;
    this.tvNotAuthority = tvNotAuthority;
    this.tvNotAuthorityApply = tvNotAuthorityApply;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params without attaching; attachToParent true requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.item_binder_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, the id is stored so that a null result, which breaks out of this block,
    // leaves the failing id for the error message.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      // The declared type LinearLayout must match the view found under this id, or the assignment
      // fails with ClassCastException rather than the missing-view error.
      id = R.id.layout_not_authority;
      LinearLayout layoutNotAuthority = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotAuthority == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_not_authority;
      TextView tvNotAuthority = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAuthority == null) {
        break missingId;
      }

      // Searched after tv_not_authority; if both are absent, only tv_not_authority is named, since
      // the first failure ends the block.
      id = R.id.tv_not_authority_apply;
      TextView tvNotAuthorityApply = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAuthorityApply == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // Last lookup, so reaching the return means all eight children were found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root of the wrong type fails only once
      // every child exists.
      return new ItemBinderDownloadBinding((LinearLayout) rootView, ivIcon, ivSave,
          layoutNotAuthority, tvDetail, tvNotAuthority, tvNotAuthorityApply, tvOpen, tvTitle);
    }
    // Converts the stored id to its resource entry name, for example tv_open when that is the
    // first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
