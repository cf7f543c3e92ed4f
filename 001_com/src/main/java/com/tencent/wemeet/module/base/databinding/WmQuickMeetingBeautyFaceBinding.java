/*
 * Binds the views of the wm_quick_meeting_beauty_face layout to immutable typed fields. The
 * layout's contents are inflated directly into a parent the caller supplies, and that parent then
 * becomes the binding's root, so getRoot returns the caller's container rather than a new view.
 * bind checks each required descendant in a fixed order and either returns a fully populated
 * instance or throws, naming the first missing id.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

import java.util.Objects;

public final class WmQuickMeetingBeautyFaceBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because the root is whatever container the views were
   * inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox cbQuickMeetingOpenBeautyFace;

  @NonNull
  public final ConstraintLayout clActivityQuickMeetingSettingEnterBeautyFace;

  @NonNull
  public final ConstraintLayout clActivityQuickMeetingSettingOpenBeautyFace;

  @NonNull
  public final TextView tvQuickMeetingArrow;

  @NonNull
  public final TextView tvQuickMeetingEnterBeautyFace;

  @NonNull
  public final TextView tvQuickMeetingEnterBeautyFaceHint;

  @NonNull
  public final TextView tvQuickMeetingOpenBeautyFace;

  /**
   * Private so that instances come only from bind, which has already rejected null for every
   * argument.
   */
  private WmQuickMeetingBeautyFaceBinding(@NonNull View rootView,
      @NonNull CheckBox cbQuickMeetingOpenBeautyFace,
      @NonNull ConstraintLayout clActivityQuickMeetingSettingEnterBeautyFace,
      @NonNull ConstraintLayout clActivityQuickMeetingSettingOpenBeautyFace,
      @NonNull TextView tvQuickMeetingArrow, @NonNull TextView tvQuickMeetingEnterBeautyFace,
      @NonNull TextView tvQuickMeetingEnterBeautyFaceHint,
      @NonNull TextView tvQuickMeetingOpenBeautyFace) {
    this.rootView = rootView;
    this.cbQuickMeetingOpenBeautyFace = cbQuickMeetingOpenBeautyFace;
    this.clActivityQuickMeetingSettingEnterBeautyFace = clActivityQuickMeetingSettingEnterBeautyFace;
    this.clActivityQuickMeetingSettingOpenBeautyFace = clActivityQuickMeetingSettingOpenBeautyFace;
    this.tvQuickMeetingArrow = tvQuickMeetingArrow;
    this.tvQuickMeetingEnterBeautyFace = tvQuickMeetingEnterBeautyFace;
    this.tvQuickMeetingEnterBeautyFaceHint = tvQuickMeetingEnterBeautyFaceHint;
    this.tvQuickMeetingOpenBeautyFace = tvQuickMeetingOpenBeautyFace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached overload: the layout's views are always attached to a parent, so parent
   * is required and checked up front.
   */
  @NonNull
  public static WmQuickMeetingBeautyFaceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", instead of failing later
    // inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so the lookups that follow
    // search parent for them.
    inflater.inflate(R.layout.wm_quick_meeting_beauty_face, parent);
    // bind receives parent, not a separately inflated view, which makes parent the stored root.
    return bind(parent);
  }

  @NonNull
  public static WmQuickMeetingBeautyFaceBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, and a null result breaks out with id still set,
    // so the exception names exactly the first absent view. For example, a missing
    // tvQuickMeetingArrow stops the checks before the three text views that follow it.
    missingId: {
      // A root that is not a ViewGroup has no children to search, so this first lookup returns
      // null and the error names cbQuickMeetingOpenBeautyFace.
      id = R.id.cbQuickMeetingOpenBeautyFace;
      CheckBox cbQuickMeetingOpenBeautyFace = ViewBindings.findChildViewById(rootView, id);
      if (cbQuickMeetingOpenBeautyFace == null) {
        break missingId;
      }

      id = R.id.clActivityQuickMeetingSettingEnterBeautyFace;
      ConstraintLayout clActivityQuickMeetingSettingEnterBeautyFace = ViewBindings.findChildViewById(rootView, id);
      if (clActivityQuickMeetingSettingEnterBeautyFace == null) {
        break missingId;
      }

      id = R.id.clActivityQuickMeetingSettingOpenBeautyFace;
      ConstraintLayout clActivityQuickMeetingSettingOpenBeautyFace = ViewBindings.findChildViewById(rootView, id);
      if (clActivityQuickMeetingSettingOpenBeautyFace == null) {
        break missingId;
      }

      id = R.id.tvQuickMeetingArrow;
      TextView tvQuickMeetingArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMeetingArrow == null) {
        break missingId;
      }

      id = R.id.tvQuickMeetingEnterBeautyFace;
      TextView tvQuickMeetingEnterBeautyFace = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMeetingEnterBeautyFace == null) {
        break missingId;
      }

      id = R.id.tvQuickMeetingEnterBeautyFaceHint;
      TextView tvQuickMeetingEnterBeautyFaceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMeetingEnterBeautyFaceHint == null) {
        break missingId;
      }

      id = R.id.tvQuickMeetingOpenBeautyFace;
      TextView tvQuickMeetingOpenBeautyFace = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMeetingOpenBeautyFace == null) {
        break missingId;
      }

      return new WmQuickMeetingBeautyFaceBinding(rootView, cbQuickMeetingOpenBeautyFace,
          clActivityQuickMeetingSettingEnterBeautyFace,
          clActivityQuickMeetingSettingOpenBeautyFace, tvQuickMeetingArrow,
          tvQuickMeetingEnterBeautyFace, tvQuickMeetingEnterBeautyFaceHint,
          tvQuickMeetingOpenBeautyFace);
    }
    // Reached only through a break; the message joins the fixed prefix with the full resource name
    // from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
