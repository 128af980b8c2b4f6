/*
 * Lets the user pick one of three device statuses, each shown as a row whose check icon and label
 * colour mark the current choice. Picking a row stores its status string in the shared status
 * field and redraws all three rows so that only that row is marked. Confirm passes the field to
 * the StatusListener, while cancel clears it. showStatus preloads a status and shows the dialog,
 * and setListener must be called before confirm or the stopped row is tapped.
 */
package velsalix.com.hrssipad.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StatusDialog extends Dialog {
    private ImageView closeButton;
    private LinearLayout inUseOption;
    private LinearLayout idleOption;
    private LinearLayout stoppedOption;
    private ImageView inUseCheck;
    private ImageView idleCheck;
    private ImageView stoppedCheck;
    private TextView cancelButton;
    private TextView confirmButton;
    private StatusListener listener;
    /**
     * Null means no choice; otherwise it holds the literal of the last row picked or preloaded.
     */
    private String status = null;
    private TextView inUseLabel;
    private TextView idleLabel;
    private TextView stoppedLabel;

    public StatusDialog(Context context) {
        super(context, 2131886315);
        setContentView(2131492975);

        inUseLabel = findViewById(2131296637);
        inUseCheck = findViewById(2131296635);
        inUseOption = findViewById(2131296636);

        idleLabel = findViewById(2131296625);
        idleCheck = findViewById(2131296623);
        idleOption = findViewById(2131296624);

        stoppedLabel = findViewById(2131296629);
        stoppedCheck = findViewById(2131296626);
        closeButton = findViewById(2131296617);
        stoppedOption = findViewById(2131296627);

        cancelButton = findViewById(2131296611);
        confirmButton = findViewById(2131296612);

        // Cancel discards the choice: status becomes null and every row is drawn unselected, so
        // reopening without showStatus shows nothing picked.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = null;
                dismiss();
                inUseCheck.setVisibility(View.GONE);
                idleCheck.setVisibility(View.GONE);
                stoppedCheck.setVisibility(View.GONE);
                idleLabel.setTextColor(Color.parseColor("#000000"));
                stoppedLabel.setTextColor(Color.parseColor("#000000"));
                inUseLabel.setTextColor(Color.parseColor("#000000"));
            }
        });

        // Confirm reports the field as it stands, which is null if nothing was picked, then clears
        // the marks. The status field itself is kept, so a later confirm without a new pick sends
        // the same value again.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm(status);
                dismiss();
                inUseCheck.setVisibility(View.GONE);
                idleCheck.setVisibility(View.GONE);
                stoppedCheck.setVisibility(View.GONE);
                idleLabel.setTextColor(Color.parseColor("#000000"));
                stoppedLabel.setTextColor(Color.parseColor("#000000"));
                inUseLabel.setTextColor(Color.parseColor("#000000"));
            }
        });

        // Each row handler sets status, then redraws all three rows: one check shown and one label
        // highlighted, while the other two revert to black.
        inUseOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = "在用";
                inUseCheck.setVisibility(View.VISIBLE);
                idleCheck.setVisibility(View.GONE);
                stoppedCheck.setVisibility(View.GONE);
                idleLabel.setTextColor(Color.parseColor("#000000"));
                stoppedLabel.setTextColor(Color.parseColor("#000000"));
                inUseLabel.setTextColor(Color.parseColor("#FF264AFF"));
            }
        });


        idleOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = "待机";
                inUseCheck.setVisibility(View.GONE);
                idleCheck.setVisibility(View.VISIBLE);
                stoppedCheck.setVisibility(View.GONE);
                inUseLabel.setTextColor(Color.parseColor("#000000"));
                stoppedLabel.setTextColor(Color.parseColor("#000000"));
                idleLabel.setTextColor(Color.parseColor("#FF264AFF"));
            }
        });

        stoppedOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other rows, this one notifies the listener at once, before any
                // confirm, so onStopped fires even if the user then cancels.
                status = "停用";
                listener.onStopped();
                inUseCheck.setVisibility(View.GONE);
                idleCheck.setVisibility(View.GONE);
                stoppedCheck.setVisibility(View.VISIBLE);
                inUseLabel.setTextColor(Color.parseColor("#000000"));
                idleLabel.setTextColor(Color.parseColor("#000000"));
                stoppedLabel.setTextColor(Color.parseColor("#FF264AFF"));
            }
        });

        // Close only dismisses: neither status nor the row marks are reset, so they reappear if
        // the dialog is shown again.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * A null argument still overwrites the field but neither redraws the rows nor shows the
     * dialog. For example, showStatus(null) after a pick leaves the old marks visible while status
     * is null.
     */
    public void showStatus(String status) {
        this.status = status;
        if (status != null) {

            // Any status other than the first two is shown as stopped
            switch (status) {
                case "在用":
                    inUseCheck.setVisibility(View.VISIBLE);
                    idleCheck.setVisibility(View.GONE);
                    stoppedCheck.setVisibility(View.GONE);
                    idleLabel.setTextColor(Color.parseColor("#000000"));
                    stoppedLabel.setTextColor(Color.parseColor("#000000"));
                    inUseLabel.setTextColor(Color.parseColor("#FF264AFF"));
                    break;
                case "待机":
                    inUseCheck.setVisibility(View.GONE);
                    idleCheck.setVisibility(View.VISIBLE);
                    stoppedCheck.setVisibility(View.GONE);
                    inUseLabel.setTextColor(Color.parseColor("#000000"));
                    stoppedLabel.setTextColor(Color.parseColor("#000000"));
                    idleLabel.setTextColor(Color.parseColor("#FF264AFF"));
                    break;
                default:
                    inUseCheck.setVisibility(View.GONE);
                    idleCheck.setVisibility(View.GONE);
                    stoppedCheck.setVisibility(View.VISIBLE);
                    inUseLabel.setTextColor(Color.parseColor("#000000"));
                    idleLabel.setTextColor(Color.parseColor("#000000"));
                    stoppedLabel.setTextColor(Color.parseColor("#FF264AFF"));
                    break;
            }
            // Reached only for a non-null status, so preloading is also what opens the dialog.
            show();
        }
    }

    public StatusDialog setListener(StatusListener listener) {
        this.listener = listener;
        return this;
    }

    public interface StatusListener {
        void onStopped();
        void onConfirm(String status);
    }
}
