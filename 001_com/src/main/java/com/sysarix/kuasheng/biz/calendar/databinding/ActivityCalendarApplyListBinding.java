/*
 * Binds the views of activity_calendar_apply_list to typed fields. inflate creates the view tree
 * and hands its root to bind, which looks up five views by id under that root and builds the
 * binding only when every one is found. The root must be a LinearLayout because bind casts it. A
 * missing view ends in a NullPointerException that names the first absent id.
 */
package com.sysarix.kuasheng.biz.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.calendar.R;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;

public final class ActivityCalendarApplyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityCalendarApplyListBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull LinearLayout emptyLayout,
      @NonNull ImageView ivEmpty, @NonNull RecyclerView recycler, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.emptyLayout = emptyLayout;
    this.ivEmpty = ivEmpty;
    this.recycler = recycler;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the call returns the new layout root rather than parent;
   * parent still supplies the layout params. When attachToParent is true, parent must be non-null,
   * since addView is then called on it.
   */
  @NonNull
  public static ActivityCalendarApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calendar_apply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarApplyListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported below.
    int id;
    // Checks run in field order, starting with R.id.action_bar, so when several views are absent
    // only the first one is reported.
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ActivityCalendarApplyListBinding((LinearLayout) rootView, actionBar, emptyLayout,
          ivEmpty, recycler, tvTips);
    }
    // id still holds the value assigned just before the failed check, for example R.id.recycler if
    // only the RecyclerView is absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
