/*
 * Binds the host control panel of the user list, whose FrameLayout root holds two LinearLayouts, a
 * progress bar and a text view. The inflate overloads create the layout and hand its root to bind.
 * bind resolves the four children in order and throws with the first missing id. None of the
 * fields refers to the root itself.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmViewUserListHostControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llBottomBtnContent;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final TextView text;

  private WmViewUserListHostControlBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llBottomBtnContent, @NonNull ProgressBar loading,
      @NonNull LinearLayout menuContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.llBottomBtnContent = llBottomBtnContent;
    this.loading = loading;
    this.menuContainer = menuContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewUserListHostControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent: the root gets no container layout parameters and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmViewUserListHostControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build matching layout parameters; addView
    // attaches only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_view_user_list_host_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmViewUserListHostControlBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    // Order is llBottomBtnContent, loading, menuContainer, text. For example, if loading and text
    // are both absent, id stops at loading, and that name appears in the exception.
    missingId: {
      id = R.id.llBottomBtnContent;
      LinearLayout llBottomBtnContent = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtnContent == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; another root type fails with
      // ClassCastException after all four lookups have succeeded.
      return new WmViewUserListHostControlBinding((FrameLayout) rootView, llBottomBtnContent,
          loading, menuContainer, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
