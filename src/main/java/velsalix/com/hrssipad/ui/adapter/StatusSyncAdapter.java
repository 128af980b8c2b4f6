/*
 * RecyclerView adapter for SyncWasteInStorage rows that also turns each item's sync status into
 * text, color and icon. Status "200" shows blue text with a complete icon. Status "400" shows red
 * text, an error icon and the action view. Any other value, and null, show "未上传" in blue with no
 * icon. In edit mode the checkbox replaces the icon and action view, and toggling it updates the
 * item and notifies the StatusItemListener with the whole list.
 */
package velsalix.com.hrssipad.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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

public class StatusSyncAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list itself, so clearItems and checkbox changes affect the caller's
     * data directly.
     */
    private ArrayList<SyncWasteInStorage> items;
    private final Context context;
    private StatusSyncAdapter.StatusItemListener itemListener;
    public boolean editable = false;

    public StatusSyncAdapter(ArrayList<SyncWasteInStorage> dataList, Context context) {
        this.items = dataList;


        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == this.getItemCount() - 1) {
            return 1;
        }
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SyncWasteInStorage item = items.get(i);
        if (holder instanceof StatusSyncAdapter.StatusViewHolder) {
            StatusSyncAdapter.StatusViewHolder realHolder = (StatusSyncAdapter.StatusViewHolder) holder;
            // Removes dashes, spaces and colons, so a time shaped like yyyy-MM-dd HH:mm:ss becomes
            // yyyyMMddHHmmss. A null submit time throws here.
            String name = item.getSubmitTime().trim().replace("-", "").replace(" ", "").replace(":", "");
            realHolder.timeTitle.setText(name);
            realHolder.timeLabel.setText("录入时间： " + item.getSubmitTime());
            realHolder.countView.setText("共" + item.getInStorageWasteDtoList().size() + "个医废编码");
            // Icon and action view are hidden on every bind so a recycled row starts clean; the
            // branches below only ever make them visible.
            realHolder.statusIcon.setVisibility(View.GONE);
            realHolder.actionView.setVisibility(View.GONE);
            // With a null status, the text reads "未上传" in blue and no icon is shown.
            if (item.getSyncStatus() != null) {
                // toStatusText gives "同步完成" for "200" and "同步失败，继续同步" for "400"; the branches
                // below can replace the color, icon and, in edit mode, the text.
                realHolder.statusView.setText(toStatusText(item.getSyncStatus()));
                if (item.getSyncStatus().equals("200")) {
                    realHolder.statusView.setTextColor(Color.parseColor("#264AFF"));
                    realHolder.statusIcon.setVisibility(View.VISIBLE);
                    realHolder.statusIcon.setImageResource(R.drawable.status_complete_icon);
                } else if (item.getSyncStatus().equals("400")) {
                    realHolder.statusView.setTextColor(Color.parseColor("#F24956"));
                    realHolder.statusIcon.setVisibility(View.VISIBLE);
                    realHolder.statusIcon.setImageResource(R.drawable.status_error_icon);
                    realHolder.actionView.setVisibility(View.VISIBLE);
                    // In edit mode a "400" row shows the shorter "同步失败" and no icon. The action
                    // view made visible just above is hidden again by the edit block further down.
                    if (editable) {
                        realHolder.statusView.setText("同步失败");
                        realHolder.statusIcon.setVisibility(View.GONE);
                    }
                } else {
                    // Any other non-null status, for example "300", keeps the "未上传" text from
                    // toStatusText in blue, with the icon still hidden.
                    realHolder.statusView.setTextColor(Color.parseColor("#264AFF"));
                }
            } else {
                realHolder.statusView.setText("未上传");
                realHolder.statusView.setTextColor(Color.parseColor("#264AFF"));
            }

            // The lambdas capture the item and its bind-time position. setItemListener must be
            // called before any click, or the click throws NullPointerException.
            realHolder.detailView.setOnClickListener(view -> itemListener.onItemAction(item, i));

            realHolder.actionView.setOnClickListener(view -> itemListener.onItemAction(item, i));

            realHolder.countView.setOnClickListener(view -> itemListener.onCodesClick(item, i));

//右侧复选框的显示 等编辑显示出来状态和箭头消失
            if (editable) {
                realHolder.checkBox.setVisibility(View.VISIBLE);
                realHolder.statusIcon.setVisibility(View.GONE);
                realHolder.actionView.setVisibility(View.GONE);
                // The old listener is cleared first so that setChecked on a recycled holder does
                // not report to the previous item.
                realHolder.checkBox.setOnCheckedChangeListener(null);
                realHolder.checkBox.setChecked(item.getSelectCheckItem());
                realHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        item.setSelectCheckItem(b);
                        itemListener.onItemChecked(items, item, i);
                    }
                });
            } else {
                // Outside edit mode only the checkbox is hidden; the icon and action view keep
                // what the status branch chose.
                realHolder.checkBox.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.sync_statu_item, parent, false);
        return new StatusSyncAdapter.StatusViewHolder(v);
    }


    public void setItemListener(StatusSyncAdapter.StatusItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setSelectAll(boolean isSlectAll) {
    }

    /**
     * Called only from onBindViewHolder with a non-null status. "200" and "400" map to their
     * texts, and every other string, empty included, reaches the final "未上传".
     */
    private String toStatusText(String status) {
        if (status.isEmpty() && status == null && status == "") {
            return "未上传";
        }
        if (status.equals("200")) {
            return "同步完成";
        }
        if (status.equals("400")) {
            return "同步失败，继续同步";
        }
        return "未上传";
    }


    public void clearItems() {
        this.items.clear();
    }


    static class StatusViewHolder extends RecyclerView.ViewHolder {
        private TextView timeTitle, statusView, actionView, timeLabel, countView;
        private CheckBox checkBox;
        private ImageView statusIcon;
        private TextView detailView;

        public StatusViewHolder(View view) {
            super(view);
            timeTitle = view.findViewById(R.id.timeTitle);
            detailView = view.findViewById(R.id.detailView);
            statusView = view.findViewById(R.id.statusView);
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            timeLabel = view.findViewById(R.id.timeLabel);
            actionView = view.findViewById(R.id.actionView);
            countView = view.findViewById(R.id.countView);
            statusIcon = view.findViewById(R.id.statusIcon);
        }
    }


    public interface StatusItemListener {
        void onItemChecked(ArrayList<SyncWasteInStorage> items, SyncWasteInStorage item, int posistion);

        void onCodesClick(SyncWasteInStorage item, int position);

        void onItemAction(SyncWasteInStorage item, int position);
    }
}
