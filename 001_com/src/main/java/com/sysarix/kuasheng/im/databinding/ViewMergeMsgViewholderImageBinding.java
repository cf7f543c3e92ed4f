/*
 * Binds the image message layout, pairing an image view and a text view found by ID under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind. No public field refers
 * to the root, which is reachable only through getRoot.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ViewMergeMsgViewholderImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final TextView contentText;

  private ViewMergeMsgViewholderImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView contentImage, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMergeMsgViewholderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMergeMsgViewholderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens below. A null parent
    // with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.view_merge_msg_viewholder_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMergeMsgViewholderImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // content_image is checked before content_text, so when both are absent the exception names
    // content_image.
    missingId: {
      id = R.id.content_image;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups. A root of the wrong type therefore
      // surfaces as ClassCastException rather than as a missing-ID error.
      return new ViewMergeMsgViewholderImageBinding((RelativeLayout) rootView, contentImage,
          contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
