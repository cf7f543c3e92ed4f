package com.sysarix.kuasheng.func.transcoder.source;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.IOException;

/**
 * A video given by a content or file Uri.
 */
public class UriDataSource implements DataSource {
    private final Context mContext;
    private final Uri mUri;

    public UriDataSource(Context context, Uri uri) {
        mContext = context.getApplicationContext();
        mUri = uri;
    }

    @Override
    public void applyExtractor(MediaExtractor extractor) throws IOException {
        extractor.setDataSource(mContext, mUri, null);
    }

    @Override
    public void applyRetriever(MediaMetadataRetriever retriever) {
        retriever.setDataSource(mContext, mUri);
    }
}
