/*
 * Binds the chat file-item layout, whose root is a ConstraintLayout: inflate creates the tree and
 * bind resolves the progress bar, the inner fileLayout, the file icon, the cancel icon and the
 * name and size texts by id. bind checks them in that order and throws a NullPointerException
 * naming the first absent one, so every field of a returned binding is set.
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

public final class WmLayoutFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar chatProgress;

  /**
   * Found by id among rootView's descendants, so it is a separate ConstraintLayout from the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout fileLayout;

  @NonNull
  public final ImageView ivChatFile;

  @NonNull
  public final ImageView ivFileDownloadCancel;

  @NonNull
  public final TextView tvChatFileName;

  @NonNull
  public final TextView tvChatFileSize;

  private WmLayoutFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar chatProgress, @NonNull ConstraintLayout fileLayout,
      @NonNull ImageView ivChatFile, @NonNull ImageView ivFileDownloadCancel,
      @NonNull TextView tvChatFileName, @NonNull TextView tvChatFileSize) {
    this.rootView = rootView;
    this.chatProgress = chatProgress;
    this.fileLayout = fileLayout;
    this.ivChatFile = ivChatFile;
    this.ivFileDownloadCancel = ivFileDownloadCancel;
    this.tvChatFileName = tvChatFileName;
    this.tvChatFileSize = tvChatFileSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the caller attaches getRoot() itself and the root gets no layout params
   * from a container.
   */
  @NonNull
  public static WmLayoutFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmLayoutFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the file layout's root rather than parent; adding
    // it to parent afterwards keeps bind working on the right tree.
    View root = inflater.inflate(R.layout.wm_layout_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmLayoutFileBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // id always names the view being looked up, so after a break the message reports that view;
    // for example, if ivChatFile is missing, ivFileDownloadCancel, tvChatFileName and
    // tvChatFileSize are never searched.
    missingId: {
      id = R.id.chatProgress;
      ProgressBar chatProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatProgress == null) {
        break missingId;
      }

      id = R.id.fileLayout;
      ConstraintLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.ivChatFile;
      ImageView ivChatFile = ViewBindings.findChildViewById(rootView, id);
      if (ivChatFile == null) {
        break missingId;
      }

      id = R.id.ivFileDownloadCancel;
      ImageView ivFileDownloadCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivFileDownloadCancel == null) {
        break missingId;
      }

      id = R.id.tvChatFileName;
      TextView tvChatFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatFileName == null) {
        break missingId;
      }

      id = R.id.tvChatFileSize;
      TextView tvChatFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvChatFileSize == null) {
        break missingId;
      }

      return new WmLayoutFileBinding((ConstraintLayout) rootView, chatProgress, fileLayout,
          ivChatFile, ivFileDownloadCancel, tvChatFileName, tvChatFileSize);
    }
    // getResourceName gives the package-qualified name for id, so the error points to the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
