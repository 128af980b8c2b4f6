/*
 * Lists watermark fields as rows with a checkbox bound to selectStatus, a title and a content
 * line. Rows whose subCode is dateTime, weather, org or operator get their content during binding,
 * from the clock or the strings given to the constructor. That value is written back into
 * entity.itemContent, so the caller's list holds what was shown. A location row shows its stored
 * content or a placeholder. Any other row is free text: tapping its content area sends position,
 * subCode, content and title to the ItemEditListener.
 */
package velsalix.com.hrssipad.watermark;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mz.offlinecache.db.model.inspect.WaterMarkMouldEntity;

import java.util.ArrayList;
import java.util.List;

import velsalix.com.hrssipad.R;

public class WaterMarkEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The reference is kept as given, so binding writes itemContent back into the caller's own
     * entities.
     */
    private List<WaterMarkMouldEntity.WaterMarkListEntity> items;
    /**
     * Public and read on each bind, so changing them and rebinding changes the weather, org and
     * operator contents.
     */
    public String province;
    public String city;
    public String orgName;
    public String operatorName;
    /**
     * Must be set through setEditListener before a free-text row is tapped, since the click
     * handler calls it without a null check.
     */
    ItemEditListener editListener;

    public WaterMarkEditAdapter(Context context, ArrayList<WaterMarkMouldEntity.WaterMarkListEntity> items,
                                String province, String city, String orgName, String operatorName) {
        this.context = context;
        this.items = items;
        this.province = province;
        this.city = city;
        this.orgName = orgName;
        this.operatorName = operatorName;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final WaterMarkMouldEntity.WaterMarkListEntity entity = items.get(position);
        EditViewHolder editViewHolder = (EditViewHolder) holder;
        editViewHolder.checkBox.setChecked(entity.selectStatus);
        editViewHolder.titleView.setText(entity.itemTitile);
        // Cleared first because holders are recycled: only the free-text branch below sets a
        // listener, so otherwise a fixed row could keep another row's handler.
        editViewHolder.contentLayout.setOnClickListener(null);
        // The color is picked before the branches below fill itemContent, so a dateTime row that
        // starts empty gets the faint color on its first bind. The value is ARGB with alpha 0x66,
        // a partly transparent color; filled content is black.
        if (TextUtils.isEmpty(entity.itemContent)) {
            editViewHolder.contentView.setTextColor(Color.parseColor("#660A1B33"));
        } else {
            editViewHolder.contentView.setTextColor(Color.parseColor("#000000"));
        }
        // subCode is the receiver of equals, so an entity with a null subCode throws here.
        if (entity.subCode.equals("dateTime")) {
            // The time is taken when the row is bound and does not tick; it changes only when the
            // row is bound again.
            CharSequence string = DateFormat.format(
                    "yyyy-MM-dd EEEE HH:mm:ss",
                    System.currentTimeMillis());
            String text = string.toString();
            editViewHolder.contentView.setText(text);
            entity.itemContent = string.toString();
            // Fixed rows disable both text views and hide the arrow. With the listener cleared
            // above, they cannot be edited.
            editViewHolder.contentView.setEnabled(false);
            editViewHolder.titleView.setEnabled(false);
            editViewHolder.arrowIcon.setVisibility(View.GONE);
        } else if (entity.subCode.equals("weather")) {
            // Joins city, a space, province and ℃: city "X" and province "Y" give "X Y℃". A null
            // city or province prints as "null" through string concatenation.
            String text = getCity() + " " + getProvince() + "℃";
            editViewHolder.contentView.setText(text);
            entity.itemContent = getCity() + " " + getProvince() + "℃";
            editViewHolder.contentView.setEnabled(false);
            editViewHolder.titleView.setEnabled(false);
            editViewHolder.arrowIcon.setVisibility(View.GONE);
        } else if (entity.subCode.equals("org")) {
            String text = orgName;
            editViewHolder.contentView.setText(text);
            entity.itemContent = orgName;
            editViewHolder.contentView.setEnabled(false);
            editViewHolder.titleView.setEnabled(false);
            editViewHolder.arrowIcon.setVisibility(View.GONE);
        } else if (entity.subCode.equals("operator")) {
            String text = operatorName;
            editViewHolder.contentView.setText(text);
            entity.itemContent = operatorName;
            editViewHolder.contentView.setEnabled(false);
            editViewHolder.titleView.setEnabled(false);
            editViewHolder.arrowIcon.setVisibility(View.GONE);
        } else if (entity.subCode.equals("location")) {
            // Location keeps whatever itemContent holds and uses the placeholder only for display.
            // It stays enabled but gets no click listener and its itemContent is not overwritten.
            String text = TextUtils.isEmpty(entity.itemContent) ? "获取位置" : entity.itemContent;
            editViewHolder.contentView.setText(text);
            editViewHolder.contentView.setEnabled(true);
            editViewHolder.titleView.setEnabled(true);
            editViewHolder.arrowIcon.setVisibility(View.GONE);
        } else {
            // Any other subCode is free text: the arrow is shown and the content area becomes
            // tappable.
            editViewHolder.arrowIcon.setVisibility(View.VISIBLE);
            editViewHolder.contentView.setEnabled(true);
            editViewHolder.titleView.setEnabled(true);
            // Both null and "" show the placeholder; the placeholder is never stored in
            // itemContent.
            String text = entity.itemContent != null && !entity.itemContent.equals("")
                    ? entity.itemContent : "请编辑内容";
            editViewHolder.contentView.setText(text);
            editViewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position and entity are fixed when the row is bound. Empty content is sent
                    // as "" rather than null. The adapter does not change the entity here, so any
                    // edit has to be applied by the listener.
                    editListener.onItemEdited(position,
                            entity.subCode,
                            entity.itemContent != null && !entity.itemContent.equals("") ?
                                    entity.itemContent : "",
                            entity.itemTitile);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one row layout, so viewType is ignored and every holder is the EditViewHolder
        // that onBindViewHolder casts to.
        View view = LayoutInflater.from(context).inflate(R.layout.mark_edit_item, parent, false);
        return new EditViewHolder(view);
    }

    public void setEditListener(ItemEditListener listener) {
        this.editListener = listener;
    }

    public class EditViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView contentView;
        public ImageView arrowIcon;
        public CheckBox checkBox;
        private LinearLayout rootLayout;
        /**
         * The tappable area for free-text rows; its listener is reset on every bind.
         */
        private LinearLayout contentLayout;

        public EditViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.mark_check);
            titleView = (TextView) itemView.findViewById(R.id.mark_edit_title);
            contentView = (TextView) itemView.findViewById(R.id.mark_edit_content);
            arrowIcon = (ImageView) itemView.findViewById(R.id.mark_item_arrow);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.mark_item_root_layout);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.mark_item_edit_layout);
        }
    }

    public interface ItemEditListener {
        void onItemEdited(int pos, String type, String content, String title);
    }

}
