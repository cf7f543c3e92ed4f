/*
 * Binds the tab_view layout by inflating it straight into a caller-supplied container and then
 * searching that container for four views: a LinearLayout with the ID root, an image, a name text
 * and a BGABadgeTextView. The container itself becomes the binding's root. getRoot therefore
 * returns the parent passed to inflate, not a view built from the layout.
 */
package com.sysarix.kuasheng.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.R;
import com.sysarix.kuasheng.common.ui.badgeview.BGABadgeTextView;

public final class TabViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView tabImage;

  @NonNull
  public final TextView tabName;

  @NonNull
  public final BGABadgeTextView unRead;

  private TabViewBinding(@NonNull View rootView, @NonNull LinearLayout root,
      @NonNull ImageView tabImage, @NonNull TextView tabName, @NonNull BGABadgeTextView unRead) {
    this.rootView = rootView;
    this.root = root;
    this.tabImage = tabImage;
    this.tabName = tabName;
    this.unRead = unRead;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are added into it, and there is no
    // detached form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument form attaches the inflated views to parent. If parent already contains
    // views with the same IDs, for example from an earlier call, the lookups in bind may find
    // those instead.
    inflater.inflate(R.layout.tab_view, parent);
    return bind(parent);
  }

  @NonNull
  public static TabViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view named root is a child found by ID, separate from rootView, and if it is missing
      // the method fails like any other lookup.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tab_image;
      ImageView tabImage = ViewBindings.findChildViewById(rootView, id);
      if (tabImage == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      id = R.id.un_read;
      BGABadgeTextView unRead = ViewBindings.findChildViewById(rootView, id);
      if (unRead == null) {
        break missingId;
      }

      return new TabViewBinding(rootView, root, tabImage, tabName, unRead);
    }
    // getResourceName gives the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
