/*
 * Binds the item_binder_xml_empty layout, a RelativeLayout root holding two required children,
 * iv_empty and text. inflate builds the layout and passes its root to bind, which looks up both
 * children and throws if either is absent.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.contacts.R;

public final class ItemBinderXmlEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView text;

  private ItemBinderXmlEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderXmlEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderXmlEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached afterwards, and only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_binder_xml_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderXmlEmptyBinding bind(@NonNull View rootView) {

    int id;
    // iv_empty is checked before text, so if both are absent the error names iv_empty.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemBinderXmlEmptyBinding((RelativeLayout) rootView, ivEmpty, text);
    }
    // Reached only when a lookup returned null; the id left in id is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
