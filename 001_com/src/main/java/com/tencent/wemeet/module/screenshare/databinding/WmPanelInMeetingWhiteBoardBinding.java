/*
 * Binds the in-meeting whiteboard panel by inflating its layout into a caller-supplied parent and
 * then binding that parent, so the parent becomes the binding's root. It exposes eleven child
 * views: add-board, cancel, redo and exit controls for portrait and landscape, the edit card, the
 * page card, title and exit labels, the toolbar and the whiteboard container. bind can also be
 * called directly on any view that already contains these children. It looks them up in a fixed
 * order and throws, naming the first missing id, if any is absent.
 */
package com.tencent.wemeet.module.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.module.screenshare.view.whiteboard.InMeetingWhiteBoardToolbar;
import com.tencent.wemeet.module.screenshare.view.whiteboard.WhiteBoardViewContainer;

public final class WmPanelInMeetingWhiteBoardBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the caller's parent rather than a
   * view from the layout, so its type is plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnWhiteBoardAddBoardPortrait;

  @NonNull
  public final ImageView btnWhiteBoardCancelPortrait;

  @NonNull
  public final CardView btnWhiteBoardEdit;

  @NonNull
  public final Button btnWhiteBoardExitLandscape;

  @NonNull
  public final ImageView btnWhiteBoardRedoPortrait;

  @NonNull
  public final ConstraintLayout clWhiteBoardExitPortraitRect;

  @NonNull
  public final CardView layoutWhiteBoardPage;

  @NonNull
  public final TextView tvWhiteBoardExitPortrait;

  @NonNull
  public final TextView tvWhiteBoardTitle;

  @NonNull
  public final InMeetingWhiteBoardToolbar wbToolbar;

  @NonNull
  public final WhiteBoardViewContainer whiteBoardViewContainer;

  private WmPanelInMeetingWhiteBoardBinding(@NonNull View rootView,
      @NonNull ImageView btnWhiteBoardAddBoardPortrait,
      @NonNull ImageView btnWhiteBoardCancelPortrait, @NonNull CardView btnWhiteBoardEdit,
      @NonNull Button btnWhiteBoardExitLandscape,
      @NonNull ImageView btnWhiteBoardRedoPortrait,
      @NonNull ConstraintLayout clWhiteBoardExitPortraitRect,
      @NonNull CardView layoutWhiteBoardPage, @NonNull TextView tvWhiteBoardExitPortrait,
      @NonNull TextView tvWhiteBoardTitle, @NonNull InMeetingWhiteBoardToolbar wbToolbar,
      @NonNull WhiteBoardViewContainer whiteBoardViewContainer) {
    this.rootView = rootView;
    this.btnWhiteBoardAddBoardPortrait = btnWhiteBoardAddBoardPortrait;
    this.btnWhiteBoardCancelPortrait = btnWhiteBoardCancelPortrait;
    this.btnWhiteBoardEdit = btnWhiteBoardEdit;
    this.btnWhiteBoardExitLandscape = btnWhiteBoardExitLandscape;
    this.btnWhiteBoardRedoPortrait = btnWhiteBoardRedoPortrait;
    this.clWhiteBoardExitPortraitRect = clWhiteBoardExitPortraitRect;
    this.layoutWhiteBoardPage = layoutWhiteBoardPage;
    this.tvWhiteBoardExitPortrait = tvWhiteBoardExitPortrait;
    this.tvWhiteBoardTitle = tvWhiteBoardTitle;
    this.wbToolbar = wbToolbar;
    this.whiteBoardViewContainer = whiteBoardViewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this overload exists because the layout is always inflated into a parent. The value
   * returned by inflate is ignored and the parent is bound instead, so getRoot returns the parent
   * passed in.
   */
  @NonNull
  public static WmPanelInMeetingWhiteBoardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent, using the parameter name as the message, before inflation
    // touches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a parent and no attach flag, LayoutInflater attaches the inflated content to parent.
    inflater.inflate(R.layout.wm_panel_in_meeting_white_board, parent);
    return bind(parent);
  }

  @NonNull
  public static WmPanelInMeetingWhiteBoardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so when a view is missing and break leaves the block, id still
    // names that view. For example, if only wbToolbar is absent, the nine lookups before it
    // succeed and the message names R.id.wbToolbar. The lookup order decides which id is reported
    // when several are absent.
    missingId: {
      id = R.id.btnWhiteBoardAddBoardPortrait;
      ImageView btnWhiteBoardAddBoardPortrait = ViewBindings.findChildViewById(rootView, id);
      if (btnWhiteBoardAddBoardPortrait == null) {
        break missingId;
      }

      id = R.id.btnWhiteBoardCancelPortrait;
      ImageView btnWhiteBoardCancelPortrait = ViewBindings.findChildViewById(rootView, id);
      if (btnWhiteBoardCancelPortrait == null) {
        break missingId;
      }

      id = R.id.btnWhiteBoardEdit;
      CardView btnWhiteBoardEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnWhiteBoardEdit == null) {
        break missingId;
      }

      id = R.id.btnWhiteBoardExitLandscape;
      Button btnWhiteBoardExitLandscape = ViewBindings.findChildViewById(rootView, id);
      if (btnWhiteBoardExitLandscape == null) {
        break missingId;
      }

      id = R.id.btnWhiteBoardRedoPortrait;
      ImageView btnWhiteBoardRedoPortrait = ViewBindings.findChildViewById(rootView, id);
      if (btnWhiteBoardRedoPortrait == null) {
        break missingId;
      }

      id = R.id.clWhiteBoardExitPortraitRect;
      ConstraintLayout clWhiteBoardExitPortraitRect = ViewBindings.findChildViewById(rootView, id);
      if (clWhiteBoardExitPortraitRect == null) {
        break missingId;
      }

      id = R.id.layoutWhiteBoardPage;
      CardView layoutWhiteBoardPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhiteBoardPage == null) {
        break missingId;
      }

      id = R.id.tvWhiteBoardExitPortrait;
      TextView tvWhiteBoardExitPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteBoardExitPortrait == null) {
        break missingId;
      }

      id = R.id.tvWhiteBoardTitle;
      TextView tvWhiteBoardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteBoardTitle == null) {
        break missingId;
      }

      id = R.id.wbToolbar;
      InMeetingWhiteBoardToolbar wbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (wbToolbar == null) {
        break missingId;
      }

      id = R.id.whiteBoardViewContainer;
      WhiteBoardViewContainer whiteBoardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (whiteBoardViewContainer == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any view type holding all eleven children is
      // accepted.
      return new WmPanelInMeetingWhiteBoardBinding(rootView, btnWhiteBoardAddBoardPortrait,
          btnWhiteBoardCancelPortrait, btnWhiteBoardEdit, btnWhiteBoardExitLandscape,
          btnWhiteBoardRedoPortrait, clWhiteBoardExitPortraitRect, layoutWhiteBoardPage,
          tvWhiteBoardExitPortrait, tvWhiteBoardTitle, wbToolbar, whiteBoardViewContainer);
    }
    // Reached only after a break; getResourceName turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
