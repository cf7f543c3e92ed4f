/*
 * Binds the view_merge_msg_viewholder_video layout: a RelativeLayout root holding two text views
 * and an image. inflate reads the layout and passes the root to bind. bind fetches the three
 * children by id in a fixed order and throws on the first one absent, naming it. The layoutVideo
 * field aliases the root.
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

public final class ViewMergeMsgViewholderVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentDuration;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final TextView contentText;

  /**
   * Alias of the root, not a separate child; this field and rootView hold the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutVideo;

  private ViewMergeMsgViewholderVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentDuration, @NonNull ImageView contentImage,
      @NonNull TextView contentText, @NonNull RelativeLayout layoutVideo) {
    this.rootView = rootView;
    this.contentDuration = contentDuration;
    this.contentImage = contentImage;
    this.contentText = contentText;
    this.layoutVideo = layoutVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMergeMsgViewholderVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed so the inflater can build layout params, with attaching left to the explicit
   * addView below; attachToParent true with a null parent fails there.
   */
  @NonNull
  public static ViewMergeMsgViewholderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_merge_msg_viewholder_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMergeMsgViewholderVideoBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.content_duration;
      TextView contentDuration = ViewBindings.findChildViewById(rootView, id);
      if (contentDuration == null) {
        break missingId;
      }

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

      // Cast from the root only after the child checks pass, so a root that is not a
      // RelativeLayout throws ClassCastException only once all three children are found.
      RelativeLayout layoutVideo = (RelativeLayout) rootView;

      return new ViewMergeMsgViewholderVideoBinding((RelativeLayout) rootView, contentDuration,
          contentImage, contentText, layoutVideo);
    }
    // getResourceName turns the int id saved before the break into its full resource name for the
    // message, e.g. a missing content_image is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
