/*
 * Task row whose content area holds an audio player. The base holder builds the shared row, then
 * this subclass binds the task's id, voice URL, duration and size to the player and reports
 * completion to the server.
 */
package im.yixin.b.qiye.module.todo.adapter;

import im.yixin.b.qiye.module.todo.data.Task;
import im.yixin.b.qiye.module.todo.widget.AudioPlayerView;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.qiye.R;

public class AudioViewHolder extends BaseViewHolder {

    private AudioPlayerView mAudioPlayerView;

    @Override
    protected void inflate() {
        super.inflate();
        mAudioPlayerView = (AudioPlayerView) findView(R.id.audio_player_view);
    }

    @Override
    protected void refresh(Object item) {
        super.refresh(item);
        Task task = (Task) item;
        mAudioPlayerView.setPlayer(task.getId(), task.getVoiceUrl(), task.getVoiceTime(), task.getVoiceSize());
    }

    @Override
    protected void onTaskComplete(Task task, boolean over) {
        // Unlike the text row, the request is sent at once with no delay: status 3 when over is
        // true, otherwise 2.
        FNHttpClient.setTaskStatus(task.getId(), over ? 3
                : 2);
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.item_audio_task;
    }
}
