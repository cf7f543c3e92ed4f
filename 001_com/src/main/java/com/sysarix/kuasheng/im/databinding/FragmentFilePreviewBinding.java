/*
 * Holds typed references to the fragment_file_preview layout: a LinearLayout root with a
 * KyeActionBar, a download Button, a file icon, and TextViews for name and size. The root is also
 * exposed as filePreview. Both inflate overloads feed bind, which checks the five child views in
 * order before calling the private constructor.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.im.R;

public final class FragmentFilePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final LinearLayout filePreview;

  @NonNull
  public final TextView fileSize;

  /**
   * bind supplies the same root object for rootView and filePreview.
   */
  private FragmentFilePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull Button btnDownload, @NonNull ImageView fileIcon,
      @NonNull TextView fileName, @NonNull LinearLayout filePreview, @NonNull TextView fileSize) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnDownload = btnDownload;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
    this.filePreview = filePreview;
    this.fileSize = fileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; when attachToParent is true the root is added
    // by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilePreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view; a layout
    // lacking btn_download reports btn_download even if file_icon is also absent.
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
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

      // filePreview is the root itself, so it needs no lookup and can never be the reported
      // missing view.
      LinearLayout filePreview = (LinearLayout) rootView;

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new FragmentFilePreviewBinding((LinearLayout) rootView, actionBar, btnDownload,
          fileIcon, fileName, filePreview, fileSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
