/*
 * Binds the two-option language switch layout wm_sim_interpret_speak_switch_view. Its root must be
 * an InMeetingTranslateLangSwitchView containing the RadioButtons lang1 and lang2. Both inflate
 * paths end in bind, which returns the root with both buttons or throws a NullPointerException
 * naming the missing id.
 */
package com.tencent.wemeet.module.siminterpret.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.siminterpret.R;
import com.tencent.wemeet.module.siminterpret.view.InMeetingTranslateLangSwitchView;

/**
 * A view binding for {@link ViewBinding}
 */
public final class WmSimInterpretSpeakSwitchViewBinding implements ViewBinding {
  @NonNull
  public final RadioButton lang1;

  @NonNull
  public final RadioButton lang2;

  @NonNull
  private final InMeetingTranslateLangSwitchView rootView;

  private WmSimInterpretSpeakSwitchViewBinding(@NonNull InMeetingTranslateLangSwitchView rootView,
                                               @NonNull RadioButton lang1,
                                               @NonNull RadioButton lang2) {
    this.rootView = rootView;
    this.lang1 = lang1;
    this.lang2 = lang2;
  }

  @Override
  @NonNull
  public InMeetingTranslateLangSwitchView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmSimInterpretSpeakSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmSimInterpretSpeakSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
    // The inflater is told not to attach. The addView call below attaches only when asked, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.wm_sim_interpret_speak_switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmSimInterpretSpeakSwitchViewBinding bind(@NonNull View rootView) {
    int id;
    // lang1 is searched first, so when both buttons are missing the error names lang1. The ids are
    // searched below the root, not on the root itself.
    missingId: {
      id = R.id.lang1;
      RadioButton lang1 = ViewBindings.findChildViewById(rootView, id);
      if (lang1 == null) {
        break missingId;
      }

      id = R.id.lang2;
      RadioButton lang2 = ViewBindings.findChildViewById(rootView, id);
      if (lang2 == null) {
        break missingId;
      }

      // The root is cast only after both buttons are found; a root of any other type throws
      // ClassCastException.
      return new WmSimInterpretSpeakSwitchViewBinding((InMeetingTranslateLangSwitchView) rootView,
          lang1, lang2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
