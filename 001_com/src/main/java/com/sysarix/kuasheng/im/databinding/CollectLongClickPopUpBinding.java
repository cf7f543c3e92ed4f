/*
 * Binds collect_long_click_pop_up to typed fields: a LinearLayoutCompat root, a background
 * container, three text views, an image view and a plain View. Inflation goes through bind. bind
 * finds six children by id in a fixed order and only then calls the private constructor, so a
 * returned binding never holds a null field.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class CollectLongClickPopUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView confirmDelete;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final ImageView emojiIv;

  @NonNull
  public final LinearLayoutCompat layoutBg;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final TextView moveFirstTv;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private CollectLongClickPopUpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView confirmDelete, @NonNull TextView deleteTv, @NonNull ImageView emojiIv,
      @NonNull LinearLayoutCompat layoutBg, @NonNull View lineCenter,
      @NonNull TextView moveFirstTv) {
    this.rootView = rootView;
    this.confirmDelete = confirmDelete;
    this.deleteTv = deleteTv;
    this.emojiIv = emojiIv;
    this.layoutBg = layoutBg;
    this.lineCenter = lineCenter;
    this.moveFirstTv = moveFirstTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectLongClickPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectLongClickPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this return the new root; the parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.collect_long_click_pop_up, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectLongClickPopUpBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Checks run in declaration order, so with both delete_tv and line_center absent the error
    // names delete_tv and the later lookups never run.
    missingId: {
      id = R.id.confirm_delete;
      TextView confirmDelete = ViewBindings.findChildViewById(rootView, id);
      if (confirmDelete == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.emoji_iv;
      ImageView emojiIv = ViewBindings.findChildViewById(rootView, id);
      if (emojiIv == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      LinearLayoutCompat layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.line_center;
      // Typed as plain View, so any kind of view with this id is accepted; for the other fields, a
      // view of the wrong class throws ClassCastException on assignment.
      View lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.move_first_tv;
      TextView moveFirstTv = ViewBindings.findChildViewById(rootView, id);
      if (moveFirstTv == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new CollectLongClickPopUpBinding((LinearLayoutCompat) rootView, confirmDelete,
          deleteTv, emojiIv, layoutBg, lineCenter, moveFirstTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
