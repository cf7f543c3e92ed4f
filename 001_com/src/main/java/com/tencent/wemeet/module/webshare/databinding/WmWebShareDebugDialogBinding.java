/*
 * Binds the web share debug dialog layout: it inflates the layout, looks up its one EditText by id
 * and wraps that view with the LinearLayout root. Both inflate overloads end in bind, which throws
 * if the EditText is absent.
 */
package com.tencent.wemeet.module.webshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.webshare.R;

public final class WmWebShareDebugDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText webShareEditUrl;

  private WmWebShareDebugDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText webShareEditUrl) {
    this.rootView = rootView;
    this.webShareEditUrl = webShareEditUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebShareDebugDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmWebShareDebugDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.wm_web_share_debug_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmWebShareDebugDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path, which reports
    // the missing id by its resource name.
    missingId: {
      id = R.id.webShareEditUrl;
      EditText webShareEditUrl = ViewBindings.findChildViewById(rootView, id);
      if (webShareEditUrl == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new WmWebShareDebugDialogBinding((LinearLayout) rootView, webShareEditUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
