/*
 * Binds the item_announcement_cover layout, a LinearLayout with three required children, into a
 * holder with typed fields. Either inflate overload creates the tree and calls bind. bind finds
 * cb, ivCover and tvEdit by id in that order and returns the holder. If a child is absent, bind
 * throws an exception naming that child instead.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.roundedimageview.RoundedImageView;
import com.sysarix.kuasheng.im.R;

public final class ItemAnnouncementCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView cb;

  /**
   * ivCover uses the project's RoundedImageView type, so the layout must declare that type under
   * this id.
   */
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final AppCompatTextView tvEdit;

  private ItemAnnouncementCoverBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView cb, @NonNull RoundedImageView ivCover,
      @NonNull AppCompatTextView tvEdit) {
    this.rootView = rootView;
    this.cb = cb;
    this.ivCover = ivCover;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater; a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_announcement_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementCoverBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so a break leaves the failing id for the code
    // after the block.
    missingId: {
      id = R.id.cb;
      AppCompatImageView cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException after all three
      // children were found.
      return new ItemAnnouncementCoverBinding((LinearLayout) rootView, cb, ivCover, tvEdit);
    }
    // Example: if cb is found but ivCover is not, id is R.id.ivCover and tvEdit is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
