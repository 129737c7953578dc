// Stand-in for SiliCompressor's VideoCompress (com.iceteck.silicompressorr, not served by any
// registry): compressVideoLow copies the video to the destination on a background thread,
// reporting start, progress, success or failure on the main thread. Does not: re-encode (the copy
// is the same size as the source).
package com.iceteck.silicompressorr;

import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class VideoCompress {
    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    private VideoCompress() {
    }

    public static Thread compressVideoLow(final String srcPath, final String destPath, final CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (listener != null) listener.onStart();
        Thread worker = new Thread(() -> {
            File src = new File(srcPath);
            long total = Math.max(1L, src.length());
            long done = 0;
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(destPath)) {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    final float percent = done * 100f / total;
                    if (listener != null) main.post(() -> listener.onProgress(percent));
                }
                if (listener != null) main.post(listener::onSuccess);
            } catch (IOException | RuntimeException e) {
                if (listener != null) main.post(listener::onFail);
            }
        }, "video-compress");
        worker.start();
        return worker;
    }
}
