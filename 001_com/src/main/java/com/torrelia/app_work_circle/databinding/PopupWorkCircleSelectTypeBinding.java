/*
 * Binds the popup_work_circle_select_type layout, whose LinearLayout root is also exposed as
 * popupContainer. bind looks up one LinearLayout and three TextViews below the root and throws for
 * the first missing id. It reuses the root itself for popupContainer. inflate feeds bind a freshly
 * inflated root.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.app_work_circle.R;

public final class PopupWorkCircleSelectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCamera;

  /**
   * Refers to the same object as rootView, so any change made through either reference affects the
   * same view.
   */
  @NonNull
  public final LinearLayout popupContainer;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSayAbout;

  private PopupWorkCircleSelectTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout popupContainer,
      @NonNull TextView tvAlbum, @NonNull TextView tvCancel, @NonNull TextView tvSayAbout) {
    this.rootView = rootView;
    this.llCamera = llCamera;
    this.popupContainer = popupContainer;
    this.tvAlbum = tvAlbum;
    this.tvCancel = tvCancel;
    this.tvSayAbout = tvSayAbout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWorkCircleSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWorkCircleSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_work_circle_select_type, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWorkCircleSelectTypeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.ll_camera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      // popupContainer is the root view itself, so it is taken by a cast rather than a lookup and
      // can never be reported missing. A root that is not a LinearLayout fails here with
      // ClassCastException, after ll_camera was found but before the text views are searched.
      LinearLayout popupContainer = (LinearLayout) rootView;

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_say_about;
      TextView tvSayAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvSayAbout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as popupContainer, so both fields hold
      // the same view.
      return new PopupWorkCircleSelectTypeBinding((LinearLayout) rootView, llCamera, popupContainer,
          tvAlbum, tvCancel, tvSayAbout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
