/*
 * Binds the create-team dialog layout: a close icon, a create-team text, two dividers and three
 * department entries, each wrapped in its own ItemDepartmentInfoBinding. The inflate overloads
 * build the tree and pass its root to bind. bind checks each required child in a fixed order and
 * builds the nested bindings as it goes. If any lookup fails, no binding is returned and the
 * exception names the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class DialogCreateTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each department field is a nested binding over an included view, so that view's inner views
   * are reached through the nested binding, not through fields here.
   */
  @NonNull
  public final ItemDepartmentInfoBinding departmentOne;

  @NonNull
  public final ItemDepartmentInfoBinding departmentThree;

  @NonNull
  public final ItemDepartmentInfoBinding departmentTwo;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCreateTeam;

  /**
   * The department parameters run one, three, two, the order in which bind finds them. All three
   * share a type, so swapping arguments would silently swap the departments.
   */
  private DialogCreateTeamBinding(@NonNull LinearLayout rootView,
      @NonNull ItemDepartmentInfoBinding departmentOne,
      @NonNull ItemDepartmentInfoBinding departmentThree,
      @NonNull ItemDepartmentInfoBinding departmentTwo, @NonNull View dividerOne,
      @NonNull View dividerTwo, @NonNull ImageView ivClose, @NonNull TextView tvCreateTeam) {
    this.rootView = rootView;
    this.departmentOne = departmentOne;
    this.departmentThree = departmentThree;
    this.departmentTwo = departmentTwo;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.ivClose = ivClose;
    this.tvCreateTeam = tvCreateTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView call below does. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_create_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateTeamBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.department_one;
      View departmentOne = ViewBindings.findChildViewById(rootView, id);
      if (departmentOne == null) {
        break missingId;
      }
      // Any exception thrown by ItemDepartmentInfoBinding.bind leaves this method at once, before
      // the remaining ids are checked.
      ItemDepartmentInfoBinding binding_departmentOne = ItemDepartmentInfoBinding.bind(departmentOne);

      id = R.id.department_three;
      View departmentThree = ViewBindings.findChildViewById(rootView, id);
      if (departmentThree == null) {
        break missingId;
      }
      ItemDepartmentInfoBinding binding_departmentThree = ItemDepartmentInfoBinding.bind(departmentThree);

      id = R.id.department_two;
      View departmentTwo = ViewBindings.findChildViewById(rootView, id);
      if (departmentTwo == null) {
        break missingId;
      }
      ItemDepartmentInfoBinding binding_departmentTwo = ItemDepartmentInfoBinding.bind(departmentTwo);

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_create_team;
      TextView tvCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTeam == null) {
        break missingId;
      }

      return new DialogCreateTeamBinding((LinearLayout) rootView, binding_departmentOne,
          binding_departmentThree, binding_departmentTwo, dividerOne, dividerTwo, ivClose,
          tvCreateTeam);
    }
    // id still holds the value set just before the failed lookup. If divider_two is absent, for
    // instance, the message names R.id.divider_two, and the close icon and text are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
