/*
 * Binds the layout_common_no_data layout, a LinearLayoutCompat root with its required tv_add
 * TextView. inflate creates the tree and attaches it if asked, then bind checks for tv_add and
 * builds the holder.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.contacts.R;

public final class LayoutCommonNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvAdd;

  /**
   * Only bind calls this, after it has made sure tv_add exists.
   */
  private LayoutCommonNoDataBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the new root. attachToParent set to true with a null
    // parent throws a NullPointerException at addView below.
    View root = inflater.inflate(R.layout.layout_common_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonNoDataBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The cast needs a LinearLayoutCompat root; any other root class throws a
      // ClassCastException.
      return new LayoutCommonNoDataBinding((LinearLayoutCompat) rootView, tvAdd);
    }
    // Only tv_add is looked up, so this branch always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
