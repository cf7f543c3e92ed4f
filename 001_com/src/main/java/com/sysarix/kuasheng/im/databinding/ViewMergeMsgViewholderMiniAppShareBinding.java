/*
 * Binds the view_merge_msg_viewholder_mini_app_share layout to typed fields. Its field set and
 * lookup order match the mini-app binding, but it inflates its own layout resource. Inflation
 * flows into bind, which resolves iv_content, the root, tv_content, tv_end_content and tv_h5_title
 * in turn, and throws naming the first child not found.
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

public final class ViewMergeMsgViewholderMiniAppShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  /**
   * Not a looked-up child: bind casts rootView into this field, so it and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llH5Root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEndContent;

  @NonNull
  public final TextView tvH5Title;

  private ViewMergeMsgViewholderMiniAppShareBinding(@NonNull LinearLayout rootView,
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
  public static ViewMergeMsgViewholderMiniAppShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; it only uses parent for layout params. A true
   * attachToParent then triggers addView, which requires parent to be non-null.
   */
  @NonNull
  public static ViewMergeMsgViewholderMiniAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_merge_msg_viewholder_mini_app_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMergeMsgViewholderMiniAppShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_content;
      // findChildViewById searches only below rootView, so an iv_content id placed on the root
      // view itself would not be found.
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // No id is assigned for this cast, so a root that is not a LinearLayout ends in
      // ClassCastException instead of the named-id exception.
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

      return new ViewMergeMsgViewholderMiniAppShareBinding((LinearLayout) rootView, ivContent,
          llH5Root, tvContent, tvEndContent, tvH5Title);
    }
    // id holds the last id tried, which is the missing one, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
