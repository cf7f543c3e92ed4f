/*
 * Binds the file message layout. inflate builds the view tree, and bind resolves the file icon,
 * name and size views under a RelativeLayout root. contentFile and the private rootView are the
 * same root view, so a change made through one shows through the other. Binding fails with an
 * exception naming the first of the three IDs that is absent.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class ViewMergeMsgViewholderFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentFile;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  private ViewMergeMsgViewholderFileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentFile, @NonNull ImageView fileIcon, @NonNull TextView fileName,
      @NonNull TextView fileSize) {
    this.rootView = rootView;
    this.contentFile = contentFile;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
    this.fileSize = fileSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMergeMsgViewholderFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMergeMsgViewholderFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here even when a parent is given; the parent only supplies layout
    // parameters. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.view_merge_msg_viewholder_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMergeMsgViewholderFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any ID is checked.
      RelativeLayout contentFile = (RelativeLayout) rootView;

      // Lookups go icon, name, size. The first one that returns null leaves its ID in id and exits
      // the block.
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

      return new ViewMergeMsgViewholderFileBinding((RelativeLayout) rootView, contentFile, fileIcon,
          fileName, fileSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
