/*
 * Binds the activity_image_preview layout to typed fields so callers reach its views without their
 * own lookups. inflate builds the view tree and hands it to bind. bind looks up each required
 * child by id in a fixed order and, if all are found, passes them to the private constructor. The
 * first missing child stops the search and is reported by its resource name. The root FrameLayout
 * is exposed both through getRoot and as the container field.
 */
package com.ky.android.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.android.photo.R;
import com.ky.android.photo.widget.NoScrollViewPager;
import com.ky.android.photo.widget.SlideEnableView;
import com.ky.android.photo.widget.ViewfinderView;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final ImageView closeScan;

  /**
   * Same object as the root view, since bind casts the root rather than searching for a child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final ImageView downloadOriginCancel;

  @NonNull
  public final LinearLayout downloadOriginPanel;

  @NonNull
  public final TextView downloadOriginProgress;

  @NonNull
  public final ImageView galleryImage;

  @NonNull
  public final ImageView ivLeftClose;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final FrameLayout ocrContainer;

  @NonNull
  public final TextView scanOriginBtn;

  @NonNull
  public final FrameLayout showOriginPanel;

  @NonNull
  public final FrameLayout userCustomLayout;

  @NonNull
  public final ViewfinderView viewFinderView;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final SlideEnableView viewPagerSlide;

  /**
   * Only bind calls this, and only after every view has been found, so each field is non-null.
   */
  private ActivityImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bottomPanel, @NonNull ImageView closeScan,
      @NonNull FrameLayout container, @NonNull ImageView downloadImage,
      @NonNull ImageView downloadOriginCancel, @NonNull LinearLayout downloadOriginPanel,
      @NonNull TextView downloadOriginProgress, @NonNull ImageView galleryImage,
      @NonNull ImageView ivLeftClose, @NonNull ImageView ivMore,
      @NonNull FrameLayout ocrContainer, @NonNull TextView scanOriginBtn,
      @NonNull FrameLayout showOriginPanel, @NonNull FrameLayout userCustomLayout,
      @NonNull ViewfinderView viewFinderView, @NonNull NoScrollViewPager viewPager,
      @NonNull SlideEnableView viewPagerSlide) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.closeScan = closeScan;
    this.container = container;
    this.downloadImage = downloadImage;
    this.downloadOriginCancel = downloadOriginCancel;
    this.downloadOriginPanel = downloadOriginPanel;
    this.downloadOriginProgress = downloadOriginProgress;
    this.galleryImage = galleryImage;
    this.ivLeftClose = ivLeftClose;
    this.ivMore = ivMore;
    this.ocrContainer = ocrContainer;
    this.scanOriginBtn = scanOriginBtn;
    this.showOriginPanel = showOriginPanel;
    this.userCustomLayout = userCustomLayout;
    this.viewFinderView = viewFinderView;
    this.viewPager = viewPager;
    this.viewPagerSlide = viewPagerSlide;
  }

  /**
   * Returns the FrameLayout root, narrower than the View that ViewBinding declares, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no parent to turn them into
   * layout params.
   */
  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root gets layout params from parent when one
   * is given, then adds the root by hand when attachToParent is true. parent must be non-null in
   * that case, or addView is called on null.
   */
  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required child id is absent, and ClassCastException when
   * the root is not a FrameLayout or a child has a different view type.
   */
  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path; only a complete set
    // of views reaches the return inside it.
    missingId: {
      id = R.id.bottom_panel;
      // findChildViewById searches only the root's descendants and returns null when none has the
      // id.
      RelativeLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.close_scan;
      ImageView closeScan = ViewBindings.findChildViewById(rootView, id);
      if (closeScan == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than looked up, so it needs no null check.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.download_image;
      ImageView downloadImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.download_origin_cancel;
      ImageView downloadOriginCancel = ViewBindings.findChildViewById(rootView, id);
      if (downloadOriginCancel == null) {
        break missingId;
      }

      id = R.id.download_origin_panel;
      LinearLayout downloadOriginPanel = ViewBindings.findChildViewById(rootView, id);
      if (downloadOriginPanel == null) {
        break missingId;
      }

      id = R.id.download_origin_progress;
      TextView downloadOriginProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadOriginProgress == null) {
        break missingId;
      }

      id = R.id.gallery_image;
      ImageView galleryImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryImage == null) {
        break missingId;
      }

      id = R.id.ivLeftClose;
      ImageView ivLeftClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftClose == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ocrContainer;
      FrameLayout ocrContainer = ViewBindings.findChildViewById(rootView, id);
      if (ocrContainer == null) {
        break missingId;
      }

      id = R.id.scan_origin_btn;
      TextView scanOriginBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanOriginBtn == null) {
        break missingId;
      }

      id = R.id.show_origin_panel;
      FrameLayout showOriginPanel = ViewBindings.findChildViewById(rootView, id);
      if (showOriginPanel == null) {
        break missingId;
      }

      id = R.id.userCustomLayout;
      FrameLayout userCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (userCustomLayout == null) {
        break missingId;
      }

      id = R.id.viewFinderView;
      ViewfinderView viewFinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewFinderView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_slide;
      SlideEnableView viewPagerSlide = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSlide == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root is passed twice, once as
      // rootView and once as container.
      return new ActivityImagePreviewBinding((FrameLayout) rootView, bottomPanel, closeScan,
          container, downloadImage, downloadOriginCancel, downloadOriginPanel,
          downloadOriginProgress, galleryImage, ivLeftClose, ivMore, ocrContainer, scanOriginBtn,
          showOriginPanel, userCustomLayout, viewFinderView, viewPager, viewPagerSlide);
    }
    // getResourceName gives the full package:type/entry name. For example, if both close_scan and
    // download_image are absent, the message names close_scan because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
