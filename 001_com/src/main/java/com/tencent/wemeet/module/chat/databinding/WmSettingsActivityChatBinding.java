/*
 * Binds the wm_settings_activity_chat layout, rooted at a ConstraintLayout, to four required
 * children. inflate builds the tree without attaching it and passes its root to bind. bind finds
 * each child by id and either builds the binding or throws, naming the first absent id. All fields
 * are final, so a binding always refers to the same views.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;

public final class WmSettingsActivityChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final RelativeLayout titleBlock;

  /**
   * Private; bind is the only caller, after every lookup has returned a view.
   */
  private WmSettingsActivityChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull ImageView close, @NonNull TextView settingTitle,
      @NonNull RelativeLayout titleBlock) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.settingTitle = settingTitle;
    this.titleBlock = titleBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmSettingsActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmSettingsActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's root, which bind
    // requires. Attaching, if asked for, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_settings_activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmSettingsActivityChatBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id still held in `id`.
    int id;
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The resource ids here are snake_case while the fields are camelCase, so renaming either
      // side must keep this pairing in step.
      id = R.id.setting_title;
      TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.title_block;
      RelativeLayout titleBlock = ViewBindings.findChildViewById(rootView, id);
      if (titleBlock == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new WmSettingsActivityChatBinding((ConstraintLayout) rootView, back, close,
          settingTitle, titleBlock);
    }
    // Resolves the int id held at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
