/*
 * Binds the fragment_group_mute_manager layout to its LinearLayout root and eight typed child
 * views held in final fields. Both inflate methods inflate that layout and hand the root to bind,
 * which can also run on an existing view. bind checks the eight ids in a fixed order and builds
 * the object only when all are present, so a partly filled binding never exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.widget.SwitchButton;
import com.sysarix.kuasheng.im.R;

public final class FragmentGroupMuteManagerBinding implements ViewBinding {
  /**
   * Returned by getRoot; filled from bind's argument after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCorpTeamOp;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The view with id sbMute must be a SwitchButton from the common ui package, or the typed
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SwitchButton sbMute;

  @NonNull
  public final AppCompatTextView tvAllMuteLabel;

  @NonNull
  public final AppCompatTextView tvAllMuteTip;

  /**
   * Private; bind calls it only after every lookup is non-null.
   */
  private FragmentGroupMuteManagerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull LinearLayout llAdd, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llCorpTeamOp, @NonNull RecyclerView recycler,
      @NonNull SwitchButton sbMute, @NonNull AppCompatTextView tvAllMuteLabel,
      @NonNull AppCompatTextView tvAllMuteTip) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.llAdd = llAdd;
    this.llContent = llContent;
    this.llCorpTeamOp = llCorpTeamOp;
    this.recycler = recycler;
    this.sbMute = sbMute;
    this.tvAllMuteLabel = tvAllMuteLabel;
    this.tvAllMuteTip = tvAllMuteTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static FragmentGroupMuteManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupMuteManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, so bind always receives the inflated root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_group_mute_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupMuteManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Example: with llContent missing, ivAdd and llAdd are found, the jump happens with id =
    // R.id.llContent, and the five later views are never looked up.
    missingId: {
      id = R.id.ivAdd;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.llAdd;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llCorpTeamOp;
      LinearLayout llCorpTeamOp = ViewBindings.findChildViewById(rootView, id);
      if (llCorpTeamOp == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sbMute;
      SwitchButton sbMute = ViewBindings.findChildViewById(rootView, id);
      if (sbMute == null) {
        break missingId;
      }

      id = R.id.tvAllMuteLabel;
      AppCompatTextView tvAllMuteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMuteLabel == null) {
        break missingId;
      }

      id = R.id.tvAllMuteTip;
      AppCompatTextView tvAllMuteTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMuteTip == null) {
        break missingId;
      }

      return new FragmentGroupMuteManagerBinding((LinearLayout) rootView, ivAdd, llAdd, llContent,
          llCorpTeamOp, recycler, sbMute, tvAllMuteLabel, tvAllMuteTip);
    }
    // Turns the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
