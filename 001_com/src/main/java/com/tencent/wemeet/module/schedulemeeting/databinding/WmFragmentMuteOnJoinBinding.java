/*
 * Binds the wm_fragment_mute_on_join layout, whose root is a MuteOnJoinView, to its close
 * ImageView, the RecyclerView rlSelectDataList and the title TextView. Every inflate call routes
 * through bind after optional attachment, and bind may also be called directly on an inflated
 * root. Lookups run close, rlSelectDataList, title, and a missing one aborts with a
 * NullPointerException carrying its resource name.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.MuteOnJoinView;

public final class WmFragmentMuteOnJoinBinding implements ViewBinding {
  @NonNull
  private final MuteOnJoinView rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView rlSelectDataList;

  @NonNull
  public final TextView title;

  private WmFragmentMuteOnJoinBinding(@NonNull MuteOnJoinView rootView, @NonNull ImageView close,
      @NonNull RecyclerView rlSelectDataList, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.rlSelectDataList = rlSelectDataList;
    this.title = title;
  }

  @Override
  @NonNull
  public MuteOnJoinView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentMuteOnJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFragmentMuteOnJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the MuteOnJoinView root, not the parent, is what bind receives; the
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.wm_fragment_mute_on_join, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFragmentMuteOnJoinBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      // Views are searched among the root's descendants; the root itself is not matched.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rlSelectDataList;
      RecyclerView rlSelectDataList = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectDataList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a MuteOnJoinView.
      return new WmFragmentMuteOnJoinBinding((MuteOnJoinView) rootView, close, rlSelectDataList,
          title);
    }
    // id still holds the failed lookup's id here, because every path into this line is a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
