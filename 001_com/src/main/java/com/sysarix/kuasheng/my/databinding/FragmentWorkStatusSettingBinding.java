/*
 * Holds typed references to the views of the work status setting layout, whose root is a
 * NestedScrollView. A caller gets an instance from inflate, which builds the layout and passes its
 * root to bind, or calls bind directly on a tree that is already inflated. bind looks up six
 * required child views by id in a fixed order. It throws a NullPointerException naming the first
 * view it cannot find, so every public field is non-null once an instance exists.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.widget.SwitchButton;
import com.sysarix.kuasheng.my.R;

public final class FragmentWorkStatusSettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SwitchButton cbAutoResponseToggle;

  @NonNull
  public final LinearLayout llAutoResponse;

  @NonNull
  public final LinearLayout rootLL;

  @NonNull
  public final RecyclerView rvAutoResponse;

  @NonNull
  public final RecyclerView rvStatusList;

  @NonNull
  public final TextView tvAutoResponseAdd;

  private FragmentWorkStatusSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull SwitchButton cbAutoResponseToggle, @NonNull LinearLayout llAutoResponse,
      @NonNull LinearLayout rootLL, @NonNull RecyclerView rvAutoResponse,
      @NonNull RecyclerView rvStatusList, @NonNull TextView tvAutoResponseAdd) {
    this.rootView = rootView;
    this.cbAutoResponseToggle = cbAutoResponseToggle;
    this.llAutoResponse = llAutoResponse;
    this.rootLL = rootLL;
    this.rvAutoResponse = rvAutoResponse;
    this.rvStatusList = rvStatusList;
    this.tvAutoResponseAdd = tvAutoResponseAdd;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkStatusSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkStatusSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, while a non-null parent still supplies layout params; addView then attaches it by
    // hand. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_work_status_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkStatusSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block, skipping the return, with id still holding the
    // id just tried. For example, if rv_auto_response is absent, id equals R.id.rv_auto_response
    // and the exception names it.
    missingId: {
      id = R.id.cb_auto_response_toggle;
      SwitchButton cbAutoResponseToggle = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoResponseToggle == null) {
        break missingId;
      }

      id = R.id.ll_auto_response;
      LinearLayout llAutoResponse = ViewBindings.findChildViewById(rootView, id);
      if (llAutoResponse == null) {
        break missingId;
      }

      id = R.id.rootLL;
      LinearLayout rootLL = ViewBindings.findChildViewById(rootView, id);
      if (rootLL == null) {
        break missingId;
      }

      id = R.id.rv_auto_response;
      RecyclerView rvAutoResponse = ViewBindings.findChildViewById(rootView, id);
      if (rvAutoResponse == null) {
        break missingId;
      }

      id = R.id.rvStatusList;
      RecyclerView rvStatusList = ViewBindings.findChildViewById(rootView, id);
      if (rvStatusList == null) {
        break missingId;
      }

      id = R.id.tv_auto_response_add;
      TextView tvAutoResponseAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoResponseAdd == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a NestedScrollView.
      return new FragmentWorkStatusSettingBinding((NestedScrollView) rootView, cbAutoResponseToggle,
          llAutoResponse, rootLL, rvAutoResponse, rvStatusList, tvAutoResponseAdd);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
