/*
 * Wraps the dialog_urge_read_force layout, whose root is a FrameLayout, in a holder for a content
 * LinearLayout, a RelativeLayout, a divider view and four text views. Both inflate overloads
 * inflate without attaching and then hand the root to bind. bind resolves all seven children by id
 * and builds the holder only when every one is present; one missing child stops it with an
 * exception that names the child.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class DialogUrgeReadForceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutUrgeRead;

  /**
   * Typed as plain View, so any view with this id passes the lookup; nothing here relies on a
   * subclass.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLookNow;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  private DialogUrgeReadForceBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull RelativeLayout layoutUrgeRead,
      @NonNull View line, @NonNull TextView tvContent, @NonNull TextView tvLookNow,
      @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutUrgeRead = layoutUrgeRead;
    this.line = line;
    this.tvContent = tvContent;
    this.tvLookNow = tvLookNow;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUrgeReadForceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout parameters, so the root's own size settings are
    // applied only once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUrgeReadForceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the new root; attaching, when asked for,
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_urge_read_force, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUrgeReadForceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    // The lookups run in a fixed order, so when several children are missing the error always
    // names the first one in this sequence.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_urge_read;
      RelativeLayout layoutUrgeRead = ViewBindings.findChildViewById(rootView, id);
      if (layoutUrgeRead == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLookNow;
      TextView tvLookNow = ViewBindings.findChildViewById(rootView, id);
      if (tvLookNow == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout fails with ClassCastException if the layout's root type changes
      // while this class does not.
      return new DialogUrgeReadForceBinding((FrameLayout) rootView, layoutContent, layoutUrgeRead,
          line, tvContent, tvLookNow, tvNext, tvTitle);
    }
    // For example, if layout_content and layout_urge_read are found but line is not, id holds
    // R.id.line and the message ends in ":id/line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
