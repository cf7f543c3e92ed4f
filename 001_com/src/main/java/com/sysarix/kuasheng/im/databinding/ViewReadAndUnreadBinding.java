/*
 * Binds the view_read_and_unread layout, whose FrameLayout root contains a LinearLayout and five
 * text views. bind takes layout_urge_read and the five TextViews by id. It stops at the first one
 * missing with a NullPointerException naming it. Otherwise it returns a binding whose fields are
 * all non-null. The shadowlayoutUrgeRead field and rootView are one object.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ViewReadAndUnreadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutUrgeRead;

  /**
   * Aliases the root FrameLayout rather than a child view.
   */
  @NonNull
  public final FrameLayout shadowlayoutUrgeRead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvLookLater;

  @NonNull
  public final TextView tvLookNow;

  @NonNull
  public final TextView tvTime;

  private ViewReadAndUnreadBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutUrgeRead, @NonNull FrameLayout shadowlayoutUrgeRead,
      @NonNull TextView tvContent, @NonNull TextView tvFrom, @NonNull TextView tvLookLater,
      @NonNull TextView tvLookNow, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layoutUrgeRead = layoutUrgeRead;
    this.shadowlayoutUrgeRead = shadowlayoutUrgeRead;
    this.tvContent = tvContent;
    this.tvFrom = tvFrom;
    this.tvLookLater = tvLookLater;
    this.tvLookNow = tvLookNow;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadAndUnreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done here with addView rather than by the inflater, so attachToParent true with a
   * null parent throws at addView.
   */
  @NonNull
  public static ViewReadAndUnreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_read_and_unread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadAndUnreadBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.layout_urge_read;
      LinearLayout layoutUrgeRead = ViewBindings.findChildViewById(rootView, id);
      if (layoutUrgeRead == null) {
        break missingId;
      }

      // Cast from the root, since findChildViewById looks only beneath the root. It is placed
      // after the first lookup, so a missing layout_urge_read is reported before any
      // ClassCastException.
      FrameLayout shadowlayoutUrgeRead = (FrameLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_look_later;
      TextView tvLookLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLookLater == null) {
        break missingId;
      }

      id = R.id.tv_look_now;
      TextView tvLookNow = ViewBindings.findChildViewById(rootView, id);
      if (tvLookNow == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the five TextViews share a type, so a swap would
      // compile but point tvLookNow, say, at another text view.
      return new ViewReadAndUnreadBinding((FrameLayout) rootView, layoutUrgeRead,
          shadowlayoutUrgeRead, tvContent, tvFrom, tvLookLater, tvLookNow, tvTime);
    }
    // The id assigned just before the break is the one named, e.g. tv_from when tv_content was
    // found but tv_from was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
