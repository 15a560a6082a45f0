// Stand-in for FileDownloader (org.wlf): downloads a url over HttpURLConnection on a background
// thread into the temp folder (file named after the url's last path segment) and tells the
// registered listeners, on the main thread, the stages: preparing, prepared, downloading,
// completed or failed. No pause, resume or retry.
package org.wlf.filedownloader;

import android.os.Handler;
import android.os.Looper;

import org.wlf.filedownloader.listener.OnFileDownloadStatusListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * No init or configuration call is needed here, and files are saved under java.io.tmpdir, whereas
 * the library saves them to the download directory set in its configuration.
 */
public class FileDownloader {
    private static final List<OnFileDownloadStatusListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void registerDownloadStatusListener(OnFileDownloadStatusListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void unregisterDownloadStatusListener(OnFileDownloadStatusListener listener) {
        LISTENERS.remove(listener);
    }

    /** Starts (again from the beginning) the download of url. */
    public static void reStart(final String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        final DownloadFileInfo info = new DownloadFileInfo(url, new File(System.getProperty("java.io.tmpdir"), name).getPath());
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(info);
            }
        }).start();
    }

    private static void download(final DownloadFileInfo info) {
        // The waiting stage is never sent here, so onFileDownloadStatusWaiting and
        // onFileDownloadStatusPaused are never called; the library reports waiting while a
        // download is queued.
        post(new Event() {
            public void to(OnFileDownloadStatusListener l) {
                l.onFileDownloadStatusPreparing(info);
            }
        });
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(info.getUrl()).openConnection();
            if (connection.getResponseCode() / 100 != 2) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            final long total = connection.getContentLengthLong();
            post(new Event() {
                public void to(OnFileDownloadStatusListener l) {
                    l.onFileDownloadStatusPrepared(info);
                }
            });
            long start = System.currentTimeMillis();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(info.getFilePath())) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    info.setSizes(done, total);
                    final float speed = done / Math.max(1f, System.currentTimeMillis() - start); // KB/s
                    final long remaining = total > 0 && speed > 0 ? (long) ((total - done) / 1000f / speed) : -1;
                    post(new Event() {
                        public void to(OnFileDownloadStatusListener l) {
                            l.onFileDownloadStatusDownloading(info, speed, remaining);
                        }
                    });
                }
            }
            post(new Event() {
                public void to(OnFileDownloadStatusListener l) {
                    l.onFileDownloadStatusCompleted(info);
                }
            });
        } catch (final Exception e) {
            // A failure is reported at once. Retryable listeners never get
            // onFileDownloadStatusRetrying here, while the library retries as many times as it is
            // configured to.
            post(new Event() {
                public void to(OnFileDownloadStatusListener l) {
                    l.onFileDownloadStatusFailed(info.getUrl(), info,
                            new OnFileDownloadStatusListener.FileDownloadStatusFailReason(e.getMessage(), e));
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private interface Event {
        void to(OnFileDownloadStatusListener listener);
    }

    private static void post(final Event event) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (OnFileDownloadStatusListener l : LISTENERS) {
                    event.to(l);
                }
            }
        });
    }
}
