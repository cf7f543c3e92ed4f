/*
 * Binds the view_merge_msg_viewholder_sticky layout, a RelativeLayout root with one ImageView
 * child, to typed fields. inflate builds the tree and passes it to bind, which requires the gif
 * child and throws naming it when it is absent.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ViewMergeMsgViewholderStickyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gif;

  /**
   * Holds the root RelativeLayout itself, the same object getRoot returns, not a child view.
   */
  @NonNull
  public final RelativeLayout layoutText;

  private ViewMergeMsgViewholderStickyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gif, @NonNull RelativeLayout layoutText) {
    this.rootView = rootView;
    this.gif = gif;
    this.layoutText = layoutText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMergeMsgViewholderStickyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMergeMsgViewholderStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView attaches when asked and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_merge_msg_viewholder_sticky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMergeMsgViewholderStickyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.gif;
      ImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      // This cast comes after the gif lookup, so a root without gif reports the missing id before
      // its type is checked. A root that has gif but is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout layoutText = (RelativeLayout) rootView;

      return new ViewMergeMsgViewholderStickyBinding((RelativeLayout) rootView, gif, layoutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
