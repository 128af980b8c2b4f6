/*
 * Downloads a URL into a file and installs APKs. a() picks and creates the download folder. The
 * three-argument a posts the start callback, runs the request on OkHttp's threads, and posts
 * progress, success or failure through one main-looper Handler, so each n callback runs on the
 * main thread in posting order. The two-argument a opens the installer on a finished file.
 */
package com.jess.arms.b.e;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The download manager: fetches a URL over the app's OkHttpClient into the app's download folder, reporting to an n
 * on the main thread, and installs a downloaded APK through the app's FileProvider.
 */
public class o {
    /** authority of app.UpdateFileProvider in the manifest */
    public static final String AUTHORITY = "velsalix.com.hrssipad.fileprovider";
    private final Application application;
    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public o(Application application, OkHttpClient client) {
        this.application = application;
        this.client = client;
    }

    /** The folder downloads go to (created if missing). */
    public File a() {
        File dir = application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // folder is used then.
        if (dir == null) {
            dir = new File(application.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        dir.mkdirs();
        return dir;
    }

    /** Downloads url into the download folder as fileName. */
    public void a(String url, String fileName, final n listener) {
        final File file = new File(a(), fileName);
        // Posted before enqueue, so the start callback is queued ahead of any progress or result.
        mainHandler.post(listener::a);
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(listener::b);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the body here releases the connection on every path, including errors.
                try (ResponseBody body = response.body()) {
                    // A failed status or a missing body takes the same catch as a read error: the
                    // file is deleted and failure is reported.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int lastProgress = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            // 1000 of 2000 bytes gives 50; an unknown length (-1) keeps it at 0,
                            // so only one progress callback is posted.
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            // Posts only when the whole percent changes, not on every buffer read.
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                final int p = progress;
                                mainHandler.post(() -> listener.a(p, call, file));
                            }
                        }
                    }
                    mainHandler.post(() -> listener.a(file));
                } catch (IOException e) {
                    // Removes a partly written file so no truncated download is left.
                    file.delete();
                    mainHandler.post(listener::b);
                }
            }
        });
    }

    /** Opens the system installer on the APK file. */
    public void a(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed when the context is not an activity, such as the Application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, AUTHORITY, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
