/*
 * Base for background tasks that turn a URL into a link preview. Subclasses fill the public title,
 * desc, iconUrl and iconData fields in doInBackground. onPostExecute and onCancelled(Void) then
 * pass whatever those fields hold to the listener on the main thread, so a cancelled task still
 * reports partial results. downloadFile is a blocking helper for the background thread that saves
 * a URL through the shared OkHttp client.
 */
package im.yixin.b.qiye.module.teamsns.protocol.clipboarddetect.task;

import android.os.AsyncTask;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import im.yixin.b.qiye.common.util.http.client.HttpClientHolder;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;

import okio.BufferedSink;
import okio.Okio;

public abstract class UrlTask extends AsyncTask<String, String, Void> {

    public interface UrlParseListener {
        void onUrlStartParse(String host);
        void onUrlParsed(final String url, final String title,
                         final String desc, final String imgUrl, final byte[] imgData);
    }

    public String title = "";
    public String desc = "";
    public String iconUrl = "";
    public byte[] iconData = null;
    public UrlParseListener listener;
    public String urlString;

    public UrlTask(final String url, UrlParseListener listener) {
        super();
        this.urlString = url;
        this.listener = listener;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (listener != null) {
            listener.onUrlParsed(urlString, title, desc, iconUrl, iconData);
        }
    }

    @Override
    protected void onCancelled(Void v) {
        super.onCancelled(v);
        if (listener != null) {
            listener.onUrlParsed(urlString, title, desc, iconUrl, iconData);
        }
    }

    protected boolean downloadFile(String url, String savePath) {
        // Set before the request, so iconUrl names this URL even when the download fails.
        this.iconUrl = url;
        Request request = new Request.Builder().url(url).get().build();
        Call call = HttpClientHolder.client.newCall(request);

        try {
            // 发送网络请求,IO操作
            Response response = call.execute();
            // Only a 200 response is written to savePath; any other code closes the body and
            // returns false without creating the file.
            if (response.code() == HttpURLConnection.HTTP_OK) {
                File file = new File(savePath);
                BufferedSink sink = Okio.buffer(Okio.sink(file));
                try {
                    sink.writeAll(response.body().source());
                } finally {
                    response.body().close();
                    sink.close();
                }
                return true;
            }
            response.body().close();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
