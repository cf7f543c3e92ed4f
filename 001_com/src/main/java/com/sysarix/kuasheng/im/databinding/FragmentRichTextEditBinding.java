/*
 * Binds the fragment_rich_text_edit layout, whose LinearLayout root contains a RoundRelativeLayout
 * with ID webview, to typed fields; every entry path ends in bind, which verifies that child
 * before constructing the instance.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.widget.RoundRelativeLayout;

public final class FragmentRichTextEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as RoundRelativeLayout, the class found under the ID webview, so only that layout's
   * methods are available through this field without a cast.
   */
  @NonNull
  public final RoundRelativeLayout webview;

  private FragmentRichTextEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RoundRelativeLayout webview) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRichTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRichTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rich_text_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRichTextEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as contentLayout and is assigned before id is set; this works because the
      // only break comes after id receives R.id.webview, so id is always assigned on the error
      // path.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.webview;
      RoundRelativeLayout webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The first and second arguments are the same root object, so contentLayout and getRoot
      // return one view.
      return new FragmentRichTextEditBinding((LinearLayout) rootView, contentLayout, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
