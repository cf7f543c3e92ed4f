/*
 * Binds the floating window layout, a RelativeLayout root that holds several containers, images, a
 * label and divider views. bind looks up nine children by id, in field order, and exposes the root
 * itself as floatingWindow, so that field and getRoot return the same object. A null lookup breaks
 * out of the labeled block before any binding is built, and the message names the first missing
 * id. The inflate overloads create the view detached and attach it to parent only on request.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class WmFloatingWindowLayoutBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout endShareAudioWindow;

  @NonNull
  public final RelativeLayout endShareWindow;

  @NonNull
  public final LinearLayout floatingMainWindow;

  @NonNull
  public final LinearLayout floatingShareArrow;

  /**
   * Same instance as rootView; kept as a field so callers can reach the root under its layout
   * name.
   */
  @NonNull
  public final RelativeLayout floatingWindow;

  @NonNull
  public final View hideLine;

  @NonNull
  public final ImageView ivEndSharedWindow;

  @NonNull
  public final ImageView ivSharedAudio;

  @NonNull
  public final TextView tvSharedAudio;

  @NonNull
  public final View verticalLine;

  private WmFloatingWindowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout endShareAudioWindow, @NonNull RelativeLayout endShareWindow,
      @NonNull LinearLayout floatingMainWindow, @NonNull LinearLayout floatingShareArrow,
      @NonNull RelativeLayout floatingWindow, @NonNull View hideLine,
      @NonNull ImageView ivEndSharedWindow, @NonNull ImageView ivSharedAudio,
      @NonNull TextView tvSharedAudio, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.endShareAudioWindow = endShareAudioWindow;
    this.endShareWindow = endShareWindow;
    this.floatingMainWindow = floatingMainWindow;
    this.floatingShareArrow = floatingShareArrow;
    this.floatingWindow = floatingWindow;
    this.hideLine = hideLine;
    this.ivEndSharedWindow = ivEndSharedWindow;
    this.ivSharedAudio = ivSharedAudio;
    this.tvSharedAudio = tvSharedAudio;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFloatingWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFloatingWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return parent instead of the layout root, and bind
    // would then search and cast the wrong view; attaching is done separately below.
    View root = inflater.inflate(R.layout.wm_floating_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFloatingWindowLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that failed; the cast of
    // floatingWindow does not change it.
    int id;
    missingId: {
      id = R.id.endShareAudioWindow;
      RelativeLayout endShareAudioWindow = ViewBindings.findChildViewById(rootView, id);
      if (endShareAudioWindow == null) {
        break missingId;
      }

      id = R.id.endShareWindow;
      RelativeLayout endShareWindow = ViewBindings.findChildViewById(rootView, id);
      if (endShareWindow == null) {
        break missingId;
      }

      id = R.id.floatingMainWindow;
      LinearLayout floatingMainWindow = ViewBindings.findChildViewById(rootView, id);
      if (floatingMainWindow == null) {
        break missingId;
      }

      id = R.id.floatingShareArrow;
      LinearLayout floatingShareArrow = ViewBindings.findChildViewById(rootView, id);
      if (floatingShareArrow == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can never take the missing-view path; it
      // sits between lookups to follow field order, and fails only with ClassCastException.
      RelativeLayout floatingWindow = (RelativeLayout) rootView;

      id = R.id.hideLine;
      View hideLine = ViewBindings.findChildViewById(rootView, id);
      if (hideLine == null) {
        break missingId;
      }

      id = R.id.ivEndSharedWindow;
      ImageView ivEndSharedWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivEndSharedWindow == null) {
        break missingId;
      }

      id = R.id.ivSharedAudio;
      ImageView ivSharedAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivSharedAudio == null) {
        break missingId;
      }

      id = R.id.tvSharedAudio;
      TextView tvSharedAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedAudio == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // rootView and floatingWindow receive the same object here.
      return new WmFloatingWindowLayoutBinding((RelativeLayout) rootView, endShareAudioWindow,
          endShareWindow, floatingMainWindow, floatingShareArrow, floatingWindow, hideLine,
          ivEndSharedWindow, ivSharedAudio, tvSharedAudio, verticalLine);
    }
    // Lookups stop at the first absent view. For example, if both endShareWindow and hideLine are
    // missing, the search breaks at endShareWindow and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
