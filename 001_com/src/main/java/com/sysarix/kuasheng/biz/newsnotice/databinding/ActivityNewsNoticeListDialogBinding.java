/*
 * Binds the views of the activity_news_notice_list_dialog layout to typed fields so callers need
 * not look them up again. Either inflate overload builds the view tree and hands it to bind. bind
 * resolves twelve required children by id in a fixed order, stops at the first one that is absent
 * and reports it by resource name. The binding holds nothing but the views it found, and getRoot
 * returns the top view, which is also exposed as viewContent.
 */
package com.sysarix.kuasheng.biz.newsnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.newsnotice.R;
import com.sysarix.kuasheng.common.ui.roud.RoundFrameLayout;
import com.sysarix.kuasheng.common.ui.roud.RoundLinearLayout;

/**
 * The constructor is private and only bind calls it, so a binding exists only when every field
 * below was found.
 */
public final class ActivityNewsNoticeListDialogBinding implements ViewBinding {
  /**
   * The inflated top view, returned by getRoot; bind casts it to RelativeLayout, so a layout with
   * another root class fails with ClassCastException before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout downContent;

  @NonNull
  public final RoundFrameLayout flVideo;

  @NonNull
  public final Space gap;

  @NonNull
  public final LinearLayout llTwoButton;

  @NonNull
  public final RoundLinearLayout rlVideo;

  @NonNull
  public final ImageView topContent;

  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvNextNews;

  @NonNull
  public final TextView tvPushInfo;

  @NonNull
  public final TextView tvSettingNews;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView tvWatchNewsDetails;

  /**
   * Same object as rootView, since bind passes the cast root for both arguments.
   */
  @NonNull
  public final RelativeLayout viewContent;

  private ActivityNewsNoticeListDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout downContent, @NonNull RoundFrameLayout flVideo, @NonNull Space gap,
      @NonNull LinearLayout llTwoButton, @NonNull RoundLinearLayout rlVideo,
      @NonNull ImageView topContent, @NonNull ImageView tvClose, @NonNull TextView tvNextNews,
      @NonNull TextView tvPushInfo, @NonNull TextView tvSettingNews, @NonNull TextView tvVideoTitle,
      @NonNull TextView tvWatchNewsDetails, @NonNull RelativeLayout viewContent) {
    this.rootView = rootView;
    this.downContent = downContent;
    this.flVideo = flVideo;
    this.gap = gap;
    this.llTwoButton = llTwoButton;
    this.rlVideo = rlVideo;
    this.topContent = topContent;
    this.tvClose = tvClose;
    this.tvNextNews = tvNextNews;
    this.tvPushInfo = tvPushInfo;
    this.tvSettingNews = tvSettingNews;
    this.tvVideoTitle = tvVideoTitle;
    this.tvWatchNewsDetails = tvWatchNewsDetails;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsNoticeListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsNoticeListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // while the parent still supplies layout params; the attach is done by hand below, so bind
    // sees the same root either way.
    View root = inflater.inflate(R.layout.activity_news_notice_list_dialog, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsNoticeListDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error path.
    missingId: {
      // id is set before each lookup so that, on failure, it still holds the id that was not
      // found.
      id = R.id.down_content;
      // The search covers the views below rootView, and the result is cast to the declared type at
      // assignment, so a view of another class with this id throws ClassCastException instead of
      // yielding null.
      LinearLayout downContent = ViewBindings.findChildViewById(rootView, id);
      if (downContent == null) {
        break missingId;
      }

      id = R.id.fl_video;
      RoundFrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.gap;
      Space gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.ll_two_button;
      LinearLayout llTwoButton = ViewBindings.findChildViewById(rootView, id);
      if (llTwoButton == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RoundLinearLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.top_content;
      ImageView topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_next_news;
      TextView tvNextNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNextNews == null) {
        break missingId;
      }

      id = R.id.tv_push_info;
      TextView tvPushInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPushInfo == null) {
        break missingId;
      }

      id = R.id.tv_setting_news;
      TextView tvSettingNews = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingNews == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_news_details;
      TextView tvWatchNewsDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNewsDetails == null) {
        break missingId;
      }

      // The root needs no lookup because it is the view passed in, not a child.
      RelativeLayout viewContent = (RelativeLayout) rootView;

      return new ActivityNewsNoticeListDialogBinding((RelativeLayout) rootView, downContent, flVideo,
          gap, llTwoButton, rlVideo, topContent, tvClose, tvNextNews, tvPushInfo, tvSettingNews,
          tvVideoTitle, tvWatchNewsDetails, viewContent);
    }
    // Reached only through a break. For example, if fl_video is absent, down_content was already
    // found, id holds R.id.fl_video, and the message ends with that entry's full resource name;
    // the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
