/*
 * Binds the view_merge_msg_viewholder_text layout, a RelativeLayout root holding a TextView and a
 * RichTextImageView, to final fields. Inflation ends in bind, which finds content_text, takes the
 * root as layoutText and then finds rich_text_iv. It throws naming whichever child lookup failed
 * first.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.widget.RichTextImageView;

public final class ViewMergeMsgViewholderTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  /**
   * Same object as rootView; bind casts the root into it instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout layoutText;

  @NonNull
  public final RichTextImageView richTextIv;

  private ViewMergeMsgViewholderTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentText, @NonNull RelativeLayout layoutText,
      @NonNull RichTextImageView richTextIv) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.layoutText = layoutText;
    this.richTextIv = richTextIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMergeMsgViewholderTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMergeMsgViewholderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params during inflation. Attaching happens through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_merge_msg_viewholder_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMergeMsgViewholderTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      RelativeLayout layoutText = (RelativeLayout) rootView;

      id = R.id.rich_text_iv;
      // The result is cast to RichTextImageView on assignment, so a view with this id of another
      // type throws ClassCastException instead of the missing-view exception.
      RichTextImageView richTextIv = ViewBindings.findChildViewById(rootView, id);
      if (richTextIv == null) {
        break missingId;
      }

      return new ViewMergeMsgViewholderTextBinding((RelativeLayout) rootView, contentText,
          layoutText, richTextIv);
    }
    // id names the lookup that broke out, for example R.id.rich_text_iv when only content_text
    // exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
