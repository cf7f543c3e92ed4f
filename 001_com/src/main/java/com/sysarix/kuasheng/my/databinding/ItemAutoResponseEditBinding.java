/*
 * Binds the row options view, which holds delete and edit text views over a LinearLayoutCompat
 * root. It is used standalone through inflate and also as the nested binding that
 * ItemAutoResponseBinding creates for its opt view. bind assigns the cast root to both
 * backgroundView and rootView, so they are the same object. Only delTv and editTv are real lookups
 * that can fail.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.my.R;

public final class ItemAutoResponseEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same instance as rootView, assigned in bind rather than found by id, so styling it styles the
   * whole root.
   */
  @NonNull
  public final LinearLayoutCompat backgroundView;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final TextView editTv;

  private ItemAutoResponseEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat backgroundView, @NonNull TextView delTv,
      @NonNull TextView editTv) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.delTv = delTv;
    this.editTv = editTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoResponseEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoResponseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned and bound; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_auto_response_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoResponseEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
        // This cast runs first, so a root that is not a LinearLayoutCompat throws
        // ClassCastException before any id lookup. It never reaches the missingId error path,
        // since no id is assigned for it.
        LinearLayoutCompat backgroundView = (LinearLayoutCompat) rootView;
        id = R.id.del_tv;
        TextView delTv = ViewBindings.findChildViewById(rootView, id);
        if (delTv == null) {
          break missingId;
        }

        id = R.id.edit_tv;
        TextView editTv = ViewBindings.findChildViewById(rootView, id);
        if (editTv == null) {
          break missingId;
        }

        return new ItemAutoResponseEditBinding((LinearLayoutCompat) rootView, backgroundView, delTv,
                editTv);
      }
      // id holds R.id.del_tv or R.id.edit_tv, whichever was tried last, and getResourceName gives
      // its full name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
