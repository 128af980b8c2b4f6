/*
 * Backs a ListView of PoiItems shown in simple_list_item_2 rows. The owner supplies the list with
 * setData and the highlighted row with setSelectedPosition. getView paints the selected title blue
 * and the others black, and shows the snippet below each title. Neither setter refreshes the list,
 * so changes appear only when the list redraws.
 */
package velsalix.com.hrssipad.ui.map.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/** The places around the map's centre on the place picker: title and address, the selected one marked. */
public class PoiAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Starts empty, so getCount is 0 before setData. setData keeps the given list itself, and
     * getCount calls size on it, so the list must not be null.
     */
    private List<PoiItem> data = new ArrayList<>();
    /**
     * Defaults to 0, so the first place is highlighted until another is chosen. A position outside
     * the list highlights nothing.
     */
    private int selectedPosition;

    public PoiAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PoiItem> data) {
        this.data = data;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused. That is why the colour is set on every call: otherwise a reused row
        // would keep the blue of an earlier selection.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        PoiItem item = data.get(position);
        TextView title = view.findViewById(android.R.id.text1);
        title.setText(item.getTitle());
        title.setTextColor(position == selectedPosition ? Color.parseColor("#1E6FFF") : Color.BLACK);
        ((TextView) view.findViewById(android.R.id.text2)).setText(item.getSnippet());
        return view;
    }
}
