/*
 * Binds the activity_norml_edit layout to typed fields: an action bar, an EmotionView2, an edit
 * text, two text views, an image view and layout pieces. The inflate overloads create the views
 * and pass the root to bind. bind finds each of the eight children by id in turn and builds the
 * holder only when all exist. The first id that cannot be found is turned into its resource name
 * and thrown in a NullPointerException.
 */
package com.sysarix.kuasheng.my.databinding;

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

import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.common.ui.widget.EmotionView2;
import com.sysarix.kuasheng.my.R;

/**
 * 自动生成的 NormlEdit 的类，用于绑定控件
 */
public final class ActivityNormlEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KyeActionBar actionBar;

  @NonNull
  public final EmotionView2 emojiViewNormal;

  @NonNull
  public final EditText infoEdittext;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView ivNormalEditEmoji;

  /**
   * A plain View, not a subclass; bind accepts any view type under this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvClear;

  private ActivityNormlEditBinding(@NonNull LinearLayout rootView, @NonNull KyeActionBar actionBar,
      @NonNull EmotionView2 emojiViewNormal, @NonNull EditText infoEdittext,
      @NonNull TextView infoText, @NonNull ImageView ivNormalEditEmoji, @NonNull View line,
      @NonNull LinearLayout llInfo, @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.emojiViewNormal = emojiViewNormal;
    this.infoEdittext = infoEdittext;
    this.infoText = infoText;
    this.ivNormalEditEmoji = ivNormalEditEmoji;
    this.line = line;
    this.llInfo = llInfo;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNormlEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNormlEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is added by hand below, so the
    // returned binding always wraps the inflated root itself.
    View root = inflater.inflate(R.layout.activity_norml_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNormlEditBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break here leaves id pointing at the first missing
    // view; for example, if info_text and tv_clear are both absent, info_text is the one reported.
    missingId: {
      id = R.id.action_bar;
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.emoji_view_normal;
      // Found with the generic lookup, so a view of another class under this id raises
      // ClassCastException rather than the missing-view error.
      EmotionView2 emojiViewNormal = ViewBindings.findChildViewById(rootView, id);
      if (emojiViewNormal == null) {
        break missingId;
      }

      id = R.id.info_edittext;
      EditText infoEdittext = ViewBindings.findChildViewById(rootView, id);
      if (infoEdittext == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.iv_normal_edit_emoji;
      ImageView ivNormalEditEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalEditEmoji == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      return new ActivityNormlEditBinding((LinearLayout) rootView, actionBar, emojiViewNormal,
          infoEdittext, infoText, ivNormalEditEmoji, line, llInfo, tvClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
