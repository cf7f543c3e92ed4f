/*
 * Declares the data-binding type for item_team_evaluation. Its only field is the nested binding of
 * an included item_team_announce layout. The static inflate and bind overloads supply the default
 * binding component when none is given and delegate to ViewDataBinding with this layout id.
 * ItemTeamEvaluationBindingImpl in this package extends this type.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysarix.kuasheng.im.R;

public abstract class ItemTeamEvaluationBinding extends ViewDataBinding {

  /**
   * Binding of the included item_team_announce layout. Its TextViews are reached through this
   * field, not directly on this type.
   */
  @NonNull
  public final ItemTeamAnnounceBinding evaluation;

  protected ItemTeamEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemTeamAnnounceBinding evaluation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evaluation = evaluation;
  }

  @NonNull
  public static ItemTeamEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeamEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded to inflateInternal, so the view is added to root only when it is
    // true.
    return ViewDataBinding.<ItemTeamEvaluationBinding>inflateInternal(inflater, R.layout.item_team_evaluation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTeamEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeamEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTeamEvaluationBinding>inflateInternal(inflater, R.layout.item_team_evaluation, null, false, component);
  }

  public static ItemTeamEvaluationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTeamEvaluationBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited bind with this layout id. The cast assumes the view came from
    // item_team_evaluation.
    return (ItemTeamEvaluationBinding)bind(component, view, R.layout.item_team_evaluation);
  }
}
