/*
 * Binds a layout holding a single text view under a RelativeLayout root. inflate builds the tree
 * and bind finds the one required child, throwing if it is absent, then wraps it together with the
 * root.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class WmDialogContentPlainTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPlainText;

  private WmDialogContentPlainTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPlainText) {
    this.rootView = rootView;
    this.tvPlainText = tvPlainText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmDialogContentPlainTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and never attaches, so the inflater drops
    // the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmDialogContentPlainTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_dialog_content_plain_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmDialogContentPlainTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.tvPlainText;
      // If a view with this id exists but is not a TextView, the assignment throws
      // ClassCastException rather than reporting the view as missing.
      TextView tvPlainText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlainText == null) {
        break missingId;
      }

      // Casting throws ClassCastException when bind receives a root that is not a RelativeLayout.
      return new WmDialogContentPlainTextBinding((RelativeLayout) rootView, tvPlainText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
