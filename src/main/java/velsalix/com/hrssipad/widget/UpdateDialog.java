/*
 * Shows an update prompt with a version title, a list of change messages and a download button,
 * and drives the button and progress bar through a download run elsewhere. A tap on the button, or
 * a call to onDownloadClick, checks k.a(context); when that passes and a DownloadListener is set,
 * the button is hidden, the progress bar shown and onStart called. The listener's owner then
 * reports back through setProgress and onDownloadStatus, whose codes 200, 300 and 400 reset, lock
 * or reoffer the button. setUpdateInfo stores the result that onDownloadStatus later reads.
 */
package velsalix.com.hrssipad.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.util.b;
import com.jess.arms.util.k;
import com.jess.arms.util.q;
import com.jess.arms.widget.UpdateProgress;
import com.jess.arms.widget.recyclerview.VLRecyclerView;
import com.jess.arms.widget.recyclerview.base.BaseViewHolder;
import com.jess.arms.widget.recyclerview.base.CommonAdapter;

import java.util.List;

import velsalix.com.hrssipad.R;
import velsalix.com.hrssipad.model.entity.UpdateEntity;

public class UpdateDialog extends Dialog {
    UpdateProgress progressBar;
    Button downloadButton;
    TextView cancelHint;
    TextView titleView;
    ImageView closeButton;
    VLRecyclerView recyclerView;

    private UpdateEntity.Result updateResult;
    private DownloadListener downloadListener;

    public UpdateDialog(Context context) {
        super(context, R.style.update_dialog);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent, so the layout root's own size is dropped; the window
        // attributes below set the size instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        setContentView(view);
        progressBar = view.findViewById(R.id.download_progress);
        downloadButton = view.findViewById(R.id.btn_update);
        titleView = view.findViewById(R.id.tv_title);
        closeButton = view.findViewById(R.id.iv_close);
        recyclerView = view.findViewById(R.id.recycleView);
        cancelHint = view.findViewById(R.id.tv_cancel_hint);
        // Full screen width, height fitted to content, centred.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        progressBar.setProgress(-1);
        window.setAttributes(lp);
        // Same steps as onDownloadClick; without a listener a tap changes nothing, and when k.a
        // fails only the message is shown.
        downloadButton.setOnClickListener(view1 -> {
            boolean isAvailable = k.a(context);
            if (isAvailable) {
                if (downloadListener != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    downloadButton.setVisibility(View.GONE);
                    downloadListener.onStart();
                }
            } else {
                b.a("网路异常");
            }
        });
        closeButton.setOnClickListener(view1 -> dismiss());
    }


    /**
     * Besides the base behaviour, hiding the close icon and hint for a non-cancelable dialog
     * leaves no on-screen way to dismiss it.
     */
    @Override
    public void setCancelable(boolean flag) {
        closeButton.setVisibility(flag ? View.VISIBLE : View.GONE);
        cancelHint.setVisibility(flag ? View.VISIBLE : View.GONE);
        super.setCancelable(flag);
    }

    /**
     * A null result is stored but returns early, leaving any earlier title and list on screen; an
     * empty or null message list also keeps the current adapter.
     */
    public void setUpdateInfo(UpdateEntity.Result updateResult) {
        this.updateResult = updateResult;
        if (updateResult == null) {
            return;
        }
        titleView.setText("v" + q.a(updateResult.version));
        List<String> msg = this.updateResult.msg;
        if (msg != null && msg.size() > 0) {
            MessageAdapter messageAdapter = new MessageAdapter(getContext(), R.layout.susscess_text, this.updateResult.msg);
            recyclerView.setAdapter(messageAdapter);
        }
    }

    /**
     * Both flags are set so the button neither reacts nor looks active while disabled.
     */
    public void setDownloadEnabled(boolean enabled) {
        downloadButton.setClickable(enabled);
        downloadButton.setEnabled(enabled);
    }


    public void onDownloadClick(Context context) {
        boolean isAvailable = k.a(context);
        if (isAvailable) {
            if (downloadListener != null) {
                progressBar.setVisibility(View.VISIBLE);
                downloadButton.setVisibility(View.GONE);
                downloadListener.onStart();
            }
        } else {
            b.a("网路异常");
        }
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setProgressVisible(boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public interface DownloadListener {
        void onStart();
    }

    /**
     * 200 brings the button back, enabled, with its update label and hides and zeroes the progress
     * bar; 300 keeps the button disabled with a downloading label; 400 shows a failure message,
     * hides the bar and shows the button again, enabled, with a retry label. Other codes are
     * ignored.
     */
    public void onDownloadStatus(int status) {
        switch (status) {
            case 200:
                downloadButton.setVisibility(View.VISIBLE);
                downloadButton.setText("立即更新");
                setDownloadEnabled(true);
                progressBar.setProgress(0);
                progressBar.setVisibility(View.GONE);
                if (updateResult != null) {
                    "1".equals(updateResult.isUpgrade);
                }
                break;
            case 300:
                setDownloadEnabled(false);
                downloadButton.setText("正在下载");
                break;
            case 400:
                progressBar.setVisibility(View.INVISIBLE);
                b.a("下载失败，请重新下载");
                progressBar.setVisibility(View.GONE);
                downloadButton.setVisibility(View.VISIBLE);
                downloadButton.setText("重新下载");
                setDownloadEnabled(true);
                break;
            default:
                break;
        }
    }

    /**
     * The click handler reads this field at tap time, so it may be set any time before the user
     * taps.
     */
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /**
     * Binds each message string to the R.id.text view of a susscess_text row.
     */
    public static class MessageAdapter extends CommonAdapter<String> {

        public MessageAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(BaseViewHolder holder, String o, int position) {
            holder.setText(R.id.text, o);
        }
    }

}
