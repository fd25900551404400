/*
 * Runs file downloads on a thread pool and reports back on the main thread through a
 * DownloadCallback. download hands work to the pool, and fetch opens the connection, rejects
 * non-2xx statuses, and copies the body into the file in 8 KB chunks. It posts a progress event
 * per chunk, then a final one flagged done. An IOException deletes the target file and posts
 * onError, returning before the onSuccess post.
 */
package com.elnora.ydh.agents.http;

import android.os.Handler;
import android.os.Looper;

import com.elnora.ydh.agents.data.bean.base.MResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求管理，回调在主线程
 */
public class HttpManager {
    /**
     * Created lazily inside the synchronized getInstance, so two threads asking at once still
     * share one manager.
     */
    private static HttpManager instance = null;

    /**
     * A cached pool gives each concurrent download its own thread and reuses idle ones.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so every callback runs on the UI thread whichever worker posts it,
     * in the order posted.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    /**
     * 下载文件到filePath，失败时不留下不完整的文件
     */
    public void download(final String url, final String filePath, final int requestCode, final DownloadCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The File is made outside the try so the catch block can delete whatever was
                // written to it.
                final File file = new File(filePath);
                try {
                    fetch(url, file, requestCode, callback);
                } catch (IOException e) {
                    // Removes the partly written file, so a failed download leaves nothing at
                    // filePath.
                    file.delete();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(requestCode);
                        }
                    });
                    // Returning here keeps onSuccess from also being posted after onError.
                    return;
                }
                // Handler posts run in order, so onSuccess arrives after the final done progress
                // event.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(file, requestCode);
                    }
                });
            }
        });
    }

    private void fetch(String url, File file, final int requestCode, final DownloadCallback callback) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            int status = conn.getResponseCode();
            // Example: 404 or 500 becomes an IOException here, so no error body is copied; 304 is
            // also treated as a failure.
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + ": " + url);
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long total = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    // progress is the cumulative byte count, not a percentage; a long total keeps
                    // counts above 2 GB from overflowing.
                    total += read;
                    postProgress(callback, total, false, requestCode);
                }
                // For an empty body this is the only progress event, with total 0 and done true.
                postProgress(callback, total, true, requestCode);
            } finally {
                // Closing the output flushes it, so the file is complete before download posts
                // onSuccess.
                out.close();
                in.close();
            }
        } finally {
            // Runs even when the status check throws, so the connection is always released.
            conn.disconnect();
        }
    }

    private void postProgress(final DownloadCallback callback, final long progress, final boolean done, final int requestCode) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onProgress(progress, done, requestCode);
            }
        });
    }

    /**
     * Callbacks from download arrive on the main thread: onProgress events first, then either
     * onSuccess or onError.
     */
    public interface DownloadCallback {
        void onSuccess(File file, int requestCode);

        void onResponse(MResponse response, int requestCode);

        void onProgress(long progress, boolean done, int requestCode);

        void onError(int requestCode);
    }
}
