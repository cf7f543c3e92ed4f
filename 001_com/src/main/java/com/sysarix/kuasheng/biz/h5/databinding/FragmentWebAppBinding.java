/*
 * Binds the fragment_web_app layout: a RelativeLayout root that doubles as container, holding an
 * emoji frame, the webview host frame and a ViewStub. bind looks up the three children in order
 * and throws naming the first one absent.
 */
package com.sysarix.kuasheng.biz.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.h5.R;

/** The generated view binding class for the R.layout.fragment_web_app resource. */
public final class FragmentWebAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout flEmoji;

  @NonNull
  public final FrameLayout layoutWebview;

  /**
   * ViewStub replaces itself in its parent when inflated, so after inflation this field still
   * points at the detached stub, not at the inflated content.
   */
  @NonNull
  public final ViewStub vsEmoticonView;

  private FragmentWebAppBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull FrameLayout flEmoji, @NonNull FrameLayout layoutWebview,
      @NonNull ViewStub vsEmoticonView) {
    this.rootView = rootView;
    this.container = container;
    this.flEmoji = flEmoji;
    this.layoutWebview = layoutWebview;
    this.vsEmoticonView = vsEmoticonView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The root is added by hand so the method
   * keeps the layout root rather than parent.
   */
  @NonNull
  public static FragmentWebAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebAppBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The root is cast before the lookups, so a wrong root type is reported ahead of any missing
      // child.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.fl_emoji;
      FrameLayout flEmoji = ViewBindings.findChildViewById(rootView, id);
      if (flEmoji == null) {
        break missingId;
      }

      id = R.id.layout_webview;
      FrameLayout layoutWebview = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebview == null) {
        break missingId;
      }

      // ViewStub removes itself from the tree when inflated, so this lookup expects a tree whose
      // stub has not yet been inflated.
      id = R.id.vs_emoticonView;
      ViewStub vsEmoticonView = ViewBindings.findChildViewById(rootView, id);
      if (vsEmoticonView == null) {
        break missingId;
      }

      return new FragmentWebAppBinding((RelativeLayout) rootView, container, flEmoji, layoutWebview,
          vsEmoticonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
