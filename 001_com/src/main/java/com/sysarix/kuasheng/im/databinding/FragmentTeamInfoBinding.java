/*
 * Inflates the fragment_team_info layout, or wraps a view tree already inflated from it, and
 * exposes fourteen of its child views as typed final fields next to the LinearLayout root. Both
 * inflate overloads end in bind, and bind is the only path to the private constructor. As a
 * result, every instance holds non-null references for all fifteen views. bind looks ids up one at
 * a time in a fixed order and stops at the first one that is absent, turning that id into its
 * resource name for the thrown NullPointerException. Callers therefore get either a complete
 * binding or an exception, never a partly filled one.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.im.R;

public final class FragmentTeamInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCodeRight;

  @NonNull
  public final AppCompatImageView ivHeadRight;

  @NonNull
  public final AppCompatImageView ivIntroduceRight;

  @NonNull
  public final AppCompatImageView ivNameRight;

  @NonNull
  public final AppCompatImageView ivTeamIcon;

  @NonNull
  public final LinearLayout llTeamHead;

  @NonNull
  public final LinearLayout llTeamIntroduce;

  @NonNull
  public final LinearLayout llTeamMark;

  @NonNull
  public final LinearLayout llTeamName;

  @NonNull
  public final LinearLayout llTeamQrCode;

  @NonNull
  public final AppCompatTextView tvIntroduce;

  @NonNull
  public final AppCompatTextView tvMark;

  @NonNull
  public final AppCompatTextView tvTeamName;

  @NonNull
  public final View vIntroduceLine;

  /**
   * Only stores the references; every null check has already happened in bind before this is
   * reached.
   */
  private FragmentTeamInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCodeRight, @NonNull AppCompatImageView ivHeadRight,
      @NonNull AppCompatImageView ivIntroduceRight, @NonNull AppCompatImageView ivNameRight,
      @NonNull AppCompatImageView ivTeamIcon, @NonNull LinearLayout llTeamHead,
      @NonNull LinearLayout llTeamIntroduce, @NonNull LinearLayout llTeamMark,
      @NonNull LinearLayout llTeamName, @NonNull LinearLayout llTeamQrCode,
      @NonNull AppCompatTextView tvIntroduce, @NonNull AppCompatTextView tvMark,
      @NonNull AppCompatTextView tvTeamName, @NonNull View vIntroduceLine) {
    this.rootView = rootView;
    this.ivCodeRight = ivCodeRight;
    this.ivHeadRight = ivHeadRight;
    this.ivIntroduceRight = ivIntroduceRight;
    this.ivNameRight = ivNameRight;
    this.ivTeamIcon = ivTeamIcon;
    this.llTeamHead = llTeamHead;
    this.llTeamIntroduce = llTeamIntroduce;
    this.llTeamMark = llTeamMark;
    this.llTeamName = llTeamName;
    this.llTeamQrCode = llTeamQrCode;
    this.tvIntroduce = tvIntroduce;
    this.tvMark = tvMark;
    this.tvTeamName = tvTeamName;
    this.vIntroduceLine = vIntroduceLine;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result unattached, so the caller must add getRoot() to
   * a container itself.
   */
  @NonNull
  public static FragmentTeamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it directly.
   */
  @NonNull
  public static FragmentTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater only uses parent to build layout params. Attaching
    // happens separately below, and bind then runs on the layout root either way.
    View root = inflater.inflate(R.layout.fragment_team_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamInfoBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported after the block.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent. If ivHeadRight and
      // tvMark were both missing, ivHeadRight is checked first, so its name ends up in the
      // message.
      id = R.id.ivCodeRight;
      AppCompatImageView ivCodeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeRight == null) {
        break missingId;
      }

      id = R.id.ivHeadRight;
      AppCompatImageView ivHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadRight == null) {
        break missingId;
      }

      id = R.id.ivIntroduceRight;
      AppCompatImageView ivIntroduceRight = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroduceRight == null) {
        break missingId;
      }

      id = R.id.ivNameRight;
      AppCompatImageView ivNameRight = ViewBindings.findChildViewById(rootView, id);
      if (ivNameRight == null) {
        break missingId;
      }

      id = R.id.ivTeamIcon;
      AppCompatImageView ivTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamIcon == null) {
        break missingId;
      }

      id = R.id.llTeamHead;
      LinearLayout llTeamHead = ViewBindings.findChildViewById(rootView, id);
      if (llTeamHead == null) {
        break missingId;
      }

      id = R.id.llTeamIntroduce;
      LinearLayout llTeamIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (llTeamIntroduce == null) {
        break missingId;
      }

      id = R.id.llTeamMark;
      LinearLayout llTeamMark = ViewBindings.findChildViewById(rootView, id);
      if (llTeamMark == null) {
        break missingId;
      }

      id = R.id.llTeamName;
      LinearLayout llTeamName = ViewBindings.findChildViewById(rootView, id);
      if (llTeamName == null) {
        break missingId;
      }

      id = R.id.llTeamQrCode;
      LinearLayout llTeamQrCode = ViewBindings.findChildViewById(rootView, id);
      if (llTeamQrCode == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      AppCompatTextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvMark;
      AppCompatTextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      AppCompatTextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.vIntroduceLine;
      View vIntroduceLine = ViewBindings.findChildViewById(rootView, id);
      if (vIntroduceLine == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other root type fails here with
      // ClassCastException after all fourteen lookups succeeded.
      return new FragmentTeamInfoBinding((LinearLayout) rootView, ivCodeRight, ivHeadRight,
          ivIntroduceRight, ivNameRight, ivTeamIcon, llTeamHead, llTeamIntroduce, llTeamMark,
          llTeamName, llTeamQrCode, tvIntroduce, tvMark, tvTeamName, vIntroduceLine);
    }
    // id still holds the value assigned just before the failing break, so the message names
    // exactly the view that was not found, in the package:type/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
