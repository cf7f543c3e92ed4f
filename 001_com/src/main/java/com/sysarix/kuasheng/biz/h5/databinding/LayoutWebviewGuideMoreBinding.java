/*
 * Binds the layout_webview_guide_more layout, a LinearLayout root with one required TextView.
 * inflate builds the tree and hands it to bind. bind casts the root, finds tv_more_know and
 * returns the holder, or throws a NullPointerException naming that id if it is absent.
 */
package com.sysarix.kuasheng.biz.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.h5.R;

public final class LayoutWebviewGuideMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvMoreKnow;

  private LayoutWebviewGuideMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView tvMoreKnow) {
    this.rootView = rootView;
    this.container = container;
    this.tvMoreKnow = tvMoreKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebviewGuideMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebviewGuideMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent supplies only layout params. The root is attached by hand
    // below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_webview_guide_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebviewGuideMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before the single
      // lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_more_know;
      TextView tvMoreKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreKnow == null) {
        break missingId;
      }

      return new LayoutWebviewGuideMoreBinding((LinearLayout) rootView, container, tvMoreKnow);
    }
    // Only tv_more_know can be reported, since it is the one id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
