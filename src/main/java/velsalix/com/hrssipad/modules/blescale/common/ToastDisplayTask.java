/*
 * Runs on the main thread after ToastTask posts it, showing a short toast with its message text
 * set to 15 sp.
 */
package velsalix.com.hrssipad.modules.blescale.common;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

class ToastDisplayTask implements Runnable {
        final ToastTask toastTask;
        ToastDisplayTask(ToastTask task) {
            this.toastTask = task;
        }

        @Override
        public void run() {
            Toast toast = Toast.makeText(toastTask.context,toastTask.message,Toast.LENGTH_SHORT);
            // Assumes the toast's view is a LinearLayout whose first child is the message
            // TextView; another layout would fail the casts.
            LinearLayout linearLayout = (LinearLayout) toast.getView();
            TextView messageTextView = (TextView) linearLayout.getChildAt(0);
            messageTextView.setTextSize(15);
            toast.show();
        }
    }
