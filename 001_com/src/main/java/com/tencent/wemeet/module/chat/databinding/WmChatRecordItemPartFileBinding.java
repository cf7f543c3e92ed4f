/*
 * Binds a file row for a chat record: a ConstraintLayout root with a nested file layout, a file
 * icon, a cancel-download icon, a progress bar and three text views for name, size and status. The
 * inflate overloads build the tree, optionally attach it to a parent, and pass the root to bind.
 * bind looks up every child by id and builds the binding only when all of them are present.
 */
package com.tencent.wemeet.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.chat.R;

public final class WmChatRecordItemPartFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRecordDownloadCancel;

  @NonNull
  public final ImageView ivRecordFile;

  /**
   * A separate ConstraintLayout found by id under the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout recordFileLayout;

  @NonNull
  public final ProgressBar recordProgress;

  @NonNull
  public final TextView tvRecordFileName;

  @NonNull
  public final TextView tvRecordFileSize;

  @NonNull
  public final TextView tvRecordFileStatus;

  private WmChatRecordItemPartFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRecordDownloadCancel, @NonNull ImageView ivRecordFile,
      @NonNull ConstraintLayout recordFileLayout, @NonNull ProgressBar recordProgress,
      @NonNull TextView tvRecordFileName, @NonNull TextView tvRecordFileSize,
      @NonNull TextView tvRecordFileStatus) {
    this.rootView = rootView;
    this.ivRecordDownloadCancel = ivRecordDownloadCancel;
    this.ivRecordFile = ivRecordFile;
    this.recordFileLayout = recordFileLayout;
    this.recordProgress = recordProgress;
    this.tvRecordFileName = tvRecordFileName;
    this.tvRecordFileSize = tvRecordFileSize;
    this.tvRecordFileStatus = tvRecordFileStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmChatRecordItemPartFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmChatRecordItemPartFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root view, not the parent, is what gets bound; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.wm_chat_record_item_part_file, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmChatRecordItemPartFileBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order: cancel icon, file icon, file layout, progress bar, name, size,
    // status. When several ids are absent, the exception names only the earliest one in this
    // order, because each check breaks out at once.
    int id;
    missingId: {
      id = R.id.ivRecordDownloadCancel;
      ImageView ivRecordDownloadCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordDownloadCancel == null) {
        break missingId;
      }

      id = R.id.ivRecordFile;
      ImageView ivRecordFile = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordFile == null) {
        break missingId;
      }

      id = R.id.recordFileLayout;
      ConstraintLayout recordFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordFileLayout == null) {
        break missingId;
      }

      id = R.id.recordProgress;
      ProgressBar recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.tvRecordFileName;
      TextView tvRecordFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordFileName == null) {
        break missingId;
      }

      id = R.id.tvRecordFileSize;
      TextView tvRecordFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordFileSize == null) {
        break missingId;
      }

      id = R.id.tvRecordFileStatus;
      TextView tvRecordFileStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordFileStatus == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup has passed, so a wrong
      // root type surfaces as ClassCastException only when all children exist.
      return new WmChatRecordItemPartFileBinding((ConstraintLayout) rootView,
          ivRecordDownloadCancel, ivRecordFile, recordFileLayout, recordProgress, tvRecordFileName,
          tvRecordFileSize, tvRecordFileStatus);
    }
    // Every break lands here; the last assigned id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
