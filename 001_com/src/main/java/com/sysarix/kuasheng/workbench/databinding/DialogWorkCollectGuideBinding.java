/*
 * Binds the collect guide dialog layout. bind finds an image and its LinearLayout holder by ID,
 * and keeps the RelativeLayout root itself as viewContent, so getRoot and viewContent return the
 * same object. Only the two lookups can fail, each with a NullPointerException naming the missing
 * ID.
 */
package com.sysarix.kuasheng.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.workbench.R;

public final class DialogWorkCollectGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final RelativeLayout viewContent;

  private DialogWorkCollectGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull LinearLayout layoutImage,
      @NonNull RelativeLayout viewContent) {
    this.rootView = rootView;
    this.image = image;
    this.layoutImage = layoutImage;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkCollectGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkCollectGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching happens in addView, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_work_collect_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkCollectGuideBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the ID last searched for. With image present and layout_image
    // missing, the message names layout_image.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_image;
      LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      // No lookup here: the content view is the root cast to RelativeLayout, which throws
      // ClassCastException if the layout's root is another type.
      RelativeLayout viewContent = (RelativeLayout) rootView;

      return new DialogWorkCollectGuideBinding((RelativeLayout) rootView, image, layoutImage,
          viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
