/*
 * Binds the desktop shortcut tip dialog layout: a FrameLayout root holding a NestedScrollView and
 * the tvIKnow text view. inflate creates the layout from its resource and passes the root to bind,
 * which finds both views by id and returns the binding, or throws a NullPointerException naming
 * the absent id.
 */
package com.sysarix.kuasheng.biz.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.h5.R;

public final class DialogDesktopShortcutTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvIKnow;

  private DialogDesktopShortcutTipBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvIKnow) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvIKnow = tvIKnow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDesktopShortcutTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDesktopShortcutTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root itself; with attachToParent true it is
    // then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_desktop_shortcut_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDesktopShortcutTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so after a break it names the view not found: if
    // scrollView is present but tv_i_know absent, the message ends with id/tv_i_know.
    missingId: {
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_i_know;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type fails here instead.
      return new DialogDesktopShortcutTipBinding((FrameLayout) rootView, scrollView, tvIKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
