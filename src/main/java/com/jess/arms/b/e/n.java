package com.jess.arms.b.e;

import java.io.File;

import okhttp3.Call;

/** What a download tells its caller, on the main thread. */
public interface n {
    /** started */
    void a();

    /** progress in percent, with the call (to cancel it) and the file being written */
    void a(int progress, Call call, File file);

    /** finished: the downloaded file */
    void a(File file);

    /** failed */
    void b();
}
