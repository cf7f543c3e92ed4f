/*
 * Binds the simpler key-value edit row: title and description texts, an edit icon, a marginLine
 * View, and a root alias over a LinearLayout root. inflate builds the layout and passes its root
 * to bind. bind finds four children by id and then reuses the cast root as the root field, so root
 * and getRoot() return the same object. Any missing child stops binding with a
 * NullPointerException that names it.
 */
package com.sysarix.kuasheng.my.databinding;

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

import com.sysarix.kuasheng.my.R;

public final class ItemKeyValueEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final View marginLine;

  /**
   * Alias of rootView, assigned in bind without an id lookup.
   */
  @NonNull
  public final LinearLayout root;

  private ItemKeyValueEditBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDesc,
      @NonNull TextView itemTitle, @NonNull ImageView ivEdit, @NonNull View marginLine,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.itemDesc = itemDesc;
    this.itemTitle = itemTitle;
    this.ivEdit = ivEdit;
    this.marginLine = marginLine;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyValueEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyValueEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself is returned and bound; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_key_value_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyValueEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup the break keeps id at that lookup. For example, a layout with item_desc
    // and item_title but no iv_edit throws with R.id.iv_edit's name.
    missingId: {
      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.margin_line;
      View marginLine = ViewBindings.findChildViewById(rootView, id);
      if (marginLine == null) {
        break missingId;
      }

      // This cast comes after all four lookups, so a missing child is reported before a wrong root
      // type. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      return new ItemKeyValueEditBinding((LinearLayout) rootView, itemDesc, itemTitle, ivEdit,
          marginLine, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
