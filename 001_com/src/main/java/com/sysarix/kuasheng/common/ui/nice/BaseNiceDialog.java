package com.sysarix.kuasheng.common.ui.nice;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sysarix.kuasheng.common.ui.R;

/**
 * Dialog fragment whose content is the layout from {@link #intLayoutId()}, bound in
 * {@link #convertView}; margin, size, dim amount, bottom gravity, animation and outside-cancel are
 * set through the chained setters and applied when the dialog starts.
 */
public abstract class BaseNiceDialog extends DialogFragment {
  private static final String MARGIN = "margin";
  private static final String WIDTH = "width";
  private static final String HEIGHT = "height";
  private static final String DIM = "dim_amount";
  private static final String BOTTOM = "show_bottom";
  private static final String CANCEL = "out_cancel";
  private static final String THEME = "theme";
  private static final String ANIM = "anim_style";
  private static final String LAYOUT = "layout_id";

  private int margin;
  private int width;
  private int height;
  private float dimAmount = 0.5f;
  private boolean showBottom;
  private boolean outCancel = true;
  @StyleRes
  protected int theme = R.style.NiceDialog;
  @StyleRes
  private int animStyle;
  @LayoutRes
  protected int layoutId;

  public abstract int intLayoutId();

  public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

  public int initTheme() {
    return theme;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_TITLE, initTheme());
    // Restores what the setters gave before the fragment was recreated.
    if (savedInstanceState != null) {
      margin = savedInstanceState.getInt(MARGIN);
      width = savedInstanceState.getInt(WIDTH);
      height = savedInstanceState.getInt(HEIGHT);
      dimAmount = savedInstanceState.getFloat(DIM);
      showBottom = savedInstanceState.getBoolean(BOTTOM);
      outCancel = savedInstanceState.getBoolean(CANCEL);
      theme = savedInstanceState.getInt(THEME);
      animStyle = savedInstanceState.getInt(ANIM);
      layoutId = savedInstanceState.getInt(LAYOUT);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    layoutId = intLayoutId();
    View view = inflater.inflate(layoutId, container, false);
    convertView(ViewHolder.create(view), this);
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    initParams();
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt(MARGIN, margin);
    outState.putInt(WIDTH, width);
    outState.putInt(HEIGHT, height);
    outState.putFloat(DIM, dimAmount);
    outState.putBoolean(BOTTOM, showBottom);
    outState.putBoolean(CANCEL, outCancel);
    outState.putInt(THEME, theme);
    outState.putInt(ANIM, animStyle);
    outState.putInt(LAYOUT, layoutId);
  }

  private void initParams() {
    if (getDialog() == null) {
      return;
    }
    Window window = getDialog().getWindow();
    if (window != null) {
      WindowManager.LayoutParams lp = window.getAttributes();
      lp.dimAmount = dimAmount;
      if (showBottom) {
        lp.gravity = Gravity.BOTTOM;
        if (animStyle == 0) {
          animStyle = R.style.DefaultAnimation;
        }
      }
      // A width of 0 means the screen width less the margin on both sides; a height of 0 wraps.
      DisplayMetrics dm = getResources().getDisplayMetrics();
      if (width == 0) {
        lp.width = dm.widthPixels - 2 * dp2px(margin);
      } else {
        lp.width = dp2px(width);
      }
      if (height == 0) {
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
      } else {
        lp.height = dp2px(height);
      }
      window.setWindowAnimations(animStyle);
      window.setAttributes(lp);
    }
    setCancelable(outCancel);
  }

  private int dp2px(float dp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
        getResources().getDisplayMetrics());
  }

  public BaseNiceDialog setMargin(int margin) {
    this.margin = margin;
    return this;
  }

  public BaseNiceDialog setWidth(int width) {
    this.width = width;
    return this;
  }

  public BaseNiceDialog setHeight(int height) {
    this.height = height;
    return this;
  }

  public BaseNiceDialog setDimAmount(float dimAmount) {
    this.dimAmount = dimAmount;
    return this;
  }

  public BaseNiceDialog setShowBottom(boolean showBottom) {
    this.showBottom = showBottom;
    return this;
  }

  public BaseNiceDialog setOutCancel(boolean outCancel) {
    this.outCancel = outCancel;
    return this;
  }

  public BaseNiceDialog setAnimStyle(@StyleRes int animStyle) {
    this.animStyle = animStyle;
    return this;
  }

  /** True while the dialog is on screen. */
  public boolean isShowing() {
    return getDialog() != null && getDialog().isShowing();
  }

  public BaseNiceDialog show(FragmentActivity activity) {
    return show(activity.getSupportFragmentManager());
  }

  public BaseNiceDialog show(FragmentManager manager) {
    FragmentTransaction ft = manager.beginTransaction();
    if (this.isAdded()) {
      ft.remove(this).commit();
      ft = manager.beginTransaction();
    }
    ft.add(this, String.valueOf(System.currentTimeMillis()));
    ft.commitAllowingStateLoss();
    return this;
  }
}
