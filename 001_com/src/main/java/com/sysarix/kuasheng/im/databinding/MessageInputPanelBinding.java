/*
 * Binds the views of the message_input_panel layout, which covers audio, emotion, extension, mask
 * and send controls, after that layout has been inflated into a caller-supplied container. inflate
 * adds the layout's content to the parent and then calls bind on that same parent, so the
 * binding's root is the container, not a view from the layout. bind looks up each required child
 * by ID in a fixed order and stops at the first one it cannot find. Every public field is final
 * and non-null once construction succeeds.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.widget.EmotionView;
import com.sysarix.kuasheng.im.widget.KeyboardHeightFrameLayout;

public final class MessageInputPanelBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever was passed to bind, which after inflate is the
   * caller's parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button audioButton;

  @NonNull
  public final ImageView audioImageView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView collapsibleIv;

  @NonNull
  public final TextView corpTeamVisitorInvisibleCheckbox;

  @NonNull
  public final TextView disableInputTipTextView;

  @NonNull
  public final FrameLayout editFl;

  @NonNull
  public final EditText editText;

  @NonNull
  public final KeyboardHeightFrameLayout emotionContainerFrameLayout;

  @NonNull
  public final ImageView emotionImageView;

  @NonNull
  public final EmotionView emotionLayout;

  @NonNull
  public final ViewPager2 extBtn;

  @NonNull
  public final KeyboardHeightFrameLayout extContainerContainerLayout;

  @NonNull
  public final ImageView extImageView;

  @NonNull
  public final ConstraintLayout inputContainerLinearLayout;

  @NonNull
  public final RelativeLayout layoutExt;

  @NonNull
  public final View lineExt;

  @NonNull
  public final View lineVisitor;

  @NonNull
  public final FrameLayout lineVisitorParent;

  @NonNull
  public final Button maskBtn;

  @NonNull
  public final FrameLayout maskLayout;

  @NonNull
  public final ImageView pttImageView;

  /**
   * Found by ID as a child like the others; unlike the root fields of the other panel bindings, it
   * is not the binding's root.
   */
  @NonNull
  public final FrameLayout rootFl;

  /**
   * Typed AppCompatButton here, so the layout must declare a view of that class, or a subclass,
   * under this ID.
   */
  @NonNull
  public final AppCompatButton sendButton;

  /**
   * Private so that instances come only from bind, which has already found every argument.
   */
  private MessageInputPanelBinding(@NonNull View rootView, @NonNull Button audioButton,
      @NonNull ImageView audioImageView, @NonNull LinearLayout bottomContainer,
      @NonNull ImageView collapsibleIv, @NonNull TextView corpTeamVisitorInvisibleCheckbox,
      @NonNull TextView disableInputTipTextView, @NonNull FrameLayout editFl,
      @NonNull EditText editText, @NonNull KeyboardHeightFrameLayout emotionContainerFrameLayout,
      @NonNull ImageView emotionImageView, @NonNull EmotionView emotionLayout,
      @NonNull ViewPager2 extBtn, @NonNull KeyboardHeightFrameLayout extContainerContainerLayout,
      @NonNull ImageView extImageView, @NonNull ConstraintLayout inputContainerLinearLayout,
      @NonNull RelativeLayout layoutExt, @NonNull View lineExt, @NonNull View lineVisitor,
      @NonNull FrameLayout lineVisitorParent, @NonNull Button maskBtn,
      @NonNull FrameLayout maskLayout, @NonNull ImageView pttImageView,
      @NonNull FrameLayout rootFl, @NonNull AppCompatButton sendButton) {
    this.rootView = rootView;
    this.audioButton = audioButton;
    this.audioImageView = audioImageView;
    this.bottomContainer = bottomContainer;
    this.collapsibleIv = collapsibleIv;
    this.corpTeamVisitorInvisibleCheckbox = corpTeamVisitorInvisibleCheckbox;
    this.disableInputTipTextView = disableInputTipTextView;
    this.editFl = editFl;
    this.editText = editText;
    this.emotionContainerFrameLayout = emotionContainerFrameLayout;
    this.emotionImageView = emotionImageView;
    this.emotionLayout = emotionLayout;
    this.extBtn = extBtn;
    this.extContainerContainerLayout = extContainerContainerLayout;
    this.extImageView = extImageView;
    this.inputContainerLinearLayout = inputContainerLinearLayout;
    this.layoutExt = layoutExt;
    this.lineExt = lineExt;
    this.lineVisitor = lineVisitor;
    this.lineVisitorParent = lineVisitorParent;
    this.maskBtn = maskBtn;
    this.maskLayout = maskLayout;
    this.pttImageView = pttImageView;
    this.rootFl = rootFl;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the container given to bind, which holds content beyond this layout if the caller's
    // parent already had children.
    return rootView;
  }

  /**
   * The only inflate form: there is no overload that leaves the content detached.
   */
  @NonNull
  public static MessageInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check fails early with
    // the message "parent" instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated content to parent.
    // The returned view is not kept, because the lookups below start from parent itself.
    inflater.inflate(R.layout.message_input_panel, parent);
    // Searching from parent means a view with one of these IDs that is already under the container
    // can be found in place of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static MessageInputPanelBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after any break it holds the ID of the first missing
    // view, and no later lookups run.
    missingId: {
      id = R.id.audioButton;
      // findChildViewById returns a generic type that is cast to the declared local type, so a
      // view of another class under this ID throws ClassCastException rather than reaching the
      // missing-view message.
      Button audioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioButton == null) {
        break missingId;
      }

      id = R.id.audioImageView;
      ImageView audioImageView = ViewBindings.findChildViewById(rootView, id);
      if (audioImageView == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.collapsibleIv;
      ImageView collapsibleIv = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleIv == null) {
        break missingId;
      }

      id = R.id.corpTeamVisitorInvisibleCheckbox;
      TextView corpTeamVisitorInvisibleCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (corpTeamVisitorInvisibleCheckbox == null) {
        break missingId;
      }

      id = R.id.disableInputTipTextView;
      TextView disableInputTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (disableInputTipTextView == null) {
        break missingId;
      }

      id = R.id.editFl;
      FrameLayout editFl = ViewBindings.findChildViewById(rootView, id);
      if (editFl == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.emotionContainerFrameLayout;
      KeyboardHeightFrameLayout emotionContainerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (emotionContainerFrameLayout == null) {
        break missingId;
      }

      id = R.id.emotionImageView;
      ImageView emotionImageView = ViewBindings.findChildViewById(rootView, id);
      if (emotionImageView == null) {
        break missingId;
      }

      id = R.id.emotionLayout;
      EmotionView emotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (emotionLayout == null) {
        break missingId;
      }

      // The resource ID keeps its underscore spelling while the field is camel-cased, so search
      // layouts for ext_btn, not extBtn.
      id = R.id.ext_btn;
      ViewPager2 extBtn = ViewBindings.findChildViewById(rootView, id);
      if (extBtn == null) {
        break missingId;
      }

      id = R.id.extContainerContainerLayout;
      KeyboardHeightFrameLayout extContainerContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (extContainerContainerLayout == null) {
        break missingId;
      }

      id = R.id.extImageView;
      ImageView extImageView = ViewBindings.findChildViewById(rootView, id);
      if (extImageView == null) {
        break missingId;
      }

      id = R.id.inputContainerLinearLayout;
      ConstraintLayout inputContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.layoutExt;
      RelativeLayout layoutExt = ViewBindings.findChildViewById(rootView, id);
      if (layoutExt == null) {
        break missingId;
      }

      id = R.id.lineExt;
      View lineExt = ViewBindings.findChildViewById(rootView, id);
      if (lineExt == null) {
        break missingId;
      }

      id = R.id.lineVisitor;
      View lineVisitor = ViewBindings.findChildViewById(rootView, id);
      if (lineVisitor == null) {
        break missingId;
      }

      id = R.id.lineVisitorParent;
      FrameLayout lineVisitorParent = ViewBindings.findChildViewById(rootView, id);
      if (lineVisitorParent == null) {
        break missingId;
      }

      id = R.id.maskBtn;
      Button maskBtn = ViewBindings.findChildViewById(rootView, id);
      if (maskBtn == null) {
        break missingId;
      }

      id = R.id.maskLayout;
      FrameLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.pttImageView;
      ImageView pttImageView = ViewBindings.findChildViewById(rootView, id);
      if (pttImageView == null) {
        break missingId;
      }

      // Searched like every other child, so this layout needs a view with ID rootFl below the
      // container passed to bind.
      id = R.id.rootFl;
      FrameLayout rootFl = ViewBindings.findChildViewById(rootView, id);
      if (rootFl == null) {
        break missingId;
      }

      id = R.id.sendButton;
      AppCompatButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Several arguments share a type, for example the ImageView group, so a reordered argument
      // list would still compile. The order must match the constructor's parameter list exactly.
      return new MessageInputPanelBinding(rootView, audioButton, audioImageView, bottomContainer,
          collapsibleIv, corpTeamVisitorInvisibleCheckbox, disableInputTipTextView, editFl, editText,
          emotionContainerFrameLayout, emotionImageView, emotionLayout, extBtn,
          extContainerContainerLayout, extImageView, inputContainerLinearLayout, layoutExt, lineExt,
          lineVisitor, lineVisitorParent, maskBtn, maskLayout, pttImageView, rootFl, sendButton);
    }
    // Converts the recorded ID to its package:type/entry resource name for the exception text,
    // which a developer can search for in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
