/*
 * Binds the chat-file storage screen's layout to typed view references: an action bar, four select
 * check boxes, three image views, three row containers and ten text views. Callers either inflate
 * the layout through one of the two inflate methods, which pass the new view tree to bind, or call
 * bind directly on a tree they already hold. bind resolves every required id in a fixed order. It
 * either returns a fully populated instance or throws, naming the first id it could not find. All
 * references are final and set once in the private constructor, so an instance never changes what
 * it points at.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.my.R;

public final class ActivityStorageChatfileManagerBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and returned through getRoot; bind casts it to
   * RelativeLayout, so the layout's root must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final AppCompatCheckBox cbAllSelect;

  @NonNull
  public final AppCompatCheckBox cbFileSelect;

  @NonNull
  public final AppCompatCheckBox cbPicSelect;

  @NonNull
  public final AppCompatCheckBox cbVideoSelect;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ImageView ivPicFile;

  @NonNull
  public final ImageView ivVideoFile;

  @NonNull
  public final RelativeLayout layoutFile;

  @NonNull
  public final RelativeLayout layoutPics;

  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final TextView tvAllDel;

  @NonNull
  public final TextView tvAllFile;

  @NonNull
  public final TextView tvAllSize;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvPicFile;

  @NonNull
  public final TextView tvPicFileSize;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVideoFile;

  @NonNull
  public final TextView tvVideoFileSize;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found. Argument order in bind's return statement must match this parameter list, since
   * many parameters share the TextView type and a swap would still compile.
   */
  private ActivityStorageChatfileManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull AppCompatCheckBox cbAllSelect,
      @NonNull AppCompatCheckBox cbFileSelect, @NonNull AppCompatCheckBox cbPicSelect,
      @NonNull AppCompatCheckBox cbVideoSelect, @NonNull ImageView ivFile,
      @NonNull ImageView ivPicFile, @NonNull ImageView ivVideoFile,
      @NonNull RelativeLayout layoutFile, @NonNull RelativeLayout layoutPics,
      @NonNull RelativeLayout layoutVideo, @NonNull TextView tvAllDel, @NonNull TextView tvAllFile,
      @NonNull TextView tvAllSize, @NonNull TextView tvFile, @NonNull TextView tvFileSize,
      @NonNull TextView tvPicFile, @NonNull TextView tvPicFileSize, @NonNull TextView tvTip,
      @NonNull TextView tvVideoFile, @NonNull TextView tvVideoFileSize) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cbAllSelect = cbAllSelect;
    this.cbFileSelect = cbFileSelect;
    this.cbPicSelect = cbPicSelect;
    this.cbVideoSelect = cbVideoSelect;
    this.ivFile = ivFile;
    this.ivPicFile = ivPicFile;
    this.ivVideoFile = ivVideoFile;
    this.layoutFile = layoutFile;
    this.layoutPics = layoutPics;
    this.layoutVideo = layoutVideo;
    this.tvAllDel = tvAllDel;
    this.tvAllFile = tvAllFile;
    this.tvAllSize = tvAllSize;
    this.tvFile = tvFile;
    this.tvFileSize = tvFileSize;
    this.tvPicFile = tvPicFile;
    this.tvPicFileSize = tvPicFileSize;
    this.tvTip = tvTip;
    this.tvVideoFile = tvVideoFile;
    this.tvVideoFileSize = tvVideoFileSize;
  }

  /**
   * Returns the view bind received, narrowed to RelativeLayout; this is the view callers attach to
   * a window or parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so root-level layout attributes that depend on a
   * parent are not applied; the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityStorageChatfileManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the parent can still supply layout parameters
   * while attachment stays under this method's control. The root is added only when attachToParent
   * is true, which then requires a non-null parent because addView is called on it.
   */
  @NonNull
  public static ActivityStorageChatfileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_storage_chatfile_manager, parent, false);
    // Attachment happens before bind, so if bind then throws, the inflated tree has already been
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id beneath rootView in turn and keeps the id of the current lookup in
   * id. A null result breaks out of the labeled block and skips the constructor, so the code after
   * the block runs only when a view is missing. For example, if cb_pic_select is absent, the
   * action bar and the first two check boxes are found and the fifth lookup fails. The exception
   * then names cb_pic_select, and later ids are never checked.
   */
  @NonNull
  public static ActivityStorageChatfileManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cb_all_select;
      AppCompatCheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.cb_file_select;
      AppCompatCheckBox cbFileSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbFileSelect == null) {
        break missingId;
      }

      id = R.id.cb_pic_select;
      AppCompatCheckBox cbPicSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbPicSelect == null) {
        break missingId;
      }

      id = R.id.cb_video_select;
      AppCompatCheckBox cbVideoSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbVideoSelect == null) {
        break missingId;
      }

      id = R.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.iv_pic_file;
      ImageView ivPicFile = ViewBindings.findChildViewById(rootView, id);
      if (ivPicFile == null) {
        break missingId;
      }

      id = R.id.iv_video_file;
      ImageView ivVideoFile = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFile == null) {
        break missingId;
      }

      id = R.id.layout_file;
      RelativeLayout layoutFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutFile == null) {
        break missingId;
      }

      id = R.id.layout_pics;
      RelativeLayout layoutPics = ViewBindings.findChildViewById(rootView, id);
      if (layoutPics == null) {
        break missingId;
      }

      id = R.id.layout_video;
      RelativeLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.tv_all_del;
      TextView tvAllDel = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDel == null) {
        break missingId;
      }

      id = R.id.tv_all_file;
      TextView tvAllFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAllFile == null) {
        break missingId;
      }

      id = R.id.tv_all_size;
      TextView tvAllSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSize == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_pic_file;
      TextView tvPicFile = ViewBindings.findChildViewById(rootView, id);
      if (tvPicFile == null) {
        break missingId;
      }

      id = R.id.tv_pic_file_size;
      TextView tvPicFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPicFileSize == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_video_file;
      TextView tvVideoFile = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFile == null) {
        break missingId;
      }

      id = R.id.tv_video_file_size;
      TextView tvVideoFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFileSize == null) {
        break missingId;
      }

      // The cast assumes the root view is a RelativeLayout; a root of any other type fails here
      // with a ClassCastException even though every child was found.
      return new ActivityStorageChatfileManagerBinding((RelativeLayout) rootView, actionBar,
          cbAllSelect, cbFileSelect, cbPicSelect, cbVideoSelect, ivFile, ivPicFile, ivVideoFile,
          layoutFile, layoutPics, layoutVideo, tvAllDel, tvAllFile, tvAllSize, tvFile, tvFileSize,
          tvPicFile, tvPicFileSize, tvTip, tvVideoFile, tvVideoFileSize);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
