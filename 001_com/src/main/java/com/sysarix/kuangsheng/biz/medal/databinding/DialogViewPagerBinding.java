/*
 * View binding for dialog_view_pager, giving typed access to the close image, the number text and
 * the ViewPager, plus the root under the name container. bind looks up three children by id and
 * throws a NullPointerException naming the first missing one. The container needs no lookup.
 */
package com.sysarix.kuangsheng.biz.medal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sysarix.kuangsheng.biz.medal.R;

@SuppressWarnings("unchecked")
public final class DialogViewPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final ViewPager viewPager;

  private DialogViewPagerBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull FrameLayout container, @NonNull TextView tvNumber, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.tvNumber = tvNumber;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so attachToParent true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.dialog_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The container is the root view itself, so this cast cannot miss a view. id is left as
      // R.id.close, which was already found.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The field is typed as the androidx ViewPager, so the view with this id must be that class
      // or a subclass, or the assignment throws ClassCastException.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and container are the same object, passed twice.
      return new DialogViewPagerBinding((FrameLayout) rootView, close, container, tvNumber,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
