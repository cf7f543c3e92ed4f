/*
 * Binds the account security fragment layout. The root LinearLayoutCompat is also exposed as
 * accountSecurity, and a GroupListView child is looked up by id. inflate always inflates
 * unattached, optionally adds the root to the parent, then defers to bind. bind fails with a
 * NullPointerException naming the resource when the group list is absent.
 */
package com.sysarix.kuasheng.biz.security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.biz.security.R;
import com.sysarix.kuasheng.common.ui.grouplist.GroupListView;

public final class FragmentAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat accountSecurity;

  @NonNull
  public final GroupListView groupList;

  private FragmentAccountSecurityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat accountSecurity, @NonNull GroupListView groupList) {
    this.rootView = rootView;
    this.accountSecurity = accountSecurity;
    this.groupList = groupList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_security, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSecurityBinding bind(@NonNull View rootView) {
    // The root itself is the account_security view, so it needs no lookup and the same object
    // fills both rootView and accountSecurity.
    LinearLayoutCompat accountSecurity = (LinearLayoutCompat) rootView;

    int id;
    missingId: {
      // The group list is the only child searched for; any layout lacking this id makes bind
      // throw.
      id = R.id.group_list;
      GroupListView groupList = ViewBindings.findChildViewById(rootView, id);
      if (groupList == null) {
        break missingId;
      }

      return new FragmentAccountSecurityBinding((LinearLayoutCompat) rootView, accountSecurity,
          groupList);
    }
    // getResourceName turns the numeric id back into its resource name, so the exception message
    // names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
