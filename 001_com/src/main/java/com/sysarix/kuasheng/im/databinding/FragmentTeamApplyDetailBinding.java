/*
 * Binds fragment_team_apply_detail, a layout with a LinearLayout root, to eleven typed fields for
 * its child views. Callers get an instance either from inflate, which builds the tree and
 * delegates to bind, or from bind on an existing tree. bind checks each child in turn, reports the
 * first missing one by resource name, and only then calls the private constructor. getRoot hands
 * back the LinearLayout that holds the other views.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class FragmentTeamApplyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any View subclass under this id is accepted, unlike the more
   * narrowly typed fields below.
   */
  @NonNull
  public final View agreeCover;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View disagreeCover;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Unlike the other text fields here, this one is typed as a plain TextView, so the layout may
   * use any TextView subclass for it. tvDisagree, tvName, tvReason and tvTip must be
   * AppCompatTextView or a subclass of it.
   */
  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final AppCompatTextView tvDisagree;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvReason;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Private, so the only instances are those that bind creates after every argument has passed its
   * null check.
   */
  private FragmentTeamApplyDetailBinding(@NonNull LinearLayout rootView, @NonNull View agreeCover,
      @NonNull LinearLayout bottomLayout, @NonNull View disagreeCover,
      @NonNull AppCompatImageView ivHead, @NonNull LinearLayout llInfo,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAgree,
      @NonNull AppCompatTextView tvDisagree, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvReason, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.agreeCover = agreeCover;
    this.bottomLayout = bottomLayout;
    this.disagreeCover = disagreeCover;
    this.ivHead = ivHead;
    this.llInfo = llInfo;
    this.recyclerView = recyclerView;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value stays the layout's own root. Attaching afterwards,
    // when asked, keeps bind working on that root rather than on parent.
    View root = inflater.inflate(R.layout.fragment_team_apply_detail, parent, false);
    // Callers that pass attachToParent as true must also pass a non-null parent, because parent is
    // used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamApplyDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.agreeCover;
      View agreeCover = ViewBindings.findChildViewById(rootView, id);
      if (agreeCover == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.disagreeCover;
      View disagreeCover = ViewBindings.findChildViewById(rootView, id);
      if (disagreeCover == null) {
        break missingId;
      }

      id = R.id.ivHead;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Other layouts use the same recyclerView id, but the search only looks below this rootView,
      // so it resolves this layout's own list.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvDisagree;
      AppCompatTextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReason;
      AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvTip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new FragmentTeamApplyDetailBinding((LinearLayout) rootView, agreeCover, bottomLayout,
          disagreeCover, ivHead, llInfo, recyclerView, tvAgree, tvDisagree, tvName, tvReason,
          tvTip);
    }
    // Reached only by a break, so id holds the last id assigned. For example, if tvReason were
    // absent, the lookups through tvName would pass, id would be set to R.id.tvReason, the null
    // check would break, and the message would name tvReason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
