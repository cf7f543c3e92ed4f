/*
 * Holds typed references to the views of the view_more_item layout, whose root is a
 * RelativeLayout. Both inflate variants inflate the layout unattached, add it to the parent if
 * asked, and hand the root to bind. bind finds the cover image, header image and title by id and
 * throws as soon as one is absent. The root serves both as getRoot's result and as
 * layoutMoreItemContent.
 */
package com.sysarix.kuasheng.biz.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.sysarix.kuasheng.biz.h5.R;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;

public final class ViewMoreItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final MaskImageView ivHeader;

  @NonNull
  public final RelativeLayout layoutMoreItemContent;

  @NonNull
  public final TextView tvTitle;

  private ViewMoreItemBinding(@NonNull RelativeLayout rootView, @NonNull ShapeableImageView ivCover,
      @NonNull MaskImageView ivHeader, @NonNull RelativeLayout layoutMoreItemContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivHeader = ivHeader;
    this.layoutMoreItemContent = layoutMoreItemContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout's own root rather than
    // the parent. Attaching is done by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so a break out of this labeled block leaves id naming
    // the first view not found. The throw below reports that view by its resource name.
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_header;
      MaskImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      // No lookup happens here: the root itself becomes layoutMoreItemContent, so this field and
      // getRoot return the same view. rootView must be a RelativeLayout or the casts fail.
      RelativeLayout layoutMoreItemContent = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewMoreItemBinding((RelativeLayout) rootView, ivCover, ivHeader,
          layoutMoreItemContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
