package com.sysarix.lib.widget.actionbar;

import android.view.View;

/**
 * 涟漪控件在涟漪结束后回调的点击。
 */
public interface ViewClickListener {
    void onViewClicked(View view);
}
