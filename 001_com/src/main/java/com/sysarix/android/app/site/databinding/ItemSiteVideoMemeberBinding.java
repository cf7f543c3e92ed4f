/*
 * Holds typed references to every named view of a member list item: the head image inside a frame
 * layout, overlay images, the name row, a description, two work status views and a divider. It
 * also offers static inflate and bind calls. The overloads without a component add
 * DataBindingUtil's default and forward to the deprecated-marked ones, which pass
 * item_site_video_memeber to the data binding library. ItemSiteVideoMemeberBindingImpl in this
 * package is a concrete subclass, and it feeds the views into the protected constructor by
 * position.
 */
package com.sysarix.android.app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarix.android.app.site.R;
import com.sysarix.kuasheng.common.ui.roundedimageview.RoundedImageView;
import com.sysarix.kuasheng.common.ui.widget.WorkStatusView;

public abstract class ItemSiteVideoMemeberBinding extends ViewDataBinding {
  public final ImageView actFrame;

  public final TextView contactsItemDesc;

  /**
   * Typed as the RoundedImageView widget from the common UI package rather than a plain ImageView.
   */
  public final RoundedImageView contactsItemHead;

  public final TextView contactsItemName;

  public final LinearLayout contactsItemNameLayout;

  /**
   * Frame layout that contains the head image and the image views stacked over it.
   */
  public final FrameLayout flHead;

  public final View marginDivider;

  public final ImageView metalFrame;

  public final ImageView nameMedalIcon;

  /**
   * Typed as an ImageView, so text calls are not available on it despite the prefix.
   */
  public final ImageView tvWorkStatu;

  /**
   * Custom WorkStatusView widget from the common UI package, kept apart from the tvWorkStatu
   * image.
   */
  public final WorkStatusView viewWorkStatus;

  /**
   * The eleven views are assigned by position, so callers such as ItemSiteVideoMemeberBindingImpl
   * must pass them in exactly this order. Swapping two arguments of the same type compiles but
   * binds the wrong views.
   */
  protected ItemSiteVideoMemeberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actFrame, TextView contactsItemDesc,
      RoundedImageView contactsItemHead, TextView contactsItemName,
      LinearLayout contactsItemNameLayout, FrameLayout flHead, View marginDivider,
      ImageView metalFrame, ImageView nameMedalIcon, ImageView tvWorkStatu,
      WorkStatusView viewWorkStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actFrame = actFrame;
    this.contactsItemDesc = contactsItemDesc;
    this.contactsItemHead = contactsItemHead;
    this.contactsItemName = contactsItemName;
    this.contactsItemNameLayout = contactsItemNameLayout;
    this.flHead = flHead;
    this.marginDivider = marginDivider;
    this.metalFrame = metalFrame;
    this.nameMedalIcon = nameMedalIcon;
    this.tvWorkStatu = tvWorkStatu;
    this.viewWorkStatus = viewWorkStatus;
  }

  public static ItemSiteVideoMemeberBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSiteVideoMemeberBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemSiteVideoMemeberBinding>inflateInternal(inflater, R.layout.item_site_video_memeber, root, attachToRoot, component);
  }

  public static ItemSiteVideoMemeberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSiteVideoMemeberBinding inflate(LayoutInflater inflater, Object component) {
    // Returns a root with no parent, so the caller adds it to a list or container itself.
    return ViewDataBinding.<ItemSiteVideoMemeberBinding>inflateInternal(inflater, R.layout.item_site_video_memeber, null, false, component);
  }

  public static ItemSiteVideoMemeberBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSiteVideoMemeberBinding bind(View view, Object component) {
    // The view must be a root inflated from item_site_video_memeber, since the library resolves
    // the binding by that layout before the cast.
    return (ItemSiteVideoMemeberBinding)bind(component, view, R.layout.item_site_video_memeber);
  }
}
