/*
 * Binds the views of the after-schedule action sheet layout into typed final fields. inflate
 * builds the layout and passes its root to bind, which looks up nine child views by id in a fixed
 * order and stops at the first one that is absent. The caller gets either a full binding or a
 * NullPointerException naming the missing resource, never a partly filled object.
 */
package com.tencent.wemeet.module.invite.databinding;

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

import com.tencent.wemeet.module.invite.R;

/**
 * Holds the root LinearLayout and nine child references, all fixed at construction, so callers
 * read the views straight from the public fields.
 */
public final class WmAfterScheduleActionSheetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout afterScheduleContent;

  @NonNull
  public final LinearLayout afterScheduleHead;

  @NonNull
  public final RelativeLayout afterScheduleHeadContent;

  @NonNull
  public final RelativeLayout afterScheduleHeadTitle;

  @NonNull
  public final ImageView afterScheduleSuccessClose;

  @NonNull
  public final ImageView afterScheduleSuccessTitleIcon;

  @NonNull
  public final TextView afterScheduleSuccessTitleText;

  @NonNull
  public final TextView meetingTime;

  @NonNull
  public final TextView meetingTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private WmAfterScheduleActionSheetViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout afterScheduleContent, @NonNull LinearLayout afterScheduleHead,
      @NonNull RelativeLayout afterScheduleHeadContent,
      @NonNull RelativeLayout afterScheduleHeadTitle, @NonNull ImageView afterScheduleSuccessClose,
      @NonNull ImageView afterScheduleSuccessTitleIcon,
      @NonNull TextView afterScheduleSuccessTitleText, @NonNull TextView meetingTime,
      @NonNull TextView meetingTitle) {
    this.rootView = rootView;
    this.afterScheduleContent = afterScheduleContent;
    this.afterScheduleHead = afterScheduleHead;
    this.afterScheduleHeadContent = afterScheduleHeadContent;
    this.afterScheduleHeadTitle = afterScheduleHeadTitle;
    this.afterScheduleSuccessClose = afterScheduleSuccessClose;
    this.afterScheduleSuccessTitleIcon = afterScheduleSuccessTitleIcon;
    this.afterScheduleSuccessTitleText = afterScheduleSuccessTitleText;
    this.meetingTime = meetingTime;
    this.meetingTitle = meetingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmAfterScheduleActionSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmAfterScheduleActionSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root and not the parent,
    // and bind gets that root. Attaching is left to addView, so when attachToParent is true,
    // parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.wm_after_schedule_action_sheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmAfterScheduleActionSheetViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block sends every failed lookup to one shared error path with id still holding
    // the id that failed. For example, if meetingTime is absent, id equals R.id.meetingTime when
    // the block exits.
    missingId: {
      id = R.id.afterScheduleContent;
      LinearLayout afterScheduleContent = ViewBindings.findChildViewById(rootView, id);
      if (afterScheduleContent == null) {
        break missingId;
      }

      id = R.id.afterScheduleHead;
      LinearLayout afterScheduleHead = ViewBindings.findChildViewById(rootView, id);
      if (afterScheduleHead == null) {
        break missingId;
      }

      id = R.id.afterScheduleHeadContent;
      RelativeLayout afterScheduleHeadContent = ViewBindings.findChildViewById(rootView, id);
      if (afterScheduleHeadContent == null) {
        break missingId;
      }

      id = R.id.afterScheduleHeadTitle;
      RelativeLayout afterScheduleHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (afterScheduleHeadTitle == null) {
        break missingId;
      }

      id = R.id.afterScheduleSuccessClose;
      ImageView afterScheduleSuccessClose = ViewBindings.findChildViewById(rootView, id);
      if (afterScheduleSuccessClose == null) {
        break missingId;
      }

      id = R.id.afterScheduleSuccessTitleIcon;
      ImageView afterScheduleSuccessTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (afterScheduleSuccessTitleIcon == null) {
        break missingId;
      }

      id = R.id.afterScheduleSuccessTitleText;
      TextView afterScheduleSuccessTitleText = ViewBindings.findChildViewById(rootView, id);
      if (afterScheduleSuccessTitleText == null) {
        break missingId;
      }

      id = R.id.meetingTime;
      TextView meetingTime = ViewBindings.findChildViewById(rootView, id);
      if (meetingTime == null) {
        break missingId;
      }

      id = R.id.meetingTitle;
      TextView meetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (meetingTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new WmAfterScheduleActionSheetViewBinding((LinearLayout) rootView,
          afterScheduleContent, afterScheduleHead, afterScheduleHeadContent, afterScheduleHeadTitle,
          afterScheduleSuccessClose, afterScheduleSuccessTitleIcon, afterScheduleSuccessTitleText,
          meetingTime, meetingTitle);
    }
    // getResourceName turns the failing int id into its full resource name, in the form
    // package:id/name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
