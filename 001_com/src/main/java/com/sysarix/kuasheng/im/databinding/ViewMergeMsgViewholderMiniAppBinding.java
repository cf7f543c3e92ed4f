/*
 * Binds the view_merge_msg_viewholder_mini_app layout, whose LinearLayout root holds an ImageView
 * and three TextViews, to final typed fields. Both inflate overloads end in bind, which finds each
 * child by id in a set order and throws with the name of the first missing one. Only when all four
 * are found does it call the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ViewMergeMsgViewholderMiniAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  /**
   * Same object as rootView and getRoot; bind assigns it by casting the root.
   */
  @NonNull
  public final LinearLayout llH5Root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEndContent;

  @NonNull
  public final TextView tvH5Title;

  private ViewMergeMsgViewholderMiniAppBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContent, @NonNull LinearLayout llH5Root, @NonNull TextView tvContent,
      @NonNull TextView tvEndContent, @NonNull TextView tvH5Title) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.llH5Root = llH5Root;
    this.tvContent = tvContent;
    this.tvEndContent = tvEndContent;
    this.tvH5Title = tvH5Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMergeMsgViewholderMiniAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params. addView attaches the root
   * afterwards when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ViewMergeMsgViewholderMiniAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_merge_msg_viewholder_mini_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMergeMsgViewholderMiniAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // Casting the root sets no id, so a root of another type throws ClassCastException here
      // instead of the missing-view exception.
      LinearLayout llH5Root = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_end_content;
      TextView tvEndContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEndContent == null) {
        break missingId;
      }

      id = R.id.tv_h5_title;
      TextView tvH5Title = ViewBindings.findChildViewById(rootView, id);
      if (tvH5Title == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which matches the @NonNull contract
      // of the fields.
      return new ViewMergeMsgViewholderMiniAppBinding((LinearLayout) rootView, ivContent, llH5Root,
          tvContent, tvEndContent, tvH5Title);
    }
    // For example, a root lacking tv_end_content breaks with id equal to R.id.tv_end_content, and
    // tv_h5_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
