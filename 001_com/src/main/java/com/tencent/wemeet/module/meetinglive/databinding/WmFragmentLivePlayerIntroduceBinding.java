/*
 * Binds the live player introduction fragment layout, whose root is a LivePlayerIntroduceView, to
 * five typed children: two TextViews, a ScrollView, an ImageView and a LinearLayout. inflate
 * builds the tree unattached and optionally adds it to a parent. bind finds each child by ID in a
 * fixed order and throws, naming the first one absent.
 */
package com.tencent.wemeet.module.meetinglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.meetinglive.R;
import com.tencent.wemeet.module.meetinglive.view.LivePlayerIntroduceView;

public final class WmFragmentLivePlayerIntroduceBinding implements ViewBinding {
  @NonNull
  private final LivePlayerIntroduceView rootView;

  @NonNull
  public final TextView introduceContent;

  @NonNull
  public final ScrollView introduceLayout;

  @NonNull
  public final ImageView introduceLogo;

  @NonNull
  public final LinearLayout noIntroduceLayout;

  @NonNull
  public final TextView noIntroduceTxt;

  private WmFragmentLivePlayerIntroduceBinding(@NonNull LivePlayerIntroduceView rootView,
      @NonNull TextView introduceContent, @NonNull ScrollView introduceLayout,
      @NonNull ImageView introduceLogo, @NonNull LinearLayout noIntroduceLayout,
      @NonNull TextView noIntroduceTxt) {
    this.rootView = rootView;
    this.introduceContent = introduceContent;
    this.introduceLayout = introduceLayout;
    this.introduceLogo = introduceLogo;
    this.noIntroduceLayout = noIntroduceLayout;
    this.noIntroduceTxt = noIntroduceTxt;
  }

  @Override
  @NonNull
  public LivePlayerIntroduceView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmFragmentLivePlayerIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmFragmentLivePlayerIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true a non-null parent is required for
    // addView, and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.wm_fragment_live_player_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmFragmentLivePlayerIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the break below leaves it naming the first missing child,
    // and later lookups are skipped.
    missingId: {
      id = R.id.introduceContent;
      // A view found under this ID but of a class other than TextView fails here with
      // ClassCastException, not with the missing-ID message.
      TextView introduceContent = ViewBindings.findChildViewById(rootView, id);
      if (introduceContent == null) {
        break missingId;
      }

      id = R.id.introduceLayout;
      ScrollView introduceLayout = ViewBindings.findChildViewById(rootView, id);
      if (introduceLayout == null) {
        break missingId;
      }

      id = R.id.introduceLogo;
      ImageView introduceLogo = ViewBindings.findChildViewById(rootView, id);
      if (introduceLogo == null) {
        break missingId;
      }

      id = R.id.noIntroduceLayout;
      LinearLayout noIntroduceLayout = ViewBindings.findChildViewById(rootView, id);
      if (noIntroduceLayout == null) {
        break missingId;
      }

      id = R.id.noIntroduceTxt;
      TextView noIntroduceTxt = ViewBindings.findChildViewById(rootView, id);
      if (noIntroduceTxt == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root that is not a
      // LivePlayerIntroduceView throws ClassCastException at this point.
      return new WmFragmentLivePlayerIntroduceBinding((LivePlayerIntroduceView) rootView,
          introduceContent, introduceLayout, introduceLogo, noIntroduceLayout, noIntroduceTxt);
    }
    // Converts the numeric ID to its resource name for the message, such as the entry for
    // introduceLogo when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
