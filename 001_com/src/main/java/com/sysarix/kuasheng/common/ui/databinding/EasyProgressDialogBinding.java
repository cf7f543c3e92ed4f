/*
 * Binds easy_progress_dialog, a FrameLayout holding a TrigleLoadingView, a message TextView and an
 * ImageView. inflate loads the layout and passes the root to bind, which looks up the three
 * children in that order and builds the binding from them. If a child is absent, bind throws
 * NullPointerException naming the first id it does not find. getRoot returns the inflated
 * FrameLayout.
 */
package com.sysarix.kuasheng.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.R;
import com.sysarix.kuasheng.common.ui.widget.TrigleLoadingView;

public final class EasyProgressDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TrigleLoadingView, so the view with this id in the layout must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TrigleLoadingView easyProgressBar;

  @NonNull
  public final TextView easyProgressDialogMessage;

  @NonNull
  public final ImageView loadIcon;

  private EasyProgressDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TrigleLoadingView easyProgressBar, @NonNull TextView easyProgressDialogMessage,
      @NonNull ImageView loadIcon) {
    this.rootView = rootView;
    this.easyProgressBar = easyProgressBar;
    this.easyProgressDialogMessage = easyProgressDialogMessage;
    this.loadIcon = loadIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasyProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasyProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets this layout's root. Attaching afterwards with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.easy_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasyProgressDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.easy_progress_bar;
      // The unchecked generic result is cast on assignment, so a view of another class under this
      // id throws ClassCastException, not the missing-view error.
      TrigleLoadingView easyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (easyProgressBar == null) {
        break missingId;
      }

      id = R.id.easy_progress_dialog_message;
      TextView easyProgressDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (easyProgressDialogMessage == null) {
        break missingId;
      }

      id = R.id.load_icon;
      ImageView loadIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadIcon == null) {
        break missingId;
      }

      return new EasyProgressDialogBinding((FrameLayout) rootView, easyProgressBar,
          easyProgressDialogMessage, loadIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
