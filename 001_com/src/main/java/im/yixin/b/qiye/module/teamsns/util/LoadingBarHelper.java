/*
 * Drives a one-line load bar, made of a container, a progress spinner and a label, through four
 * display modes. Each show method sets state together with the visibility, enabled flag and text.
 * The bar is clickable only in INIT and FAIL mode, and a click switches to LOADING before calling
 * the subclass's startLoad. Subclasses report the outcome by calling showFailView or
 * showSuccessText.
 */
package im.yixin.b.qiye.module.teamsns.util;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import im.yixin.qiye.R;

public abstract class LoadingBarHelper {
    public static enum Mode {
        INIT, LOADING, FAIL, SUCC,
    }

    public View barView;

    public ProgressBar progressBar;

    public TextView textView;

    public String strInit = "点击加载";

    public String strLoading = "正在加载...";

    public String strFail = "加载失败，点击重试";

    /**
     * Null until one of the show methods runs, so isFailState is false for a bar that was never
     * shown.
     */
    public Mode state;

    /**
     * Looks the three views up in the host's own layout, so that layout must contain loading_bar,
     * loading_indicator and loading_label.
     */
    public LoadingBarHelper(Activity host) {
        barView = host.findViewById(R.id.loading_bar);
        progressBar = (ProgressBar) host.findViewById(R.id.loading_indicator);
        textView = (TextView) host.findViewById(R.id.loading_label);
        barView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                startLoad();
            }
        });
    }

    /**
     * Inflates the given layout with no parent and then keeps only its loading_bar view, which is
     * not attached to any hierarchy here. The indicator and label are searched for inside that
     * bar.
     */
    public LoadingBarHelper(Context holder, int loadingId) {
        barView = LayoutInflater.from(holder).inflate(loadingId, null);
        barView = barView.findViewById(R.id.loading_bar);
        progressBar = (ProgressBar) barView.findViewById(R.id.loading_indicator);
        textView = (TextView) barView.findViewById(R.id.loading_label);
        barView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                startLoad();
            }
        });
    }

    /**
     * Only INIT, LOADING and FAIL are handled, so passing SUCC or null changes nothing, because
     * success needs a text from showSuccessText.
     */
    public void startWithMode(Mode state) {
        if (state == Mode.INIT) {
            showInitView();
        } else if (state == Mode.LOADING) {
            showLoadingView();
        } else if (state == Mode.FAIL) {
            showFailView();
        }
    }

    protected abstract void startLoad();

    public boolean isFailState() {

        return state == Mode.FAIL;
    }

    /**
     * The new strings apply from the next show call, and the label on screen now stays unchanged.
     */
    public void setTextString(String init, String loading, String fail) {
        strInit = init;
        strLoading = loading;
        strFail = fail;
    }

    public void show(boolean show) {
        barView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showInitView() {
        state = Mode.INIT;
        barView.setVisibility(View.VISIBLE);
        barView.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        textView.setText(strInit);
    }

    /**
     * The bar is disabled here so that repeated taps cannot start a second load while one is
     * running.
     */
    public void showLoadingView() {
        state = Mode.LOADING;
        barView.setVisibility(View.VISIBLE);
        barView.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        textView.setText(strLoading);
    }

    public void showFailView() {
        state = Mode.FAIL;
        barView.setVisibility(View.VISIBLE);
        barView.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        textView.setText(strFail);
    }

    public void showSuccessText(String text) {
        state = Mode.SUCC;
        barView.setVisibility(View.VISIBLE);
        barView.setEnabled(false);
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
    }

    /**
     * Behaves exactly like the one-argument form, and shouldDelay is not read.
     */
    public void showSuccessText(String text, boolean shouldDelay) {
        showSuccessText(text);
    }
}
