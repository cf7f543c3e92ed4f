/*
 * Binds the choose-country screen, whose root is a ChooseCountyView. The root holds a header, a
 * search EditText, a list container with its ListView, a SideBar, a no-result TextView and an
 * input underline view. inflate inflates detached, optionally adds the root to the parent, then
 * hands off to bind. bind resolves the children in a fixed order and throws on the first one it
 * cannot find, so every public field is non-null once a binding exists.
 */
package com.tencent.wemeet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.inmeeting.ChooseCountyView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.countrylist.SideBar;

public final class WmActivityChooseCountryBinding implements ViewBinding {
  @NonNull
  private final ChooseCountyView rootView;

  @NonNull
  public final HeaderView chooseCountryActivityHeaderView;

  /**
   * Same object as the root, not a child; bind fills it by casting the root view.
   */
  @NonNull
  public final ChooseCountyView clChooseCountry;

  @NonNull
  public final EditText etChooseCountrySearch;

  @NonNull
  public final LinearLayout llChooseCountryListContainer;

  @NonNull
  public final ListView lvChooseCountryList;

  @NonNull
  public final SideBar sbChooseCountry;

  @NonNull
  public final TextView tvChooseCountryNoResult;

  @NonNull
  public final View vSearchContactsInputLine;

  private WmActivityChooseCountryBinding(@NonNull ChooseCountyView rootView,
      @NonNull HeaderView chooseCountryActivityHeaderView,
      @NonNull ChooseCountyView clChooseCountry, @NonNull EditText etChooseCountrySearch,
      @NonNull LinearLayout llChooseCountryListContainer, @NonNull ListView lvChooseCountryList,
      @NonNull SideBar sbChooseCountry, @NonNull TextView tvChooseCountryNoResult,
      @NonNull View vSearchContactsInputLine) {
    this.rootView = rootView;
    this.chooseCountryActivityHeaderView = chooseCountryActivityHeaderView;
    this.clChooseCountry = clChooseCountry;
    this.etChooseCountrySearch = etChooseCountrySearch;
    this.llChooseCountryListContainer = llChooseCountryListContainer;
    this.lvChooseCountryList = lvChooseCountryList;
    this.sbChooseCountry = sbChooseCountry;
    this.tvChooseCountryNoResult = tvChooseCountryNoResult;
    this.vSearchContactsInputLine = vSearchContactsInputLine;
  }

  @Override
  @NonNull
  public ChooseCountyView getRoot() {
    return rootView;
  }

  @NonNull
  public static WmActivityChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmActivityChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params at inflation; attaching is a separate step
    // that the caller chooses.
    View root = inflater.inflate(R.layout.wm_activity_choose_country, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmActivityChooseCountryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.chooseCountryActivityHeaderView;
      HeaderView chooseCountryActivityHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (chooseCountryActivityHeaderView == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it can never be the missing id. The
      // cast throws ClassCastException if the root is another view type.
      ChooseCountyView clChooseCountry = (ChooseCountyView) rootView;

      // Each lookup sets id before searching, so a break always leaves id naming the view that was
      // not found.
      id = R.id.etChooseCountrySearch;
      EditText etChooseCountrySearch = ViewBindings.findChildViewById(rootView, id);
      if (etChooseCountrySearch == null) {
        break missingId;
      }

      id = R.id.llChooseCountryListContainer;
      LinearLayout llChooseCountryListContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChooseCountryListContainer == null) {
        break missingId;
      }

      id = R.id.lvChooseCountryList;
      ListView lvChooseCountryList = ViewBindings.findChildViewById(rootView, id);
      if (lvChooseCountryList == null) {
        break missingId;
      }

      id = R.id.sbChooseCountry;
      SideBar sbChooseCountry = ViewBindings.findChildViewById(rootView, id);
      if (sbChooseCountry == null) {
        break missingId;
      }

      id = R.id.tvChooseCountryNoResult;
      TextView tvChooseCountryNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCountryNoResult == null) {
        break missingId;
      }

      id = R.id.vSearchContactsInputLine;
      View vSearchContactsInputLine = ViewBindings.findChildViewById(rootView, id);
      if (vSearchContactsInputLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups have returned non-null views; rootView is passed
      // twice, as the root and as clChooseCountry.
      return new WmActivityChooseCountryBinding((ChooseCountyView) rootView,
          chooseCountryActivityHeaderView, clChooseCountry, etChooseCountrySearch,
          llChooseCountryListContainer, lvChooseCountryList, sbChooseCountry,
          tvChooseCountryNoResult, vSearchContactsInputLine);
    }
    // For example, with the header and search field present but the list container missing, id is
    // R.id.llChooseCountryListContainer and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
