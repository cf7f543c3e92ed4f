/*
 * Binds the checkbox dialog content, a RelativeLayout root holding one CheckBox named cbCheckBox.
 * inflate creates the tree and bind looks up the checkbox. The binding is returned only if the
 * checkbox exists; otherwise a NullPointerException names the missing id.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class WmDialogContentCheckboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCheckBox;

  private WmDialogContentCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbCheckBox) {
    this.rootView = rootView;
    this.cbCheckBox = cbCheckBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmDialogContentCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root comes back detached and without layout params from
    // the XML root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmDialogContentCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds to parent only on request; attachToParent true with a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.wm_dialog_content_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single child, any failure names cbCheckBox. The root cast throws ClassCastException if
   * the layout's root is not a RelativeLayout.
   */
  @NonNull
  public static WmDialogContentCheckboxBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cbCheckBox;
      CheckBox cbCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckBox == null) {
        break missingId;
      }

      return new WmDialogContentCheckboxBinding((RelativeLayout) rootView, cbCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
