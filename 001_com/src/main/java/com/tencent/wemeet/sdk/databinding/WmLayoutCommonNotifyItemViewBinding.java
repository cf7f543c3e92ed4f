/*
 * Binds the common notification item layout, whose root is a CommonNotifyItemView, to typed
 * references for its content, icon, positive text and title. Both inflate overloads inflate the
 * layout detached, attach it only on request, and then delegate to bind. bind finds the four
 * children by id in order and stops with a NullPointerException naming the first missing id. When
 * all are found, it casts the root to CommonNotifyItemView to build the binding.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.notify.CommonNotifyItemView;

public final class WmLayoutCommonNotifyItemViewBinding implements ViewBinding {
  @NonNull
  private final CommonNotifyItemView rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView positiveText;

  @NonNull
  public final TextView title;

  private WmLayoutCommonNotifyItemViewBinding(@NonNull CommonNotifyItemView rootView,
      @NonNull TextView content, @NonNull ImageView icon, @NonNull TextView positiveText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.positiveText = positiveText;
    this.title = title;
  }

  @Override
  @NonNull
  public CommonNotifyItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutCommonNotifyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutCommonNotifyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the return value is the layout root itself, which
    // bind needs; parent only supplies the layout params.
    View root = inflater.inflate(R.layout.wm_layout_common_notify_item_view, parent, false);
    // The caller chooses whether to attach; when attachToParent is false, the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutCommonNotifyItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.positiveText;
      TextView positiveText = ViewBindings.findChildViewById(rootView, id);
      if (positiveText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast happens only after all four children are found, so a root of another type throws
      // a ClassCastException rather than the missing-view error.
      return new WmLayoutCommonNotifyItemViewBinding((CommonNotifyItemView) rootView, content, icon,
          positiveText, title);
    }
    // Reached only through a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
