/*
 * Holds the views of the department layout under a LinearLayout root. bind finds four children by
 * id and wraps the included select-all block in LayoutSelContactsSelAllBinding. It builds the
 * holder only when all four are found; otherwise it throws a NullPointerException naming the first
 * missing id. Both inflate overloads create the tree and end in bind.
 */
package com.sysarix.kuasheng.biz.selectcontacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.selectcontacts.R;
import com.sysarix.kuasheng.common.ui.navigationlayout.NavigationLayout;

public final class FragmentSelectContactsDepartmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationLayout navigation;

  @NonNull
  public final TextView noDataTxt;

  @NonNull
  public final RecyclerView rvContainer;

  /**
   * This is the binding of the included select-all block, not its raw root view.
   */
  @NonNull
  public final LayoutSelContactsSelAllBinding selAll;

  private FragmentSelectContactsDepartmentBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationLayout navigation, @NonNull TextView noDataTxt,
      @NonNull RecyclerView rvContainer, @NonNull LayoutSelContactsSelAllBinding selAll) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.noDataTxt = noDataTxt;
    this.rvContainer = rvContainer;
    this.selAll = selAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectContactsDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectContactsDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which is the view bind expects,
    // while parent can still shape its layout params.
    View root = inflater.inflate(R.layout.fragment_select_contacts_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectContactsDepartmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The select-all block is checked last. If the other three are found and there is no sel_all
    // view, id holds R.id.sel_all when the break reaches the throw.
    missingId: {
      id = R.id.navigation;
      NavigationLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.no_data_txt;
      TextView noDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (noDataTxt == null) {
        break missingId;
      }

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.sel_all;
      View selAll = ViewBindings.findChildViewById(rootView, id);
      if (selAll == null) {
        break missingId;
      }
      // Only a non-null view reaches the nested bind, and the holder stores the binding it
      // returns.
      LayoutSelContactsSelAllBinding binding_selAll = LayoutSelContactsSelAllBinding.bind(selAll);

      return new FragmentSelectContactsDepartmentBinding((LinearLayout) rootView, navigation,
          noDataTxt, rvContainer, binding_selAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
