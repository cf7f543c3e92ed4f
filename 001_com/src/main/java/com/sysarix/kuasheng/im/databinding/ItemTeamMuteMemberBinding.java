/*
 * Gives typed access to the views of the item_team_mute_member layout. Either inflate overload
 * loads that layout and hands its root to bind. bind looks up six child IDs in a fixed order and
 * builds the instance only when every one is found; otherwise it throws and names the first
 * missing ID. Every field is final and set once in the private constructor, so an instance stays
 * tied to the single view tree it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.im.R;

public final class ItemTeamMuteMemberBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts the passed view to LinearLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout flHead;

  @NonNull
  public final MaskImageView ivHead;

  @NonNull
  public final AppCompatImageView ivTag;

  @NonNull
  public final AppCompatTextView tvLooseMute;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final View vLine;

  private ItemTeamMuteMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout flHead, @NonNull MaskImageView ivHead,
      @NonNull AppCompatImageView ivTag, @NonNull AppCompatTextView tvLooseMute,
      @NonNull AppCompatTextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.ivHead = ivHead;
    this.ivTag = ivTag;
    this.tvLooseMute = tvLooseMute;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamMuteMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamMuteMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root; attaching happens separately below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_team_mute_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamMuteMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the ID just tried. For
    // example, if ivTag is absent, id equals R.id.ivTag, tvLooseMute and the later lookups are
    // skipped, and the exception names ivTag's resource.
    missingId: {
      id = R.id.flHead;
      ConstraintLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.ivHead;
      MaskImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivTag;
      AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvLooseMute;
      AppCompatTextView tvLooseMute = ViewBindings.findChildViewById(rootView, id);
      if (tvLooseMute == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemTeamMuteMemberBinding((LinearLayout) rootView, flHead, ivHead, ivTag,
          tvLooseMute, tvName, vLine);
    }
    // Reached only through a break; it turns the numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
