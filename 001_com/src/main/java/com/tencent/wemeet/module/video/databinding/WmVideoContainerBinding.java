/*
 * Binds the video container layout: an InMeetingVideoContainer root holding an
 * InMeetingVideosRecyclerView and a PageIndicatorView. Both inflate overloads end in bind on the
 * newly inflated root, which is never the parent. bind checks the recycler view first and the page
 * indicator second, and throws a NullPointerException naming the first absent id. It casts the
 * root only once both views are found.
 */
package com.tencent.wemeet.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.view.InMeetingVideoContainer;
import com.tencent.wemeet.module.video.view.InMeetingVideosRecyclerView;
import com.tencent.wemeet.sdk.base.widget.PageIndicatorView;

/**
 * The root is typed as InMeetingVideoContainer, so getRoot gives callers the container's own
 * methods without a cast.
 */
public final class WmVideoContainerBinding implements ViewBinding {
  @NonNull
  private final InMeetingVideoContainer rootView;

  @NonNull
  public final InMeetingVideosRecyclerView inMeetingVideosRecyclerView;

  @NonNull
  public final PageIndicatorView pageCircleIndicator;

  private WmVideoContainerBinding(@NonNull InMeetingVideoContainer rootView,
      @NonNull InMeetingVideosRecyclerView inMeetingVideosRecyclerView,
      @NonNull PageIndicatorView pageCircleIndicator) {
    this.rootView = rootView;
    this.inMeetingVideosRecyclerView = inMeetingVideosRecyclerView;
    this.pageCircleIndicator = pageCircleIndicator;
  }

  @Override
  @NonNull
  public InMeetingVideoContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static WmVideoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built from a parent type and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmVideoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false keeps the return value the new root; the
    // root is added below only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.wm_video_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmVideoContainerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.inMeetingVideosRecyclerView;
      InMeetingVideosRecyclerView inMeetingVideosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingVideosRecyclerView == null) {
        break missingId;
      }

      // Reached only after the recycler view was found; if both views are absent, only
      // inMeetingVideosRecyclerView is named.
      id = R.id.pageCircleIndicator;
      PageIndicatorView pageCircleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageCircleIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is some other view type that still has both ids
      // under it.
      return new WmVideoContainerBinding((InMeetingVideoContainer) rootView,
          inMeetingVideosRecyclerView, pageCircleIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
