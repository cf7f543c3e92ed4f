/*
 * Binds the in-meeting username edit layout, whose RelativeLayout root doubles as one of its bound
 * fields. inflate builds the tree and calls bind. bind looks up the required descendants in order,
 * reuses the root for the layout field instead of searching for it, and throws on the first
 * descendant that is absent. The resulting instance exposes the edit field and the two action text
 * views as fields that are set once.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class WmDialogInmeetingUsernameEditV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentModifyUsername;

  @NonNull
  public final EditText etModifyUsername;

  /**
   * bind assigns the root itself to this field, so it is always the same object as rootView and
   * getRoot.
   */
  @NonNull
  public final RelativeLayout layoutModifyUsername;

  @NonNull
  public final TextView usernameEditNegative;

  @NonNull
  public final TextView usernameEditPositive;

  private WmDialogInmeetingUsernameEditV2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentModifyUsername, @NonNull EditText etModifyUsername,
      @NonNull RelativeLayout layoutModifyUsername, @NonNull TextView usernameEditNegative,
      @NonNull TextView usernameEditPositive) {
    this.rootView = rootView;
    this.contentModifyUsername = contentModifyUsername;
    this.etModifyUsername = etModifyUsername;
    this.layoutModifyUsername = layoutModifyUsername;
    this.usernameEditNegative = usernameEditNegative;
    this.usernameEditPositive = usernameEditPositive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmDialogInmeetingUsernameEditV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmDialogInmeetingUsernameEditV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root joins parent only through the addView
    // below, and that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wm_dialog_inmeeting_username_edit_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmDialogInmeetingUsernameEditV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.contentModifyUsername;
      LinearLayout contentModifyUsername = ViewBindings.findChildViewById(rootView, id);
      if (contentModifyUsername == null) {
        break missingId;
      }

      id = R.id.etModifyUsername;
      EditText etModifyUsername = ViewBindings.findChildViewById(rootView, id);
      if (etModifyUsername == null) {
        break missingId;
      }

      // The root is taken as this field without a lookup, because findChildViewById checks only
      // the root's descendants and never the root itself. If the root is not a RelativeLayout, the
      // cast throws ClassCastException before the two remaining lookups run.
      RelativeLayout layoutModifyUsername = (RelativeLayout) rootView;

      id = R.id.usernameEditNegative;
      TextView usernameEditNegative = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditNegative == null) {
        break missingId;
      }

      id = R.id.usernameEditPositive;
      TextView usernameEditPositive = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditPositive == null) {
        break missingId;
      }

      // The root is cast a second time here. The earlier cast has already succeeded by this point,
      // so this one cannot fail.
      return new WmDialogInmeetingUsernameEditV2Binding((RelativeLayout) rootView,
          contentModifyUsername, etModifyUsername, layoutModifyUsername, usernameEditNegative,
          usernameEditPositive);
    }
    // With etModifyUsername absent, id still holds R.id.etModifyUsername, and the message ends in
    // ":id/etModifyUsername".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
