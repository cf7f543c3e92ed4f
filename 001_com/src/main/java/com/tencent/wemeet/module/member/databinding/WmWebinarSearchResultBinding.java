/*
 * Binds the webinar search result area: the userSearchResultNone text view and the
 * WebinarSearchResultRecyclerView list, both added into a parent the caller supplies. inflate
 * attaches wm_webinar_search_result directly to that parent and binds against it, so the parent
 * becomes the binding's root and the two fields are found beneath it. bind checks the text view
 * first, then the list, and throws naming whichever is missing first.
 */
package com.tencent.wemeet.module.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.webinar.search.WebinarSearchResultRecyclerView;

public final class WmWebinarSearchResultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView userSearchResultNone;

  @NonNull
  public final WebinarSearchResultRecyclerView webinarSearchResultList;

  private WmWebinarSearchResultBinding(@NonNull View rootView,
      @NonNull TextView userSearchResultNone,
      @NonNull WebinarSearchResultRecyclerView webinarSearchResultList) {
    this.rootView = rootView;
    this.userSearchResultNone = userSearchResultNone;
    this.webinarSearchResultList = webinarSearchResultList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmWebinarSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This method has no detached form, so a null parent is rejected before inflating, despite the
    // @NonNull annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_webinar_search_result, parent);
    return bind(parent);
  }

  @NonNull
  public static WmWebinarSearchResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, so if both views are absent the message names
    // userSearchResultNone.
    missingId: {
      id = R.id.userSearchResultNone;
      TextView userSearchResultNone = ViewBindings.findChildViewById(rootView, id);
      if (userSearchResultNone == null) {
        break missingId;
      }

      id = R.id.webinarSearchResultList;
      WebinarSearchResultRecyclerView webinarSearchResultList = ViewBindings.findChildViewById(rootView, id);
      if (webinarSearchResultList == null) {
        break missingId;
      }

      return new WmWebinarSearchResultBinding(rootView, userSearchResultNone, webinarSearchResultList);
    }
    // The message carries the resource name, not the numeric id, ending for example in
    // id/webinarSearchResultList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
