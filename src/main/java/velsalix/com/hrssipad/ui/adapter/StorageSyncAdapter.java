/*
 * RecyclerView adapter that lists SyncWasteInStorage records, one sync_statu_item row each. A row
 * shows its submit time compacted and in full, the number of in-storage waste entries, and a
 * status view that is visible only while the record has no sync status. Clicks go to a
 * StorageItemListener. Edit mode swaps the action view for a checkbox that stores the choice on
 * the record and reports it with the full list. The list handed to the constructor is used
 * directly, so clearItems clears the caller's copy.
 */
package velsalix.com.hrssipad.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velsalix.com.hrssipad.R;
import velsalix.com.hrssipad.model.entity.SyncWasteInStorage;

public class StorageSyncAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<SyncWasteInStorage> items;
    private final Context context;
    private StorageItemListener itemListener;

    /**
     * Only consulted in onBindViewHolder; rows already on screen change only when they are bound
     * again.
     */
    public boolean editable = false;

    public StorageSyncAdapter(ArrayList<SyncWasteInStorage> dataList, Context context) {
        this.items = dataList;


        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final position is type 1. With four items, position 3 is type 1 and the rest
        // are type 0.
        if (position == this.getItemCount() - 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SyncWasteInStorage item = items.get(i);
        if (holder instanceof StorageSyncAdapter.StorageViewHolder) {
            StorageSyncAdapter.StorageViewHolder realHolder = (StorageSyncAdapter.StorageViewHolder) holder;
            // Dashes, spaces and colons are removed, turning yyyy-MM-dd HH:mm:ss into
            // yyyyMMddHHmmss. A null submit time throws NullPointerException.
            String name = item.getSubmitTime().trim().replace("-", "").replace(" ", "").replace(":", "");
            realHolder.timeTitle.setText(name);
            realHolder.timeLabel.setText("录入时间： " + item.getSubmitTime());
            // getInStorageWasteDtoList() must be non-null for the count to be built.
            realHolder.countView.setText("共" + item.getInStorageWasteDtoList().size() + "个医废编码");

            // Both branches set visibility, so a recycled holder never shows a stale status view.
            if (item.getSyncStatus() != null) {
                realHolder.statusView.setVisibility(View.GONE);
            } else {
                realHolder.statusView.setVisibility(View.VISIBLE);
            }

            // The item and position are captured when the row is bound. itemListener must be set
            // before the first click, or the click throws NullPointerException.
            realHolder.detailView.setOnClickListener(view -> itemListener.onItemAction(item, i));

            realHolder.actionView.setOnClickListener(view -> itemListener.onItemAction(item, i));

            realHolder.countView.setOnClickListener(view -> itemListener.onCodesClick(item, i));

            if (editable) {

                realHolder.checkBox.setVisibility(View.VISIBLE);
                realHolder.actionView.setVisibility(View.GONE);
                // The listener is detached before setChecked so restoring this record's state does
                // not trigger the listener left over from a recycled row.
                realHolder.checkBox.setOnCheckedChangeListener(null);
                realHolder.checkBox.setChecked(item.getSelectCheckItem());
                realHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        item.setSelectCheckItem(b);
                        // Reports the full backing list, the toggled record and the position it
                        // had when bound.
                        itemListener.onItemChecked(items, item, i);
                    }
                });
            } else {
                // Both branches set the checkbox and the action view, so switching modes leaves a
                // consistent row.
                realHolder.checkBox.setVisibility(View.GONE);
                realHolder.actionView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The same layout and holder class serve both view types.
        View v = LayoutInflater.from(context).inflate(R.layout.sync_statu_item, parent, false);
        return new StorageSyncAdapter.StorageViewHolder(v);
    }


    public void setItemListener(StorageItemListener itemListener) {
        this.itemListener = itemListener;
    }


    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setSelectAll(boolean isSlectAll) {
    }


    public void clearItems() {
        this.items.clear();
    }

    static class StorageViewHolder extends RecyclerView.ViewHolder {
        private TextView timeTitle, statusView, actionView, timeLabel, countView;
        private CheckBox checkBox;
        private ImageView statusIcon;
        private TextView detailView;

        public StorageViewHolder(View view) {
            super(view);
            timeTitle = view.findViewById(R.id.timeTitle);
            detailView = view.findViewById(R.id.detailView);
            statusView = view.findViewById(R.id.statusView);
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            actionView = view.findViewById(R.id.actionView);
            timeLabel = view.findViewById(R.id.timeLabel);
            countView = view.findViewById(R.id.countView);
            statusIcon = view.findViewById(R.id.statusIcon);
        }
    }

    public interface StorageItemListener {
        void onItemChecked(ArrayList<SyncWasteInStorage> items, SyncWasteInStorage item, int posistion);

        void onCodesClick(SyncWasteInStorage item, int position);

        void onItemAction(SyncWasteInStorage item, int position);
    }
}
