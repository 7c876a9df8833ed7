/*
 * Compresses a single video file by path with the LightCompressor library. `compressVideo` returns
 * nothing itself, and all progress and results reach the caller through the `CompressionListener`
 * it supplies. Output keeps the input's file name in app-specific storage at medium quality.
 */
package com.valterel.kahunas.supportingFiles.mediaPicker

import android.content.Context
import android.net.Uri
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.AppSpecificStorageConfiguration
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import java.io.File

class VideoCompressor(val context: Context) {
    fun compressVideo(videoFilePath: String, compressionListener: CompressionListener) {
        val file = File(videoFilePath)
        val name = file.name
        // The library takes a list of URIs, so each call wraps one file and starts one
        // compression.
        val listOfUri = listOf(Uri.fromFile(file))

        com.abedelazizshe.lightcompressorlibrary.VideoCompressor.start(
            context = context,
            uris = listOfUri,
            isStreamable = false,
            // output is kept in app-specific storage under the original file name
            appSpecificStorageConfiguration =
            AppSpecificStorageConfiguration(videoName = name),


            configureWith = Configuration(
                quality = VideoQuality.MEDIUM,
                isMinBitrateCheckEnabled = true,
            ),

            listener = compressionListener
        )
    }

}
