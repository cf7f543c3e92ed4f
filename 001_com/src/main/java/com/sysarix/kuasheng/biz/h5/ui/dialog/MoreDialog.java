/*
 * Builds a bottom sheet with ten entry slots, a title, an icon, a description and a cancel button.
 * The second row is shown only when there are more than five entries. The layout is inflated in
 * the constructor, so refreshMoreItems and the setters can be called right after creation. Tapping
 * an entry dismisses the sheet and passes the entry's type to the callback. In landscape the
 * window is sized to the screen minus the status bar, and the sheet opens fully expanded.
 */
package com.sysarix.kuasheng.biz.h5.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sysarix.kuasheng.biz.h5.R;
import com.sysarix.kuasheng.biz.h5.model.MoreItem;
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.sysarix.kuasheng.common.kit.util.KyStatusBar;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.List;

public class MoreDialog extends BottomSheetDialog {

    private View mRootView;
    private Callback mCallback;

    private long lastClickTime;

    public MoreDialog(Context context, Callback callback) {
        // Theme 0 lets BottomSheetDialog pick its default theme. initView runs inside the other
        // constructor before mCallback is set; this works because the callback is read only when
        // an entry is tapped.
        this(context, 0);
        mCallback = callback;
    }

    public MoreDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (KyDisplayUtil.isLandscape()) {
            // Example: a 2000 px screen height and an 80 px status bar give a 1920 px window; a
            // zero result falls back to full height.
            int screenHeight =
                    KyDisplayUtil.getScreenHeight(getContext())
                            - KyStatusBar.INSTANCE.getStatusbarHeight(getContext());

            Window window = getWindow();
            if (null != window) {
                window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        screenHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : screenHeight);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (KyDisplayUtil.isLandscape()) {
            // Each time the dialog starts in landscape, the sheet opens in its expanded state
            // instead of at the peek height.
            final BottomSheetBehavior behavior = getBehavior();
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_more, null);
        setContentView(mRootView);
        try {
            // Makes the container that holds the content transparent. If the parent is null or is
            // not a ViewGroup, the exception is printed and the default background remains.
            ViewGroup viewGroup = (ViewGroup) mRootView.getParent();
            viewGroup.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.tv_cancel)
                .setOnClickListener(
                        v -> {
                            dismiss();
                            ClickTracker.trackViewOnClick(v);
                        });
    }

    public void refreshMoreItems(List<MoreItem> moreItems) {
        ViewGroup[] viewGroupArr = new ViewGroup[10];
        viewGroupArr[0] = findViewById(R.id.item_more_1);
        viewGroupArr[1] = findViewById(R.id.item_more_2);
        viewGroupArr[2] = findViewById(R.id.item_more_3);
        viewGroupArr[3] = findViewById(R.id.item_more_4);
        viewGroupArr[4] = findViewById(R.id.item_more_5);
        viewGroupArr[5] = findViewById(R.id.item_more_6);
        viewGroupArr[6] = findViewById(R.id.item_more_7);
        viewGroupArr[7] = findViewById(R.id.item_more_8);
        viewGroupArr[8] = findViewById(R.id.item_more_9);
        viewGroupArr[9] = findViewById(R.id.item_more_10);

        // Example: seven items show row two, fill slots 0 to 6 and leave slots 7 to 9 blank. A
        // null or empty list hides row two and blanks all ten slots. Items past the tenth are
        // skipped.
        boolean isShowRow2 = null != moreItems && moreItems.size() > 5;
        findViewById(R.id.row_two).setVisibility(isShowRow2 ? View.VISIBLE : View.GONE);
        // Blanking every slot first removes click listeners and badges left from an earlier call.
        for (int i = 0; i < 10; i++) {
            updateMoreView(viewGroupArr[i], null);
        }
        if (null != moreItems && !moreItems.isEmpty()) {
            for (int i = 0; i < moreItems.size(); i++) {
                if (10 > i) {
                    updateMoreView(viewGroupArr[i], moreItems.get(i));
                }
            }
        }
    }

    private void updateMoreView(ViewGroup view, final MoreItem item) {
        ImageView ivHeader = (ImageView) view.findViewById(R.id.iv_header);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ImageView ivCover = (ImageView) view.findViewById(R.id.iv_cover);
        if (item != null) {
            // A non-zero local resource takes precedence over the URL. The URL load shows the
            // default user icon while loading and when it fails.
            if (item.getHeadSrcId() != 0) {
                ivHeader.setImageResource(item.getHeadSrcId());
            } else {
                if (null != getContext() && null != ivHeader) {
                    Glide.with(getContext())
                            .load(item.getHeadUrl())
                            .error(R.mipmap.icon_user_default)
                            .placeholder(R.mipmap.icon_user_default)
                            .into(ivHeader);
                }
            }
            tvTitle.setText(item.getTitle());

            view.setOnClickListener(
                    v -> {
                        dismiss();
                        if (null != mCallback) mCallback.onMoreClick(item.getType());
                        ClickTracker.trackViewOnClick(v);
                    });

            // Only types 3 and 6 get a corner badge. For other types the cover keeps the hidden
            // state set by the blanking pass in refreshMoreItems.
            if (item.getType() == 3) {
                ivCover.setBackgroundResource(R.mipmap.icon_angle_of_injection_product);
                ivCover.setVisibility(View.VISIBLE);
            } else if (item.getType() == 6) {
                ivCover.setBackgroundResource(R.mipmap.icon_angle_of_injection_business);
                ivCover.setVisibility(View.VISIBLE);
            }
        } else {
            ivHeader.setImageResource(0);
            tvTitle.setText("");
            view.setOnClickListener(null);
            ivCover.setBackground(null);
            ivCover.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        TextView textView = findViewById(R.id.tv_title);
        textView.setText(title);
    }

    public void setIcon(String path) {
        ImageView imageView = findViewById(R.id.iv_icon);

        // Returns quietly when the layout has no such view. An empty path hides the icon, and no
        // Glide load starts when the context is null.
        if (null == imageView) return;

        if (TextUtils.isEmpty(path)) {
            imageView.setVisibility(View.GONE);
        } else {
            if (null != getContext()) {
                imageView.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(path).into(imageView);
            }
        }
    }

    public void setDescribe(String describe) {
        TextView textView = findViewById(R.id.tv_describe);

        if (TextUtils.isEmpty(describe)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(describe);
        }
    }

    /**
     * Only the string "1" counts as shown; null or any other text gives false.
     */
    public boolean isShow(String show) {
        return TextUtils.equals("1", show);
    }

    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // Returns false and records the time when more than 300 ms have passed since the last
        // accepted click. A rejected click does not move that reference time, so taps at 0, 200
        // and 350 ms return false, true, false, because the 350 ms tap is measured from 0.
        if (300 < time - lastClickTime) {
            lastClickTime = time;
            return false;
        }
        return true;
    }

    public boolean isShow(int show) {
        return 1 == show;
    }

    public interface Callback {
        void onMoreClick(int key);
    }
}
