/*
 * Holds typed references to the views of the setting-item layout: title, content-title and hint
 * TextViews, an info button, a left icon button, a switch, several Spaces and an inner
 * ConstraintLayout. inflate adds the layout's views into a caller-supplied parent and then calls
 * bind on that same parent, so the parent becomes the binding's root. bind looks up ten views by
 * id in a fixed order. It returns a binding only when every one is found, and otherwise throws an
 * exception naming the first id it could not find.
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
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch;

import java.util.Objects;

public final class WmUikitSettingItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WMInfoButton infoBtn;

  @NonNull
  public final Space infoSpace;

  @NonNull
  public final WMSwitch itemSwitch;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final Space leftIconSpace;

  @NonNull
  public final WMIconImageButton leftImageIcon;

  @NonNull
  public final Space mediumSpace;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvHintText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which passes a non-null view for every argument.
   */
  private WmUikitSettingItemBinding(@NonNull View rootView, @NonNull WMInfoButton infoBtn,
      @NonNull Space infoSpace, @NonNull WMSwitch itemSwitch,
      @NonNull ConstraintLayout layoutItem, @NonNull Space leftIconSpace,
      @NonNull WMIconImageButton leftImageIcon, @NonNull Space mediumSpace,
      @NonNull TextView tvContentTitle, @NonNull TextView tvHintText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.infoBtn = infoBtn;
    this.infoSpace = infoSpace;
    this.itemSwitch = itemSwitch;
    this.layoutItem = layoutItem;
    this.leftIconSpace = leftIconSpace;
    this.leftImageIcon = leftImageIcon;
    this.mediumSpace = mediumSpace;
    this.tvContentTitle = tvContentTitle;
    this.tvHintText = tvHintText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmUikitSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is always attached into parent and there is no detached form, so a null parent is
    // rejected up front with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the two-argument inflate attaches the views to parent and returns
    // parent, which is why the next step binds parent instead of reading the return value.
    inflater.inflate(R.layout.wm_uikit_setting_item, parent);
    return bind(parent);
  }

  @NonNull
  public static WmUikitSettingItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a break leaves this block, id still names
    // the missing view. For example, if infoBtn is found but infoSpace is not, the exception names
    // infoSpace and the later ids are never looked up.
    missingId: {
      id = R.id.infoBtn;
      // findChildViewById searches the children of rootView; if rootView is not a ViewGroup it
      // finds nothing, and this first check already fails.
      WMInfoButton infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.infoSpace;
      Space infoSpace = ViewBindings.findChildViewById(rootView, id);
      if (infoSpace == null) {
        break missingId;
      }

      id = R.id.itemSwitch;
      WMSwitch itemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch == null) {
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

      id = R.id.mediumSpace;
      Space mediumSpace = ViewBindings.findChildViewById(rootView, id);
      if (mediumSpace == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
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

      // Reached only when all ten lookups returned views.
      return new WmUikitSettingItemBinding(rootView, infoBtn, infoSpace, itemSwitch, layoutItem,
          leftIconSpace, leftImageIcon, mediumSpace, tvContentTitle, tvHintText, tvTitle);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
