/*
 * Holds typed references to the views of the screen-share watermark settings layout, so callers
 * reach them without doing their own lookups. inflate adds the layout's views directly into a
 * caller-supplied container and then binds that container, so the container, not a view from the
 * layout, becomes the binding's root. bind looks up each id in a fixed order, stops at the first
 * one it cannot find among the root's descendants, and reports that id by resource name in a
 * NullPointerException. Only when every lookup succeeds does it call the private constructor,
 * after which callers read the public final fields and getRoot.
 */
package com.tencent.wemeet.module.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView;
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch;

public final class WmScreenShareWaterMarkViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WMSwitch cbNotesSettingCheckbox;

  @NonNull
  public final ImageView ivNotesMarkSettingMultiHelp;

  @NonNull
  public final TextView tvNotesSettingTitle;

  @NonNull
  public final TextView waterMarkSettingArrow;

  @NonNull
  public final ConstraintLayout waterMarkSettingBusinessLayout;

  @NonNull
  public final TextView waterMarkSettingBusinessText;

  @NonNull
  public final CheckBox waterMarkSettingCheckbox;

  @NonNull
  public final ScrollView waterMarkSettingContent;

  @NonNull
  public final TextView waterMarkSettingDesText;

  @NonNull
  public final HeaderView waterMarkSettingHeader;

  @NonNull
  public final TextView waterMarkSettingImageText;

  @NonNull
  public final TopBubbleView waterMarkSettingMultiBubbleTip;

  @NonNull
  public final TextView waterMarkSettingMultiButton;

  @NonNull
  public final ImageView waterMarkSettingMultiHelp;

  @NonNull
  public final ConstraintLayout waterMarkSettingMultiLayout;

  @NonNull
  public final TextView waterMarkSettingMultiTitle;

  @NonNull
  public final FrameLayout waterMarkSettingRightIcon;

  @NonNull
  public final TextView waterMarkSettingSelectText;

  @NonNull
  public final TextView waterMarkSettingSingleButton;

  @NonNull
  public final ConstraintLayout waterMarkSettingSingleLayout;

  @NonNull
  public final TextView waterMarkSettingSingleTitle;

  @NonNull
  public final ImageView waterMarkSettingStyleImage;

  @NonNull
  public final TextView waterMarkSettingStyleText;

  @NonNull
  public final TextView waterMarkSettingTitle;

  private WmScreenShareWaterMarkViewBinding(@NonNull View rootView,
      @NonNull WMSwitch cbNotesSettingCheckbox, @NonNull ImageView ivNotesMarkSettingMultiHelp,
      @NonNull TextView tvNotesSettingTitle, @NonNull TextView waterMarkSettingArrow,
      @NonNull ConstraintLayout waterMarkSettingBusinessLayout,
      @NonNull TextView waterMarkSettingBusinessText, @NonNull CheckBox waterMarkSettingCheckbox,
      @NonNull ScrollView waterMarkSettingContent, @NonNull TextView waterMarkSettingDesText,
      @NonNull HeaderView waterMarkSettingHeader, @NonNull TextView waterMarkSettingImageText,
      @NonNull TopBubbleView waterMarkSettingMultiBubbleTip,
      @NonNull TextView waterMarkSettingMultiButton, @NonNull ImageView waterMarkSettingMultiHelp,
      @NonNull ConstraintLayout waterMarkSettingMultiLayout,
      @NonNull TextView waterMarkSettingMultiTitle,
      @NonNull FrameLayout waterMarkSettingRightIcon,
      @NonNull TextView waterMarkSettingSelectText,
      @NonNull TextView waterMarkSettingSingleButton,
      @NonNull ConstraintLayout waterMarkSettingSingleLayout,
      @NonNull TextView waterMarkSettingSingleTitle,
      @NonNull ImageView waterMarkSettingStyleImage, @NonNull TextView waterMarkSettingStyleText,
      @NonNull TextView waterMarkSettingTitle) {
    this.rootView = rootView;
    this.cbNotesSettingCheckbox = cbNotesSettingCheckbox;
    this.ivNotesMarkSettingMultiHelp = ivNotesMarkSettingMultiHelp;
    this.tvNotesSettingTitle = tvNotesSettingTitle;
    this.waterMarkSettingArrow = waterMarkSettingArrow;
    this.waterMarkSettingBusinessLayout = waterMarkSettingBusinessLayout;
    this.waterMarkSettingBusinessText = waterMarkSettingBusinessText;
    this.waterMarkSettingCheckbox = waterMarkSettingCheckbox;
    this.waterMarkSettingContent = waterMarkSettingContent;
    this.waterMarkSettingDesText = waterMarkSettingDesText;
    this.waterMarkSettingHeader = waterMarkSettingHeader;
    this.waterMarkSettingImageText = waterMarkSettingImageText;
    this.waterMarkSettingMultiBubbleTip = waterMarkSettingMultiBubbleTip;
    this.waterMarkSettingMultiButton = waterMarkSettingMultiButton;
    this.waterMarkSettingMultiHelp = waterMarkSettingMultiHelp;
    this.waterMarkSettingMultiLayout = waterMarkSettingMultiLayout;
    this.waterMarkSettingMultiTitle = waterMarkSettingMultiTitle;
    this.waterMarkSettingRightIcon = waterMarkSettingRightIcon;
    this.waterMarkSettingSelectText = waterMarkSettingSelectText;
    this.waterMarkSettingSingleButton = waterMarkSettingSingleButton;
    this.waterMarkSettingSingleLayout = waterMarkSettingSingleLayout;
    this.waterMarkSettingSingleTitle = waterMarkSettingSingleTitle;
    this.waterMarkSettingStyleImage = waterMarkSettingStyleImage;
    this.waterMarkSettingStyleText = waterMarkSettingStyleText;
    this.waterMarkSettingTitle = waterMarkSettingTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attachToParent flag because the views always go into parent: the two-argument
   * LayoutInflater.inflate attaches to a non-null root, and binding then starts from that root.
   */
  @NonNull
  public static WmScreenShareWaterMarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails before inflating, with the argument name as the message; without a container the views
    // would have nowhere to go and bind would have no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored because, when attaching to a root, LayoutInflater returns that
    // root, which is parent itself.
    inflater.inflate(R.layout.wm_screen_share_water_mark_view, parent);
    // Binding parent means the lookups search parent's subtree, where the inflated views now sit;
    // a matching id on one of the caller's own views under parent would be found as well.
    return bind(parent);
  }

  /**
   * Accepts any root whose descendants carry the ids below; lookups return the first match found
   * under the root.
   */
  @NonNull
  public static WmScreenShareWaterMarkViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id it tried, skipping
    // the return and falling through to the error at the end; reaching the return means every view
    // was found.
    missingId: {
      // The first absent id ends the search: if cbNotesSettingCheckbox were missing, none of the
      // later lookups would run and only this id would be reported, even if others were missing
      // too.
      id = R.id.cbNotesSettingCheckbox;
      // The result type is inferred from the variable, so a view that has this id but a different
      // class fails with ClassCastException here instead of the missing-id error.
      WMSwitch cbNotesSettingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cbNotesSettingCheckbox == null) {
        break missingId;
      }

      id = R.id.ivNotesMarkSettingMultiHelp;
      ImageView ivNotesMarkSettingMultiHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivNotesMarkSettingMultiHelp == null) {
        break missingId;
      }

      id = R.id.tvNotesSettingTitle;
      TextView tvNotesSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesSettingTitle == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingArrow;
      TextView waterMarkSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingArrow == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingBusinessLayout;
      ConstraintLayout waterMarkSettingBusinessLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingBusinessLayout == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingBusinessText;
      TextView waterMarkSettingBusinessText = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingBusinessText == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingCheckbox;
      CheckBox waterMarkSettingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingCheckbox == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingContent;
      ScrollView waterMarkSettingContent = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingContent == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingDesText;
      TextView waterMarkSettingDesText = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingDesText == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingHeader;
      HeaderView waterMarkSettingHeader = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingHeader == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingImageText;
      TextView waterMarkSettingImageText = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingImageText == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingMultiBubbleTip;
      TopBubbleView waterMarkSettingMultiBubbleTip = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingMultiBubbleTip == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingMultiButton;
      TextView waterMarkSettingMultiButton = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingMultiButton == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingMultiHelp;
      ImageView waterMarkSettingMultiHelp = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingMultiHelp == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingMultiLayout;
      ConstraintLayout waterMarkSettingMultiLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingMultiLayout == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingMultiTitle;
      TextView waterMarkSettingMultiTitle = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingMultiTitle == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingRightIcon;
      FrameLayout waterMarkSettingRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingRightIcon == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingSelectText;
      TextView waterMarkSettingSelectText = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingSelectText == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingSingleButton;
      TextView waterMarkSettingSingleButton = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingSingleButton == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingSingleLayout;
      ConstraintLayout waterMarkSettingSingleLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingSingleLayout == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingSingleTitle;
      TextView waterMarkSettingSingleTitle = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingSingleTitle == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingStyleImage;
      ImageView waterMarkSettingStyleImage = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingStyleImage == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingStyleText;
      TextView waterMarkSettingStyleText = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingStyleText == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingTitle;
      TextView waterMarkSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many neighbours share a type, so
      // swapping two TextView arguments would still compile but put views in the wrong fields.
      return new WmScreenShareWaterMarkViewBinding(rootView, cbNotesSettingCheckbox,
          ivNotesMarkSettingMultiHelp, tvNotesSettingTitle, waterMarkSettingArrow,
          waterMarkSettingBusinessLayout, waterMarkSettingBusinessText, waterMarkSettingCheckbox,
          waterMarkSettingContent, waterMarkSettingDesText, waterMarkSettingHeader,
          waterMarkSettingImageText, waterMarkSettingMultiBubbleTip, waterMarkSettingMultiButton,
          waterMarkSettingMultiHelp, waterMarkSettingMultiLayout, waterMarkSettingMultiTitle,
          waterMarkSettingRightIcon, waterMarkSettingSelectText, waterMarkSettingSingleButton,
          waterMarkSettingSingleLayout, waterMarkSettingSingleTitle, waterMarkSettingStyleImage,
          waterMarkSettingStyleText, waterMarkSettingTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing waterMarkSettingHeader is
    // reported as the module's package followed by :id/waterMarkSettingHeader.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the only place that identifies which view was missing; the exception type
    // alone is the same as for any other null error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
