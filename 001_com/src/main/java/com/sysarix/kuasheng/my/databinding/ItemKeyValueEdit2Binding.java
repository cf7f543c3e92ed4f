/*
 * Binds a key-value edit row variant that exposes ten views: title, title star and description
 * texts, edit and scan icons, a change container with its own text, two plain View lines, and a
 * root alias. bind resolves the children by id in declaration order and throws a
 * NullPointerException naming the first id not found. root is not looked up: it is the cast
 * rootView itself, so it is the same object getRoot() returns. Callers can use any of these fields
 * knowing none is null.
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

public final class ItemKeyValueEdit2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so without a cast only View methods such as visibility are available on
   * it; marginLine is the same.
   */
  @NonNull
  public final View fullLine;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemTitleStar;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivScanIcon;

  @NonNull
  public final LinearLayout layoutChange;

  @NonNull
  public final View marginLine;

  /**
   * Same object as rootView, assigned in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvChange;

  private ItemKeyValueEdit2Binding(@NonNull LinearLayout rootView, @NonNull View fullLine,
      @NonNull TextView itemDesc, @NonNull TextView itemTitle, @NonNull TextView itemTitleStar,
      @NonNull ImageView ivEdit, @NonNull ImageView ivScanIcon,
      @NonNull LinearLayout layoutChange, @NonNull View marginLine, @NonNull LinearLayout root,
      @NonNull TextView tvChange) {
    this.rootView = rootView;
    this.fullLine = fullLine;
    this.itemDesc = itemDesc;
    this.itemTitle = itemTitle;
    this.itemTitleStar = itemTitleStar;
    this.ivEdit = ivEdit;
    this.ivScanIcon = ivScanIcon;
    this.layoutChange = layoutChange;
    this.marginLine = marginLine;
    this.root = root;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyValueEdit2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyValueEdit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_key_value_edit2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyValueEdit2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups here can fail, and each break leaves id on the one that failed. For instance,
    // if iv_scan_icon is missing, full_line through iv_edit have already been found, id equals
    // R.id.iv_scan_icon, and the exception names it.
    missingId: {
      id = R.id.full_line;
      View fullLine = ViewBindings.findChildViewById(rootView, id);
      if (fullLine == null) {
        break missingId;
      }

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

      id = R.id.item_title_star;
      TextView itemTitleStar = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleStar == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_scan_icon;
      ImageView ivScanIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivScanIcon == null) {
        break missingId;
      }

      id = R.id.layout_change;
      LinearLayout layoutChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutChange == null) {
        break missingId;
      }

      id = R.id.margin_line;
      View marginLine = ViewBindings.findChildViewById(rootView, id);
      if (marginLine == null) {
        break missingId;
      }

      // This cast has no id check. A root that is not a LinearLayout throws ClassCastException
      // here, after the earlier lookups succeed but before tv_change is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      return new ItemKeyValueEdit2Binding((LinearLayout) rootView, fullLine, itemDesc, itemTitle,
          itemTitleStar, ivEdit, ivScanIcon, layoutChange, marginLine, root, tvChange);
    }
    // getResourceName converts the failing numeric id into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
