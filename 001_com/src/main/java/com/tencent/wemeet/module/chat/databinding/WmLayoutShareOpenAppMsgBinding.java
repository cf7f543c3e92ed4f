/*
 * Binds the views of the wm_layout_share_open_app_msg layout to typed fields. inflate builds the
 * view tree without attaching it and passes the layout's root to bind. bind looks up each required
 * child by id and either returns a binding holding all of them or throws, naming the first id it
 * could not find. The root also serves as the container field, so the layout's root must be a
 * LinearLayout. All fields are final and set once, so callers read them directly after
 * construction.
 */
package com.tencent.wemeet.module.chat.databinding;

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

import com.tencent.wemeet.module.chat.R;

/**
 * Holds the root, four looked-up children, and the root again under llOpenAppContainer, so a
 * binding exists only when every child was found.
 */
public final class WmLayoutShareOpenAppMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llOpenAppContainer;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way in, and bind has already checked that every view is present.
   */
  private WmLayoutShareOpenAppMsgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivImage,
      @NonNull LinearLayout llOpenAppContainer, @NonNull TextView tvAppName,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivImage = ivImage;
    this.llOpenAppContainer = llOpenAppContainer;
    this.tvAppName = tvAppName;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutShareOpenAppMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent type to build layout params for, so the root's
    // own layout attributes from the XML are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutShareOpenAppMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true, so the returned view is the
    // layout's root rather than the parent, which is what bind needs; attaching is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.wm_layout_share_open_app_msg, parent, false);
    if (attachToParent) {
      // Reached with a null parent this throws, so attachToParent may only be true when a parent
      // is given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutShareOpenAppMsgBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id still held in `id`.
    int id;
    missingId: {
      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The container is the root itself, so there is no lookup and no failure branch here; a root
      // that is not a LinearLayout fails this cast with ClassCastException instead of the
      // missing-view error.
      LinearLayout llOpenAppContainer = (LinearLayout) rootView;

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WmLayoutShareOpenAppMsgBinding((LinearLayout) rootView, ivAppIcon, ivImage,
          llOpenAppContainer, tvAppName, tvDesc, tvTitle);
    }
    // Only reached through a break. getResourceName gives the id's full resource name, so if
    // ivAppIcon was the first absent child, the message names that icon view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
