/*
 * Binds the location message layout. inflate builds the tree, and bind finds an image and a text
 * view under a LinearLayout root that is also exposed as the public content field. Both children
 * are required, and a missing one ends binding with an exception naming its ID.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ViewMergeMsgViewholderLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatImageView contentImage;

  @NonNull
  public final TextView contentText;

  private ViewMergeMsgViewholderLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull AppCompatImageView contentImage,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.content = content;
    this.contentImage = contentImage;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMergeMsgViewholderLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMergeMsgViewholderLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens below. A null parent
    // with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.view_merge_msg_viewholder_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMergeMsgViewholderLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before the children are checked.
      LinearLayout content = (LinearLayout) rootView;

      // The view is typed as AppCompatImageView here, so a view with this ID of another class
      // fails the assignment with ClassCastException.
      id = R.id.content_image;
      AppCompatImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new ViewMergeMsgViewholderLocationBinding((LinearLayout) rootView, content,
          contentImage, contentText);
    }
    // Reached only by a break, with id naming the first missing child; content_image is checked
    // before content_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
