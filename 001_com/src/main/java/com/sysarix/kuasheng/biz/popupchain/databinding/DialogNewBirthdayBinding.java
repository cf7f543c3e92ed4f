/*
 * Binds the dialog_new_birthday layout to typed fields: nine children found by id, plus the root
 * exposed twice, as rootView and as root. inflate creates the view tree unattached, adds it to the
 * parent if asked, and calls bind. bind performs the lookups in order and throws
 * NullPointerException naming the first missing id. The private constructor is reached only when
 * every lookup succeeds, so all fields are non-null.
 */
package com.sysarix.kuasheng.biz.popupchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.popupchain.R;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;

public final class DialogNewBirthdayBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivClose;

  public final MaskImageView ivSaveHead;

  public final MaskImageView ivUserHead;

  public final RelativeLayout rlAnimation;

  public final RelativeLayout rlBirth;

  public final RelativeLayout rlSave;

  /**
   * This is the same object as rootView. bind fills it from the cast root view rather than from a
   * child lookup.
   */
  public final RelativeLayout root;

  public final TextView tvSaveName;

  public final TextView tvUserName;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  public final View vSave;

  private DialogNewBirthdayBinding(RelativeLayout rootView, ImageView ivClose,
      MaskImageView ivSaveHead, MaskImageView ivUserHead, RelativeLayout rlAnimation,
      RelativeLayout rlBirth, RelativeLayout rlSave, RelativeLayout root, TextView tvSaveName,
      TextView tvUserName, View vSave) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSaveHead = ivSaveHead;
    this.ivUserHead = ivUserHead;
    this.rlAnimation = rlAnimation;
    this.rlBirth = rlBirth;
    this.rlSave = rlSave;
    this.root = root;
    this.tvSaveName = tvSaveName;
    this.tvUserName = tvUserName;
    this.vSave = vSave;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogNewBirthdayBinding inflate(LayoutInflater inflater) {
    // With a null parent the view stays detached, and no parent layout params are applied to its
    // root.
    return inflate(inflater, null, false);
  }

  public static DialogNewBirthdayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_new_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogNewBirthdayBinding bind(View rootView) {
    int id;
    // id always tracks the lookup in progress. A break leaves the block with that id, and the code
    // after it reports the id.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSaveHead;
      // The generic lookup result is cast here. A view with this id that is not a MaskImageView
      // throws ClassCastException instead of breaking out.
      MaskImageView ivSaveHead = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveHead == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      MaskImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.rlAnimation;
      RelativeLayout rlAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rlAnimation == null) {
        break missingId;
      }

      id = R.id.rlBirth;
      RelativeLayout rlBirth = ViewBindings.findChildViewById(rootView, id);
      if (rlBirth == null) {
        break missingId;
      }

      id = R.id.rlSave;
      RelativeLayout rlSave = ViewBindings.findChildViewById(rootView, id);
      if (rlSave == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is used, so this step can never break
      // out. A root of another type throws ClassCastException at this cast.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvSaveName;
      TextView tvSaveName = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vSave;
      View vSave = ViewBindings.findChildViewById(rootView, id);
      if (vSave == null) {
        break missingId;
      }

      // rootView is cast again here. The binding receives the same root object in both rootView
      // and root.
      return new DialogNewBirthdayBinding((RelativeLayout) rootView, ivClose, ivSaveHead, ivUserHead,
          rlAnimation, rlBirth, rlSave, root, tvSaveName, tvUserName, vSave);
    }
    // Looks up the readable resource name of the id recorded at the failed lookup, for use in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
