/*
 * Binds the five views of the wm_view_in_search_result layout: a search bar LinearLayout, a back
 * image, a cancel text, a ResetableEditText keyword field and an InMeetingSearchResultView for
 * results. inflate adds the layout into the given parent and binds that parent, so the parent is
 * the root the binding reports. bind resolves the ids in a fixed order and builds the binding only
 * when every view is found; otherwise it throws, naming the first missing id. The fields are final
 * and set once in the private constructor, so a binding keeps the views it found at bind time.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.base.widget.ResetableEditText;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingSearchResultView;

import java.util.Objects;

public final class WmViewInSearchResultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView subSearchSearchBack;

  @NonNull
  public final LinearLayout subSearchSearchBar;

  @NonNull
  public final InMeetingSearchResultView subSearchSearchResult;

  @NonNull
  public final TextView subSearchUserSearchCancel;

  @NonNull
  public final ResetableEditText subSearchUserSearchKeyword;

  private WmViewInSearchResultBinding(@NonNull View rootView,
      @NonNull ImageView subSearchSearchBack, @NonNull LinearLayout subSearchSearchBar,
      @NonNull InMeetingSearchResultView subSearchSearchResult,
      @NonNull TextView subSearchUserSearchCancel,
      @NonNull ResetableEditText subSearchUserSearchKeyword) {
    this.rootView = rootView;
    this.subSearchSearchBack = subSearchSearchBack;
    this.subSearchSearchBar = subSearchSearchBar;
    this.subSearchSearchResult = subSearchSearchResult;
    this.subSearchUserSearchCancel = subSearchUserSearchCancel;
    this.subSearchUserSearchKeyword = subSearchUserSearchKeyword;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmViewInSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, so a null parent fails with a clear message instead of inflating
    // views that have nowhere to go.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.wm_view_in_search_result, parent);
    return bind(parent);
  }

  @NonNull
  public static WmViewInSearchResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.subSearchSearchBack;
      ImageView subSearchSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (subSearchSearchBack == null) {
        break missingId;
      }

      id = R.id.subSearchSearchBar;
      LinearLayout subSearchSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (subSearchSearchBar == null) {
        break missingId;
      }

      // Typed as InMeetingSearchResultView, and the generic lookup is cast on assignment. A view
      // of another class under this id therefore throws ClassCastException here rather than
      // returning null.
      id = R.id.subSearchSearchResult;
      InMeetingSearchResultView subSearchSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (subSearchSearchResult == null) {
        break missingId;
      }

      id = R.id.subSearchUserSearchCancel;
      TextView subSearchUserSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (subSearchUserSearchCancel == null) {
        break missingId;
      }

      id = R.id.subSearchUserSearchKeyword;
      ResetableEditText subSearchUserSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (subSearchUserSearchKeyword == null) {
        break missingId;
      }

      return new WmViewInSearchResultBinding((View) rootView, subSearchSearchBack,
          subSearchSearchBar, subSearchSearchResult, subSearchUserSearchCancel,
          subSearchUserSearchKeyword);
    }
    // Example: if the back image and the keyword field are both absent, id still holds
    // subSearchSearchBack because it is checked first, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
