/*
 * Binds the bottom_sheet_dialog_quick_phrases_layout layout to a FrameLayout root plus four
 * children: the LinearLayout layoutEmpty, the MaxHeightRecyclerView rvQuickPhrases from the common
 * ui module, and the TextViews tvQuickPhrasesCancel and tvQuickPhrasesSetting. The inflate
 * overloads create the tree and call bind, which finds each child in turn and passes all of them
 * to the private constructor. The binding sets no visibility, adapter or listener. Which of the
 * list or layoutEmpty is shown, and what the two TextViews do, is up to the code that holds the
 * binding.
 */
package com.sysarix.kuasheng.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarix.kuasheng.common.ui.recyclerview.MaxHeightRecyclerView;
import com.sysarix.kuasheng.im.R;

public final class BottomSheetDialogQuickPhrasesLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutEmpty;

  /**
   * Typed as the common module's MaxHeightRecyclerView rather than a plain RecyclerView, so any
   * extra API that class has is reachable without a cast.
   */
  @NonNull
  public final MaxHeightRecyclerView rvQuickPhrases;

  @NonNull
  public final TextView tvQuickPhrasesCancel;

  @NonNull
  public final TextView tvQuickPhrasesSetting;

  private BottomSheetDialogQuickPhrasesLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutEmpty, @NonNull MaxHeightRecyclerView rvQuickPhrases,
      @NonNull TextView tvQuickPhrasesCancel, @NonNull TextView tvQuickPhrasesSetting) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.rvQuickPhrases = rvQuickPhrases;
    this.tvQuickPhrasesCancel = tvQuickPhrasesCancel;
    this.tvQuickPhrasesSetting = tvQuickPhrasesSetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogQuickPhrasesLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root must be added by the caller and gets no
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogQuickPhrasesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to produce LayoutParams; attaching is done by the
    // addView below when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_quick_phrases_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogQuickPhrasesLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // Children are resolved as layout_empty, rv_quick_phrases, tv_quick_phrases_cancel,
      // tv_quick_phrases_setting; the first absent id ends the block and is the only one reported.
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so if the view under this id were not a
      // MaxHeightRecyclerView, the implicit cast at this assignment would throw ClassCastException
      // before the null check.
      id = R.id.rv_quick_phrases;
      MaxHeightRecyclerView rvQuickPhrases = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickPhrases == null) {
        break missingId;
      }

      id = R.id.tv_quick_phrases_cancel;
      TextView tvQuickPhrasesCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickPhrasesCancel == null) {
        break missingId;
      }

      id = R.id.tv_quick_phrases_setting;
      TextView tvQuickPhrasesSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickPhrasesSetting == null) {
        break missingId;
      }

      // The root cast comes last, so a layout whose root is not a FrameLayout fails with
      // ClassCastException only after every child was found.
      return new BottomSheetDialogQuickPhrasesLayoutBinding((FrameLayout) rootView, layoutEmpty,
          rvQuickPhrases, tvQuickPhrasesCancel, tvQuickPhrasesSetting);
    }
    // The id still set when the break happened is turned into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
