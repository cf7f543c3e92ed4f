/*
 * Binds the fragment_collect_replys layout: a LinearLayout root holding two RoundedImageViews, an
 * ImageView, three nested layouts, two plain Views and four TextViews. Both inflate overloads only
 * build the view tree and then defer to bind. bind fetches the twelve child views in a fixed
 * order, takes the root itself as nimMessageReply, and builds the binding only when every lookup
 * succeeded. A missing child aborts with a NullPointerException naming its id, so a layout edit
 * that drops or renames one of these ids fails at bind time rather than at first use.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.roundedimageview.RoundedImageView;
import com.sysarix.kuasheng.im.R;

public final class FragmentCollectReplysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final RoundedImageView ivMap;

  @NonNull
  public final ImageView ivVideoImage;

  @NonNull
  public final LinearLayout layoutContentReply;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final FrameLayout layoutMedia;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup, and callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View nimMessageGuideBar;

  @NonNull
  public final View nimMessageItemLine;

  /**
   * This is the same object as rootView, because bind assigns the root here instead of searching
   * for it.
   */
  @NonNull
  public final LinearLayout nimMessageReply;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNameReplyed;

  @NonNull
  public final TextView tvTextReply;

  @NonNull
  public final TextView tvTextReplyed;

  private FragmentCollectReplysBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull RoundedImageView ivMap,
      @NonNull ImageView ivVideoImage, @NonNull LinearLayout layoutContentReply,
      @NonNull LinearLayout layoutLocation, @NonNull FrameLayout layoutMedia,
      @NonNull View nimMessageGuideBar, @NonNull View nimMessageItemLine,
      @NonNull LinearLayout nimMessageReply, @NonNull TextView tvLocation,
      @NonNull TextView tvNameReplyed, @NonNull TextView tvTextReply,
      @NonNull TextView tvTextReplyed) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivMap = ivMap;
    this.ivVideoImage = ivVideoImage;
    this.layoutContentReply = layoutContentReply;
    this.layoutLocation = layoutLocation;
    this.layoutMedia = layoutMedia;
    this.nimMessageGuideBar = nimMessageGuideBar;
    this.nimMessageItemLine = nimMessageItemLine;
    this.nimMessageReply = nimMessageReply;
    this.tvLocation = tvLocation;
    this.tvNameReplyed = tvNameReplyed;
    this.tvTextReply = tvTextReply;
    this.tvTextReplyed = tvTextReplyed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectReplysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectReplysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout root, not the parent, which bind
    // requires; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_collect_replys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectReplysBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the exception names the
      // earliest; for example, with both iv_map and tv_location absent, only iv_map is reported.
      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_map;
      RoundedImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_video_image;
      ImageView ivVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoImage == null) {
        break missingId;
      }

      id = R.id.layout_content_reply;
      LinearLayout layoutContentReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentReply == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_media;
      FrameLayout layoutMedia = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedia == null) {
        break missingId;
      }

      id = R.id.nim_message_guide_bar;
      View nimMessageGuideBar = ViewBindings.findChildViewById(rootView, id);
      if (nimMessageGuideBar == null) {
        break missingId;
      }

      id = R.id.nim_message_item_line;
      View nimMessageItemLine = ViewBindings.findChildViewById(rootView, id);
      if (nimMessageItemLine == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so
      // the root is cast directly; this step has no null check and does not change id.
      LinearLayout nimMessageReply = (LinearLayout) rootView;

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name_replyed;
      TextView tvNameReplyed = ViewBindings.findChildViewById(rootView, id);
      if (tvNameReplyed == null) {
        break missingId;
      }

      id = R.id.tv_text_reply;
      TextView tvTextReply = ViewBindings.findChildViewById(rootView, id);
      if (tvTextReply == null) {
        break missingId;
      }

      id = R.id.tv_text_replyed;
      TextView tvTextReplyed = ViewBindings.findChildViewById(rootView, id);
      if (tvTextReplyed == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once as rootView and once as nimMessageReply, both
      // cast to LinearLayout.
      return new FragmentCollectReplysBinding((LinearLayout) rootView, ivCover, ivMap, ivVideoImage,
          layoutContentReply, layoutLocation, layoutMedia, nimMessageGuideBar, nimMessageItemLine,
          nimMessageReply, tvLocation, tvNameReplyed, tvTextReply, tvTextReplyed);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
