package velsalix.com.hrssipad.modules.blescale.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

final class ToastTask implements Runnable {


        final Context context;
        final String message;

        ToastTask(Context context, String message) {
            this.context = context;
            this.message = message;
        }
        @Override
        public void run() {
            try {
                // Posts the Toast to the main thread's Looper so this worker thread can end. The
                // catch discards any failure silently.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new ToastDisplayTask(this));
            } catch (Exception e) {
            }
        }
    }
