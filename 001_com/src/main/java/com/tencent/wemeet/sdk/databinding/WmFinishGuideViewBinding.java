/*
 * Binds the views of the finish-guide layout after it has been inflated straight into a caller's
 * parent container. inflate adds the layout's children to that parent and passes the parent itself
 * to bind, so the parent becomes the binding's root. bind searches the root for eleven child views
 * by id, in field order, and builds the binding only when every one is found. The first id that
 * comes back null ends the search and is named in the thrown NullPointerException.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

import java.util.Objects;

public final class WmFinishGuideViewBinding implements ViewBinding {

  /**
   * Holds the view handed to bind; when built through inflate this is the caller's parent rather
   * than a view created from the layout, so getRoot returns that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnJumpDetail;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView imgBackGround;

  @NonNull
  public final LinearLayout rootCard;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final Guideline verLineLeft;

  @NonNull
  public final Guideline verLineRight;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Private, so instances come only from bind after every view has been checked non-null.
   */
  private WmFinishGuideViewBinding(@NonNull View rootView, @NonNull ImageView btnClose,
      @NonNull Button btnJumpDetail, @NonNull TextView content, @NonNull ImageView imgBackGround,
      @NonNull LinearLayout rootCard, @NonNull TextView title, @NonNull TextView topTitle,
      @NonNull Guideline verLineLeft, @NonNull Guideline verLineRight, @NonNull View view3,
      @NonNull View view4) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnJumpDetail = btnJumpDetail;
    this.content = content;
    this.imgBackGround = imgBackGround;
    this.rootCard = rootCard;
    this.title = title;
    this.topTitle = topTitle;
    this.verLineLeft = verLineLeft;
    this.verLineRight = verLineRight;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFinishGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because the layout's children are attached directly into parent and parent is
    // then bound as the root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent; its return value is not kept
    // because bind reads everything from parent.
    inflater.inflate(R.layout.wm_finish_guide_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmFinishGuideViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that, after a break, the error message can name
    // the view that was missing.
    int id;
    // Any break leaves this block before the constructor runs and falls through to the exception
    // below; only a full pass returns a binding.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnJumpDetail;
      Button btnJumpDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnJumpDetail == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imgBackGround;
      ImageView imgBackGround = ViewBindings.findChildViewById(rootView, id);
      if (imgBackGround == null) {
        break missingId;
      }

      id = R.id.rootCard;
      LinearLayout rootCard = ViewBindings.findChildViewById(rootView, id);
      if (rootCard == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topTitle;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.verLineLeft;
      Guideline verLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (verLineLeft == null) {
        break missingId;
      }

      // The resource id is ver_line_right while the field is verLineRight, so a rename on either
      // side must keep this lookup pointing at the same layout entry.
      id = R.id.ver_line_right;
      Guideline verLineRight = ViewBindings.findChildViewById(rootView, id);
      if (verLineRight == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      return new WmFinishGuideViewBinding(rootView, btnClose, btnJumpDetail, content, imgBackGround,
          rootCard, title, topTitle, verLineLeft, verLineRight, view3, view4);
    }
    // getResourceName turns the numeric id back into its resource name. For example, if content is
    // absent, id still equals R.id.content at the break, so the message names that entry and the
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
