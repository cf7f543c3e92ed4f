/*
 * Binds the focus item layout R.layout.item_binder_focus to typed view references. bind looks up
 * seven children by id and stores them with the root. The root ConstraintLayout is kept twice: as
 * the private rootView_ returned by getRoot and as the public field rootView. Both refer to the
 * same object.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.contacts.R;

public final class ItemBinderFocusBinding implements ViewBinding {
  /**
   * This private field is returned by getRoot; the trailing underscore separates it from the
   * public rootView field that holds the same view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView actFrame;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivDelect;

  @NonNull
  public final LinearLayout ivDelectRoot;

  @NonNull
  public final ImageView metalFrame;

  @NonNull
  public final ImageView nameMedalIcon;

  /**
   * Set from the cast root in bind, so this is the same object as rootView_ and getRoot(), not a
   * separate child.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tv;

  private ItemBinderFocusBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView actFrame, @NonNull ImageView iv, @NonNull ImageView ivDelect,
      @NonNull LinearLayout ivDelectRoot, @NonNull ImageView metalFrame,
      @NonNull ImageView nameMedalIcon, @NonNull ConstraintLayout rootView, @NonNull TextView tv) {
    this.rootView_ = rootView_;
    this.actFrame = actFrame;
    this.iv = iv;
    this.ivDelect = ivDelect;
    this.ivDelectRoot = ivDelectRoot;
    this.metalFrame = metalFrame;
    this.nameMedalIcon = nameMedalIcon;
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemBinderFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only lends layout params. If attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_binder_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderFocusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break leaves id on the first view missing in the lookup order below, and the exception
    // then names it.
    missingId: {
      id = R.id.actFrame;
      ImageView actFrame = ViewBindings.findChildViewById(rootView, id);
      if (actFrame == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_delect;
      ImageView ivDelect = ViewBindings.findChildViewById(rootView, id);
      if (ivDelect == null) {
        break missingId;
      }

      id = R.id.ivDelectRoot;
      LinearLayout ivDelectRoot = ViewBindings.findChildViewById(rootView, id);
      if (ivDelectRoot == null) {
        break missingId;
      }

      id = R.id.metalFrame;
      ImageView metalFrame = ViewBindings.findChildViewById(rootView, id);
      if (metalFrame == null) {
        break missingId;
      }

      id = R.id.name_medal_icon;
      ImageView nameMedalIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameMedalIcon == null) {
        break missingId;
      }

      // The root itself is cast, not looked up. This cast runs before the tv lookup, so a root
      // that is not a ConstraintLayout throws ClassCastException even when tv is also missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The local rootView_ is passed as the public rootView argument, while the first argument
      // casts the same root again for the private field.
      return new ItemBinderFocusBinding((ConstraintLayout) rootView, actFrame, iv, ivDelect,
          ivDelectRoot, metalFrame, nameMedalIcon, rootView_, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
