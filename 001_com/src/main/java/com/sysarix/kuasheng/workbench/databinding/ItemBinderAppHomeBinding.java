/*
 * Holds typed references to the views of the item_binder_app_home layout, including a
 * RoundnessProgress2 from the common UI module. inflate inflates the layout and passes its root to
 * bind, and bind also works on a root inflated elsewhere. bind looks up six children by id in a
 * fixed order and throws on the first one that is absent, so a returned object has every field
 * non-null. The root must be a FrameLayout, because it is cast to one and also stored as
 * mTopItemView.
 */
package com.sysarix.kuasheng.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.widget.RoundnessProgress2;
import com.sysarix.kuasheng.workbench.R;

@SuppressWarnings("all")
public final class ItemBinderAppHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivNewVersion;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final ImageView mIconImg;

  @NonNull
  public final TextView mModuleName;

  /**
   * Same object as rootView; bind assigns it from the cast root, so there is no separate view with
   * this id.
   */
  @NonNull
  public final FrameLayout mTopItemView;

  /**
   * Typed as RoundnessProgress2, so the view found under roundProgress must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundnessProgress2 roundProgress;

  private ItemBinderAppHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivNewVersion, @NonNull FrameLayout layout, @NonNull ImageView mIconImg,
      @NonNull TextView mModuleName, @NonNull FrameLayout mTopItemView,
      @NonNull RoundnessProgress2 roundProgress) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivNewVersion = ivNewVersion;
    this.layout = layout;
    this.mIconImg = mIconImg;
    this.mModuleName = mModuleName;
    this.mTopItemView = mTopItemView;
    this.roundProgress = roundProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinderAppHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinderAppHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params and is not attached here; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_binder_app_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinderAppHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup so the error path can name the child that was missing; the
    // order here decides which name is reported when several are absent.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_new_version;
      ImageView ivNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivNewVersion == null) {
        break missingId;
      }

      // A child whose id is layout, distinct from the root, which is exposed as mTopItemView.
      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.mIconImg;
      ImageView mIconImg = ViewBindings.findChildViewById(rootView, id);
      if (mIconImg == null) {
        break missingId;
      }

      id = R.id.mModuleName;
      TextView mModuleName = ViewBindings.findChildViewById(rootView, id);
      if (mModuleName == null) {
        break missingId;
      }

      // Placed between lookups, but the cast runs on the given root, so it can only fail with
      // ClassCastException, never with the missing-view error.
      FrameLayout mTopItemView = (FrameLayout) rootView;

      // Last lookup: if this is the only absent view, the five earlier ones were found and the
      // error names roundProgress.
      id = R.id.roundProgress;
      RoundnessProgress2 roundProgress = ViewBindings.findChildViewById(rootView, id);
      if (roundProgress == null) {
        break missingId;
      }

      // The cast root is passed twice, once as rootView and once as mTopItemView.
      return new ItemBinderAppHomeBinding((FrameLayout) rootView, ivDelete, ivNewVersion, layout,
          mIconImg, mModuleName, mTopItemView, roundProgress);
    }
    // Turns the stored id into its resource entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
