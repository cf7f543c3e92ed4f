/*
 * Binds one selectable environment row: a name text, a selection icon and a RelativeLayout content
 * area inside a LinearLayout root. An instance comes from inflate, which builds the layout and
 * calls bind, or from bind directly. bind checks environName, imgSelIcon and selItemContent in
 * that order. It throws a NullPointerException naming the first one it cannot find, so a returned
 * binding always has all three.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.my.R;

public final class ItemEnvironmentInfoSelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView environName;

  @NonNull
  public final ImageView imgSelIcon;

  @NonNull
  public final RelativeLayout selItemContent;

  private ItemEnvironmentInfoSelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView environName, @NonNull ImageView imgSelIcon,
      @NonNull RelativeLayout selItemContent) {
    this.rootView = rootView;
    this.environName = environName;
    this.imgSelIcon = imgSelIcon;
    this.selItemContent = selItemContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnvironmentInfoSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnvironmentInfoSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_environment_info_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnvironmentInfoSelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps to the throw with id set to the lookup that failed. For example, a layout
    // lacking imgSelIcon gives a message ending in imgSelIcon, since environName was already
    // found.
    missingId: {
      id = R.id.environName;
      TextView environName = ViewBindings.findChildViewById(rootView, id);
      if (environName == null) {
        break missingId;
      }

      id = R.id.imgSelIcon;
      ImageView imgSelIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSelIcon == null) {
        break missingId;
      }

      id = R.id.selItemContent;
      RelativeLayout selItemContent = ViewBindings.findChildViewById(rootView, id);
      if (selItemContent == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemEnvironmentInfoSelBinding((LinearLayout) rootView, environName, imgSelIcon,
          selItemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
