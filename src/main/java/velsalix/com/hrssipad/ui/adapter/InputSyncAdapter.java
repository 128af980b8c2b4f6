/*
 * RecyclerView adapter that shows one sync_statu_item row per SyncWasteInput. Each row shows a
 * compact title and a label built from the submit time, plus a count of the item's waste info
 * entries. A status view is visible only for items with no sync status. Clicks are forwarded to an
 * InputItemListener. In edit mode each row shows a checkbox whose state is written back into its
 * item and reported along with the whole list. The adapter keeps the list given to its
 * constructor, so clearItems empties the caller's list as well.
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
import velsalix.com.hrssipad.model.entity.SyncWasteInput;

public class InputSyncAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<SyncWasteInput> items;
    private final Context context;
    private InputItemListener itemListener;
    /**
     * Read only while binding, so a change shows on rows once they are bound again.
     */
    public boolean editable = false;

    public InputSyncAdapter(ArrayList<SyncWasteInput> dataList, Context context) {
        this.items = dataList;


        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position gets type 1. With three items, position 2 is type 1 and positions
        // 0 and 1 are type 0; with one item, position 0 is type 1.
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
        SyncWasteInput item = items.get(i);
        if (holder instanceof InputSyncAdapter.InputViewHolder) {
            InputSyncAdapter.InputViewHolder realHolder = (InputSyncAdapter.InputViewHolder) holder;
            // Removes dashes, spaces and colons, so a time shaped like yyyy-MM-dd HH:mm:ss becomes
            // yyyyMMddHHmmss. A null submit time throws here.
            String name = item.getSubmitTime().trim().replace("-", "").replace(" ", "").replace(":", "");
            realHolder.timeTitle.setText(name);
            realHolder.timeLabel.setText("录入时间： " + item.getSubmitTime());
            // getWasteInfolist() must return a non-null list, or binding throws.
            realHolder.countView.setText("共" + item.getWasteInfolist().size() + "个医废编码");
            // Visibility is set in both branches so a recycled row never keeps the previous item's
            // state.
            if (item.getSyncStatus() != null) {
                realHolder.statusView.setVisibility(View.GONE);
            } else {
                realHolder.statusView.setVisibility(View.VISIBLE);
            }

            // The lambdas capture the item and its bind-time position. setItemListener must be
            // called before any click, or the click throws NullPointerException.
            realHolder.detailView.setOnClickListener(view -> itemListener.onItemAction(item, i));

            realHolder.actionView.setOnClickListener(view -> itemListener.onItemAction(item, i));

            realHolder.countView.setOnClickListener(view -> itemListener.onCodesClick(item, i));

            if (editable) {

                realHolder.checkBox.setVisibility(View.VISIBLE);
                realHolder.actionView.setVisibility(View.GONE);
                // The old listener is removed first. Otherwise setChecked on a recycled holder
                // would fire the previous item's listener with this item's value.
                realHolder.checkBox.setOnCheckedChangeListener(null);
                realHolder.checkBox.setChecked(item.getSelectCheckItem());
                realHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        item.setSelectCheckItem(b);
                        // Passes the full backing list together with the changed item and its
                        // bind-time position.
                        itemListener.onItemChecked(items, item, i);
                    }
                });
            } else {
                // Both branches set both the checkbox and the action view, so leaving edit mode
                // restores the action view hidden by the edit branch.
                realHolder.checkBox.setVisibility(View.GONE);
                realHolder.actionView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Every view type inflates the same layout into the same holder class.
        View v = LayoutInflater.from(context).inflate(R.layout.sync_statu_item, parent, false);
        return new InputSyncAdapter.InputViewHolder(v);
    }

    public void setItemListener(InputSyncAdapter.InputItemListener itemListener) {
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


    static class InputViewHolder extends RecyclerView.ViewHolder {

        private TextView timeTitle, statusView, actionView, timeLabel, countView;
        private CheckBox checkBox;
        private ImageView statusIcon;
        private TextView detailView;

        public InputViewHolder(View itemView) {
            super(itemView);
            timeTitle = itemView.findViewById(R.id.timeTitle);
            detailView = itemView.findViewById(R.id.detailView);
            statusView = itemView.findViewById(R.id.statusView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            actionView = itemView.findViewById(R.id.actionView);
            timeLabel = itemView.findViewById(R.id.timeLabel);
            countView = itemView.findViewById(R.id.countView);
            statusIcon = itemView.findViewById(R.id.statusIcon);
        }
    }

    public interface InputItemListener {
        void onItemChecked(ArrayList<SyncWasteInput> items, SyncWasteInput item, int posistion);

        void onCodesClick(SyncWasteInput item, int position);

        void onItemAction(SyncWasteInput item, int position);
    }
}
