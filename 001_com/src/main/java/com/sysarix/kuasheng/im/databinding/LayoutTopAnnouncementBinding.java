/*
 * Exposes a top announcement layout: a close icon and three text views under a QMUILinearLayout
 * root. The inflate overloads create the tree from the layout resource and pass it to bind. bind
 * resolves four children by id in a fixed order and builds the binding only once all are present.
 * Otherwise it throws a NullPointerException with the missing view's resource name.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * getRoot returns this exact type, so callers can use QMUILinearLayout's own methods without
 * casting.
 */
public final class LayoutTopAnnouncementBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCloseTopAnnouncement;

  @NonNull
  public final AppCompatTextView tvOp;

  @NonNull
  public final AppCompatTextView tvSimpleContent;

  @NonNull
  public final AppCompatTextView tvTime;

  private LayoutTopAnnouncementBinding(@NonNull QMUILinearLayout rootView,
      @NonNull AppCompatImageView ivCloseTopAnnouncement, @NonNull AppCompatTextView tvOp,
      @NonNull AppCompatTextView tvSimpleContent, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivCloseTopAnnouncement = ivCloseTopAnnouncement;
    this.tvOp = tvOp;
    this.tvSimpleContent = tvSimpleContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params during inflation and, only when attachToParent is true, as
   * the target of addView; a null parent in that case throws a NullPointerException.
   */
  @NonNull
  public static LayoutTopAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_top_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopAnnouncementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is ivCloseTopAnnouncement, tvOp, tvSimpleContent, tvTime, and the first null
    // breaks out. For example, a missing tvOp leaves id at R.id.tvOp, and tvSimpleContent is never
    // looked up.
    missingId: {
      id = R.id.ivCloseTopAnnouncement;
      AppCompatImageView ivCloseTopAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTopAnnouncement == null) {
        break missingId;
      }

      id = R.id.tvOp;
      AppCompatTextView tvOp = ViewBindings.findChildViewById(rootView, id);
      if (tvOp == null) {
        break missingId;
      }

      id = R.id.tvSimpleContent;
      AppCompatTextView tvSimpleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a QMUILinearLayout throws ClassCastException here, after all four
      // lookups passed.
      return new LayoutTopAnnouncementBinding((QMUILinearLayout) rootView, ivCloseTopAnnouncement,
          tvOp, tvSimpleContent, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
