/*
 * Holds typed references to the six required children of the tips layout, so callers reach them
 * without their own lookups. inflate adds the layout's views directly under the given parent and
 * then binds that parent, so the parent itself becomes the root. bind either returns a binding
 * with every field filled or throws, so no field is null after construction.
 */
package com.tencent.wemeet.sdk.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.util.R;

import java.util.Objects;

public final class WmLayoutTipsBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the parent that was passed in, because the
   * inflated children are attached straight to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent;

  /**
   * Private so that every instance comes from bind, which has already found all six views.
   */
  private WmLayoutTipsBinding(@NonNull View rootView, @NonNull Barrier buttonBarrier,
      @NonNull CheckBox checkbox, @NonNull ImageView imgClose, @NonNull ImageView imgIcon,
      @NonNull TextView tvAction, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.buttonBarrier = buttonBarrier;
    this.checkbox = checkbox;
    this.imgClose = imgClose;
    this.imgIcon = imgIcon;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout is inflated into it and it then serves as the
    // root; a null parent throws NullPointerException with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_layout_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static WmLayoutTipsBinding bind(@NonNull View rootView) {
    // On a missing child, id is left holding the id that was not found.
    int id;
    // The lookups run in the order below and the first failure breaks out; if both checkbox and
    // tvAction are absent, the exception names checkbox, because it is checked first.
    missingId: {
      id = R.id.buttonBarrier;
      Barrier buttonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarrier == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new WmLayoutTipsBinding(rootView, buttonBarrier, checkbox, imgClose, imgIcon, tvAction,
          tvContent);
    }
    // getResourceName turns the numeric id left by the failed step into its readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
