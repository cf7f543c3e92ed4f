/*
 * Binds the about-screen layout: a GroupListView list, an image, a protocol text and a version
 * text under a ConstraintLayout root. The inflate overloads create the view tree and call bind,
 * and bind can also wrap an already inflated view. Either way the four children are resolved in
 * order, and the first one missing stops construction with a NullPointerException naming its id.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.grouplist.GroupListView;
import com.sysarix.kuasheng.my.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GroupListView gvList;

  @NonNull
  public final AppCompatImageView ivCode;

  @NonNull
  public final AppCompatTextView tvProtocol;

  @NonNull
  public final AppCompatTextView tvVersion;

  private FragmentAboutBinding(@NonNull ConstraintLayout rootView, @NonNull GroupListView gvList,
      @NonNull AppCompatImageView ivCode, @NonNull AppCompatTextView tvProtocol,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.gvList = gvList;
    this.ivCode = ivCode;
    this.tvProtocol = tvProtocol;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root itself rather
    // than the parent, which is what bind needs. addView below attaches it when requested.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gvList;
      // If the view with the gvList id has a class other than GroupListView, this assignment
      // throws ClassCastException.
      GroupListView gvList = ViewBindings.findChildViewById(rootView, id);
      if (gvList == null) {
        break missingId;
      }

      id = R.id.ivCode;
      AppCompatImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      AppCompatTextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // All four references are non-null here, and the cast requires a ConstraintLayout root.
      return new FragmentAboutBinding((ConstraintLayout) rootView, gvList, ivCode, tvProtocol,
          tvVersion);
    }
    // For instance, with gvList and ivCode present but tvProtocol missing, id is R.id.tvProtocol
    // and tvVersion is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
