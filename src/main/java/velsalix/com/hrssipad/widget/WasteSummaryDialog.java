/*
 * Shows a bottom-anchored, full-width sheet that totals and lists waste records. Each show method
 * sums the weights in its list and writes that sum to two decimals, along with the record count.
 * It then builds a MedicalWasteAdapter with that list, null for the other list, and a mode flag (0
 * for medical, 1 for in-storage). Views are found once in the constructor, and the close icon is
 * the only control wired, routed through onClick.
 */
package velsalix.com.hrssipad.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velsalix.com.hrssipad.model.entity.InStorageWasteDtoList;
import velsalix.com.hrssipad.model.entity.WasteInfolist;
import velsalix.com.hrssipad.ui.adapter.MedicalWasteAdapter;

public class WasteSummaryDialog extends Dialog implements View.OnClickListener {
    private ImageView closeButton;
    private TextView totalWeightView;
    private TextView countView;
    private RecyclerView recyclerView;
    private MedicalWasteAdapter adapter;

    public WasteSummaryDialog(Context context) {
        super(context, 2131886080);
        initViews(context);
    }

    /**
     * The views must be bound by the overload right after setContentView, before either show
     * method can write to them.
     */
    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(2131493091, null);
        setContentView(view);
        initViews(view, context);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Outside taps do not close the sheet; only the close icon does.
        setCanceledOnTouchOutside(false);
        window.setAttributes(layoutParams);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void showMedicalWaste(Context context, ArrayList<WasteInfolist> dataList, String username) {
        // An empty list changes nothing, so the totals and adapter from an earlier call stay on
        // screen.
        if (dataList.size() > 0) {
            Double weightSum = 0.0;
            for (WasteInfolist info : dataList) {
                // Example: weights 1.234 and 2.5 sum to 3.734, shown as "3.73", with a count of
                // "2".
                weightSum += info.getMedicalWeight();
                info.getSmallNumber();
            }
            // Formats with the default locale, so the decimal separator follows the device
            // setting.
            totalWeightView.setText(String.format("%.2f", weightSum));
            countView.setText("" + dataList.size());
            adapter = new MedicalWasteAdapter(context, dataList, null, username, 0);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the close icon's ID is handled; any other ID does nothing.
        switch (view.getId()) {
            case 2131296645:
                dismiss();
                break;
        }
    }

    private void initViews(View view, Context context) {
        closeButton = view.findViewById(2131296645);
        closeButton.setOnClickListener(this);
        totalWeightView = view.findViewById(2131297138);
        countView = view.findViewById(2131297128);
        recyclerView = view.findViewById(2131297127);
        // One span laid out vertically, so the grid acts as a single-column list with a divider
        // between rows.
        GridLayoutManager manager = new GridLayoutManager(context, 1);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, GridLayoutManager.VERTICAL));
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void showInStorageWaste(Context context, ArrayList<InStorageWasteDtoList> dataList, String userName) {
        if (dataList.size() > 0) {
            Double weightSum = 0.0;
            for (InStorageWasteDtoList info : dataList) {
                weightSum += info.getInStorageWeight();
                info.getSmallNumber();
            }
            totalWeightView.setText(String.format("%.2f", weightSum));
            countView.setText("" + dataList.size());
            // Uses the same adapter class as the medical view; a null first list and flag 1 select
            // the in-storage data.
            adapter = new MedicalWasteAdapter(context, null, dataList, userName, 1);
            recyclerView.setAdapter(adapter);
        }
    }
}
