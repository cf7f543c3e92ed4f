/*
 * Gives typed access to the views of layout_add_member_look_history, whose root is a FrameLayout
 * holding four views found by ID. The inflate overloads load that layout and pass its root to
 * bind. bind resolves the IDs in declaration order and builds the binding only when all four
 * exist. Otherwise it raises NullPointerException with the first missing ID's resource name. All
 * fields are final and set once by the private constructor.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

/**
 * 新增群成员查看历史布局
 */
public final class LayoutAddMemberLookHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike most sibling bindings, the root type is FrameLayout, and bind
   * casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout msgHistorySelect;

  @NonNull
  public final AppCompatImageView msgHistorySelectBox;

  @NonNull
  public final ImageView msgHistorySelectInfo;

  @NonNull
  public final TextView msgHistoryText;

  private LayoutAddMemberLookHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout msgHistorySelect, @NonNull AppCompatImageView msgHistorySelectBox,
      @NonNull ImageView msgHistorySelectInfo, @NonNull TextView msgHistoryText) {
    this.rootView = rootView;
    this.msgHistorySelect = msgHistorySelect;
    this.msgHistorySelectBox = msgHistorySelectBox;
    this.msgHistorySelectInfo = msgHistorySelectInfo;
    this.msgHistoryText = msgHistoryText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddMemberLookHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddMemberLookHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout params; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_add_member_look_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddMemberLookHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out with id holding that ID. For example, if msgHistorySelectInfo is
    // missing, the first two views were found, msgHistoryText is never searched, and the message
    // names R.id.msgHistorySelectInfo.
    missingId: {
      id = R.id.msgHistorySelect;
      LinearLayout msgHistorySelect = ViewBindings.findChildViewById(rootView, id);
      if (msgHistorySelect == null) {
        break missingId;
      }

      id = R.id.msgHistorySelectBox;
      AppCompatImageView msgHistorySelectBox = ViewBindings.findChildViewById(rootView, id);
      if (msgHistorySelectBox == null) {
        break missingId;
      }

      id = R.id.msgHistorySelectInfo;
      ImageView msgHistorySelectInfo = ViewBindings.findChildViewById(rootView, id);
      if (msgHistorySelectInfo == null) {
        break missingId;
      }

      id = R.id.msgHistoryText;
      TextView msgHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (msgHistoryText == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if bind is handed a root of another
      // type.
      return new LayoutAddMemberLookHistoryBinding((FrameLayout) rootView, msgHistorySelect,
          msgHistorySelectBox, msgHistorySelectInfo, msgHistoryText);
    }
    // Reached only through a break; turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
