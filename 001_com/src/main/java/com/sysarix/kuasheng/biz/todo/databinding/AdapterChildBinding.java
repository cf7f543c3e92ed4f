/*
 * Binds the adapter_child layout: a LinearLayout root and thirteen typed fields. inflate creates
 * the view tree and passes it to bind, which resolves twelve IDs one at a time and reuses the root
 * as layoutContent. It either returns a fully populated binding or throws, naming the first ID it
 * could not find. The fields are final, so one binding stays tied to one inflated tree.
 */
package com.sysarix.kuasheng.biz.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.todo.R;
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;

public final class AdapterChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView ivDesc;

  /**
   * ivHeader, ivHeader1 and ivHeader2 are three separate MaskImageView fields, from iv_header,
   * iv_header1 and iv_header2. bind requires all three, so a layout with fewer fails.
   */
  @NonNull
  public final MaskImageView ivHeader;

  @NonNull
  public final MaskImageView ivHeader1;

  @NonNull
  public final MaskImageView ivHeader2;

  @NonNull
  public final ImageView ivMore;

  /**
   * Not found by ID: bind fills it with the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDesc;

  @NonNull
  public final LinearLayout llTodoUsers;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUsername;

  /**
   * Called only by bind once every lookup has returned a view.
   */
  private AdapterChildBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb,
      @NonNull ImageView ivDesc, @NonNull MaskImageView ivHeader, @NonNull MaskImageView ivHeader1,
      @NonNull MaskImageView ivHeader2, @NonNull ImageView ivMore,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutDesc,
      @NonNull LinearLayout llTodoUsers, @NonNull TextView tvDesc, @NonNull TextView tvLabel,
      @NonNull TextView tvName, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.cb = cb;
    this.ivDesc = ivDesc;
    this.ivHeader = ivHeader;
    this.ivHeader1 = ivHeader1;
    this.ivHeader2 = ivHeader2;
    this.ivMore = ivMore;
    this.layoutContent = layoutContent;
    this.layoutDesc = layoutDesc;
    this.llTodoUsers = llTodoUsers;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so the returned root is the adapter_child
    // root itself. That is the view bind expects, whether or not attachToParent adds it
    // afterwards.
    View root = inflater.inflate(R.layout.adapter_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views must match their declared types: CheckBox for cb and MaskImageView for the three header
   * IDs. A view of another class at one of those IDs throws ClassCastException instead of the
   * missing-ID error.
   */
  @NonNull
  public static AdapterChildBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so after a break it still holds the ID of the lookup
    // that failed.
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.iv_desc;
      ImageView ivDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.iv_header;
      MaskImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_header1;
      MaskImageView ivHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader1 == null) {
        break missingId;
      }

      id = R.id.iv_header2;
      MaskImageView ivHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader2 == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // Cast only after the first six lookups, so a missing cb, iv_desc, header or iv_more view is
      // reported before a root that is not a LinearLayout.
      LinearLayout layoutContent = (LinearLayout) rootView;

      id = R.id.layout_desc;
      LinearLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = R.id.llTodoUsers;
      LinearLayout llTodoUsers = ViewBindings.findChildViewById(rootView, id);
      if (llTodoUsers == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new AdapterChildBinding((LinearLayout) rootView, cb, ivDesc, ivHeader, ivHeader1,
          ivHeader2, ivMore, layoutContent, layoutDesc, llTodoUsers, tvDesc, tvLabel, tvName,
          tvUsername);
    }
    // Example: if llTodoUsers is absent, the seven lookups before it succeed, id holds
    // R.id.llTodoUsers at the break, and getResourceName gives its full package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
