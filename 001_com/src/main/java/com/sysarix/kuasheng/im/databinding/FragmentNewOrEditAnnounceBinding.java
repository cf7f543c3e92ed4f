/*
 * Binds fragment_new_or_edit_announce, whose FrameLayout root doubles as the container field and
 * holds one required child, layoutWebView. With only a single lookup, bind needs no labeled block:
 * it checks that one id and throws a NullPointerException naming it if it is absent.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class FragmentNewOrEditAnnounceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout layoutWebView;

  private FragmentNewOrEditAnnounceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull FrameLayout layoutWebView) {
    this.rootView = rootView;
    this.container = container;
    this.layoutWebView = layoutWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewOrEditAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewOrEditAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_or_edit_announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewOrEditAnnounceBinding bind(@NonNull View rootView) {
    // container is the root itself, cast rather than looked up, because findChildViewById does not
    // match the root. A root that is not a FrameLayout fails here, before the child lookup.
    FrameLayout container = (FrameLayout) rootView;

    int id = R.id.layoutWebView;
    FrameLayout layoutWebView = ViewBindings.findChildViewById(rootView, id);
    if (layoutWebView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed twice, so getRoot() and container return the same object.
    return new FragmentNewOrEditAnnounceBinding((FrameLayout) rootView, container, layoutWebView);
  }
}
