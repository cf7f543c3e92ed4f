/*
 * Binds the apps notification dialog layout. inflate parses the layout resource and passes its
 * LinearLayout root to bind, which finds a close image, a page indicator and a ViewPager by ID.
 * The indicator and pager are only located here; they are not linked to each other. Any child not
 * found stops binding with a NullPointerException naming its ID.
 */
package com.sysarix.kuasheng.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sysarix.kuasheng.common.ui.widget.ViewPagerIndicator;
import com.sysarix.kuasheng.workbench.R;

public final class DialogWorkAppsNotifyTiyanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCloseDialog;

  @NonNull
  public final ViewPagerIndicator vpIndicator;

  @NonNull
  public final ViewPager vpWorkAppsNotify;

  private DialogWorkAppsNotifyTiyanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCloseDialog, @NonNull ViewPagerIndicator vpIndicator,
      @NonNull ViewPager vpWorkAppsNotify) {
    this.rootView = rootView;
    this.imgCloseDialog = imgCloseDialog;
    this.vpIndicator = vpIndicator;
    this.vpWorkAppsNotify = vpWorkAppsNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkAppsNotifyTiyanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkAppsNotifyTiyanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater set the root's layout params from
    // that parent. Attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_work_apps_notify_tiyan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkAppsNotifyTiyanBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw while id still holds
    // that view's ID. For example, id holds vp_indicator if the close image is present but the
    // indicator is not.
    missingId: {
      id = R.id.img_close_dialog;
      ImageView imgCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDialog == null) {
        break missingId;
      }

      id = R.id.vp_indicator;
      ViewPagerIndicator vpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vpIndicator == null) {
        break missingId;
      }

      id = R.id.vp_work_apps_notify;
      ViewPager vpWorkAppsNotify = ViewBindings.findChildViewById(rootView, id);
      if (vpWorkAppsNotify == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogWorkAppsNotifyTiyanBinding((LinearLayout) rootView, imgCloseDialog,
          vpIndicator, vpWorkAppsNotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
