/*
 * Binds one cloud-record item of the meeting history to typed fields. The layout is a
 * ConstraintLayout holding a content text, a layout, a loading progress bar, theme and time texts,
 * an arrow text, a state image and a barrier. Both inflate overloads create the tree detached and
 * pass it to bind. bind looks up eight children in order and throws with the resource name of the
 * first absent one. Attaching to a parent is optional and needs a non-null parent.
 */
package com.tencent.wemeet.module.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.record.R;

public final class WmHistoryMeetingCloudRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views. It is looked up under
   * R.id.arrow_left, so the field name differs in form from its id.
   */
  @NonNull
  public final Barrier arrowLeft;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar loadMoreLoading;

  @NonNull
  public final TextView theme;

  @NonNull
  public final TextView time;

  /**
   * Looked up under R.id.tv_arrow; the underscored id maps to this camelCase field.
   */
  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final AppCompatImageView uiState;

  private WmHistoryMeetingCloudRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier arrowLeft, @NonNull AppCompatTextView content,
      @NonNull LinearLayout llContent, @NonNull ProgressBar loadMoreLoading,
      @NonNull TextView theme, @NonNull TextView time, @NonNull TextView tvArrow,
      @NonNull AppCompatImageView uiState) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.content = content;
    this.llContent = llContent;
    this.loadMoreLoading = loadMoreLoading;
    this.theme = theme;
    this.time = time;
    this.tvArrow = tvArrow;
    this.uiState = uiState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmHistoryMeetingCloudRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmHistoryMeetingCloudRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the item root itself and the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.wm_history_meeting_cloud_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmHistoryMeetingCloudRecordItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search so that after a break it names the missing view. Example:
      // with theme absent, the four lookups before it succeed, the break leaves id as R.id.theme,
      // and the message names that resource.
      id = R.id.arrow_left;
      Barrier arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.loadMoreLoading;
      ProgressBar loadMoreLoading = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoading == null) {
        break missingId;
      }

      id = R.id.theme;
      TextView theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      TextView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.uiState;
      AppCompatImageView uiState = ViewBindings.findChildViewById(rootView, id);
      if (uiState == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new WmHistoryMeetingCloudRecordItemBinding((ConstraintLayout) rootView, arrowLeft,
          content, llContent, loadMoreLoading, theme, time, tvArrow, uiState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
