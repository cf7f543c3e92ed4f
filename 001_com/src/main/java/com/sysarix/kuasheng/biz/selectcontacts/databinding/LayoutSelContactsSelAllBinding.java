/*
 * Wraps the inflated select-all row, whose root is a RelativeLayout, in a typed holder for its
 * selection image and name label. Inflation goes through bind, which looks up imgSelect and then
 * tv_sel_all_name and throws, naming the first one that is absent.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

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

import com.sysarix.kuasheng.biz.selectcontacts.R;

public final class LayoutSelContactsSelAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final RelativeLayout rlSelAll;

  @NonNull
  public final TextView tvSelAllName;

  private LayoutSelContactsSelAllBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSelect, @NonNull RelativeLayout rlSelAll,
      @NonNull TextView tvSelAllName) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.rlSelAll = rlSelAll;
    this.tvSelAllName = tvSelAllName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelContactsSelAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelContactsSelAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root; attaching, if requested, follows
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sel_contacts_sel_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelContactsSelAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so a break out of this block names the missing view.
    missingId: {
      id = R.id.imgSelect;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      // rlSelAll is the root itself, taken by cast instead of looked up, so it can never be
      // missing.
      RelativeLayout rlSelAll = (RelativeLayout) rootView;

      id = R.id.tv_sel_all_name;
      TextView tvSelAllName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelAllName == null) {
        break missingId;
      }

      // The root is stored twice, as rootView and as rlSelAll.
      return new LayoutSelContactsSelAllBinding((RelativeLayout) rootView, imgSelect, rlSelAll,
          tvSelAllName);
    }
    // Resolves the failed id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
