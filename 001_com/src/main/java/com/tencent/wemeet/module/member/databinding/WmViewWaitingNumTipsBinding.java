/*
 * Binds the waiting-number tips layout into a parent the caller supplies. inflate puts the
 * layout's views straight into that parent and then binds the parent itself, so getRoot returns
 * the caller's parent, not a new view. bind requires a waitingNum TextView somewhere under its
 * root.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;

public final class WmViewWaitingNumTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView waitingNum;

  private WmViewWaitingNumTipsBinding(@NonNull View rootView, @NonNull TextView waitingNum) {
    this.rootView = rootView;
    this.waitingNum = waitingNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewWaitingNumTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here because it becomes the binding's root, unlike layouts that
    // inflate a detached view.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the inflated views become parent's children
    // and are found by searching parent.
    inflater.inflate(R.layout.wm_view_waiting_num_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static WmViewWaitingNumTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.waitingNum;
      TextView waitingNum = ViewBindings.findChildViewById(rootView, id);
      if (waitingNum == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any view containing a waitingNum
      // TextView can be bound.
      return new WmViewWaitingNumTipsBinding(rootView, waitingNum);
    }
    // Only reached when waitingNum is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
