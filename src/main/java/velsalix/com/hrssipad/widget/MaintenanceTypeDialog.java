/*
 * Collects a maintenance type from a spinner and a start/end pair from a DoubleTimeSelectorView,
 * then hands them to a SubmitCallback. Cancel and close both notify the callback, clear the time
 * selector, put the spinner back on its prompt entry and dismiss. Confirm reports whatever is
 * currently chosen, even a partial choice, and leaves the dialog open. setCallback must be called
 * before any button is tapped, because every handler calls the callback directly.
 */
package velsalix.com.hrssipad.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

public class MaintenanceTypeDialog extends Dialog {

    private ImageView closeButton;
    private Spinner typeSpinner;
    private TextView cancelButton;
    private TextView confirmButton;

    /**
     * Index 0 is a prompt rather than a real type, so a submitted position of 0 means nothing was
     * picked.
     */
    private String[] maintenanceTypes = new String[]{
            "请选择(单选)",
            "维修",
            "保养",
            "换季",
            "检测"
    };

    private String selectedType = null;
    private String startTime = null;
    private String endTime = null;
    private SubmitCallback callback;

    public MaintenanceTypeDialog(Context context) {
        super(context, 2131886303);
        setContentView(2131492976);

        closeButton = findViewById(2131296617);
        typeSpinner = findViewById(2131296628);
        cancelButton = findViewById(2131297408);
        confirmButton = findViewById(2131297409);
        // Held as a local because only the click listeners below use it.
        DoubleTimeSelectorView timeSelector = findViewById(2131296678);
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(getContext(), 2131492985, maintenanceTypes);
        typeSpinner.setAdapter(typeAdapter);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.close();
                timeSelector.clearSelection();
                typeSpinner.setSelection(0);
                dismiss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.close();
                timeSelector.clearSelection();
                typeSpinner.setSelection(0);
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values are read fresh on each tap and also kept in fields. The spinner
                // position is passed along so the receiver can tell the prompt entry (0) from a
                // real choice.
                selectedType = typeSpinner.getSelectedItem().toString();
                startTime = timeSelector.getLeftText();
                endTime = timeSelector.getRightText();
                // The callback runs before the completeness check, so it must validate for itself.
                // For example, position 0 with both times set still reaches onSubmit, and the
                // inputs are then left as they are.
                callback.onSubmit(selectedType, startTime, endTime, typeSpinner.getSelectedItemPosition());

                // Only reset the inputs once a complete selection was submitted
                if (selectedType == null || startTime == null || endTime == null || typeSpinner.getSelectedItemPosition() == 0) {
                    return;
                }
                timeSelector.clearSelection();
                typeSpinner.setSelection(0);
            }
        });
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public MaintenanceTypeDialog setCallback(SubmitCallback callback) {
        this.callback = callback;
        return this;
    }


    public interface SubmitCallback {
        void onSubmit(String type, String startTime, String endTime, int pos);
        void close();
    }

}
