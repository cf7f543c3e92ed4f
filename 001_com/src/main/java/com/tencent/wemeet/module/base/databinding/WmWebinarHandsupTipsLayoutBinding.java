/*
 * Gives typed access to four views that a layout adds directly into a caller's container: a plain
 * View, an ImageView and two TextViews. inflate places the layout's children inside parent and
 * binds the parent itself, so getRoot returns the caller's container rather than a new view. bind
 * collects the four children by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find.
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

import java.util.Objects;

public final class WmWebinarHandsupTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed only as View, so no subclass methods are available on it.
   */
  @NonNull
  public final View handupBottomSeparator;

  @NonNull
  public final ImageView webinarListHandupTipsImg;

  @NonNull
  public final TextView webinarListHandupTipsQuery;

  @NonNull
  public final TextView webinarListHandupTipsText;

  private WmWebinarHandsupTipsLayoutBinding(@NonNull View rootView,
      @NonNull View handupBottomSeparator, @NonNull ImageView webinarListHandupTipsImg,
      @NonNull TextView webinarListHandupTipsQuery, @NonNull TextView webinarListHandupTipsText) {
    this.rootView = rootView;
    this.handupBottomSeparator = handupBottomSeparator;
    this.webinarListHandupTipsImg = webinarListHandupTipsImg;
    this.webinarListHandupTipsQuery = webinarListHandupTipsQuery;
    this.webinarListHandupTipsText = webinarListHandupTipsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebinarHandsupTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected before inflation because the parent is both the inflation target and the
    // root passed to bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_webinar_handsup_tips_layout, parent);
    // Lookups search the whole parent, so views it held before inflation are searched as well.
    return bind(parent);
  }

  @NonNull
  public static WmWebinarHandsupTipsLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the exit path below reports the id that failed.
    int id;
    missingId: {
      id = R.id.handupBottomSeparator;
      View handupBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (handupBottomSeparator == null) {
        break missingId;
      }

      id = R.id.webinarListHandupTipsImg;
      ImageView webinarListHandupTipsImg = ViewBindings.findChildViewById(rootView, id);
      if (webinarListHandupTipsImg == null) {
        break missingId;
      }

      id = R.id.webinarListHandupTipsQuery;
      TextView webinarListHandupTipsQuery = ViewBindings.findChildViewById(rootView, id);
      if (webinarListHandupTipsQuery == null) {
        break missingId;
      }

      id = R.id.webinarListHandupTipsText;
      TextView webinarListHandupTipsText = ViewBindings.findChildViewById(rootView, id);
      if (webinarListHandupTipsText == null) {
        break missingId;
      }

      return new WmWebinarHandsupTipsLayoutBinding(rootView, handupBottomSeparator,
          webinarListHandupTipsImg, webinarListHandupTipsQuery, webinarListHandupTipsText);
    }
    // Reached only by break; converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
