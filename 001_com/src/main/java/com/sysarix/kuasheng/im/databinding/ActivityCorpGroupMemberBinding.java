package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sysarix.kuasheng.common.ui.recyclerview.MaxWidthRecyclerView;
import com.sysarix.kuasheng.common.ui.toolbar.KyeActionBar;
import com.sysarix.kuasheng.common.ui.widget.ClearableEditText;
import com.sysarix.kuasheng.common.ui.widget.roundview.RoundFrameLayout;
import com.sysarix.kuasheng.im.R;

/**
 * com.sysarix.kuasheng.im.databinding.ActivityCorpGroupMemberBinding
 */
public final class ActivityCorpGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is named actionBar, but bind looks it up under the id action_bar.
   */
  @NonNull
  public final KyeActionBar actionBar;

  /**
   * Declared as a plain View, so any widget with the coverView id passes the lookup.
   */
  @NonNull
  public final View coverView;

  @NonNull
  public final AppCompatEditText etMultiSearch;

  /**
   * The layout must place a ClearableEditText at etSingleSearch; a plain EditText at that id fails
   * with a ClassCastException in bind, not with the missing-id message.
   */
  @NonNull
  public final ClearableEditText etSingleSearch;

  @NonNull
  public final FrameLayout flCenter;

  /**
   * RoundFrameLayout is a custom subclass, so the layout has to use that exact class (or a
   * subclass) at flDefaultSearch for the assignment in bind to succeed.
   */
  @NonNull
  public final RoundFrameLayout flDefaultSearch;

  @NonNull
  public final AppCompatImageView ivMultiSearchCancel;

  /**
   * Seven LinearLayout fields follow; because they share one type, the compiler cannot catch them
   * being mixed up in the constructor call.
   */
  @NonNull
  public final LinearLayout llBlackList;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llMultiSearch;

  @NonNull
  public final LinearLayout llSearchResult;

  @NonNull
  public final LinearLayout llSingleSearch;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTop;

  /**
   * The three RelativeLayout fields also share a type, so their order in the constructor call
   * matters.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlNormal;

  @NonNull
  public final RelativeLayout rlTourist;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * Needs a MaxWidthRecyclerView, not a plain RecyclerView, at rvSelect; rvSearch above accepts
   * any RecyclerView.
   */
  @NonNull
  public final MaxWidthRecyclerView rvSelect;

  /**
   * Four of the text fields are AppCompatTextView and two are plain TextView; a layout widget that
   * is only a TextView at one of the AppCompat ids fails its cast in bind.
   */
  @NonNull
  public final AppCompatTextView tvDefaultSearch;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final AppCompatTextView tvSelect;

  @NonNull
  public final AppCompatTextView tvSelectNum;

  @NonNull
  public final AppCompatTextView tvSingleSearchCancel;

  @NonNull
  public final TextView tvTourist;

  /**
   * Two of the three plain View fields; like coverView, they accept any widget at their id.
   */
  @NonNull
  public final View vNormal;

  @NonNull
  public final View vTourist;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, with the parameters in field order; bind's call passes the arguments in that same
   * sequence.
   */
  private ActivityCorpGroupMemberBinding(@NonNull LinearLayout rootView,
      @NonNull KyeActionBar actionBar, @NonNull View coverView,
      @NonNull AppCompatEditText etMultiSearch, @NonNull ClearableEditText etSingleSearch,
      @NonNull FrameLayout flCenter, @NonNull RoundFrameLayout flDefaultSearch,
      @NonNull AppCompatImageView ivMultiSearchCancel, @NonNull LinearLayout llBlackList,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llMultiSearch,
      @NonNull LinearLayout llSearchResult, @NonNull LinearLayout llSingleSearch,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llTop, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlNormal, @NonNull RelativeLayout rlTourist,
      @NonNull RecyclerView rvSearch, @NonNull MaxWidthRecyclerView rvSelect,
      @NonNull AppCompatTextView tvDefaultSearch, @NonNull AppCompatTextView tvEmpty,
      @NonNull TextView tvNormal, @NonNull AppCompatTextView tvSelect,
      @NonNull AppCompatTextView tvSelectNum, @NonNull AppCompatTextView tvSingleSearchCancel,
      @NonNull TextView tvTourist, @NonNull View vNormal, @NonNull View vTourist,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.coverView = coverView;
    this.etMultiSearch = etMultiSearch;
    this.etSingleSearch = etSingleSearch;
    this.flCenter = flCenter;
    this.flDefaultSearch = flDefaultSearch;
    this.ivMultiSearchCancel = ivMultiSearchCancel;
    this.llBlackList = llBlackList;
    this.llEmpty = llEmpty;
    this.llMultiSearch = llMultiSearch;
    this.llSearchResult = llSearchResult;
    this.llSingleSearch = llSingleSearch;
    this.llTab = llTab;
    this.llTop = llTop;
    this.rlBottom = rlBottom;
    this.rlNormal = rlNormal;
    this.rlTourist = rlTourist;
    this.rvSearch = rvSearch;
    this.rvSelect = rvSelect;
    this.tvDefaultSearch = tvDefaultSearch;
    this.tvEmpty = tvEmpty;
    this.tvNormal = tvNormal;
    this.tvSelect = tvSelect;
    this.tvSelectNum = tvSelectNum;
    this.tvSingleSearchCancel = tvSingleSearchCancel;
    this.tvTourist = tvTourist;
    this.vNormal = vNormal;
    this.vTourist = vTourist;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCorpGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorpGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the parent can still supply layout params; adding
    // it is a separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_corp_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorpGroupMemberBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below either assigns its view or breaks out of this block. Breaking skips the
    // return and leaves id holding the id that was not found, and that id feeds the exception
    // message.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById is generic, so its result is cast to the local's declared type. A view
      // of the wrong class at an id throws ClassCastException here instead of being reported as
      // missing.
      KyeActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.coverView;
      // An absent coverView is reported even when every view after it would also be missing,
      // because lookups stop at the first failure.
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.etMultiSearch;
      AppCompatEditText etMultiSearch = ViewBindings.findChildViewById(rootView, id);
      if (etMultiSearch == null) {
        break missingId;
      }

      id = R.id.etSingleSearch;
      // This is the first custom type in the sequence; the layout's widget at this id must be a
      // ClearableEditText.
      ClearableEditText etSingleSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSingleSearch == null) {
        break missingId;
      }

      id = R.id.flCenter;
      FrameLayout flCenter = ViewBindings.findChildViewById(rootView, id);
      if (flCenter == null) {
        break missingId;
      }

      id = R.id.flDefaultSearch;
      // Here the layout must provide a RoundFrameLayout at flDefaultSearch.
      RoundFrameLayout flDefaultSearch = ViewBindings.findChildViewById(rootView, id);
      if (flDefaultSearch == null) {
        break missingId;
      }

      id = R.id.ivMultiSearchCancel;
      AppCompatImageView ivMultiSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiSearchCancel == null) {
        break missingId;
      }

      id = R.id.llBlackList;
      // The seven LinearLayout lookups run from here through llTop, in field order.
      LinearLayout llBlackList = ViewBindings.findChildViewById(rootView, id);
      if (llBlackList == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llMultiSearch;
      LinearLayout llMultiSearch = ViewBindings.findChildViewById(rootView, id);
      if (llMultiSearch == null) {
        break missingId;
      }

      id = R.id.llSearchResult;
      LinearLayout llSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResult == null) {
        break missingId;
      }

      id = R.id.llSingleSearch;
      LinearLayout llSingleSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSingleSearch == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      // The three RelativeLayout lookups run from here through rlTourist, in field order.
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlNormal;
      RelativeLayout rlNormal = ViewBindings.findChildViewById(rootView, id);
      if (rlNormal == null) {
        break missingId;
      }

      id = R.id.rlTourist;
      RelativeLayout rlTourist = ViewBindings.findChildViewById(rootView, id);
      if (rlTourist == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.rvSelect;
      // The declared type makes this lookup accept only a MaxWidthRecyclerView.
      MaxWidthRecyclerView rvSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvSelect == null) {
        break missingId;
      }

      id = R.id.tvDefaultSearch;
      AppCompatTextView tvDefaultSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultSearch == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvNormal;
      // Declared as TextView, so this lookup also accepts subclasses such as AppCompatTextView;
      // tvTourist below works the same way.
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      AppCompatTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvSelectNum;
      AppCompatTextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tvSingleSearchCancel;
      AppCompatTextView tvSingleSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleSearchCancel == null) {
        break missingId;
      }

      id = R.id.tvTourist;
      TextView tvTourist = ViewBindings.findChildViewById(rootView, id);
      if (tvTourist == null) {
        break missingId;
      }

      id = R.id.vNormal;
      // vNormal and vTourist are plain Views and can be any widget class in the layout.
      View vNormal = ViewBindings.findChildViewById(rootView, id);
      if (vNormal == null) {
        break missingId;
      }

      id = R.id.vTourist;
      View vTourist = ViewBindings.findChildViewById(rootView, id);
      if (vTourist == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The last required child; reaching the return means all 29 lookups succeeded.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout throws if the layout's root is a different class. Many arguments
      // share a type, so inserting a new view out of order would still compile but would bind
      // views to the wrong fields.
      return new ActivityCorpGroupMemberBinding((LinearLayout) rootView, actionBar, coverView,
          etMultiSearch, etSingleSearch, flCenter, flDefaultSearch, ivMultiSearchCancel,
          llBlackList, llEmpty, llMultiSearch, llSearchResult, llSingleSearch, llTab, llTop,
          rlBottom, rlNormal, rlTourist, rvSearch, rvSelect, tvDefaultSearch, tvEmpty, tvNormal,
          tvSelect, tvSelectNum, tvSingleSearchCancel, tvTourist, vNormal, vTourist, viewPager);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
