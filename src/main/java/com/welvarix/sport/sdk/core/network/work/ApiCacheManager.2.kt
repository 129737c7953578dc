package com.welvarix.sport.sdk.core.network.work

import android.content.Context

import java.io.File

fun Context.isFileExistsInInternalStorage(
    fileName: String,
    directoryName: String? = null
): Boolean {
    // A null directoryName looks for the file directly under filesDir.
    val directory = if (directoryName != null) {
        File(filesDir, directoryName)
    } else {
        filesDir
    }
    val file = File(directory, fileName)
    // This is also true when a directory with that name exists.
    return file.exists()
}
