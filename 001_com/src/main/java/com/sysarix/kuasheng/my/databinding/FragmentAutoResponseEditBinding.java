/*
 * Binds the auto-response editing layout: an action bar, a text field, an emoji icon, a frame for
 * an emotion panel, a divider view and a count label, all under a LinearLayoutCompat root. Either
 * inflate overload builds the tree and passes it to bind. bind resolves all six children in a
 * fixed order and only then calls the private constructor. A missing child stops bind with an
 * exception naming it, so an existing binding always holds six non-null views.
 */
package com.sysarix.kuasheng.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.my.R;

public final class FragmentAutoResponseEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final EditText etAutoResponseEdit;

  @NonNull
  public final ImageView ivAutoResponseEditEmoji;

  @NonNull
  public final FrameLayout layoutEmotion;

  /**
   * Typed only as View, so a view of any class with this id is accepted; no narrowing cast can
   * fail for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAutoResponseEditNum;

  private FragmentAutoResponseEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull KyeActionBar actionBar, @NonNull EditText etAutoResponseEdit,
      @NonNull ImageView ivAutoResponseEditEmoji, @NonNull FrameLayout layoutEmotion,
      @NonNull View line, @NonNull TextView tvAutoResponseEditNum) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.etAutoResponseEdit = etAutoResponseEdit;
    this.ivAutoResponseEditEmoji = ivAutoResponseEditEmoji;
    this.layoutEmotion = layoutEmotion;
    this.line = line;
    this.tvAutoResponseEditNum = tvAutoResponseEditNum;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoResponseEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root returned by getRoot is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoResponseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which bind expects. With a
    // non-null parent, that parent's layout parameters still apply.
    View root = inflater.inflate(R.layout.fragment_auto_response_edit, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoResponseEditBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.et_auto_response_edit;
      EditText etAutoResponseEdit = ViewBindings.findChildViewById(rootView, id);
      if (etAutoResponseEdit == null) {
        break missingId;
      }

      id = R.id.iv_auto_response_edit_emoji;
      ImageView ivAutoResponseEditEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoResponseEditEmoji == null) {
        break missingId;
      }

      id = R.id.layoutEmotion;
      FrameLayout layoutEmotion = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmotion == null) {
        break missingId;
      }

      // line is checked after layoutEmotion and before the count label. If it is absent, the
      // lookups stop here, so any missing id after it never appears in the message.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_auto_response_edit_num;
      TextView tvAutoResponseEditNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoResponseEditNum == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; other root types throw ClassCastException.
      return new FragmentAutoResponseEditBinding((LinearLayoutCompat) rootView, actionBar,
          etAutoResponseEdit, ivAutoResponseEditEmoji, layoutEmotion, line, tvAutoResponseEditNum);
    }
    // For example, if the first four lookups succeed and line is absent, id is R.id.line and the
    // count label is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
