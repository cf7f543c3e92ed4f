/*
 * Binds the item_switch2 layout, a LinearLayoutCompat root with a switch button, a title and a
 * content text, to typed final fields. The inflate overloads inflate the layout and hand its root
 * to bind. bind searches the three children by id and throws, naming the first one it cannot find.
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

public final class ItemSwitch2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwitchButton itemSwitchBtn;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView tvContent;

  /**
   * Private; bind is the only caller and checks each child for null first.
   */
  private ItemSwitch2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwitchButton itemSwitchBtn, @NonNull TextView itemTitle,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.itemSwitchBtn = itemSwitchBtn;
    this.itemTitle = itemTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitch2Binding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no container, so the root has no parent layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that attaching stays under attachToParent; when that is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_switch2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitch2Binding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    // The search order is item_switch_btn, item_title, tv_content; for example, if only tv_content
    // is missing, the first two are found and the error names tv_content.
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ItemSwitch2Binding((LinearLayoutCompat) rootView, itemSwitchBtn, itemTitle,
          tvContent);
    }
    // The missing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
