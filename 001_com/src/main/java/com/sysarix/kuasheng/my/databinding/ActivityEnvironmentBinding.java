/*
 * Binds the activity_environment layout, whose only required child is the about_list
 * GroupListView, to typed fields. The inflate overloads build the view tree and hand its root to
 * bind. bind looks the list up below the root and returns the holder, or throws if the list is
 * absent.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.grouplist.GroupListView;
import com.sysarix.kuasheng.my.R;

/**
 * 自动生成的 Environment 的类，用于绑定控件
 */
public final class ActivityEnvironmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GroupListView aboutList;

  private ActivityEnvironmentBinding(@NonNull LinearLayout rootView,
      @NonNull GroupListView aboutList) {
    this.rootView = rootView;
    this.aboutList = aboutList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens in the next step
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_environment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnvironmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.about_list;
      GroupListView aboutList = ViewBindings.findChildViewById(rootView, id);
      if (aboutList == null) {
        break missingId;
      }

      return new ActivityEnvironmentBinding((LinearLayout) rootView, aboutList);
    }
    // Reached only when the lookup broke out; the message carries the full resource name of
    // about_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
