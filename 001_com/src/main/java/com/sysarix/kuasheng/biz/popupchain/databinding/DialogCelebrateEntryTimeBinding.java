/*
 * Binds the dialog_celebrate_entry_time layout to typed fields for nine required child views under
 * a ConstraintLayout root. Each inflate overload creates the view tree and passes its root to
 * bind. bind looks up every child by id and either builds the binding or throws, naming the first
 * id it could not find. All fields are final and set only in the private constructor, so any
 * instance that exists has all nine views non-null.
 */
package com.sysarix.kuasheng.biz.popupchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.popupchain.R;
import com.sysarix.kuasheng.common.ui.roud.RoundFrameLayout;

public final class DialogCelebrateEntryTimeBinding implements ViewBinding {
  /**
   * This is the layout's own root view, cast in bind. getRoot returns it.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout flContent;

  public final RoundFrameLayout flImage;

  public final ImageView ivClose;

  public final RelativeLayout rlSave;

  public final TextView tvContent;

  public final TextView tvHiWord;

  public final TextView tvSave;

  public final TextView tvSaveTip;

  public final TextView tvWord;

  private DialogCelebrateEntryTimeBinding(ConstraintLayout rootView, ConstraintLayout flContent,
      RoundFrameLayout flImage, ImageView ivClose, RelativeLayout rlSave, TextView tvContent,
      TextView tvHiWord, TextView tvSave, TextView tvSaveTip, TextView tvWord) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flImage = flImage;
    this.ivClose = ivClose;
    this.rlSave = rlSave;
    this.tvContent = tvContent;
    this.tvHiWord = tvHiWord;
    this.tvSave = tvSave;
    this.tvSaveTip = tvSaveTip;
    this.tvWord = tvWord;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogCelebrateEntryTimeBinding inflate(LayoutInflater inflater) {
    // With a null parent, no parent layout params are created for the root. The root view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  public static DialogCelebrateEntryTimeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, then adds the view by hand.
    // This way root is always the inflated view and never the parent, which is what bind needs. A
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_celebrate_entry_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCelebrateEntryTimeBinding bind(View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return. Control then
    // falls through to the throw below, so only a complete set of views reaches the constructor.
    missingId: {
      id = R.id.fl_content;
      ConstraintLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_image;
      // The generic result is cast to the variable's type at this call. A view with this id but of
      // another class causes ClassCastException rather than a break.
      RoundFrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlSave;
      RelativeLayout rlSave = ViewBindings.findChildViewById(rootView, id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_hi_word;
      TextView tvHiWord = ViewBindings.findChildViewById(rootView, id);
      if (tvHiWord == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSaveTip;
      TextView tvSaveTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTip == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      return new DialogCelebrateEntryTimeBinding((ConstraintLayout) rootView, flContent, flImage,
          ivClose, rlSave, tvContent, tvHiWord, tvSave, tvSaveTip, tvWord);
    }
    // Turns the numeric id into its resource name, for example a name ending in id/tv_word, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
