/*
 * Wraps the search_text_item_layout, a RelativeLayout with a single content text view used as a
 * text search result row. The inflate overloads create the row and defer to bind, which finds
 * content_tv by ID or throws.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class SearchTextItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  private SearchTextItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTextItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTextItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, so root is the row and not the parent.
    View root = inflater.inflate(R.layout.search_text_item_layout, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTextItemLayoutBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block. A missing content_tv throws immediately with its
    // resource name.
    int id = R.id.content_tv;
    TextView contentTv = ViewBindings.findChildViewById(rootView, id);
    if (contentTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    return new SearchTextItemLayoutBinding((RelativeLayout) rootView, contentTv);
  }
}
