/*
 * Binds the dialog_share layout, whose root is a RadiusCardView, to five typed child fields.
 * inflate builds the tree and calls bind. bind looks up rl_send_to, rv, rv_bottom, send_to and
 * tv_cancel in that order. When all of them exist the private constructor stores them; otherwise a
 * NullPointerException names the first missing one.
 */
package com.ky.android.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.android.photo.R;
import com.sysarix.kuasheng.common.ui.widget.roundview.RadiusCardView;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final RadiusCardView rootView;

  @NonNull
  public final LinearLayout rlSendTo;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final TextView sendTo;

  @NonNull
  public final TextView tvCancel;

  private DialogShareBinding(@NonNull RadiusCardView rootView, @NonNull LinearLayout rlSendTo,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvBottom, @NonNull TextView sendTo,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rlSendTo = rlSendTo;
    this.rv = rv;
    this.rvBottom = rvBottom;
    this.sendTo = sendTo;
    this.tvCancel = tvCancel;
  }

  /**
   * Returns the RadiusCardView root, narrower than the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public RadiusCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater uses parent only for layout params; adding
    // the root happens by hand below.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup jumps out of this block on null, leaving id on the missing view so the message
    // below can name it.
    missingId: {
      id = R.id.rl_send_to;
      LinearLayout rlSendTo = ViewBindings.findChildViewById(rootView, id);
      if (rlSendTo == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_bottom;
      RecyclerView rvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBottom == null) {
        break missingId;
      }

      id = R.id.send_to;
      TextView sendTo = ViewBindings.findChildViewById(rootView, id);
      if (sendTo == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is cast to RadiusCardView only here, after all five lookups. A wrong root type
      // therefore surfaces as ClassCastException only once every child has been found.
      return new DialogShareBinding((RadiusCardView) rootView, rlSendTo, rv, rvBottom, sendTo,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
