/*
 * Lists offline waste submissions with their upload state and lets a caller open, retry or select
 * them through OnSyncWasteActionListener. For each row, onBindViewHolder derives the code from the
 * submit time and maps the sync status ("200", "400", other or null) to text, colour and icons. In
 * edit mode it replaces the retry action with a checkbox whose state is written back to the item.
 * The list is held by reference and editMode is read only while binding. Neither setEditMode nor
 * clearItems notifies the RecyclerView, so callers must refresh it themselves.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velsalix.com.hrssipad.R;
import velsalix.com.hrssipad.model.entity.SyncWasteInput;

public class SyncWasteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<SyncWasteInput> items;
    private final Context context;
    /**
     * Must be set through setListener before any row is tapped or checked, since the handlers call
     * it without a null check.
     */
    private OnSyncWasteActionListener listener;

    public SyncWasteAdapter(ArrayList<SyncWasteInput> items, Context context) {
        this.items = items;
        this.context = context;
    }

    static class SyncWasteHolder extends RecyclerView.ViewHolder {
        private TextView codeText, timeText, statusText, actionText, countText, detailText;
        private CheckBox checkBox;
        private ImageView statusIcon;

        public SyncWasteHolder(View itemView) {
            super(itemView);
            codeText = itemView.findViewById(R.id.offline_cache_item_code);
            detailText = itemView.findViewById(R.id.item_detail_text);
            statusText = itemView.findViewById(R.id.upload_status);
            checkBox = itemView.findViewById(R.id.check_box);
            timeText = itemView.findViewById(R.id.offline_cache_item_time);
            actionText = itemView.findViewById(R.id.sync_item_action);
            countText = itemView.findViewById(R.id.offline_cache_item_count);
            statusIcon = itemView.findViewById(R.id.sync_status_icon);
        }
    }

    /**
     * Get the number of items
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Get the type of each item
     */
    @Override
    public int getItemViewType(int position) {
        // The last row reports type 1 and all others 0; onCreateViewHolder ignores the type, so
        // both use the same layout.
        if (position == getItemCount() - 1) {
            return 1;
        }
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SyncWasteInput item = items.get(position);
        if (holder instanceof SyncWasteHolder) {
            SyncWasteHolder clearHolder = (SyncWasteHolder) holder;
            // 编码：以提交时间作为编码
            clearHolder.codeText.setText(item.getSubmitTime().trim().replace("-", "").replace(" ", "").replace(":", ""));
            clearHolder.timeText.setText("录入时间： " + item.getSubmitTime());
            clearHolder.countText.setText("共" + item.getWasteInfolist().size() + "个医废编码");
            // Rows are recycled, so icon and action are hidden first, and only the matching status
            // branch shows them again.
            clearHolder.statusIcon.setVisibility(View.GONE);
            clearHolder.actionText.setVisibility(View.GONE);
            if (item.getSyncStatus() != null) {
                clearHolder.statusText.setText(getStatusText(item.getSyncStatus()));
                if (item.getSyncStatus().equals("200")) {
                    clearHolder.statusText.setTextColor(Color.parseColor("#264AFF"));
                    clearHolder.statusIcon.setVisibility(View.VISIBLE);
                    clearHolder.statusIcon.setImageResource(R.mipmap.icon_sync_success);
                } else if (item.getSyncStatus().equals("400")) {
                    clearHolder.statusText.setTextColor(Color.parseColor("#F24956"));
                    clearHolder.statusIcon.setVisibility(View.VISIBLE);
                    clearHolder.statusIcon.setImageResource(R.mipmap.icon_sync_fail);
                    clearHolder.actionText.setVisibility(View.VISIBLE);
                    // In edit mode a failed row shows the shorter failure text without an icon,
                    // and the retry action is hidden again further down.
                    if (editMode) {
                        clearHolder.statusText.setText("同步失败");
                        clearHolder.statusIcon.setVisibility(View.GONE);
                    }
                } else {
                    clearHolder.statusText.setTextColor(Color.parseColor("#264AFF"));
                }
            } else {
                clearHolder.statusText.setText("未上传");
                clearHolder.statusText.setTextColor(Color.parseColor("#264AFF"));
            }
            // 查看详情
            clearHolder.detailText.setOnClickListener(view -> {
                listener.onItemAction(item, position);
            });
            clearHolder.actionText.setOnClickListener(view -> {
                listener.onItemAction(item, position);
            });
            clearHolder.countText.setOnClickListener(view -> {
                listener.onItemClick(item, position);
            });
            //当check_box不处于编辑模式的时候则不可见
            if (editMode) {
                clearHolder.checkBox.setVisibility(View.VISIBLE);
                clearHolder.actionText.setVisibility(View.GONE);
                // The old listener is removed before setChecked so that restoring the state of a
                // recycled row does not fire the previous item's listener and overwrite its
                // selection.
                clearHolder.checkBox.setOnCheckedChangeListener(null);
                clearHolder.checkBox.setChecked(item.getSelectCheckItem());
                clearHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The choice is stored on the item so it survives rebinding; the listener
                        // also receives the whole list.
                        item.setSelectCheckItem(isChecked);
                        listener.onItemChecked(items, item, position);
                    }
                });
            } else {
                clearHolder.checkBox.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.offline_cache_item, parent, false);
        return new SyncWasteHolder(view);
    }

    public interface OnSyncWasteActionListener {
        void onItemClick(SyncWasteInput item, int position);

        void onItemChecked(ArrayList<SyncWasteInput> items, SyncWasteInput item, int position);

        void onItemAction(SyncWasteInput item, int position);
    }

    public void setListener(OnSyncWasteActionListener listener) {
        this.listener = listener;
    }

    // 是否进入编辑模式
    public boolean editMode = false;

    public void setEditMode(boolean flag) {
        this.editMode = flag;
    }

    /**
     * Called only after a null check. "200" maps to the completed text and "400" to the
     * failed-continue text; anything else, an empty string included, maps to not uploaded.
     */
    private String getStatusText(String text) {
        if (text.isEmpty() && text == null && text == "") {
            return "未上传";
        } else if (text.equals("200")) {
            return "同步完成";
        } else if (text.equals("400")) {
            return "同步失败，继续同步";
        } else {
            return "未上传";
        }
    }

    /**
     * Empties in place the list given to the constructor, so the caller's list is cleared as well;
     * the RecyclerView is not notified.
     */
    public void clearItems() {
        items.clear();
    }

    public void setSelectable(boolean isSelectable) {
    }
}
