/*
 * Binds the toolbar icon layout wm_toolbar_sim_interpret_icon. Its root must be a
 * SimInterpretIconView holding an ImageView with id iv and a TextView with id tv. Both inflate
 * paths end in bind, which returns all three views or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.tencent.wemeet.module.siminterpret.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.siminterpret.R;
import com.tencent.wemeet.module.siminterpret.view.SimInterpretIconView;

/**
 * A view binding for {@link ViewBinding}
 */
public final class WmToolbarSimInterpretIconBinding implements ViewBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  private final SimInterpretIconView rootView;

  @NonNull
  public final TextView tv;

  private WmToolbarSimInterpretIconBinding(@NonNull SimInterpretIconView rootView,
                                           @NonNull ImageView iv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public SimInterpretIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmToolbarSimInterpretIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmToolbarSimInterpretIconBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards keeps the parent's layout
    // parameters while leaving the attaching to attachToParent. Passing true with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.wm_toolbar_sim_interpret_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmToolbarSimInterpretIconBinding bind(@NonNull View rootView) {
    int id;
    // iv is looked up before tv, so when both are absent the message names iv.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // A root that is not a SimInterpretIconView throws ClassCastException here, after both
      // lookups have succeeded.
      return new WmToolbarSimInterpretIconBinding((SimInterpretIconView) rootView, iv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
