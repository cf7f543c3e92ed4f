/*
 * Binds the cv_site_week_bar layout by inflating it into a required parent and binding that parent
 * as the root, exposing the week row and a date text view. bind throws a NullPointerException
 * naming the first of the two ids it cannot find.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.android.app.site.R;

public final class CvSiteWeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final TextView tvDateTxt;

  private CvSiteWeekBarBinding(@NonNull View rootView, @NonNull LinearLayout llWeek,
      @NonNull TextView tvDateTxt) {
    this.rootView = rootView;
    this.llWeek = llWeek;
    this.tvDateTxt = tvDateTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CvSiteWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at once, because the layout's views can only be attached to, and
    // found under, a real parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so parent is the tree that bind then
    // searches.
    inflater.inflate(R.layout.cv_site_week_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static CvSiteWeekBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.ll_week;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.tv_date_txt;
      TextView tvDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTxt == null) {
        break missingId;
      }

      // The root stays uncast, so any parent type works as the binding's root.
      return new CvSiteWeekBarBinding(rootView, llWeek, tvDateTxt);
    }
    // Only reached by a break; id is R.id.ll_week or R.id.tv_date_txt, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
