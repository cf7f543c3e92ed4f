/*
 * Binds the image-preview layout to typed fields. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up five child views by id and passes them, with the root cast
 * to WebImageViewContainer, to the private constructor. An instance exists only once every child
 * was found, so all its public fields are non-null. The object holds no other state; callers reach
 * the tree through getRoot and the fields.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.photoview.PhotoView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.photoview.WebImageViewContainer;

public final class WmActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final WebImageViewContainer rootView;

  @NonNull
  public final PhotoView ivLarge;

  @NonNull
  public final ImageView ivSaveLocal;

  @NonNull
  public final LinearLayout layoutExpired;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Private, so bind is the only way to build an instance, which is what backs the non-null
   * promise on every field.
   */
  private WmActivityImagePreviewBinding(@NonNull WebImageViewContainer rootView,
      @NonNull PhotoView ivLarge, @NonNull ImageView ivSaveLocal,
      @NonNull LinearLayout layoutExpired, @NonNull LinearLayout layoutLoading,
      @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.ivLarge = ivLarge;
    this.ivSaveLocal = ivSaveLocal;
    this.layoutExpired = layoutExpired;
    this.layoutLoading = layoutLoading;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public WebImageViewContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and without layout params from the
    // layout's root element, because LayoutInflater only creates those when a parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent, when present, only supplies layout params, and
    // the view is added by hand below. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.wm_activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order written, so when several are absent the first one (ivLarge
   * before ivSaveLocal, and so on) is named in the exception. The root cast throws
   * ClassCastException if the layout's root is not a WebImageViewContainer.
   */
  @NonNull
  public static WmActivityImagePreviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivLarge;
      PhotoView ivLarge = ViewBindings.findChildViewById(rootView, id);
      if (ivLarge == null) {
        break missingId;
      }

      id = R.id.ivSaveLocal;
      ImageView ivSaveLocal = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveLocal == null) {
        break missingId;
      }

      id = R.id.layoutExpired;
      LinearLayout layoutExpired = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpired == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      return new WmActivityImagePreviewBinding((WebImageViewContainer) rootView, ivLarge,
          ivSaveLocal, layoutExpired, layoutLoading, pbLoading);
    }
    // Turns the numeric id left in id into its resource name, so the message names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
