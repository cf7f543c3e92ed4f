/*
 * Holds the views of a location row: a choose icon plus title and description texts under a
 * LinearLayout root. inflate builds the layout and hands its root to bind. bind looks up the three
 * children in a fixed order and either returns the holder or throws, naming the first id it could
 * not find.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ItemLocationActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivChoose;

  @NonNull
  public final AppCompatTextView tvAddressDesc;

  @NonNull
  public final AppCompatTextView tvAddressTitle;

  private ItemLocationActionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivChoose, @NonNull AppCompatTextView tvAddressDesc,
      @NonNull AppCompatTextView tvAddressTitle) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.tvAddressDesc = tvAddressDesc;
    this.tvAddressTitle = tvAddressTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the row's own root; the parent only supplies layout
    // params. When attachToParent is true, parent must be non-null, since addView is called on it
    // afterwards.
    View root = inflater.inflate(R.layout.item_location_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationActionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is reassigned before each lookup so that after a break it still names the view that was
    // missing. For example, if ivChoose is found but tvAddressDesc is not, the message names
    // tvAddressDesc, and tvAddressTitle is never searched.
    missingId: {
      id = R.id.ivChoose;
      AppCompatImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.tvAddressDesc;
      AppCompatTextView tvAddressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDesc == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      AppCompatTextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      return new ItemLocationActionBinding((LinearLayout) rootView, ivChoose, tvAddressDesc,
          tvAddressTitle);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // exception text, so the failure points at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
