/*
 * Keeps typed references to the views of the business card edit item layout, so callers can use
 * them without looking them up again. Both inflate overloads create the layout and pass its root
 * to bind. bind finds seven required child views by resource id in a fixed order and builds the
 * instance through the private constructor. If any lookup returns null, bind stops there and
 * throws a NullPointerException naming that view, so no field of a finished binding is null.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.sdk.business_card.BusinessCardAvatarView;

public final class WmItemBusinessCardEditBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; getRoot returns it, and every other
   * field is a view found below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editorBusinessCardEditItemContentText;

  @NonNull
  public final BusinessCardAvatarView layoutBusinessCardEditAvatar;

  @NonNull
  public final ConstraintLayout layoutTypeItemContent;

  @NonNull
  public final ConstraintLayout layoutTypeItemHeader;

  @NonNull
  public final TextView tvBusinessCardAvatarTips;

  @NonNull
  public final TextView tvBusinessCardEditItemTitle;

  @NonNull
  public final TextView tvBusinessCardHeaderName;

  private WmItemBusinessCardEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editorBusinessCardEditItemContentText,
      @NonNull BusinessCardAvatarView layoutBusinessCardEditAvatar,
      @NonNull ConstraintLayout layoutTypeItemContent, @NonNull ConstraintLayout layoutTypeItemHeader,
      @NonNull TextView tvBusinessCardAvatarTips, @NonNull TextView tvBusinessCardEditItemTitle,
      @NonNull TextView tvBusinessCardHeaderName) {
    this.rootView = rootView;
    this.editorBusinessCardEditItemContentText = editorBusinessCardEditItemContentText;
    this.layoutBusinessCardEditAvatar = layoutBusinessCardEditAvatar;
    this.layoutTypeItemContent = layoutTypeItemContent;
    this.layoutTypeItemHeader = layoutTypeItemHeader;
    this.tvBusinessCardAvatarTips = tvBusinessCardAvatarTips;
    this.tvBusinessCardEditItemTitle = tvBusinessCardEditItemTitle;
    this.tvBusinessCardHeaderName = tvBusinessCardHeaderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * view tree.
   */
  @NonNull
  public static WmItemBusinessCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmItemBusinessCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root rather than the
    // parent, which is what bind needs; parent only supplies layout params for it.
    View root = inflater.inflate(R.layout.wm_item_business_card_edit, parent, false);
    // Passing true with a null parent fails at addView with a NullPointerException, so attaching
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmItemBusinessCardEditBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so after a failed lookup it still names the view
    // that was missing.
    int id;
    // Each break skips the return, so the throw after this block is reached only when a view is
    // missing. For example, if the avatar view is absent, id is set to the avatar's id, the lookup
    // returns null, and the message names that resource.
    missingId: {
      id = R.id.editorBusinessCardEditItemContentText;
      EditText editorBusinessCardEditItemContentText = ViewBindings.findChildViewById(rootView, id);
      if (editorBusinessCardEditItemContentText == null) {
        break missingId;
      }

      id = R.id.layoutBusinessCardEditAvatar;
      BusinessCardAvatarView layoutBusinessCardEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessCardEditAvatar == null) {
        break missingId;
      }

      id = R.id.layoutTypeItemContent;
      ConstraintLayout layoutTypeItemContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeItemContent == null) {
        break missingId;
      }

      id = R.id.layoutTypeItemHeader;
      ConstraintLayout layoutTypeItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeItemHeader == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardAvatarTips;
      TextView tvBusinessCardAvatarTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardAvatarTips == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardEditItemTitle;
      TextView tvBusinessCardEditItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardEditItemTitle == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardHeaderName;
      TextView tvBusinessCardHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCardHeaderName == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root that is not a ConstraintLayout
      // fails here with a ClassCastException, not the missing-view error.
      return new WmItemBusinessCardEditBinding((ConstraintLayout) rootView,
          editorBusinessCardEditItemContentText, layoutBusinessCardEditAvatar,
          layoutTypeItemContent, layoutTypeItemHeader, tvBusinessCardAvatarTips,
          tvBusinessCardEditItemTitle, tvBusinessCardHeaderName);
    }
    // getResourceName returns the full package:type/entry name, so the message points at the exact
    // id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
