package im.yixin.b.qiye.module.work.email.attachment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import im.yixin.app.qiye.common.util.file.FileUtil;
import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.download.DownloadListener2;
import im.yixin.b.qiye.common.download.DownloadManager;
import im.yixin.b.qiye.common.download.DownloadTask;
import im.yixin.b.qiye.common.download.WorkerEvent;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.qiye.R;

import java.io.File;

/**
 * A mail attachment that is no picture: its name and size; it is downloaded to its path (with the mail session's
 * cookie) unless already there, then opened in another app. Leaving the screen stops the download.
 */
public class AttachmentActivity extends TActionBarActivity {
    private static final String EXTRA_ATTACHMENT = "EXTRA_ATTACHMENT";

    private EmailAttachment attachment;
    private ProgressBar progressBar;
    private View openButton;
    private boolean downloaded;

    public static void start(Activity activity, EmailAttachment attachment) {
        Intent intent = new Intent(activity, AttachmentActivity.class);
        intent.putExtra(EXTRA_ATTACHMENT, attachment);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_attachment);
        attachment = (EmailAttachment) getIntent().getSerializableExtra(EXTRA_ATTACHMENT);
        ((TextView) findView(R.id.attachment_name)).setText(attachment.getDisplayName());
        ((TextView) findView(R.id.attachment_size)).setText(FileUtil.formatSize(attachment.getSize()));
        progressBar = findView(R.id.attachment_progress);
        openButton = findView(R.id.attachment_open);
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileUtil.openFile(AttachmentActivity.this, attachment.getPath(), attachment.getExtension(), attachment.getDisplayName());
            }
        });
        if (new File(attachment.getPath()).exists()) {
            showDownloaded();
        } else {
            download();
        }
    }

    private void download() {
        openButton.setVisibility(View.GONE);
        DownloadTask task = DownloadManager.createTask(attachment);
        task.listener = new DownloadListener2() {
            @Override
            public void onEvent(WorkerEvent event, Object... args) {
                switch (event) {
                    case TASK_RUNNING:
                        progressBar.setProgress((int) ((Long) args[0] * 100 / (Long) args[1]));
                        break;
                    case TASK_COMPLETE:
                        DownloadManager.remove(attachment);
                        showDownloaded();
                        break;
                    case TASK_FAILED:
                        DownloadManager.remove(attachment);
                        ToastUtil.show(AttachmentActivity.this, R.string.attachment_download_fail);
                        break;
                    default:
                        break;
                }
            }
        };
        task.start();
    }

    private void showDownloaded() {
        downloaded = true;
        progressBar.setProgress(100);
        openButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (!downloaded) {
            DownloadManager.remove(attachment);
        }
        super.onDestroy();
    }

    @Override
    public void onReceiveRemote(Remote remote) {
    }
}
