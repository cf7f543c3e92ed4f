/*
 * Binds three views of the wm_view_in_search_input layout to final fields: the back image, the
 * cancel text and the ResetableEditText keyword field. inflate pours the layout into the caller's
 * parent and binds that parent, so getRoot returns the caller's own group rather than a new view.
 * bind checks each of the three ids in turn and stops at the first one that is absent, throwing
 * with its resource name. A binding is therefore only built when all three views are present.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.base.widget.ResetableEditText;

import java.util.Objects;

public final class WmViewInSearchInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView searchInputSearchBack;

  @NonNull
  public final TextView searchInputUserSearchCancel;

  @NonNull
  public final ResetableEditText searchInputUserSearchKeyword;

  private WmViewInSearchInputBinding(@NonNull View rootView,
      @NonNull ImageView searchInputSearchBack, @NonNull TextView searchInputUserSearchCancel,
      @NonNull ResetableEditText searchInputUserSearchKeyword) {
    this.rootView = rootView;
    this.searchInputSearchBack = searchInputSearchBack;
    this.searchInputUserSearchCancel = searchInputUserSearchCancel;
    this.searchInputUserSearchKeyword = searchInputUserSearchKeyword;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewInSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // This overload attaches the views because parent is non-null, so the returned view is the
    // parent itself and is ignored. bind then searches under that parent.
    inflater.inflate(R.layout.wm_view_in_search_input, parent);
    return bind(parent);
  }

  @NonNull
  public static WmViewInSearchInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Control cannot fall off the end of this block, because it ends in a return; the code after
    // it runs only through a break.
    missingId: {
      id = R.id.searchInputSearchBack;
      ImageView searchInputSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (searchInputSearchBack == null) {
        break missingId;
      }

      id = R.id.searchInputUserSearchCancel;
      TextView searchInputUserSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchInputUserSearchCancel == null) {
        break missingId;
      }

      id = R.id.searchInputUserSearchKeyword;
      ResetableEditText searchInputUserSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (searchInputUserSearchKeyword == null) {
        break missingId;
      }

      return new WmViewInSearchInputBinding((View) rootView, searchInputSearchBack,
          searchInputUserSearchCancel, searchInputUserSearchKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
