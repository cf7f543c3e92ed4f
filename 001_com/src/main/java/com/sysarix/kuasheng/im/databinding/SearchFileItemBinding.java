/*
 * Wraps the search_file_item layout so a file search result row can be filled through seven typed
 * child views instead of repeated lookups. Both inflate overloads build the view tree and then
 * hand it to bind. bind resolves every child by ID and wraps the root as a LinearLayout. A row
 * that is already inflated can also be wrapped by calling bind on it directly. All fields are
 * final and set once, so each binding stays tied to the one view tree it was built from.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class SearchFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final ImageView userHeadIv;

  @NonNull
  public final TextView userNameTv;

  private SearchFileItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTv,
      @NonNull ImageView fileIcon, @NonNull TextView fileName, @NonNull TextView fileSize,
      @NonNull ImageView shareIv, @NonNull ImageView userHeadIv, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.shareIv = shareIv;
    this.userHeadIv = userHeadIv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the row,
    // so root is the row itself and bind searches from that row.
    View root = inflater.inflate(R.layout.search_file_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFileItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out leaves id on the first
    // child not found. For example, if dateTv is found but file_icon is not, the exception names
    // file_icon and the later lookups never run.
    missingId: {
      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.file_icon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.shareIv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.userHeadIv;
      ImageView userHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (userHeadIv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with ClassCastException, not with the missing-view message.
      return new SearchFileItemBinding((LinearLayout) rootView, dateTv, fileIcon, fileName,
          fileSize, shareIv, userHeadIv, userNameTv);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
