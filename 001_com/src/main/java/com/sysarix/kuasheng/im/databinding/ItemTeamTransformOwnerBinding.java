/*
 * Binds the item_team_transform_owner layout to fourteen typed view fields plus its LinearLayout
 * root. The inflate overloads load that layout and delegate to bind. bind resolves each child ID
 * one after another and constructs the binding only after all fourteen are found. A missing view
 * stops the chain at that point and raises NullPointerException carrying the resource name of the
 * ID that failed. The instance keeps no other state: every field is final and assigned once in the
 * private constructor.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.common.ui.widget.WorkStatusView;
import com.sysarix.kuasheng.im.R;

public final class ItemTeamTransformOwnerBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the given view to LinearLayout, so
   * binding a view of another root type fails with ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.fl_head. Several fields here differ in spelling from their IDs (ivWorkContent
   * from R.id.iv_work_content, workRootContent from R.id.work_root_content), so when renaming a
   * layout ID, search by the ID and not the field name.
   */
  @NonNull
  public final ConstraintLayout flHead;

  @NonNull
  public final MaskImageView ivHead;

  @NonNull
  public final AppCompatImageView ivTag;

  @NonNull
  public final ImageView ivWorkContent;

  @NonNull
  public final LinearLayout llMemberLayout;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ImageView medalLabel;

  @NonNull
  public final LinearLayout memberNameParent;

  @NonNull
  public final AppCompatTextView tvBottom;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTop;

  @NonNull
  public final TextView tvWorkContent;

  @NonNull
  public final WorkStatusView viewWorkStatus;

  @NonNull
  public final LinearLayout workRootContent;

  /**
   * Private, so instances come only from bind, which passes a checked non-null view for every
   * parameter.
   */
  private ItemTeamTransformOwnerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout flHead, @NonNull MaskImageView ivHead,
      @NonNull AppCompatImageView ivTag, @NonNull ImageView ivWorkContent,
      @NonNull LinearLayout llMemberLayout, @NonNull LinearLayout llTop,
      @NonNull ImageView medalLabel, @NonNull LinearLayout memberNameParent,
      @NonNull AppCompatTextView tvBottom, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTop, @NonNull TextView tvWorkContent,
      @NonNull WorkStatusView viewWorkStatus, @NonNull LinearLayout workRootContent) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.ivHead = ivHead;
    this.ivTag = ivTag;
    this.ivWorkContent = ivWorkContent;
    this.llMemberLayout = llMemberLayout;
    this.llTop = llTop;
    this.medalLabel = medalLabel;
    this.memberNameParent = memberNameParent;
    this.tvBottom = tvBottom;
    this.tvName = tvName;
    this.tvTop = tvTop;
    this.tvWorkContent = tvWorkContent;
    this.viewWorkStatus = viewWorkStatus;
    this.workRootContent = workRootContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamTransformOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent, so the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamTransformOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means parent is used only to build the root's layout params; attaching, when
    // requested, is done by addView next. Passing attachToParent true with a null parent throws at
    // that call.
    View root = inflater.inflate(R.layout.item_team_transform_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamTransformOwnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null result jumps out of this labeled block with id still set to the last ID tried. For
    // example, if medalLabel is missing, the seven earlier lookups have succeeded,
    // memberNameParent and the later ones are never attempted, and the message names
    // R.id.medalLabel.
    missingId: {
      id = R.id.fl_head;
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

      id = R.id.iv_work_content;
      ImageView ivWorkContent = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkContent == null) {
        break missingId;
      }

      id = R.id.llMemberLayout;
      LinearLayout llMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMemberLayout == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.medalLabel;
      ImageView medalLabel = ViewBindings.findChildViewById(rootView, id);
      if (medalLabel == null) {
        break missingId;
      }

      id = R.id.memberNameParent;
      LinearLayout memberNameParent = ViewBindings.findChildViewById(rootView, id);
      if (memberNameParent == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      AppCompatTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTop;
      AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_work_content;
      TextView tvWorkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkContent == null) {
        break missingId;
      }

      id = R.id.view_work_status;
      // The lookup result is cast to the declared field type on assignment, so a view of another
      // class under R.id.view_work_status fails here with ClassCastException rather than returning
      // null.
      WorkStatusView viewWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkStatus == null) {
        break missingId;
      }

      id = R.id.work_root_content;
      LinearLayout workRootContent = ViewBindings.findChildViewById(rootView, id);
      if (workRootContent == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of them would compile
      // whenever the types match, such as tvBottom, tvName and tvTop, and would silently wire the
      // wrong views.
      return new ItemTeamTransformOwnerBinding((LinearLayout) rootView, flHead, ivHead, ivTag,
          ivWorkContent, llMemberLayout, llTop, medalLabel, memberNameParent, tvBottom, tvName,
          tvTop, tvWorkContent, viewWorkStatus, workRootContent);
    }
    // Reached only after a break; resolves the failed numeric ID to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
