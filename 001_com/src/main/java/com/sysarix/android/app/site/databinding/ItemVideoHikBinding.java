/*
 * Wraps a video list item whose root is a LinearLayout with two images, a line view and two text
 * views. Each child is looked up once by id. inflate always inflates the item unattached, adds it
 * to the parent itself when asked, and then passes the root to bind. bind either returns a binding
 * with all five views present or throws, naming the first id it could not find.
 */
package com.sysarix.android.app.site.databinding;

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

import com.sysarix.android.app.site.R;

public final class ItemVideoHikBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private ItemVideoHikBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivPlay, @NonNull View topLine, @NonNull TextView tvText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.ivPlay = ivPlay;
    this.topLine = topLine;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoHikBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters from the layout file are not applied, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoHikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards makes the returned root the item
    // itself rather than the parent. With attachToParent true, a null parent makes the addView
    // call throw NullPointerException.
    View root = inflater.inflate(R.layout.item_video_hik, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoHikBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error message names the view that failed.
    int id;
    // Any missing view breaks out to the throw below. Lookups run in the order image, iv_play,
    // top_line, tv_text, tv_title, so only the first missing id is reported.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemVideoHikBinding((LinearLayout) rootView, image, ivPlay, topLine, tvText,
          tvTitle);
    }
    // getResourceName gives the full name, made of the package, the type and the entry, for
    // example the package followed by :id/iv_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
