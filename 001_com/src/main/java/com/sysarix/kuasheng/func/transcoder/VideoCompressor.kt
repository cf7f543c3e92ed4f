/*
 * Compresses a video read from a content Uri into an MP4 file. mp4CompressorByUri picks the output
 * path and maps the resolution choice to a scale factor. It then builds the audio and video
 * strategies and starts Transcoder, whose callbacks become CompressorListener calls carrying the
 * same outPath. getDefaultOutPutPath supplies a fresh temp file in the app's external outputs
 * folder whenever no existing file is given.
 */
package com.sysarix.kuasheng.func.transcoder

import android.content.Context
import android.net.Uri
import android.widget.Toast

import com.sysarix.kuasheng.func.transcoder.internal.utils.Logger
import com.sysarix.kuasheng.func.transcoder.resize.FractionResizer
import com.sysarix.kuasheng.func.transcoder.resize.PassThroughResizer
import com.sysarix.kuasheng.func.transcoder.source.DataSource
import com.sysarix.kuasheng.func.transcoder.source.UriDataSource
import com.sysarix.kuasheng.func.transcoder.strategy.DefaultAudioStrategy
import com.sysarix.kuasheng.func.transcoder.strategy.DefaultVideoStrategy

import java.io.File
import java.io.IOException

private val LOG: Logger = Logger("VideoCompressor")
fun mp4CompressorByUri(
    context: Context, uri: Uri, outPutFile: File?,
    videoResolution: Int,
    listener: CompressorListener?
) {
    val uriDataSources = mutableListOf<DataSource>(UriDataSource(context, uri))
    // An existing outPutFile is reused by its absolute path; a null or not-yet-existing file falls
    // back to a newly created temp file.
    val outPath = (if (null == outPutFile) null else {
        if (outPutFile.exists()) {
            outPutFile.absolutePath
        } else {
            getDefaultOutPutPath(context)
        }
    }) ?: getDefaultOutPutPath(context)

    val into = Transcoder.into(outPath)
    for (src in uriDataSources) {
        into.addDataSource(src)
    }
    // 1 = half size, 2 = roughly a third, anything else keeps the original size
    val fraction: Float
    // Example: videoResolution 2 gives 0.35 for FractionResizer, while 0 or 3 falls to else and
    // gives 1.0.
    when (videoResolution) {
        1 -> {
            fraction = Fraction.HALF.fraction
        }

        2 -> {
            fraction = Fraction.ONE_THIRD.fraction
        }

        else -> {
            fraction = Fraction.DEFAULT.fraction
        }
    }
    val transcoderListener = object : TranscoderListener {
        override fun onTranscodeProgress(progress: Double) {
            listener?.onProgress(progress)
        }

        // Success passes the transcoder's code through, cancel reports -2, and failure reports -1
        // with the exception; isOk is true only on completion.
        override fun onTranscodeCompleted(successCode: Int) {
            listener?.onResult(true, successCode, null, outPath)
        }

        override fun onTranscodeCanceled() {
            listener?.onResult(false, -2, null, outPath)
        }

        override fun onTranscodeFailed(exception: Throwable) {
            listener?.onResult(false, -1, exception, outPath)
        }
    }

    val audioStrategy = DefaultAudioStrategy.builder()
        .channels(-1)
        .sampleRate(44100)
        .build()
    val videoStrategy = DefaultVideoStrategy.Builder()
        .addResizer(PassThroughResizer())
        .addResizer(FractionResizer(fraction))
        .frameRate(24)
        .build()
    LOG.e("Starting transcoding!")
    into.setListener(transcoderListener)
        .setAudioTrackStrategy(audioStrategy)
        .setVideoTrackStrategy(videoStrategy)
        .setSpeed(1f)
        .transcode()
}

fun getDefaultOutPutPath(context: Context): String {
    var tempFile: File? = null
    try {
        val outputDir = File(context.getExternalFilesDir(null), "outputs");
        outputDir.mkdir();
        // createTempFile inserts a unique part between prefix and suffix, so each call gets a new
        // file rather than reusing earlier output.
        tempFile = File.createTempFile("transcode_", ".mp4", outputDir)
        LOG.i("Transcoding into $tempFile")
    } catch (e: IOException) {
        // An IOException is logged and shown as a long toast instead of being rethrown, so callers
        // receive no exception.
        LOG.e("Failed to create temporary file.", e)
        Toast.makeText(context, "Failed to create temporary file.", Toast.LENGTH_LONG)
            .show();
    }
    return tempFile?.absolutePath ?: ""
}
