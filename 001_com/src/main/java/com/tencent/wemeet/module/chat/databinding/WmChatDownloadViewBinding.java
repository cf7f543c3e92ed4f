/*
 * Binds the chat download view layout. The root ConstraintLayout, also exposed as downloadLayout,
 * holds a title header with back, close and title views, a file icon, name and size, a tips text,
 * a progress title and bar, and main and cancel buttons. inflate creates the root and hands it to
 * bind. bind searches for twelve children by id in a fixed order and constructs the binding only
 * when all are found. Otherwise it throws a NullPointerException naming the first missing id, so
 * callers never see a partly filled binding.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;

public final class WmChatDownloadViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnMain;

  @NonNull
  public final ProgressBar chattingProgress;

  /**
   * This is the same object as rootView, not a child view.
   */
  @NonNull
  public final ConstraintLayout downloadLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChattingFile;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout titleHeader;

  @NonNull
  public final TextView tvChattingDownloadFileTips;

  @NonNull
  public final TextView tvChattingFileName;

  @NonNull
  public final TextView tvChattingFileSize;

  @NonNull
  public final TextView tvFileProcessTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives only views already checked by bind, so all thirteen public fields are non-null for
   * any instance.
   */
  private WmChatDownloadViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnMain, @NonNull ProgressBar chattingProgress,
      @NonNull ConstraintLayout downloadLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivChattingFile, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout titleHeader, @NonNull TextView tvChattingDownloadFileTips,
      @NonNull TextView tvChattingFileName, @NonNull TextView tvChattingFileSize,
      @NonNull TextView tvFileProcessTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnMain = btnMain;
    this.chattingProgress = chattingProgress;
    this.downloadLayout = downloadLayout;
    this.ivBack = ivBack;
    this.ivChattingFile = ivChattingFile;
    this.ivClose = ivClose;
    this.titleHeader = titleHeader;
    this.tvChattingDownloadFileTips = tvChattingDownloadFileTips;
    this.tvChattingFileName = tvChattingFileName;
    this.tvChattingFileSize = tvChattingFileSize;
    this.tvFileProcessTitle = tvFileProcessTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmChatDownloadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmChatDownloadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides the root's layout params during inflation. Attachment happens only through
    // addView below.
    View root = inflater.inflate(R.layout.wm_chat_download_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmChatDownloadViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first absent id, so only that id is reported even if several are
      // missing. For example, a layout lacking both ivBack and tvTitle reports ivBack.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnMain;
      Button btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.chattingProgress;
      ProgressBar chattingProgress = ViewBindings.findChildViewById(rootView, id);
      if (chattingProgress == null) {
        break missingId;
      }

      // The download layout is the root view itself.
      ConstraintLayout downloadLayout = (ConstraintLayout) rootView;

      // By this point the root has been cast to ConstraintLayout. A root of another class would
      // already have thrown ClassCastException, before any of the checks that follow.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivChattingFile;
      ImageView ivChattingFile = ViewBindings.findChildViewById(rootView, id);
      if (ivChattingFile == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.titleHeader;
      // titleHeader is typed ConstraintLayout. A view with this id but of another class fails at
      // this assignment with ClassCastException, not with the missing-id error.
      ConstraintLayout titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = R.id.tvChattingDownloadFileTips;
      TextView tvChattingDownloadFileTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChattingDownloadFileTips == null) {
        break missingId;
      }

      id = R.id.tvChattingFileName;
      TextView tvChattingFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvChattingFileName == null) {
        break missingId;
      }

      id = R.id.tvChattingFileSize;
      TextView tvChattingFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvChattingFileSize == null) {
        break missingId;
      }

      id = R.id.tvFileProcessTitle;
      TextView tvFileProcessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFileProcessTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All twelve lookups succeeded. rootView is passed both as the root and, through
      // downloadLayout, as a field.
      return new WmChatDownloadViewBinding((ConstraintLayout) rootView, btnCancel, btnMain,
          chattingProgress, downloadLayout, ivBack, ivChattingFile, ivClose, titleHeader,
          tvChattingDownloadFileTips, tvChattingFileName, tvChattingFileSize, tvFileProcessTitle,
          tvTitle);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a package:id/name
    // string. A missing tvChattingFileSize gives a message ending in :id/tvChattingFileSize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
