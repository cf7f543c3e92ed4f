/*
 * Inflates or binds the nim_message_item_system_notice layout and exposes its RelativeLayout root
 * and seven views as final fields. bind looks up six children by id in order and aborts with a
 * NullPointerException naming the first one missing. The seventh field, systemMessageContainer, is
 * filled with the root itself. Instances are built only through bind, so every field holds a found
 * view.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.im.R;

public final class NimMessageItemSystemNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCorner;

  @NonNull
  public final MaskImageView ivIcon;

  @NonNull
  public final LinearLayout llNoticeOfTeam;

  @NonNull
  public final RelativeLayout systemMessageContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNoticeButton;

  @NonNull
  public final TextView tvTitle;

  private NimMessageItemSystemNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCorner, @NonNull MaskImageView ivIcon,
      @NonNull LinearLayout llNoticeOfTeam, @NonNull RelativeLayout systemMessageContainer,
      @NonNull TextView tvContent, @NonNull TextView tvNoticeButton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCorner = ivCorner;
    this.ivIcon = ivIcon;
    this.llNoticeOfTeam = llNoticeOfTeam;
    this.systemMessageContainer = systemMessageContainer;
    this.tvContent = tvContent;
    this.tvNoticeButton = tvNoticeButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own RelativeLayout root, using
    // parent only for layout params; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.nim_message_item_system_notice, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemSystemNoticeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Each lookup sets id before searching, so a break skips every later lookup; e.g. with
    // ll_notice_of_team missing, tv_content onward is never searched.
    missingId: {
      id = R.id.iv_corner;
      ImageView ivCorner = ViewBindings.findChildViewById(rootView, id);
      if (ivCorner == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // The found view must be a MaskImageView; findChildViewById is generic, so a view of another
      // type fails with ClassCastException at this assignment.
      MaskImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_notice_of_team;
      LinearLayout llNoticeOfTeam = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeOfTeam == null) {
        break missingId;
      }

      // Not looked up: the field is the root view itself, cast to RelativeLayout, so it and
      // getRoot return the same object; findChildViewById would not match the root, since it
      // searches only descendants.
      RelativeLayout systemMessageContainer = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_notice_button;
      TextView tvNoticeButton = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NimMessageItemSystemNoticeBinding((RelativeLayout) rootView, ivCorner, ivIcon,
          llNoticeOfTeam, systemMessageContainer, tvContent, tvNoticeButton, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
