/*
 * Wraps the item_sel_contacts_binder_more layout in one object: the root FrameLayout plus two
 * images and a text view as typed fields. Both inflate overloads build the layout and hand its
 * root to bind. bind looks up each required child by id and throws on the first one that is
 * absent. Callers then reach the children through the public fields and the row's top view through
 * getRoot.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;

public final class ItemSelContactsBinderMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMoreArrow;

  @NonNull
  public final ImageView ivMoreSearch;

  @NonNull
  public final TextView tvLookMoreText;

  private ItemSelContactsBinderMoreBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMoreArrow, @NonNull ImageView ivMoreSearch,
      @NonNull TextView tvLookMoreText) {
    this.rootView = rootView;
    this.ivMoreArrow = ivMoreArrow;
    this.ivMoreSearch = ivMoreSearch;
    this.tvLookMoreText = tvLookMoreText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelContactsBinderMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelContactsBinderMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view. The add happens next, and only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sel_contacts_binder_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelContactsBinderMoreBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a null result breaks out to the throw with that
    // id. The message then names the first missing view in lookup order: with the arrow found but
    // iv_more_search absent, it names iv_more_search.
    missingId: {
      id = R.id.iv_more_arrow;
      ImageView ivMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreArrow == null) {
        break missingId;
      }

      id = R.id.iv_more_search;
      ImageView ivMoreSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSearch == null) {
        break missingId;
      }

      id = R.id.tv_look_more_text;
      TextView tvLookMoreText = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMoreText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException instead.
      return new ItemSelContactsBinderMoreBinding((FrameLayout) rootView, ivMoreArrow,
          ivMoreSearch, tvLookMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
