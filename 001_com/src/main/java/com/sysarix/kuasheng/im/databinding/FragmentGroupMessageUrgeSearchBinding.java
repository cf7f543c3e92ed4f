/*
 * Wraps the inflated group-message urge search layout so callers reach its child views through
 * typed final fields instead of repeated lookups. Both inflate overloads build the tree from
 * R.layout.fragment_group_message_urge_search and hand it to bind. bind resolves every child id
 * under the root, then calls the private constructor. It throws a NullPointerException naming the
 * first id it cannot find, so a returned binding never holds a null view.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class FragmentGroupMessageUrgeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlBottomSelect;

  /**
   * Holds the same LinearLayout as rootView_, because bind passes the root for both parameters, so
   * reading this field and calling getRoot return one object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvSelect;

  @NonNull
  public final AppCompatTextView tvSelectNum;

  private FragmentGroupMessageUrgeSearchBinding(@NonNull LinearLayout rootView_,
      @NonNull RelativeLayout layoutEmpty, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rlBottomSelect, @NonNull LinearLayout rootView,
      @NonNull TextView tvEmpty, @NonNull AppCompatTextView tvSelect,
      @NonNull AppCompatTextView tvSelectNum) {
    this.rootView_ = rootView_;
    this.layoutEmpty = layoutEmpty;
    this.recycler = recycler;
    this.rlBottomSelect = rlBottomSelect;
    this.rootView = rootView;
    this.tvEmpty = tvEmpty;
    this.tvSelect = tvSelect;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentGroupMessageUrgeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupMessageUrgeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params, and attaching happens afterwards by
    // hand so bind always receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_group_message_urge_search, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupMessageUrgeSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_empty;
      RelativeLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rlBottomSelect;
      RelativeLayout rlBottomSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomSelect == null) {
        break missingId;
      }

      // The root is cast here, before tv_empty is checked, so a root that is not a LinearLayout
      // raises ClassCastException even when later ids are missing.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      AppCompatTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvSelectNum;
      AppCompatTextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      return new FragmentGroupMessageUrgeSearchBinding((LinearLayout) rootView, layoutEmpty,
          recycler, rlBottomSelect, rootView_, tvEmpty, tvSelect, tvSelectNum);
    }
    // id still holds the failing lookup's value; for example, if recycler is absent the message
    // ends with its full resource name in package:id/recycler form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
