/*
 * Binds the about screen's layout to typed fields. inflate adds the layout's views directly into a
 * caller-supplied parent, and bind then looks up eleven required children beneath that parent by
 * id. The lookups run in a fixed order inside a labelled block. The first one that returns null
 * leaves the block with its id still set, and the method throws a NullPointerException naming that
 * id's resource. Only bind calls the private constructor, and only after every lookup has
 * succeeded, so every public field of a returned binding is non-null.
 */
package com.tencent.wemeet.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.module.account.view.MenuView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import java.util.Objects;

public final class WmAppAboutsViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind; it is the container of
   * the views below rather than one of them.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HeaderView aboutHeaderView;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final MenuView rvAboutItems;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvContact8000;

  @NonNull
  public final TextView tvCopyRightFirLine;

  @NonNull
  public final TextView tvCopyRightSecLine;

  @NonNull
  public final TextView tvOpenSource;

  @NonNull
  public final TextView tvPrivateProtocol;

  @NonNull
  public final TextView tvTermService;

  /**
   * Stores views that bind has already checked; callers reach it only through bind's success path.
   */
  private WmAppAboutsViewBinding(@NonNull View rootView, @NonNull HeaderView aboutHeaderView,
      @NonNull LinearLayout llProtocol, @NonNull MenuView rvAboutItems, @NonNull TextView tvAnd,
      @NonNull TextView tvAppVersion, @NonNull TextView tvContact8000,
      @NonNull TextView tvCopyRightFirLine, @NonNull TextView tvCopyRightSecLine,
      @NonNull TextView tvOpenSource, @NonNull TextView tvPrivateProtocol,
      @NonNull TextView tvTermService) {
    this.rootView = rootView;
    this.aboutHeaderView = aboutHeaderView;
    this.llProtocol = llProtocol;
    this.rvAboutItems = rvAboutItems;
    this.tvAnd = tvAnd;
    this.tvAppVersion = tvAppVersion;
    this.tvContact8000 = tvContact8000;
    this.tvCopyRightFirLine = tvCopyRightFirLine;
    this.tvCopyRightSecLine = tvCopyRightSecLine;
    this.tvOpenSource = tvOpenSource;
    this.tvPrivateProtocol = tvPrivateProtocol;
    this.tvTermService = tvTermService;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent because the layout's views are added straight into it. The parent
   * itself becomes the binding's root, so getRoot returns the caller's container and not a new
   * view.
   */
  @NonNull
  public static WmAppAboutsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the result to parent; this method has no option to build
    // the views detached.
    inflater.inflate(R.layout.wm_app_abouts_view, parent);
    // Binds the parent rather than the inflated result, since the lookups search beneath it for
    // the ids just added.
    return bind(parent);
  }

  /**
   * Works on any view that already contains these ids, such as a container filled by inflate; it
   * does no inflation itself.
   */
  @NonNull
  public static WmAppAboutsViewBinding bind(@NonNull View rootView) {
    // Holds the id of the first missing view when the block is left early.
    int id;
    missingId: {
      // Each step sets id before its lookup so that, if the lookup fails, the throw below reports
      // this id. A view that exists with the id but has another class fails with a
      // ClassCastException at the assignment instead.
      id = R.id.aboutHeaderView;
      HeaderView aboutHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (aboutHeaderView == null) {
        break missingId;
      }

      id = R.id.llProtocol;
      LinearLayout llProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.rvAboutItems;
      MenuView rvAboutItems = ViewBindings.findChildViewById(rootView, id);
      if (rvAboutItems == null) {
        break missingId;
      }

      id = R.id.tvAnd;
      TextView tvAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvContact8000;
      TextView tvContact8000 = ViewBindings.findChildViewById(rootView, id);
      if (tvContact8000 == null) {
        break missingId;
      }

      id = R.id.tvCopyRightFirLine;
      TextView tvCopyRightFirLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRightFirLine == null) {
        break missingId;
      }

      id = R.id.tvCopyRightSecLine;
      TextView tvCopyRightSecLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRightSecLine == null) {
        break missingId;
      }

      id = R.id.tvOpenSource;
      TextView tvOpenSource = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenSource == null) {
        break missingId;
      }

      id = R.id.tvPrivateProtocol;
      TextView tvPrivateProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateProtocol == null) {
        break missingId;
      }

      id = R.id.tvTermService;
      TextView tvTermService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermService == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have found a view.
      return new WmAppAboutsViewBinding(rootView, aboutHeaderView, llProtocol, rvAboutItems, tvAnd,
          tvAppVersion, tvContact8000, tvCopyRightFirLine, tvCopyRightSecLine, tvOpenSource,
          tvPrivateProtocol, tvTermService);
    }
    // For example, if only llProtocol is absent, the first check passes and id is left at
    // R.id.llProtocol. The message then ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
