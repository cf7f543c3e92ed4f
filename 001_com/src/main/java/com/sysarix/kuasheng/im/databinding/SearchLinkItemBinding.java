/*
 * Wraps the search_link_item layout so a link search result row can be filled through six typed
 * child views: date, image, title, subtitle, share icon and user name. Both inflate overloads
 * create the row and then pass it to bind. bind looks up each child by ID in a fixed order and
 * fails on the first one that is absent. Fields are final, so each binding refers to one row for
 * its whole life.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class SearchLinkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView iamgeIv;

  @NonNull
  public final TextView linkTitleTv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView userNameTv;

  private SearchLinkItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTv,
      @NonNull ImageView iamgeIv, @NonNull TextView linkTitleTv, @NonNull ImageView shareIv,
      @NonNull TextView subTitleTv, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.iamgeIv = iamgeIv;
    this.linkTitleTv = linkTitleTv;
    this.shareIv = shareIv;
    this.subTitleTv = subTitleTv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout params; the row is added by hand below when requested,
    // so the returned root is always the row, never the parent.
    View root = inflater.inflate(R.layout.search_link_item, parent, false);
    // Passing attachToParent as true with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLinkItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched when a break happens. If dateTv and iamgeIv exist but
    // linkTitleTv does not, the thrown message names linkTitleTv.
    missingId: {
      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.iamgeIv;
      ImageView iamgeIv = ViewBindings.findChildViewById(rootView, id);
      if (iamgeIv == null) {
        break missingId;
      }

      id = R.id.linkTitleTv;
      TextView linkTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (linkTitleTv == null) {
        break missingId;
      }

      id = R.id.shareIv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Requires the row root to be a LinearLayout; a different root type ends in
      // ClassCastException.
      return new SearchLinkItemBinding((LinearLayout) rootView, dateTv, iamgeIv, linkTitleTv,
          shareIv, subTitleTv, userNameTv);
    }
    // Reached only through a break, and turns the last stored ID into its resource name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
