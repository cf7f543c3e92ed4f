/*
 * Binds the share dialog layout, whose root is a RadiusCardView holding two recycler lists, a
 * send-to row with its text and a cancel action. The inflate overloads build the tree, and bind
 * finds the five children by id in a fixed order. A binding exists only if all five are found, and
 * getRoot returns the card.
 */
package com.sysarix.kuasheng.im.databinding;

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

import com.sysarix.kuasheng.common.ui.widget.roundview.RadiusCardView;
import com.sysarix.kuasheng.im.R;

public final class DialogShareBinding implements ViewBinding {
  /**
   * Typed as RadiusCardView, so the cast in bind requires the layout root to be that class or a
   * subclass.
   */
  @NonNull
  private final RadiusCardView rootView;

  @NonNull
  public final LinearLayout rlSendTo;

  /**
   * rv and rvBottom are two separate lists, found by the ids rv and rv_bottom. This binding sets
   * no adapter or layout manager on either.
   */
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
    // Attaching is left to the addView call below. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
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

      return new DialogShareBinding((RadiusCardView) rootView, rlSendTo, rv, rvBottom, sendTo,
          tvCancel);
    }
    // If send_to is missing, id equals R.id.send_to and tv_cancel is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
