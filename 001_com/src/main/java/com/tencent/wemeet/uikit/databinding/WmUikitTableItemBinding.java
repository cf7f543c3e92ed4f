/*
 * Binds the table-item layout, which shares ids such as infoBtn, layoutItem and tvTitle with the
 * setting-item binding. It adds a description text, right and arrow icon buttons, and extra Spaces
 * including measureHelper. inflate adds the layout's views into a given parent and binds against
 * that parent, so the parent is the root. bind walks fourteen ids in a fixed order and returns a
 * binding only when all are present; otherwise it throws, naming the first missing id. The binding
 * holds no state beyond these final references.
 */
package com.tencent.wemeet.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.uikit.R;
import com.tencent.wemeet.uikit.widget.button.WMIconImageButton;
import com.tencent.wemeet.uikit.widget.button.WMInfoButton;

import java.util.Objects;

public final class WmUikitTableItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Space descSpace;

  @NonNull
  public final WMIconImageButton iconArrow;

  @NonNull
  public final WMInfoButton infoBtn;

  @NonNull
  public final Space infoSpace;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final Space leftIconSpace;

  @NonNull
  public final WMIconImageButton leftImageIcon;

  @NonNull
  public final Space measureHelper;

  @NonNull
  public final Space mediumSpace;

  @NonNull
  public final WMIconImageButton rightImageIcon;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHintText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind is the only caller, and it passes the views in the same order in which the
   * fields are declared.
   */
  private WmUikitTableItemBinding(@NonNull View rootView, @NonNull Space descSpace,
      @NonNull WMIconImageButton iconArrow, @NonNull WMInfoButton infoBtn,
      @NonNull Space infoSpace, @NonNull ConstraintLayout layoutItem,
      @NonNull Space leftIconSpace, @NonNull WMIconImageButton leftImageIcon,
      @NonNull Space measureHelper, @NonNull Space mediumSpace,
      @NonNull WMIconImageButton rightImageIcon, @NonNull TextView tvContentTitle,
      @NonNull TextView tvDesc, @NonNull TextView tvHintText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.descSpace = descSpace;
    this.iconArrow = iconArrow;
    this.infoBtn = infoBtn;
    this.infoSpace = infoSpace;
    this.layoutItem = layoutItem;
    this.leftIconSpace = leftIconSpace;
    this.leftImageIcon = leftImageIcon;
    this.measureHelper = measureHelper;
    this.mediumSpace = mediumSpace;
    this.rightImageIcon = rightImageIcon;
    this.tvContentTitle = tvContentTitle;
    this.tvDesc = tvDesc;
    this.tvHintText = tvHintText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmUikitTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, because the views are attached to parent and then
    // searched for there.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_uikit_table_item, parent);
    // Binds parent rather than a fresh view: with a parent given, the two-argument inflate
    // attaches the views and returns parent anyway.
    return bind(parent);
  }

  @NonNull
  public static WmUikitTableItemBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in alphabetical order of field name, descSpace first and tvTitle last, and
    // id is assigned before each lookup so a break leaves the missing view's id behind. For
    // example, if only tvDesc is missing, the first eleven lookups succeed, the twelfth returns
    // null, and tvHintText and tvTitle are never searched.
    missingId: {
      id = R.id.descSpace;
      // findChildViewById returns null both for an absent id and when rootView is not a ViewGroup;
      // either case ends in the exception below.
      Space descSpace = ViewBindings.findChildViewById(rootView, id);
      if (descSpace == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      WMIconImageButton iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      WMInfoButton infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.infoSpace;
      Space infoSpace = ViewBindings.findChildViewById(rootView, id);
      if (infoSpace == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.leftIconSpace;
      Space leftIconSpace = ViewBindings.findChildViewById(rootView, id);
      if (leftIconSpace == null) {
        break missingId;
      }

      id = R.id.leftImageIcon;
      WMIconImageButton leftImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftImageIcon == null) {
        break missingId;
      }

      id = R.id.measureHelper;
      Space measureHelper = ViewBindings.findChildViewById(rootView, id);
      if (measureHelper == null) {
        break missingId;
      }

      id = R.id.mediumSpace;
      Space mediumSpace = ViewBindings.findChildViewById(rootView, id);
      if (mediumSpace == null) {
        break missingId;
      }

      id = R.id.rightImageIcon;
      WMIconImageButton rightImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightImageIcon == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHintText;
      TextView tvHintText = ViewBindings.findChildViewById(rootView, id);
      if (tvHintText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all fourteen lookups returned views.
      return new WmUikitTableItemBinding(rootView, descSpace, iconArrow, infoBtn, infoSpace,
          layoutItem, leftIconSpace, leftImageIcon, measureHelper, mediumSpace, rightImageIcon,
          tvContentTitle, tvDesc, tvHintText, tvTitle);
    }
    // getResourceName gives the package-qualified name of the missing id, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
