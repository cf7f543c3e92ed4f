/*
 * Binds the views of the wm_docs_view layout: a DocsIconView root containing two ImageViews (iv
 * and newIcon) and a TextView (nameTV). Inflating, or binding an existing root, produces one
 * object whose final fields give direct access to those three children. The children are found
 * once in bind rather than on each use.
 */
package com.tencent.wemeet.module.docs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.docs.R;
import com.tencent.wemeet.module.docs.view.DocsIconView;

public final class WmDocsViewBinding implements ViewBinding {
  @NonNull
  private final DocsIconView rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final ImageView newIcon;

  private WmDocsViewBinding(@NonNull DocsIconView rootView, @NonNull ImageView iv,
      @NonNull TextView nameTV, @NonNull ImageView newIcon) {
    this.rootView = rootView;
    this.iv = iv;
    this.nameTV = nameTV;
    this.newIcon = newIcon;
  }

  @Override
  @NonNull
  public DocsIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmDocsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmDocsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_docs_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmDocsViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are checked in the order iv, nameTV, newIcon, and id is updated before each lookup.
    // The first null breaks out, and the code after the block throws a NullPointerException
    // carrying that id's resource name, so the layout must contain all three ids.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.newIcon;
      ImageView newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the root of wm_docs_view is not a
      // DocsIconView.
      return new WmDocsViewBinding((DocsIconView) rootView, iv, nameTV, newIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
