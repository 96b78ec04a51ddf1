/*
 * Downloads an offline pack on a background task, keeping its file name in OffLinePack.DOWNLOADING
 * while it runs. Progress is refreshed through ApiOfflineEvent at the start, after each chunk
 * read, and at the end. Data goes to a .part file and is renamed to the pack's file only after the
 * body stream ends.
 */
package com.t20000.lvji.util;

import com.t20000.lvji.AppContext;
import com.t20000.lvji.api.ApiClient;
import com.t20000.lvji.base.util.ThreadManager;
import com.t20000.lvji.bean.OffLinePack;
import com.t20000.lvji.event.common.ApiOfflineEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an offline pack from the server into the app's offline folder; each step of its
 * progress, and its end, reach the screens as the last ApiOfflineEvent posted again.
 */
public class OfflineDownloader {
    private static final OkHttpClient client = new OkHttpClient();

    public static void download(final OffLinePack pack) {
        // A pack that is already running or already on disk is ignored, so repeated taps start
        // only one download.
        if (pack.isDownloading() || pack.isDownloaded()) {
            return;
        }
        // Marking the pack and resetting its progress happen before the task starts, so the first
        // refresh already shows it downloading at 0.
        OffLinePack.DOWNLOADING.add(pack.fileName);
        pack.progress = 0;
        ApiOfflineEvent.refresh();
        ThreadManager.getInstance().executeShortTask(new Runnable() {
            @Override
            public void run() {
                final boolean done = fetch(pack);
                // Cleanup and the final refresh are posted through AppContext; the pack leaves
                // DOWNLOADING on success and on failure alike.
                AppContext.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        OffLinePack.DOWNLOADING.remove(pack.fileName);
                        if (!done) {
                            AppContext.showToast("离线包下载失败，请稍后重试");
                        }
                        ApiOfflineEvent.refresh();
                    }
                });
            }
        });
    }

    private static boolean fetch(final OffLinePack pack) {
        File part = new File(pack.getFile().getPath() + ".part");
        Request request = new Request.Builder().url(ApiClient.getDownloadUrl(pack.fileName)).build();
        try (Response response = client.newCall(request).execute()) {
            // A failed HTTP status, or an offline folder that neither exists nor can be made,
            // returns false before any bytes are written.
            if (!response.isSuccessful() || (!part.getParentFile().isDirectory() && !part.getParentFile().mkdirs())) {
                return false;
            }
            long total = response.body().contentLength();
            long read = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    read += n;
                    // Percent of bytes read, so 4096 of 8192 gives 50; an unknown length of -1
                    // keeps progress at 0.
                    pack.progress = total > 0 ? (int) (read * 100 / total) : 0;
                    AppContext.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            ApiOfflineEvent.refresh();
                        }
                    });
                }
            }
            // A failed rename returns false and is reported like a failed download.
            return part.renameTo(pack.getFile());
        } catch (IOException e) {
            return false;
        }
    }
}
