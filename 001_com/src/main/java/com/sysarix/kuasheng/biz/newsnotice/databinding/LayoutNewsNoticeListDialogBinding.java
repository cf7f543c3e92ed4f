/*
 * Wraps the layout_news_notice_list_dialog layout in an object whose public fields point at its
 * required views. The inflate overloads build the view tree and pass it to bind. bind looks up
 * thirteen children by id in a fixed sequence and throws on the first that is absent, naming it.
 * Only when all are present is the constructor called, with the root serving as both rootView and
 * viewContent. Nothing is cached or changed after construction.
 */
package com.sysarix.kuasheng.biz.newsnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.newsnotice.R;
import com.sysarix.kuasheng.common.ui.roud.RoundLinearLayout;
import com.sysarix.kuasheng.common.ui.roundedimageview.RoundedImageView;

/**
 * Instances come only from bind through the private constructor, so every public field is non-null
 * once a binding exists.
 */
@SuppressWarnings("ALL")
public final class LayoutNewsNoticeListDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the layout root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout downContent;

  /**
   * Declared as android.widget.Space, so the view with id gap in this layout must be of that
   * class, or the cast in bind fails.
   */
  @NonNull
  public final Space gap;

  @NonNull
  public final ImageView icon;

  /**
   * Held as RoundedImageView; the view with id image must be of that type for the lookup in bind
   * to succeed.
   */
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final LinearLayout layoutFiles;

  @NonNull
  public final ImageView topContent;

  /**
   * Held as an ImageView despite the tv prefix; bind casts the view with id tv_close_news to
   * ImageView.
   */
  @NonNull
  public final ImageView tvCloseNews;

  @NonNull
  public final TextView tvFileCount;

  @NonNull
  public final TextView tvNextNews;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvSettingNews;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RoundLinearLayout updateRelativeBg;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final RelativeLayout viewContent;

  private LayoutNewsNoticeListDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout downContent, @NonNull Space gap, @NonNull ImageView icon,
      @NonNull RoundedImageView image, @NonNull LinearLayout layoutFiles,
      @NonNull ImageView topContent, @NonNull ImageView tvCloseNews, @NonNull TextView tvFileCount,
      @NonNull TextView tvNextNews, @NonNull TextView tvPeople, @NonNull TextView tvSettingNews,
      @NonNull TextView tvTitle, @NonNull RoundLinearLayout updateRelativeBg,
      @NonNull RelativeLayout viewContent) {
    this.rootView = rootView;
    this.downContent = downContent;
    this.gap = gap;
    this.icon = icon;
    this.image = image;
    this.layoutFiles = layoutFiles;
    this.topContent = topContent;
    this.tvCloseNews = tvCloseNews;
    this.tvFileCount = tvFileCount;
    this.tvNextNews = tvNextNews;
    this.tvPeople = tvPeople;
    this.tvSettingNews = tvSettingNews;
    this.tvTitle = tvTitle;
    this.updateRelativeBg = updateRelativeBg;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsNoticeListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is left detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsNoticeListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root instead of the parent, while the parent
    // can still supply layout params; the attach happens below, so bind always receives the
    // layout's root.
    View root = inflater.inflate(R.layout.layout_news_notice_list_dialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsNoticeListDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips the return and falls to the error path, with id left on the lookup that
    // failed.
    missingId: {
      id = R.id.down_content;
      // Only views below rootView are searched, and the result is cast to the declared field type
      // at assignment, so a wrong class under this id throws ClassCastException rather than being
      // reported as missing.
      LinearLayout downContent = ViewBindings.findChildViewById(rootView, id);
      if (downContent == null) {
        break missingId;
      }

      id = R.id.gap;
      Space gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_files;
      LinearLayout layoutFiles = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiles == null) {
        break missingId;
      }

      id = R.id.top_content;
      ImageView topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.tv_close_news;
      ImageView tvCloseNews = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseNews == null) {
        break missingId;
      }

      id = R.id.tv_file_count;
      TextView tvFileCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFileCount == null) {
        break missingId;
      }

      id = R.id.tv_next_news;
      TextView tvNextNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNextNews == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_setting_news;
      TextView tvSettingNews = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingNews == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.update_relative_bg;
      RoundLinearLayout updateRelativeBg = ViewBindings.findChildViewById(rootView, id);
      if (updateRelativeBg == null) {
        break missingId;
      }

      // The root itself, so no lookup is needed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout viewContent = (RelativeLayout) rootView;

      return new LayoutNewsNoticeListDialogBinding((RelativeLayout) rootView, downContent, gap,
          icon, image, layoutFiles, topContent, tvCloseNews, tvFileCount, tvNextNews, tvPeople,
          tvSettingNews, tvTitle, updateRelativeBg, viewContent);
    }
    // For example, if tv_people is missing, id holds R.id.tv_people and getResourceName turns it
    // into the full package:type/name string. The message is "Missing required view with ID: "
    // followed by that string, and the lookups after tv_people never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
