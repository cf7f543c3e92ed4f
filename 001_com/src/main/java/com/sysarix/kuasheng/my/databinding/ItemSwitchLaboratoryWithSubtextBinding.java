/*
 * Binds the item_switch_laboratory_with_subtext layout, a LinearLayoutCompat root holding a switch
 * button, a title and a subtitle. The inflate overloads inflate the layout and pass its root to
 * bind. bind searches the three children in a fixed order and builds the holder only when all are
 * present.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.widget.SwitchButton;
import com.sysarix.kuasheng.my.R;

public final class ItemSwitchLaboratoryWithSubtextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwitchButton itemSwitchBtn;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Private; bind supplies every argument after its null check.
   */
  private ItemSwitchLaboratoryWithSubtextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwitchButton itemSwitchBtn, @NonNull TextView itemTitle,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.itemSwitchBtn = itemSwitchBtn;
    this.itemTitle = itemTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchLaboratoryWithSubtextBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root keeps no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchLaboratoryWithSubtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets attachToParent decide separately below; when it is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_switch_laboratory_with_subtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchLaboratoryWithSubtextBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    // The order is item_switch_btn, item_title, tvSubTitle. For example, with the switch and title
    // present but no tvSubTitle, id ends at R.id.tvSubTitle and that name is reported.
    missingId: {
      id = R.id.item_switch_btn;
      SwitchButton itemSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitchBtn == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root and throws otherwise.
      return new ItemSwitchLaboratoryWithSubtextBinding((LinearLayoutCompat) rootView, itemSwitchBtn,
          itemTitle, tvSubTitle);
    }
    // Only a break reaches this point, so id is the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
