/*
 * Binds easy_alert_dialog_default_layout, a FrameLayout holding a message TextView and an included
 * title section. bind resolves the message view, then finds the title section's root by id and
 * binds it with EasyAlertDialogTitleBinding.bind, so the title's own button and text view are
 * checked too. The nested binding is exposed as easyDialogTitleView. getRoot and
 * easyAlertDialogLayout return the same FrameLayout.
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

public final class EasyAlertDialogDefaultLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout easyAlertDialogLayout;

  @NonNull
  public final TextView easyDialogMessageTextView;

  /**
   * A nested binding rather than a view: reach the title widgets through its fields, and its root
   * through its getRoot.
   */
  @NonNull
  public final EasyAlertDialogTitleBinding easyDialogTitleView;

  private EasyAlertDialogDefaultLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout easyAlertDialogLayout, @NonNull TextView easyDialogMessageTextView,
      @NonNull EasyAlertDialogTitleBinding easyDialogTitleView) {
    this.rootView = rootView;
    this.easyAlertDialogLayout = easyAlertDialogLayout;
    this.easyDialogMessageTextView = easyDialogMessageTextView;
    this.easyDialogTitleView = easyDialogTitleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasyAlertDialogDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasyAlertDialogDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.easy_alert_dialog_default_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasyAlertDialogDefaultLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      FrameLayout easyAlertDialogLayout = (FrameLayout) rootView;

      id = R.id.easy_dialog_message_text_view;
      TextView easyDialogMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (easyDialogMessageTextView == null) {
        break missingId;
      }

      id = R.id.easy_dialog_title_view;
      // Held as a plain View, because the nested binding's bind does the typed checks and casts.
      View easyDialogTitleView = ViewBindings.findChildViewById(rootView, id);
      if (easyDialogTitleView == null) {
        break missingId;
      }
      // Throws its own NullPointerException, naming the title's missing child, before this
      // method's error path can run. Its root cast expects a LinearLayout.
      EasyAlertDialogTitleBinding binding_easyDialogTitleView = EasyAlertDialogTitleBinding.bind(easyDialogTitleView);

      return new EasyAlertDialogDefaultLayoutBinding((FrameLayout) rootView, easyAlertDialogLayout,
          easyDialogMessageTextView, binding_easyDialogTitleView);
    }
    // Covers only the message view and the title section's root; a missing child inside the title
    // is reported by the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
