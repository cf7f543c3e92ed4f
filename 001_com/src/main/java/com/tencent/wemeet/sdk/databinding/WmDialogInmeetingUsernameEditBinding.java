/*
 * Binds the in-meeting username edit dialog, whose FrameLayout root holds the edit field for the
 * new name. inflate creates the layout and passes it to bind. bind finds the edit field by ID and
 * reuses the root as the layout field, and throws a NullPointerException naming the ID if the edit
 * field is missing.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmDialogInmeetingUsernameEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etModifyUsername;

  /**
   * Refers to the root view itself, not to a separate child, since bind fills it with the cast
   * root.
   */
  @NonNull
  public final FrameLayout layoutModifyUsername;

  private WmDialogInmeetingUsernameEditBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etModifyUsername, @NonNull FrameLayout layoutModifyUsername) {
    this.rootView = rootView;
    this.etModifyUsername = etModifyUsername;
    this.layoutModifyUsername = layoutModifyUsername;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmDialogInmeetingUsernameEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmDialogInmeetingUsernameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in addView, which throws when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.wm_dialog_inmeeting_username_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmDialogInmeetingUsernameEditBinding bind(@NonNull View rootView) {
    int id;
    // The edit field is the only child bind looks up, so it is the only ID that can appear in the
    // error message.
    missingId: {
      id = R.id.etModifyUsername;
      EditText etModifyUsername = ViewBindings.findChildViewById(rootView, id);
      if (etModifyUsername == null) {
        break missingId;
      }

      // The root doubles as layoutModifyUsername, so both fields end up holding the same object; a
      // root that is not a FrameLayout throws ClassCastException.
      FrameLayout layoutModifyUsername = (FrameLayout) rootView;

      return new WmDialogInmeetingUsernameEditBinding((FrameLayout) rootView, etModifyUsername,
          layoutModifyUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
