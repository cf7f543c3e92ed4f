/*
 * Wraps the keyboard input panel layout: a LinearLayout root holding a text field, an
 * EmoticonPickerView, an emoji toggle ImageView, an input row LinearLayout and a send TextView.
 * Callers inflate through the two inflate overloads or bind a root they already have. bind
 * resolves the five children in a fixed order and throws on the first absent one, so a returned
 * binding always has all five fields set.
 */
package com.torrelia.app_work_circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.app_work_circle.R;
import com.torrelia.workcircle.view.emoticon.EmoticonPickerView;

public final class LayoutKeyBoardPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EmoticonPickerView emojiView;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final LinearLayout llInputContent;

  @NonNull
  public final TextView tvSend;

  private LayoutKeyBoardPanelBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editContent, @NonNull EmoticonPickerView emojiView,
      @NonNull ImageView ivEmoji, @NonNull LinearLayout llInputContent, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.emojiView = emojiView;
    this.ivEmoji = ivEmoji;
    this.llInputContent = llInputContent;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyBoardPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the panel is returned detached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyBoardPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while attachment
    // stays under the flag below; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_key_board_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyBoardPanelBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // The order of checks decides which id is reported. For example, if emoji_view and tv_send are
    // both absent, id is still R.id.emoji_view at the break and that is the name in the message.
    missingId: {
      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.emoji_view;
      EmoticonPickerView emojiView = ViewBindings.findChildViewById(rootView, id);
      if (emojiView == null) {
        break missingId;
      }

      // iv_emoji is also the id of the ImageView in EmojiPopupLayoutBinding; here it resolves
      // within this panel's tree only.
      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ll_input_content;
      LinearLayout llInputContent = ViewBindings.findChildViewById(rootView, id);
      if (llInputContent == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // All five lookups passed; the cast assumes the root is a LinearLayout.
      return new LayoutKeyBoardPanelBinding((LinearLayout) rootView, editContent, emojiView, ivEmoji,
          llInputContent, tvSend);
    }
    // getResourceName yields the readable package:type/entry form for the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
