package com.sysarix.kuasheng.func.transcoder.source;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * A video to read from.
 */
public interface DataSource {

    void applyExtractor(MediaExtractor extractor) throws IOException;

    void applyRetriever(MediaMetadataRetriever retriever);
}
