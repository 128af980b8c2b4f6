/*
 * Shows up to three watermark fields as plain text lines in a template card's preview. Each row
 * shows the entity's stored itemContent. The exceptions are a location row with no content, which
 * shows a placeholder, and a dateTime row, which shows the current time, formatted at bind time to
 * the minute. The list is shown as given and nothing here changes the entities.
 */
package velsalix.com.hrssipad.watermark;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mz.offlinecache.db.model.inspect.WaterMarkMouldEntity;

import java.util.ArrayList;
import java.util.List;

import velsalix.com.hrssipad.R;

public class WaterMarkPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept as the caller's list; only its first three entries are ever bound.
     */
    private List<WaterMarkMouldEntity.WaterMarkListEntity> items;

    public WaterMarkPreviewAdapter(Context context, ArrayList<WaterMarkMouldEntity.WaterMarkListEntity> items,
                                   String p, String c, String d, String o, String u) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three: 0, 1 or 2 items give that many rows, and 5 items give 3, so
        // items past index 2 are never bound.
        if (items.size() == 0) {
            return 0;
        } else if (items.size() == 1) {
            return 1;
        } else if (items.size() == 2) {
            return 2;
        } else {
            return 3;
        }
    }

    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final WaterMarkMouldEntity.WaterMarkListEntity entity = items.get(position);
        PreviewViewHolder previewViewHolder = (PreviewViewHolder) holder;
        // The weather, org, operator and fallback branches all show itemContent as stored; a null
        // itemContent leaves the TextView empty.
        if (entity.subCode.equals("weather")) {
            previewViewHolder.contentView.setText(entity.itemContent);
        } else if (entity.subCode.equals("org")) {
            previewViewHolder.contentView.setText(entity.itemContent);
        } else if (entity.subCode.equals("location")) {
            // Null or empty location content shows a placeholder instead of a blank line.
            String text = TextUtils.isEmpty(entity.itemContent) ? "获取位置" : entity.itemContent;
            previewViewHolder.contentView.setText(text);
        } else if (entity.subCode.equals("dateTime")) {
            // Dotted date without seconds, unlike the item and edit adapters' format. The stored
            // itemContent is neither read nor updated.
            CharSequence string = DateFormat.format(
                    "yyyy.MM.dd EEEE HH:mm",
                    System.currentTimeMillis());
            String text = string.toString();
            previewViewHolder.contentView.setText(text);
        } else if (entity.subCode.equals("operator")) {
            previewViewHolder.contentView.setText(entity.itemContent);
        } else {
            previewViewHolder.contentView.setText(entity.itemContent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one row layout, so viewType is ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.mould_preview_item, parent, false);
        return new PreviewViewHolder(view);
    }

    public class PreviewViewHolder extends RecyclerView.ViewHolder {

        public TextView contentView;

        public PreviewViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.text_content);
        }

    }

}
