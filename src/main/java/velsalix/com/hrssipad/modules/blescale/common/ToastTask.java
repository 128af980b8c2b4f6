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
                // Prepares a Looper for this worker thread so Handler and Toast can run here. The
                // catch discards any failure silently.
                Looper.prepare();
                Handler handler = new Handler();
                handler.post(new ToastDisplayTask(this));
                Looper.loop();
            } catch (Exception e) {
            }
        }
    }
