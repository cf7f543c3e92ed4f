/*
 * Binds the chat input-more layout, a LinearLayout root with one ViewPager child. inflate builds
 * the view detached, optionally adds it to parent, then calls bind, which finds the pager by id. A
 * missing pager ends in a NullPointerException that names its id. The root is cast to LinearLayout
 * only after the pager is found.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tencent.wemeet.sdk.R;

public final class WmFragmentChatInputmoreBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  private WmFragmentChatInputmoreBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentChatInputmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFragmentChatInputmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so the returned view is the layout root that bind casts; adding to parent
    // happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.wm_fragment_chat_inputmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFragmentChatInputmoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Because the cast follows the lookup, a root of the wrong type throws ClassCastException
      // only after the pager was found; a missing pager is reported first.
      return new WmFragmentChatInputmoreBinding((LinearLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
