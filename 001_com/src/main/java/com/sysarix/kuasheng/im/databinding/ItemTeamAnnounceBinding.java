/*
 * Declares the data-binding type for item_team_announce and exposes its two TextViews as fields.
 * Every static inflate and bind call routes through ViewDataBinding with this layout id. The
 * overloads without a component use DataBindingUtil's default component.
 * ItemTeamAnnounceBindingImpl in this package extends this type.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarix.kuasheng.im.R;

public abstract class ItemTeamAnnounceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTeamTodoIcon;

  @NonNull
  public final TextView tvTeamTodoTitle;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks.
   * ItemTeamAnnounceBindingImpl passes 0.
   */
  protected ItemTeamAnnounceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTeamTodoIcon, TextView tvTeamTodoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTeamTodoIcon = tvTeamTodoIcon;
    this.tvTeamTodoTitle = tvTeamTodoTitle;
  }

  @NonNull
  public static ItemTeamAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so a component set app-wide through DataBindingUtil applies
    // without the caller naming it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeamAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTeamAnnounceBinding>inflateInternal(inflater, R.layout.item_team_announce, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTeamAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeamAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<ItemTeamAnnounceBinding>inflateInternal(inflater, R.layout.item_team_announce, null, false, component);
  }

  public static ItemTeamAnnounceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTeamAnnounceBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited ViewDataBinding.bind with this layout id. The cast assumes the
    // view came from item_team_announce.
    return (ItemTeamAnnounceBinding)bind(component, view, R.layout.item_team_announce);
  }
}
