/*
 * Binds tip_dialog_layout by inflating it into a required parent and then finding one
 * LinearLayout, contentWrap, inside that parent. The parent becomes the binding's root, so getRoot
 * returns the container passed in.
 */
package com.sysarix.kuasheng.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.R;

public final class TipDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contentWrap;

  private TipDialogLayoutBinding(@NonNull View rootView, @NonNull LinearLayout contentWrap) {
    this.rootView = rootView;
    this.contentWrap = contentWrap;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the parameter name, because the layout is always added into parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent. bind then searches parent, so a contentWrap already
    // inside it may be found first.
    inflater.inflate(R.layout.tip_dialog_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static TipDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentWrap;
      LinearLayout contentWrap = ViewBindings.findChildViewById(rootView, id);
      if (contentWrap == null) {
        break missingId;
      }

      return new TipDialogLayoutBinding(rootView, contentWrap);
    }
    // Reached only when contentWrap is absent; the message carries its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
