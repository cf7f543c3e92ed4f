/*
 * Binds one item_group_announce_list row, whose root is a LinearLayout, to the eleven child views
 * it needs. These are two images, a tag container, a more-options RelativeLayout, six
 * AppCompatTextViews and a divider line. Both inflate overloads delegate to bind, which resolves
 * each child by id in a fixed order. It returns a filled holder only if all eleven are found.
 * Otherwise it throws and names the first id it could not find.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView;
import com.sysarix.kuasheng.common.ui.roundedimageview.RoundedImageView;
import com.sysarix.kuasheng.im.R;

public final class ItemGroupAnnounceListBinding implements ViewBinding {
  /**
   * This is the root of the row. getRoot returns it typed as LinearLayout, and the cast in bind
   * requires the inflated root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaskImageView ivIssuer;

  @NonNull
  public final RoundedImageView ivPicture;

  @NonNull
  public final LinearLayout llTagLayout;

  @NonNull
  public final RelativeLayout rlMoreOp;

  @NonNull
  public final AppCompatTextView tvIssueTime;

  @NonNull
  public final AppCompatTextView tvIssuer;

  @NonNull
  public final AppCompatTextView tvNewMember;

  @NonNull
  public final AppCompatTextView tvSimpleContent;

  @NonNull
  public final AppCompatTextView tvTodo;

  @NonNull
  public final AppCompatTextView tvTop;

  @NonNull
  public final View vLine;

  /**
   * The constructor is private, so only bind builds instances, passing the root and the eleven
   * checked children unchanged.
   */
  private ItemGroupAnnounceListBinding(@NonNull LinearLayout rootView,
      @NonNull MaskImageView ivIssuer, @NonNull RoundedImageView ivPicture,
      @NonNull LinearLayout llTagLayout, @NonNull RelativeLayout rlMoreOp,
      @NonNull AppCompatTextView tvIssueTime, @NonNull AppCompatTextView tvIssuer,
      @NonNull AppCompatTextView tvNewMember, @NonNull AppCompatTextView tvSimpleContent,
      @NonNull AppCompatTextView tvTodo, @NonNull AppCompatTextView tvTop, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivIssuer = ivIssuer;
    this.ivPicture = ivPicture;
    this.llTagLayout = llTagLayout;
    this.rlMoreOp = rlMoreOp;
    this.tvIssueTime = tvIssueTime;
    this.tvIssuer = tvIssuer;
    this.tvNewMember = tvNewMember;
    this.tvSimpleContent = tvSimpleContent;
    this.tvTodo = tvTodo;
    this.tvTop = tvTop;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates without a parent, which leaves the root detached. The caller adds it to
   * a container later.
   */
  @NonNull
  public static ItemGroupAnnounceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is supplied so the root's layout parameters fit it. addView runs only when
   * attachToParent is true, and that case requires a non-null parent.
   */
  @NonNull
  public static ItemGroupAnnounceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_announce_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupAnnounceListBinding bind(@NonNull View rootView) {
    // The first required child that is missing ends the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.ivIssuer;
      // Each typed lookup returns null when no descendant has the id. A view found under the id
      // but of another class throws ClassCastException on this assignment instead.
      MaskImageView ivIssuer = ViewBindings.findChildViewById(rootView, id);
      if (ivIssuer == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      RoundedImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.llTagLayout;
      LinearLayout llTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTagLayout == null) {
        break missingId;
      }

      id = R.id.rlMoreOp;
      RelativeLayout rlMoreOp = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreOp == null) {
        break missingId;
      }

      id = R.id.tvIssueTime;
      AppCompatTextView tvIssueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueTime == null) {
        break missingId;
      }

      id = R.id.tvIssuer;
      AppCompatTextView tvIssuer = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuer == null) {
        break missingId;
      }

      id = R.id.tvNewMember;
      AppCompatTextView tvNewMember = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMember == null) {
        break missingId;
      }

      id = R.id.tvSimpleContent;
      AppCompatTextView tvSimpleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleContent == null) {
        break missingId;
      }

      // Order matters only for reporting. If tvTodo and vLine are both absent, the break here
      // reports tvTodo, and vLine is never checked.
      id = R.id.tvTodo;
      AppCompatTextView tvTodo = ViewBindings.findChildViewById(rootView, id);
      if (tvTodo == null) {
        break missingId;
      }

      id = R.id.tvTop;
      AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast runs last, after all eleven children were found, so a root that is not a
      // LinearLayout throws here.
      return new ItemGroupAnnounceListBinding((LinearLayout) rootView, ivIssuer, ivPicture,
          llTagLayout, rlMoreOp, tvIssueTime, tvIssuer, tvNewMember, tvSimpleContent, tvTodo,
          tvTop, vLine);
    }
    // id holds the constant from the step that failed. getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every public field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
