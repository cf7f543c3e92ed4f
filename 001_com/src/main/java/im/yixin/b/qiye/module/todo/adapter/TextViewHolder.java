/*
 * Text task row. refresh shows the content in dark text. Completing the task greys it and strikes
 * it through at once, then reports the new status half a second later on the main thread.
 */
package im.yixin.b.qiye.module.todo.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import im.yixin.b.qiye.module.todo.data.Task;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.qiye.R;

public class TextViewHolder extends BaseViewHolder {

    /**
     * A single main-looper handler shared by all rows. Posted requests are not cancelled when a
     * row is rebound.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());
    private TextView mContentView;

    @Override
    protected void inflate() {
        super.inflate();
        mContentView = (TextView) findView(R.id.content_view);
    }

    @Override
    protected void refresh(Object item) {
        super.refresh(item);
        mContentView.setTextColor(Color.parseColor("#111111"));
        // Clears every paint flag, which removes the strike-through left by an earlier completion
        // on a recycled row.
        mContentView.getPaint().setFlags(0);
        Task task = (Task) item;
        mContentView.setText(task.getContent());
    }

    @Override
    protected void onTaskComplete(final Task task, final boolean over) {
        mContentView.setTextColor(Color.parseColor("#999999"));
        mContentView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mContentView.invalidate();
        sHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Status 3 when over is true, otherwise 2. The task is captured, so the request
                // goes to that task even if the row is rebound first.
                FNHttpClient.setTaskStatus(task.getId(), over ? 3
                        : 2);
            }
        }, 500);
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.item_text_task;
    }
}
