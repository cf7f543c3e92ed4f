/*
 * Binds the friend-apply screen: an action bar, a name field that is a NoEmojiClearableEditText, a
 * title, and two tip labels under a LinearLayout root. inflate builds the views from the layout
 * resource and passes the root to bind. bind fetches each id in order and returns a filled binding
 * only when every lookup succeeds. Otherwise it raises an exception naming the first id that was
 * not found.
 */
package com.sysarix.kuasheng.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.common.ui.widget.NoEmojiClearableEditText;
import com.sysarix.kuasheng.contacts.R;

public final class ActivityContactsFriendApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final NoEmojiClearableEditText etName;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvTip;

  private ActivityContactsFriendApplyBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull NoEmojiClearableEditText etName,
      @NonNull TextView title, @NonNull TextView tvBottomTip, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.etName = etName;
    this.title = title;
    this.tvBottomTip = tvBottomTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsFriendApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add getRoot() to a container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsFriendApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with attach false returns the root itself. A supplied parent still lets the
    // inflater create matching layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_contacts_friend_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsFriendApplyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // The edit field is typed as NoEmojiClearableEditText. If the layout declares a different
      // view type under et_name, the generic lookup returns it unchecked, and the assignment fails
      // with ClassCastException.
      id = R.id.et_name;
      NoEmojiClearableEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityContactsFriendApplyBinding((LinearLayout) rootView, actionBar, etName,
          title, tvBottomTip, tvTip);
    }
    // With title and tv_tip both absent, id is R.id.title at the break, because title is looked up
    // first. The message therefore names title only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
