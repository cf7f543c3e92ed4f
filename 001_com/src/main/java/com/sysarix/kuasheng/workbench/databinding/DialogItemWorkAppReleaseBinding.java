/*
 * Binds the app release dialog layout, whose RelativeLayout root holds an image, two text buttons,
 * a content text and a title. bind searches for these five children by ID in field order and
 * throws a NullPointerException naming the first one absent. The updateRelativeBg field is not
 * looked up: it is the root itself, so getRoot and updateRelativeBg return the same object.
 */
package com.sysarix.kuasheng.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.workbench.R;

public final class DialogItemWorkAppReleaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView appImg;

  @NonNull
  public final TextView btnEnter;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout updateRelativeBg;

  private DialogItemWorkAppReleaseBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView appImg, @NonNull TextView btnEnter, @NonNull TextView btnLeft,
      @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull RelativeLayout updateRelativeBg) {
    this.rootView = rootView;
    this.appImg = appImg;
    this.btnEnter = btnEnter;
    this.btnLeft = btnLeft;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.updateRelativeBg = updateRelativeBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemWorkAppReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemWorkAppReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even though attaching happens separately. A
    // null parent with a true attachToParent fails at addView.
    View root = inflater.inflate(R.layout.dialog_item_work_app_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemWorkAppReleaseBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so that after a break it names the missing view. For
    // example, with app_img and btn_enter present but btn_left absent, the message names btn_left.
    missingId: {
      id = R.id.app_img;
      AppCompatImageView appImg = ViewBindings.findChildViewById(rootView, id);
      if (appImg == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      TextView btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No lookup here: the background view is the root cast to RelativeLayout, so another root
      // type throws ClassCastException. Any change made through this field changes the dialog's
      // root view.
      RelativeLayout updateRelativeBg = (RelativeLayout) rootView;

      return new DialogItemWorkAppReleaseBinding((RelativeLayout) rootView, appImg, btnEnter,
          btnLeft, tvContent, tvTitle, updateRelativeBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
