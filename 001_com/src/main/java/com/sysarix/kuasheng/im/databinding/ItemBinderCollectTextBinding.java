/*
 * Binds the text item layout, whose LinearLayout root holds a content text view, a GIF view and a
 * stub that can later inflate rich-image content. Both inflate overloads end in bind, which casts
 * the root first and then looks up the three children in order, throwing for the first one that is
 * absent.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.textview.NonScrollingTextView;
import com.sysarix.kuasheng.im.R;

import pl.droidsonroids.gif.GifImageView;

public final class ItemBinderCollectTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final GifImageView gif;

  /**
   * Holds the stub, not what it inflates; ViewStub removes itself from the hierarchy when
   * inflated, so bind must run on a root whose stub has not yet been inflated.
   */
  @NonNull
  public final ViewStub richImgViewStub;

  @NonNull
  public final NonScrollingTextView tvContent;

  private ItemBinderCollectTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull GifImageView gif,
      @NonNull ViewStub richImgViewStub, @NonNull NonScrollingTextView tvContent) {
    this.rootView = rootView;
    this.container = container;
    this.gif = gif;
    this.richImgViewStub = richImgViewStub;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderCollectTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderCollectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the new root; attaching is done below when
    // requested.
    View root = inflater.inflate(R.layout.item_binder_collect_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderCollectTextBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-id check; container and rootView are one object.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.gif;
      GifImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.rich_img_view_stub;
      ViewStub richImgViewStub = ViewBindings.findChildViewById(rootView, id);
      if (richImgViewStub == null) {
        break missingId;
      }

      id = R.id.tv_content;
      NonScrollingTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemBinderCollectTextBinding((LinearLayout) rootView, container, gif,
          richImgViewStub, tvContent);
    }
    // id holds whichever lookup failed last, one of gif, rich_img_view_stub or tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
