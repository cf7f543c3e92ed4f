/*
 * Binds the live player activity layout to typed fields; the layout has a RelativeLayout root and
 * 26 required descendants, including a TabLayout, a ViewPager and a TXCloudVideoView. inflate
 * creates the view tree without attaching it, optionally adds it to a parent, then hands the root
 * to bind. bind looks up the children in a fixed order and wraps the included landscape layout in
 * its own nested binding. It either returns a binding with every field set or throws, naming the
 * first ID it could not find.
 */
package com.tencent.wemeet.module.meetinglive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.wemeet.module.meetinglive.R;
import com.tencent.wemeet.module.meetinglive.view.LivePlayerVideoView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.LinkedLayout;

public final class WmActivityLivePlayerBinding implements ViewBinding {
  /**
   * The same view bind received, cast to RelativeLayout; getRoot returns it without a further
   * lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allSubTitle;

  @NonNull
  public final RelativeLayout bgPortVideoBottom;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorRetry;

  @NonNull
  public final TextView errorText;

  /**
   * Not a view but a nested binding built from the view with ID landLayout, so that layout's own
   * children are reached through this field's fields.
   */
  @NonNull
  public final WmLayoutLandLivePlayerBinding landLayout;

  @NonNull
  public final ImageView leavePlayerBtn;

  @NonNull
  public final FrameLayout liveFrameLayout;

  @NonNull
  public final ImageView liveLoadingBtn;

  @NonNull
  public final TextView livePeopleTxt;

  @NonNull
  public final LinkedLayout livePlayStateLayout;

  @NonNull
  public final ImageView livePlayerStateImg;

  @NonNull
  public final TextView livePlayerStateTxt;

  @NonNull
  public final ConstraintLayout livePlayerTitle;

  @NonNull
  public final RelativeLayout livePlayingLayout;

  @NonNull
  public final TextView livePlayingTxt;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final LinearLayout readyLayout;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final TextView statusBar;

  @NonNull
  public final TextView subjectTitle;

  @NonNull
  public final ImageView switchScreen;

  @NonNull
  public final TabLayout tableLayout;

  /**
   * videoView and videoViewLayout are separate children of different types: the first is a
   * TXCloudVideoView from the rtmp library and the second a LivePlayerVideoView.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  @NonNull
  public final LivePlayerVideoView videoViewLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that instances only come from bind, which has already found every argument; the
   * constructor itself does no checks.
   */
  private WmActivityLivePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allSubTitle, @NonNull RelativeLayout bgPortVideoBottom,
      @NonNull LinearLayout errorLayout, @NonNull TextView errorRetry, @NonNull TextView errorText,
      @NonNull WmLayoutLandLivePlayerBinding landLayout, @NonNull ImageView leavePlayerBtn,
      @NonNull FrameLayout liveFrameLayout, @NonNull ImageView liveLoadingBtn,
      @NonNull TextView livePeopleTxt, @NonNull LinkedLayout livePlayStateLayout,
      @NonNull ImageView livePlayerStateImg, @NonNull TextView livePlayerStateTxt,
      @NonNull ConstraintLayout livePlayerTitle, @NonNull RelativeLayout livePlayingLayout,
      @NonNull TextView livePlayingTxt, @NonNull ImageView moreBtn,
      @NonNull LinearLayout readyLayout, @NonNull ImageView shareBtn, @NonNull TextView statusBar,
      @NonNull TextView subjectTitle, @NonNull ImageView switchScreen,
      @NonNull TabLayout tableLayout, @NonNull TXCloudVideoView videoView,
      @NonNull LivePlayerVideoView videoViewLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.allSubTitle = allSubTitle;
    this.bgPortVideoBottom = bgPortVideoBottom;
    this.errorLayout = errorLayout;
    this.errorRetry = errorRetry;
    this.errorText = errorText;
    this.landLayout = landLayout;
    this.leavePlayerBtn = leavePlayerBtn;
    this.liveFrameLayout = liveFrameLayout;
    this.liveLoadingBtn = liveLoadingBtn;
    this.livePeopleTxt = livePeopleTxt;
    this.livePlayStateLayout = livePlayStateLayout;
    this.livePlayerStateImg = livePlayerStateImg;
    this.livePlayerStateTxt = livePlayerStateTxt;
    this.livePlayerTitle = livePlayerTitle;
    this.livePlayingLayout = livePlayingLayout;
    this.livePlayingTxt = livePlayingTxt;
    this.moreBtn = moreBtn;
    this.readyLayout = readyLayout;
    this.shareBtn = shareBtn;
    this.statusBar = statusBar;
    this.subjectTitle = subjectTitle;
    this.switchScreen = switchScreen;
    this.tableLayout = tableLayout;
    this.videoView = videoView;
    this.videoViewLayout = videoViewLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root's layout attributes get no container to
    // produce layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only supplies layout parameters
    // here, and attaching happens below, so bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.wm_activity_live_player, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, where a null parent throws NullPointerException;
      // with false the parent may be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityLivePlayerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; each step assigns it before searching, so on a break
    // it names exactly the view that was missing.
    int id;
    // Each lookup returns null when no view below the root carries the ID, and the first null
    // breaks out of this labelled block and skips the remaining lookups; only that first absent ID
    // is reported, even when several are missing.
    missingId: {
      id = R.id.allSubTitle;
      // The result's type is inferred from the declared variable, so a view with the right ID but
      // a different class fails with ClassCastException at this assignment rather than taking the
      // missing-ID path.
      TextView allSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (allSubTitle == null) {
        break missingId;
      }

      id = R.id.bgPortVideoBottom;
      RelativeLayout bgPortVideoBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgPortVideoBottom == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorRetry;
      TextView errorRetry = ViewBindings.findChildViewById(rootView, id);
      if (errorRetry == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Typed as plain View because it is only passed on to the nested binding below.
      id = R.id.landLayout;
      View landLayout = ViewBindings.findChildViewById(rootView, id);
      if (landLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a fault inside the included layout surfaces from the
      // nested bind before any later ID here is checked; nothing here catches what it throws.
      WmLayoutLandLivePlayerBinding binding_landLayout = WmLayoutLandLivePlayerBinding.bind(landLayout);

      id = R.id.leavePlayerBtn;
      ImageView leavePlayerBtn = ViewBindings.findChildViewById(rootView, id);
      if (leavePlayerBtn == null) {
        break missingId;
      }

      id = R.id.liveFrameLayout;
      FrameLayout liveFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveFrameLayout == null) {
        break missingId;
      }

      id = R.id.liveLoadingBtn;
      ImageView liveLoadingBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveLoadingBtn == null) {
        break missingId;
      }

      id = R.id.livePeopleTxt;
      TextView livePeopleTxt = ViewBindings.findChildViewById(rootView, id);
      if (livePeopleTxt == null) {
        break missingId;
      }

      id = R.id.livePlayStateLayout;
      LinkedLayout livePlayStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (livePlayStateLayout == null) {
        break missingId;
      }

      id = R.id.livePlayerStateImg;
      ImageView livePlayerStateImg = ViewBindings.findChildViewById(rootView, id);
      if (livePlayerStateImg == null) {
        break missingId;
      }

      id = R.id.livePlayerStateTxt;
      TextView livePlayerStateTxt = ViewBindings.findChildViewById(rootView, id);
      if (livePlayerStateTxt == null) {
        break missingId;
      }

      id = R.id.livePlayerTitle;
      ConstraintLayout livePlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (livePlayerTitle == null) {
        break missingId;
      }

      id = R.id.livePlayingLayout;
      RelativeLayout livePlayingLayout = ViewBindings.findChildViewById(rootView, id);
      if (livePlayingLayout == null) {
        break missingId;
      }

      id = R.id.livePlayingTxt;
      TextView livePlayingTxt = ViewBindings.findChildViewById(rootView, id);
      if (livePlayingTxt == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.readyLayout;
      LinearLayout readyLayout = ViewBindings.findChildViewById(rootView, id);
      if (readyLayout == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.statusBar;
      TextView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.subjectTitle;
      TextView subjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitle == null) {
        break missingId;
      }

      id = R.id.switchScreen;
      ImageView switchScreen = ViewBindings.findChildViewById(rootView, id);
      if (switchScreen == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoViewLayout;
      LivePlayerVideoView videoViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoViewLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after all 26 lookups succeed, so a root of another type
      // fails with ClassCastException even though every child was found.
      return new WmActivityLivePlayerBinding((RelativeLayout) rootView, allSubTitle, bgPortVideoBottom,
          errorLayout, errorRetry, errorText, binding_landLayout, leavePlayerBtn, liveFrameLayout,
          liveLoadingBtn, livePeopleTxt, livePlayStateLayout, livePlayerStateImg, livePlayerStateTxt,
          livePlayerTitle, livePlayingLayout, livePlayingTxt, moreBtn, readyLayout, shareBtn,
          statusBar, subjectTitle, switchScreen, tableLayout, videoView, videoViewLayout, viewPager);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so if, for example,
    // shareBtn were absent, the message would end with this package's id/shareBtn entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException rather than a resources or state exception, so
    // callers that catch a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
