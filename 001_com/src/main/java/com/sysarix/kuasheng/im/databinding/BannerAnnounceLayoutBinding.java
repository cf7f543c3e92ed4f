/*
 * Binds the banner_announce_layout tree, whose only required child is the tvAnnounceContent text
 * view. inflate and bind both end in that single lookup, and the object is built only if it
 * succeeds.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

/**
 * 公告- banner展示
 */
public final class BannerAnnounceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAnnounceContent;

  private BannerAnnounceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAnnounceContent) {
    this.rootView = rootView;
    this.tvAnnounceContent = tvAnnounceContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAnnounceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAnnounceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which
    // bind needs because it casts that view.
    View root = inflater.inflate(R.layout.banner_announce_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAnnounceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here and falls through to the throw below, with id still set to
    // tvAnnounceContent's ID.
    missingId: {
      id = R.id.tvAnnounceContent;
      AppCompatTextView tvAnnounceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise a ClassCastException
      // is thrown here instead of the missing-view error.
      return new BannerAnnounceLayoutBinding((LinearLayout) rootView, tvAnnounceContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
