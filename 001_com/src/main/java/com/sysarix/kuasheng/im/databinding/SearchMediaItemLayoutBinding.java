/*
 * Wraps the search_media_item_layout so a media grid cell can be driven through four typed views:
 * thumbnail, check mark, bottom background and video duration text. The inflate overloads build
 * the cell and pass it to bind, which resolves each child by ID and wraps the root as a
 * RelativeLayout. Every field is final and assigned once in the private constructor, so bind is
 * the only way to get an instance.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class SearchMediaItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomBg;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView videoDurationTv;

  private SearchMediaItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomBg, @NonNull ImageView check, @NonNull ImageView thumbnail,
      @NonNull TextView videoDurationTv) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.check = check;
    this.thumbnail = thumbnail;
    this.videoDurationTv = videoDurationTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMediaItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMediaItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means root is the cell itself. The parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.search_media_item_layout, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMediaItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break as soon as one lookup returns null, and id still holds that
    // lookup's ID. For example, a cell missing check but having bottom_bg reports check, and
    // thumbnail is never searched.
    missingId: {
      id = R.id.bottom_bg;
      FrameLayout bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.video_duration_tv;
      TextView videoDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new SearchMediaItemLayoutBinding((RelativeLayout) rootView, bottomBg, check, thumbnail,
          videoDurationTv);
    }
    // Builds the error text from the resource name of the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
