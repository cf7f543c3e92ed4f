/*
 * Binds the announcement layout's two children, an ImageView and a TextView, to typed fields.
 * inflate attaches the layout's views into the supplied parent and binds over that parent, so
 * getRoot returns the parent. bind looks up close and then text, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

import java.util.Objects;

public final class WmLayoutAnnoucementViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView text;

  private WmLayoutAnnoucementViewBinding(@NonNull View rootView, @NonNull ImageView close,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.close = close;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmLayoutAnnoucementViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, the inflated views become its children, so bind searches the parent.
    inflater.inflate(R.layout.wm_layout_annoucement_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmLayoutAnnoucementViewBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so the failure path after the block can report it.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new WmLayoutAnnoucementViewBinding(rootView, close, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
