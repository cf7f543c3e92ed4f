/*
 * Binds the item_announce_issue_setting_check layout, a RelativeLayout row holding a check image
 * and a title. inflate builds the tree and passes its root to bind. bind casts the root, looks up
 * the two children by id and returns the holder. If a child is absent, bind throws with that
 * child's resource name.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ItemAnnounceIssueSettingCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root view itself, obtained by a cast, so it needs no id of its own and is never
   * null.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final AppCompatImageView ivItemCheck;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  private ItemAnnounceIssueSettingCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRoot, @NonNull AppCompatImageView ivItemCheck,
      @NonNull AppCompatTextView tvItemTitle) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.ivItemCheck = ivItemCheck;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnounceIssueSettingCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnounceIssueSettingCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below; with attachToParent true, parent must not be null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_announce_issue_setting_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnounceIssueSettingCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a RelativeLayout throws ClassCastException before
      // any child is searched.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      // Only views below the root are searched, so ivItemCheck must be a descendant and not the
      // root itself.
      id = R.id.ivItemCheck;
      AppCompatImageView ivItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCheck == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      AppCompatTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ItemAnnounceIssueSettingCheckBinding((RelativeLayout) rootView, itemRoot,
          ivItemCheck, tvItemTitle);
    }
    // Example: with the check image found and the title missing, id is R.id.tvItemTitle, so the
    // exception message names tvItemTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
