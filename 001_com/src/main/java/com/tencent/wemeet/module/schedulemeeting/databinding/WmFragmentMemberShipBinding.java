/*
 * Gives typed access to the wm_fragment_member_ship layout: a LinearLayout root holding a close
 * ImageView, a RelativeLayout layoutTemplate, an inner LinearLayout memberShipPanel and a title
 * TextView. The inflate overloads create the layout and pass its root to bind, which checks the
 * four children in the order close, layoutTemplate, memberShipPanel, title. The first one not
 * found stops the lookup and becomes the id in the thrown NullPointerException. Otherwise all four
 * are stored in final fields for the binding's lifetime.
 */
package com.tencent.wemeet.module.schedulemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.schedulemeeting.R;

public final class WmFragmentMemberShipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout layoutTemplate;

  @NonNull
  public final LinearLayout memberShipPanel;

  @NonNull
  public final TextView title;

  private WmFragmentMemberShipBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull RelativeLayout layoutTemplate, @NonNull LinearLayout memberShipPanel,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.layoutTemplate = layoutTemplate;
    this.memberShipPanel = memberShipPanel;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentMemberShipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFragmentMemberShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent; the root is attached by hand
    // below, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.wm_fragment_member_ship, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFragmentMemberShipBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.layoutTemplate;
      RelativeLayout layoutTemplate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemplate == null) {
        break missingId;
      }

      id = R.id.memberShipPanel;
      LinearLayout memberShipPanel = ViewBindings.findChildViewById(rootView, id);
      if (memberShipPanel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new WmFragmentMemberShipBinding((LinearLayout) rootView, close, layoutTemplate,
          memberShipPanel, title);
    }
    // id names the child whose lookup broke out, and getResourceName gives its full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
