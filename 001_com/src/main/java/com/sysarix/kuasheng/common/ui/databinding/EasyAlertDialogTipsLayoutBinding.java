/*
 * Binds easy_alert_dialog_tips_layout, a FrameLayout with a title TextView and a message TextView,
 * found directly rather than through a nested title binding. Both inflate overloads pass the
 * inflated root to bind, which looks up the message id and then the title id. bind returns the
 * binding, or throws NullPointerException with the resource name of the first missing id.
 */
package com.sysarix.kuasheng.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.R;

public final class EasyAlertDialogTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same view as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final FrameLayout easyAlertDialogLayout;

  @NonNull
  public final TextView easyDialogMessageTextView;

  @NonNull
  public final TextView easyDialogTitleTextView;

  private EasyAlertDialogTipsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout easyAlertDialogLayout, @NonNull TextView easyDialogMessageTextView,
      @NonNull TextView easyDialogTitleTextView) {
    this.rootView = rootView;
    this.easyAlertDialogLayout = easyAlertDialogLayout;
    this.easyDialogMessageTextView = easyDialogMessageTextView;
    this.easyDialogTitleTextView = easyDialogTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasyAlertDialogTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasyAlertDialogTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view passed to bind is the layout root, since attachToRoot is false. A true
    // attachToParent then relies on parent being non-null for addView.
    View root = inflater.inflate(R.layout.easy_alert_dialog_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasyAlertDialogTipsLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // A root that is not a FrameLayout throws ClassCastException here, before any child lookup.
      FrameLayout easyAlertDialogLayout = (FrameLayout) rootView;

      id = R.id.easy_dialog_message_text_view;
      TextView easyDialogMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (easyDialogMessageTextView == null) {
        break missingId;
      }

      id = R.id.easy_dialog_title_text_view;
      TextView easyDialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (easyDialogTitleTextView == null) {
        break missingId;
      }

      return new EasyAlertDialogTipsLayoutBinding((FrameLayout) rootView, easyAlertDialogLayout,
          easyDialogMessageTextView, easyDialogTitleTextView);
    }
    // If the title text view is missing, the message lookup has already passed, and id holds
    // easy_dialog_title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
