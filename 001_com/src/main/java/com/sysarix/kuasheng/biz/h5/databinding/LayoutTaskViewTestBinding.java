/*
 * Binds the layout_task_view_test layout, whose TaskFrameLayout root holds several LinearLayout
 * sections, a ShadowLayout and five task-app slots, each paired with a plain background view. bind
 * looks up the required children in a fixed order. For each slot it passes the found view to
 * LayoutItemTaskAppBinding.bind, so each slot is exposed as a nested holder with its own delete
 * icon, app icon and name fields. Any missing id, at either level, ends the bind with a
 * NullPointerException naming that id. Otherwise one holder is returned whose fields stay fixed
 * for its lifetime.
 */
package com.sysarix.kuasheng.biz.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.h5.R;
import com.sysarix.kuasheng.biz.h5.keepalive.TaskFrameLayout;
import com.sysarix.kuasheng.common.ui.shadow.ShadowLayout;

public final class LayoutTaskViewTestBinding implements ViewBinding {
  @NonNull
  private final TaskFrameLayout rootView;

  @NonNull
  public final LinearLayout appViews;

  @NonNull
  public final RelativeLayout appViewsBg;

  @NonNull
  public final LinearLayout layoutAppNot;

  @NonNull
  public final LinearLayout layoutRecentApps;

  @NonNull
  public final LinearLayout layoutRecentsClose;

  @NonNull
  public final ShadowLayout layoutRecentsTask;

  @NonNull
  public final LinearLayout layoutRecentsWork;

  /**
   * Same object as rootView; bind casts the root into this field rather than finding it by id.
   */
  @NonNull
  public final TaskFrameLayout layoutTaskContainer;

  @NonNull
  public final LinearLayout layoutToChat;

  /**
   * Nested holder for the view with id task_app1. Its fields come from that view's own subtree,
   * not from a search of this whole root.
   */
  @NonNull
  public final LayoutItemTaskAppBinding taskApp1;

  /**
   * Background view paired with slot 1, requested as a plain View so any view type with this id is
   * accepted.
   */
  @NonNull
  public final View taskApp1Bg;

  @NonNull
  public final LayoutItemTaskAppBinding taskApp2;

  @NonNull
  public final View taskApp2Bg;

  @NonNull
  public final LayoutItemTaskAppBinding taskApp3;

  @NonNull
  public final View taskApp3Bg;

  @NonNull
  public final LayoutItemTaskAppBinding taskApp4;

  @NonNull
  public final View taskApp4Bg;

  @NonNull
  public final LayoutItemTaskAppBinding taskApp5;

  @NonNull
  public final View taskApp5Bg;

  private LayoutTaskViewTestBinding(@NonNull TaskFrameLayout rootView,
      @NonNull LinearLayout appViews, @NonNull RelativeLayout appViewsBg,
      @NonNull LinearLayout layoutAppNot, @NonNull LinearLayout layoutRecentApps,
      @NonNull LinearLayout layoutRecentsClose, @NonNull ShadowLayout layoutRecentsTask,
      @NonNull LinearLayout layoutRecentsWork, @NonNull TaskFrameLayout layoutTaskContainer,
      @NonNull LinearLayout layoutToChat, @NonNull LayoutItemTaskAppBinding taskApp1,
      @NonNull View taskApp1Bg, @NonNull LayoutItemTaskAppBinding taskApp2,
      @NonNull View taskApp2Bg, @NonNull LayoutItemTaskAppBinding taskApp3,
      @NonNull View taskApp3Bg, @NonNull LayoutItemTaskAppBinding taskApp4,
      @NonNull View taskApp4Bg, @NonNull LayoutItemTaskAppBinding taskApp5,
      @NonNull View taskApp5Bg) {
    this.rootView = rootView;
    this.appViews = appViews;
    this.appViewsBg = appViewsBg;
    this.layoutAppNot = layoutAppNot;
    this.layoutRecentApps = layoutRecentApps;
    this.layoutRecentsClose = layoutRecentsClose;
    this.layoutRecentsTask = layoutRecentsTask;
    this.layoutRecentsWork = layoutRecentsWork;
    this.layoutTaskContainer = layoutTaskContainer;
    this.layoutToChat = layoutToChat;
    this.taskApp1 = taskApp1;
    this.taskApp1Bg = taskApp1Bg;
    this.taskApp2 = taskApp2;
    this.taskApp2Bg = taskApp2Bg;
    this.taskApp3 = taskApp3;
    this.taskApp3Bg = taskApp3Bg;
    this.taskApp4 = taskApp4;
    this.taskApp4Bg = taskApp4Bg;
    this.taskApp5 = taskApp5;
    this.taskApp5Bg = taskApp5Bg;
  }

  @Override
  @NonNull
  public TaskFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskViewTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskViewTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root parent-based layout params. It
    // is added to parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_task_view_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskViewTestBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a null result breaks out with id naming the absent
    // view. Later ids are not searched; for example, if layout_recents_close is missing,
    // layout_recents_task and everything after it are skipped.
    missingId: {
      id = R.id.app_views;
      LinearLayout appViews = ViewBindings.findChildViewById(rootView, id);
      if (appViews == null) {
        break missingId;
      }

      id = R.id.app_views_bg;
      RelativeLayout appViewsBg = ViewBindings.findChildViewById(rootView, id);
      if (appViewsBg == null) {
        break missingId;
      }

      id = R.id.layout_app_not;
      LinearLayout layoutAppNot = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppNot == null) {
        break missingId;
      }

      id = R.id.layout_recent_apps;
      LinearLayout layoutRecentApps = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentApps == null) {
        break missingId;
      }

      id = R.id.layout_recents_close;
      LinearLayout layoutRecentsClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentsClose == null) {
        break missingId;
      }

      id = R.id.layout_recents_task;
      ShadowLayout layoutRecentsTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentsTask == null) {
        break missingId;
      }

      id = R.id.layout_recents_work;
      LinearLayout layoutRecentsWork = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentsWork == null) {
        break missingId;
      }

      // The root itself, cast without a lookup. If the root is not a TaskFrameLayout this throws
      // ClassCastException even though the earlier lookups succeeded.
      TaskFrameLayout layoutTaskContainer = (TaskFrameLayout) rootView;

      id = R.id.layout_to_chat;
      LinearLayout layoutToChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutToChat == null) {
        break missingId;
      }

      // Slots are checked in order 1 through 5, each slot before its background view, so the first
      // missing view in that sequence is the one reported.
      id = R.id.task_app1;
      View taskApp1 = ViewBindings.findChildViewById(rootView, id);
      if (taskApp1 == null) {
        break missingId;
      }
      // The nested bind runs before task_app1_bg is checked. If task_app1 lacks iv_app_del, for
      // instance, the nested exception names iv_app_del and nothing later in this method is looked
      // up. The nested bind also casts task_app1 to RelativeLayout.
      LayoutItemTaskAppBinding binding_taskApp1 = LayoutItemTaskAppBinding.bind(taskApp1);

      id = R.id.task_app1_bg;
      View taskApp1Bg = ViewBindings.findChildViewById(rootView, id);
      if (taskApp1Bg == null) {
        break missingId;
      }

      id = R.id.task_app2;
      View taskApp2 = ViewBindings.findChildViewById(rootView, id);
      if (taskApp2 == null) {
        break missingId;
      }
      LayoutItemTaskAppBinding binding_taskApp2 = LayoutItemTaskAppBinding.bind(taskApp2);

      id = R.id.task_app2_bg;
      View taskApp2Bg = ViewBindings.findChildViewById(rootView, id);
      if (taskApp2Bg == null) {
        break missingId;
      }

      id = R.id.task_app3;
      View taskApp3 = ViewBindings.findChildViewById(rootView, id);
      if (taskApp3 == null) {
        break missingId;
      }
      LayoutItemTaskAppBinding binding_taskApp3 = LayoutItemTaskAppBinding.bind(taskApp3);

      id = R.id.task_app3_bg;
      View taskApp3Bg = ViewBindings.findChildViewById(rootView, id);
      if (taskApp3Bg == null) {
        break missingId;
      }

      id = R.id.task_app4;
      View taskApp4 = ViewBindings.findChildViewById(rootView, id);
      if (taskApp4 == null) {
        break missingId;
      }
      LayoutItemTaskAppBinding binding_taskApp4 = LayoutItemTaskAppBinding.bind(taskApp4);

      id = R.id.task_app4_bg;
      View taskApp4Bg = ViewBindings.findChildViewById(rootView, id);
      if (taskApp4Bg == null) {
        break missingId;
      }

      id = R.id.task_app5;
      View taskApp5 = ViewBindings.findChildViewById(rootView, id);
      if (taskApp5 == null) {
        break missingId;
      }
      // Last nested bind. Like the other four, taskApp5 must be a RelativeLayout with iv_app_del,
      // iv_app_icon and tv_app_name below it.
      LayoutItemTaskAppBinding binding_taskApp5 = LayoutItemTaskAppBinding.bind(taskApp5);

      id = R.id.task_app5_bg;
      View taskApp5Bg = ViewBindings.findChildViewById(rootView, id);
      if (taskApp5Bg == null) {
        break missingId;
      }

      // Every lookup has succeeded here. The root is cast again for the rootView parameter, so
      // rootView and layoutTaskContainer are the same object.
      return new LayoutTaskViewTestBinding((TaskFrameLayout) rootView, appViews, appViewsBg,
          layoutAppNot, layoutRecentApps, layoutRecentsClose, layoutRecentsTask, layoutRecentsWork,
          layoutTaskContainer, layoutToChat, binding_taskApp1, taskApp1Bg, binding_taskApp2,
          taskApp2Bg, binding_taskApp3, taskApp3Bg, binding_taskApp4, taskApp4Bg, binding_taskApp5,
          taskApp5Bg);
    }
    // Nested binds throw their own exception instead of breaking out, so id here only ever names
    // one of this layout's own ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
