/*
 * Binds the storage manager screen's layout to typed references. The layout has a LinearLayout
 * root holding an action bar, an empty-state view, a scroll container, three frame containers,
 * four progress bars and fourteen text views. inflate creates the view tree and passes it to bind,
 * and bind can also be called on a tree obtained elsewhere. bind checks the required ids one by
 * one in a fixed order and builds an instance only when all of them are present; otherwise it
 * throws with the name of the first missing id. Every reference is final and assigned once by the
 * private constructor.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.my.R;

public final class ActivityStorageManagerBinding implements ViewBinding {
  /**
   * Outermost view of the layout, private and exposed through getRoot; its LinearLayout type
   * relies on the cast in bind succeeding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  /**
   * The type here is the type bind assigns the looked-up view to. If the layout declares
   * empty_view as a different view class, the assignment fails at run time with a
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final FrameLayout flCacheChatFileSize;

  @NonNull
  public final FrameLayout flCacheOtherSize;

  @NonNull
  public final FrameLayout flCacheWorkSize;

  @NonNull
  public final ScrollView layoutContainer;

  @NonNull
  public final ProgressBar progressChatFile;

  @NonNull
  public final ProgressBar progressOther;

  @NonNull
  public final ProgressBar progressWork;

  @NonNull
  public final ProgressBar totalProgress;

  @NonNull
  public final TextView tvCacheChatFile;

  @NonNull
  public final TextView tvCacheChatFileManager;

  @NonNull
  public final TextView tvCacheChatFileSize;

  @NonNull
  public final TextView tvCacheChatFileTip;

  @NonNull
  public final TextView tvCacheOther;

  @NonNull
  public final TextView tvCacheOtherClear;

  @NonNull
  public final TextView tvCacheOtherSize;

  @NonNull
  public final TextView tvCacheOtherTip;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvCacheTip;

  @NonNull
  public final TextView tvCacheWork;

  @NonNull
  public final TextView tvCacheWorkClear;

  @NonNull
  public final TextView tvCacheWorkSize;

  @NonNull
  public final TextView tvCacheWorkTip;

  /**
   * Private so that only bind creates instances, after it has confirmed all twenty-five views
   * exist. Argument order in bind's return statement must track this parameter list exactly, since
   * fourteen parameters share the TextView type and a swap would still compile.
   */
  private ActivityStorageManagerBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull LinearLayout emptyView,
      @NonNull FrameLayout flCacheChatFileSize, @NonNull FrameLayout flCacheOtherSize,
      @NonNull FrameLayout flCacheWorkSize, @NonNull ScrollView layoutContainer,
      @NonNull ProgressBar progressChatFile, @NonNull ProgressBar progressOther,
      @NonNull ProgressBar progressWork, @NonNull ProgressBar totalProgress,
      @NonNull TextView tvCacheChatFile, @NonNull TextView tvCacheChatFileManager,
      @NonNull TextView tvCacheChatFileSize, @NonNull TextView tvCacheChatFileTip,
      @NonNull TextView tvCacheOther, @NonNull TextView tvCacheOtherClear,
      @NonNull TextView tvCacheOtherSize, @NonNull TextView tvCacheOtherTip,
      @NonNull TextView tvCacheSize, @NonNull TextView tvCacheTip, @NonNull TextView tvCacheWork,
      @NonNull TextView tvCacheWorkClear, @NonNull TextView tvCacheWorkSize,
      @NonNull TextView tvCacheWorkTip) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.emptyView = emptyView;
    this.flCacheChatFileSize = flCacheChatFileSize;
    this.flCacheOtherSize = flCacheOtherSize;
    this.flCacheWorkSize = flCacheWorkSize;
    this.layoutContainer = layoutContainer;
    this.progressChatFile = progressChatFile;
    this.progressOther = progressOther;
    this.progressWork = progressWork;
    this.totalProgress = totalProgress;
    this.tvCacheChatFile = tvCacheChatFile;
    this.tvCacheChatFileManager = tvCacheChatFileManager;
    this.tvCacheChatFileSize = tvCacheChatFileSize;
    this.tvCacheChatFileTip = tvCacheChatFileTip;
    this.tvCacheOther = tvCacheOther;
    this.tvCacheOtherClear = tvCacheOtherClear;
    this.tvCacheOtherSize = tvCacheOtherSize;
    this.tvCacheOtherTip = tvCacheOtherTip;
    this.tvCacheSize = tvCacheSize;
    this.tvCacheTip = tvCacheTip;
    this.tvCacheWork = tvCacheWork;
    this.tvCacheWorkClear = tvCacheWorkClear;
    this.tvCacheWorkSize = tvCacheWorkSize;
    this.tvCacheWorkTip = tvCacheWorkTip;
  }

  /**
   * Returns the root passed to bind, as a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so root-level layout attributes that need a parent are not applied;
   * the caller attaches the result, for instance as an activity's content view.
   */
  @NonNull
  public static ActivityStorageManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always passed as false, which lets the parent supply layout parameters during
   * inflation while this method decides separately whether to add the view. A true attachToParent
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityStorageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_storage_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new tree whether or not it was attached, so a missing id can throw after
    // the root already sits in parent.
    return bind(root);
  }

  /**
   * Each step stores the next id in id, searches the descendants of rootView for it and breaks out
   * of the labeled block on null. The constructor call at the end of the block is reached only
   * when all twenty-four lookups succeed. For example, if progress_work is missing, the first
   * eight views are found, the ninth lookup returns null and the block exits with id equal to
   * progress_work's id. The thrown message names it, and total_progress and the text views after
   * it are never looked up.
   */
  @NonNull
  public static ActivityStorageManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl_cache_chat_file_size;
      FrameLayout flCacheChatFileSize = ViewBindings.findChildViewById(rootView, id);
      if (flCacheChatFileSize == null) {
        break missingId;
      }

      id = R.id.fl_cache_other_size;
      FrameLayout flCacheOtherSize = ViewBindings.findChildViewById(rootView, id);
      if (flCacheOtherSize == null) {
        break missingId;
      }

      id = R.id.fl_cache_work_size;
      FrameLayout flCacheWorkSize = ViewBindings.findChildViewById(rootView, id);
      if (flCacheWorkSize == null) {
        break missingId;
      }

      id = R.id.layout_container;
      ScrollView layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.progress_chat_file;
      ProgressBar progressChatFile = ViewBindings.findChildViewById(rootView, id);
      if (progressChatFile == null) {
        break missingId;
      }

      id = R.id.progress_other;
      ProgressBar progressOther = ViewBindings.findChildViewById(rootView, id);
      if (progressOther == null) {
        break missingId;
      }

      id = R.id.progress_work;
      ProgressBar progressWork = ViewBindings.findChildViewById(rootView, id);
      if (progressWork == null) {
        break missingId;
      }

      id = R.id.total_progress;
      ProgressBar totalProgress = ViewBindings.findChildViewById(rootView, id);
      if (totalProgress == null) {
        break missingId;
      }

      id = R.id.tv_cache_chat_file;
      TextView tvCacheChatFile = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheChatFile == null) {
        break missingId;
      }

      id = R.id.tv_cache_chat_file_manager;
      TextView tvCacheChatFileManager = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheChatFileManager == null) {
        break missingId;
      }

      id = R.id.tv_cache_chat_file_size;
      TextView tvCacheChatFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheChatFileSize == null) {
        break missingId;
      }

      id = R.id.tv_cache_chat_file_tip;
      TextView tvCacheChatFileTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheChatFileTip == null) {
        break missingId;
      }

      id = R.id.tv_cache_other;
      TextView tvCacheOther = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheOther == null) {
        break missingId;
      }

      id = R.id.tv_cache_other_clear;
      TextView tvCacheOtherClear = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheOtherClear == null) {
        break missingId;
      }

      id = R.id.tv_cache_other_size;
      TextView tvCacheOtherSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheOtherSize == null) {
        break missingId;
      }

      id = R.id.tv_cache_other_tip;
      TextView tvCacheOtherTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheOtherTip == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_cache_tip;
      TextView tvCacheTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheTip == null) {
        break missingId;
      }

      id = R.id.tv_cache_work;
      TextView tvCacheWork = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheWork == null) {
        break missingId;
      }

      id = R.id.tv_cache_work_clear;
      TextView tvCacheWorkClear = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheWorkClear == null) {
        break missingId;
      }

      id = R.id.tv_cache_work_size;
      TextView tvCacheWorkSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheWorkSize == null) {
        break missingId;
      }

      id = R.id.tv_cache_work_tip;
      TextView tvCacheWorkTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheWorkTip == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout means bind accepts only a tree whose root is a
      // LinearLayout; any other root fails after all lookups with a ClassCastException.
      return new ActivityStorageManagerBinding((LinearLayout) rootView, actionBar, emptyView,
          flCacheChatFileSize, flCacheOtherSize, flCacheWorkSize, layoutContainer, progressChatFile,
          progressOther, progressWork, totalProgress, tvCacheChatFile, tvCacheChatFileManager,
          tvCacheChatFileSize, tvCacheChatFileTip, tvCacheOther, tvCacheOtherClear,
          tvCacheOtherSize, tvCacheOtherTip, tvCacheSize, tvCacheTip, tvCacheWork, tvCacheWorkClear,
          tvCacheWorkSize, tvCacheWorkTip);
    }
    // Reached only through a break, so id is the id of the first missing view; its resource name,
    // rather than the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
