/*
 * Binds the activity_image_gallery layout, a FrameLayout root that contains a ViewPager, a
 * SlideEnableView, a ViewfinderView, an ImageView, a LinearLayoutCompat and several FrameLayouts.
 * Callers reach the fields through inflate or bind. bind resolves seven children by id and reuses
 * the root itself as imageContainer. A missing child therefore ends in a NullPointerException
 * naming its id rather than in a null field later.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sysarix.kuasheng.common.ui.widget.SlideEnableView;
import com.sysarix.kuasheng.func.ocr.widget.ViewfinderView;
import com.sysarix.kuasheng.im.R;

public final class ActivityImageGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeScan;

  @NonNull
  public final LinearLayoutCompat fragmentParentContainer;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final FrameLayout ocrContainer;

  @NonNull
  public final FrameLayout userCustomLayout;

  @NonNull
  public final ViewfinderView viewFinderView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final SlideEnableView viewPagerSlide;

  private ActivityImageGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeScan, @NonNull LinearLayoutCompat fragmentParentContainer,
      @NonNull FrameLayout imageContainer, @NonNull FrameLayout ocrContainer,
      @NonNull FrameLayout userCustomLayout, @NonNull ViewfinderView viewFinderView,
      @NonNull ViewPager viewPager, @NonNull SlideEnableView viewPagerSlide) {
    this.rootView = rootView;
    this.closeScan = closeScan;
    this.fragmentParentContainer = fragmentParentContainer;
    this.imageContainer = imageContainer;
    this.ocrContainer = ocrContainer;
    this.userCustomLayout = userCustomLayout;
    this.viewFinderView = viewFinderView;
    this.viewPager = viewPager;
    this.viewPagerSlide = viewPagerSlide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is this layout's root. If attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageGalleryBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here. When a check fails and breaks out of the block, the
    // code after it can report exactly which id was absent.
    int id;
    missingId: {
      id = R.id.close_scan;
      ImageView closeScan = ViewBindings.findChildViewById(rootView, id);
      if (closeScan == null) {
        break missingId;
      }

      id = R.id.fragment_parent_container;
      LinearLayoutCompat fragmentParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentParentContainer == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root itself fills this field. The cast throws
      // ClassCastException, instead of the block's NullPointerException, if the root is not a
      // FrameLayout.
      FrameLayout imageContainer = (FrameLayout) rootView;

      id = R.id.ocrContainer;
      FrameLayout ocrContainer = ViewBindings.findChildViewById(rootView, id);
      if (ocrContainer == null) {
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
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_slide;
      SlideEnableView viewPagerSlide = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSlide == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast again for the rootView
      // field.
      return new ActivityImageGalleryBinding((FrameLayout) rootView, closeScan,
          fragmentParentContainer, imageContainer, ocrContainer, userCustomLayout, viewFinderView,
          viewPager, viewPagerSlide);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
