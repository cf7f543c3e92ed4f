/*
 * Binds the adapter_expandable_header layout, exposing an ImageView and two TextViews under a
 * LinearLayout root. inflate creates the view tree and calls bind. bind looks the three views up
 * in the order iv_state, tv_count, tv_expandable_header and stops at the first one missing.
 */
package com.sysarix.kuasheng.biz.todo.databinding;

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

import com.sysarix.kuasheng.biz.todo.R;

public final class AdapterExpandableHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvExpandableHeader;

  private AdapterExpandableHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivState,
      @NonNull TextView tvCount, @NonNull TextView tvExpandableHeader) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvCount = tvCount;
    this.tvExpandableHeader = tvExpandableHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the header root. parent is only used
    // for layout parameters unless attachToParent adds the root.
    View root = inflater.inflate(R.layout.adapter_expandable_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExpandableHeaderBinding bind(@NonNull View rootView) {
    // id is overwritten before each search, so the shared throw after the block knows which lookup
    // failed.
    int id;
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_expandable_header;
      TextView tvExpandableHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandableHeader == null) {
        break missingId;
      }

      // The root is cast only after all three views were found, so a missing view is reported
      // ahead of a wrong root type.
      return new AdapterExpandableHeaderBinding((LinearLayout) rootView, ivState, tvCount,
          tvExpandableHeader);
    }
    // Example: with iv_state and tv_count present but tv_expandable_header absent, the third check
    // breaks. id holds R.id.tv_expandable_header, and its resource name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
