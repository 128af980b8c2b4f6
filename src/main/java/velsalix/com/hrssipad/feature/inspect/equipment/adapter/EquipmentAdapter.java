/*
 * Shows a list of ClassEquipments as RecyclerView rows with number, name, importance and a colored
 * status badge. A status edit stored by updateStatus is applied while binding its one row, and is
 * written back into that ClassEquipments together with the stop reason, dates and day count. When
 * allChecked is on, rows show a checkbox instead of the status icon. Selected positions are kept
 * in checkedItems, reported through OnItemActionListener and read back by getSelectedNames or
 * getSelectedIds. setData replaces the list and drops both the selection and the pending edit.
 */
package velsalix.com.hrssipad.feature.inspect.equipment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mz.offlinecache.db.model.inspect.ClassEquipments;
import com.mz.offlinecache.db.model.inspect.UnqualifiedEquipment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import velsalix.com.hrssipad.R;

public class EquipmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ClassEquipments> equipments;
    /**
     * Must be set before any row or checkbox is clicked, since the click handlers call it without
     * a null check.
     */
    private OnItemActionListener listener;

    private String status = null;
    /**
     * Row the pending edit targets; inside onBindViewHolder the parameter of the same name hides
     * it, hence EquipmentAdapter.this.position there.
     */
    private int position = 0;
    private String stopReason = null;
    private String startDate = null;
    private String endDate = null;
    private int checkedMode = 0;
    /**
     * Multi-select flag. setAllChecked does not refresh rows, so a change shows only as rows are
     * rebound.
     */
    private Boolean allChecked = false;
    /**
     * Keys are adapter positions and the value is always true, so only key presence counts.
     */
    private Map<Integer , Boolean> checkedItems = new HashMap<Integer,Boolean>();

    public EquipmentAdapter(Context context, List<ClassEquipments> equipments) {
        this.context = context;
        this.equipments = equipments;
    }

    @Override
    public int getItemCount() {
        return equipments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;
        final ClassEquipments equipment = equipments.get(position);

        // Reset first because holders are recycled; only the stopped-status branches below show
        // the reason again.
        viewHolder.reasonText.setVisibility(View.GONE);

        // Multi-select mode swaps the status icon for the checkbox.
        if(allChecked){
            viewHolder.icon.setVisibility(View.GONE);
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        }else{
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setVisibility(View.GONE);
        }

        // The checkbox mirrors whether this position is in checkedItems.
        viewHolder.checkBox.setChecked(checkedItems.containsKey(position));

        viewHolder.number.setText(equipment.getEquipmentNo());
        viewHolder.name.setText(equipment.getEquipmentName());

        // IMPORTANCE gives the 重要 label; every other identifier gives 非重要.
        if (equipment.getAttributeIdentify().equals("IMPORTANCE")) {
            viewHolder.importance.setText("重要");
        } else {
            viewHolder.importance.setText("非重要");
        }


        // Status codes 0, 1 and 3 map to the in-use, standby and stopped labels, each with its own
        // text color and badge drawable; only code 3 shows the stop reason.
        if (equipment.getEquipmentStatus().equals("0")) {
            viewHolder.statusText.setText("在用");
            viewHolder.reasonText.setVisibility(View.GONE);
            viewHolder.statusText.setTextColor(Color.parseColor("#81B337"));
            viewHolder.statusText.setBackgroundResource(R.drawable.shape_equipment_status1);
        } else if (equipment.getEquipmentStatus().equals("1")) {
            viewHolder.statusText.setText("待机");
            viewHolder.reasonText.setVisibility(View.GONE);
            viewHolder.statusText.setTextColor(Color.parseColor("#FFBF6B"));
            viewHolder.statusText.setBackgroundResource(R.drawable.shape_equipment_status3);
        } else if (equipment.getEquipmentStatus().equals("3")) {
            viewHolder.statusText.setText("停用");
            viewHolder.reasonText.setText(equipment.getStopReason());
            viewHolder.statusText.setTextColor(Color.parseColor("#6C6C6C"));
            viewHolder.statusText.setBackgroundResource(R.drawable.shape_equipment_status2);
            viewHolder.reasonText.setVisibility(View.VISIBLE);
            viewHolder.reasonText.setText(equipment.getStopReason());
        }

        // Outside multi-select mode, a tap reports this row's position and the label shown at tap
        // time, which may already reflect a pending edit.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!allChecked){
                    listener.onStatusSet(position,viewHolder.statusText.getText().toString());
                }
            }
        });

        // Applies the pending edit from updateStatus only to the row at its stored position. The
        // matching status code is also written back into the model. Because status stays set until
        // setData, every rebind of that position applies it again.
        if (status != null && position == EquipmentAdapter.this.position) {

            // Label back to code: 在用 gives 0, 待机 gives 1, and any other label gives 3, the stopped
            // code.
            equipment.setEquipmentStatus("在用".equals(status) ? "0" : "待机".equals(status) ? "1" : "3");
            equipment.setStopReason(stopReason);

            viewHolder.statusText.setText(status);
            switch (status) {
                case "在用":
                    viewHolder.reasonText.setVisibility(View.GONE);
                    viewHolder.statusText.setTextColor(Color.parseColor("#81B337"));
                    viewHolder.statusText.setBackgroundResource(R.drawable.shape_equipment_status1);
                    break;
                case "待机":
                    viewHolder.reasonText.setVisibility(View.GONE);
                    viewHolder.statusText.setTextColor(Color.parseColor("#FFBF6B"));
                    viewHolder.statusText.setBackgroundResource(R.drawable.shape_equipment_status3);
                    break;
                default:
                    viewHolder.reasonText.setVisibility(View.VISIBLE);
                    viewHolder.reasonText.setText(stopReason);

                    // The stop dates are written before parsing, so they are kept even if parsing
                    // fails.
                    equipment.setStopStartTime(startDate);
                    equipment.setStopEndTime(endDate);

                    viewHolder.statusText.setTextColor(Color.parseColor("#6C6C6C"));
                    viewHolder.statusText.setBackgroundResource(R.drawable.shape_equipment_status2);

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date start = sdf.parse(startDate);
                        Date end = sdf.parse(endDate);
                        // Example: when the end is three days after the start, the times differ by
                        // 259,200,000 ms; dividing by 24, 60, 60 and 1000 leaves 3, and any
                        // remainder is truncated.
                        Long s = start.getTime();
                        Long e = end.getTime();
                        // stop duration in whole days
                        Long day = (e - s) / 24 / 60 / 60 / 1000;

                        equipment.setStopCountDate(Long.toString(day));

                    } catch (ParseException e) {
                        // On a parse error, StopCountDate keeps its previous value.
                        e.printStackTrace();
                    }

                    break;
            }

        }

        // Toggles this row's key. Adding reports true only once every position is selected: with 5
        // rows and 4 checked, the fifth click makes the size 5 and sends onAllChecked(true). Any
        // removal reports false.
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!checkedItems.containsKey(position)){
                    checkedItems.put(position,true);

                    if(checkedItems.size() == getItemCount()){
                        listener.onAllChecked(true);
                    }else{
                        listener.onAllChecked(false);
                    }

                }else {
                    checkedItems.remove(position);
                    listener.onAllChecked(false);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_start_mach; there is a single view type.
        View view = LayoutInflater.from(context).inflate(R.layout.item_start_mach, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Returns the adapter's own list object, so model changes made during binding are visible
     * through it.
     */
    public List<ClassEquipments> getEquipments() {
        return equipments;
    }

    public void setData(List<ClassEquipments> equipments) {
        // Stored positions refer to the old list, so the selection and the pending status edit are
        // dropped.
        checkedItems.clear();
        status = null;
        this.equipments = equipments;
        notifyDataSetChanged();
    }

    /**
     * Only one edit is pending at a time. A new call replaces the previous one, though rows
     * already bound with the old edit keep the values written into their models.
     */
    public void updateStatus(String status, String stopReason, String startDate, String endDate, int position) {
        this.status = status;
        this.stopReason = stopReason;
        this.startDate = startDate;
        this.endDate = endDate;
        this.position = position;
        notifyItemChanged(position);
    }

    /**
     * Looks up the row views once per holder so rebinding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView importance;
        public LinearLayout container;
        public ImageView icon;
        public TextView statusText;
        public TextView reasonText;
        public CheckBox checkBox;
        public LinearLayout reasonContainer;
        public TextView number;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.equipmentName);
            importance = (TextView) view.findViewById(R.id.equipmentImportance);
            container = (LinearLayout) view.findViewById(R.id.statusContainer);
            icon = (ImageView) view.findViewById(R.id.statusIcon);
            statusText = (TextView) view.findViewById(R.id.status);
            reasonText = (TextView) view.findViewById(R.id.reason);
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            reasonContainer = (LinearLayout) view.findViewById(R.id.statusContainer);
            number = (TextView) view.findViewById(R.id.equipmentNumber);
        }
    }

    /**
     * Joins the selected names with 、 and removes the trailing separator; the order follows
     * HashMap iteration, not row order. With nothing selected the builder is empty and
     * deleteCharAt(-1) throws, so check getSelectedCount() first.
     */
    public String getSelectedNames(){

        StringBuilder stringBuilder = new StringBuilder();

        for(Integer position : checkedItems.keySet()){
            stringBuilder.append(equipments.get(position).getEquipmentName()).append("、");
        }

        stringBuilder.deleteCharAt(stringBuilder.length()-1);

        return stringBuilder.toString();
    }

    public int getSelectedCount(){

        return checkedItems.size();
    }

    /**
     * Mode 1 selects every position from 0 to getItemCount()-1, and any other mode clears the
     * selection; both redraw all rows.
     */
    public void setCheckedMode(int mode){

        checkedMode = mode;
        if(mode == 1){
            for (int i = 0 ; i < getItemCount();i++){
                checkedItems.put(i,true);
            }
        }else{
            checkedItems.clear();
        }

        notifyDataSetChanged();
    }

    /**
     * Returns a JSON array of UnqualifiedEquipment built from each selected row's id and name,
     * again in HashMap order; like getSelectedNames, it throws when nothing is selected.
     */
    public String getSelectedIds(){

        StringBuilder stringBuilder = new StringBuilder();

        List<UnqualifiedEquipment> unqualifiedEquipments = new ArrayList();

        for(Integer position : checkedItems.keySet()){
            stringBuilder.append(equipments.get(position).getEquipmentId()).append(",");
            UnqualifiedEquipment readyEquipment = new UnqualifiedEquipment(equipments.get(position).getEquipmentId(),equipments.get(position).getEquipmentName());
            unqualifiedEquipments.add(readyEquipment);
        }

        stringBuilder.deleteCharAt(stringBuilder.length()-1);

        return new Gson().toJson(unqualifiedEquipments);
    }

    public void setAllChecked(Boolean allChecked) {
        this.allChecked = allChecked;
    }

    public void setListener(OnItemActionListener onItemActionListener){
        listener = onItemActionListener;
    }

    /**
     * onStatusSet receives the row position and its displayed label; onAllChecked receives whether
     * every row is now selected.
     */
    public interface OnItemActionListener {
        public void onStatusSet(int position, String status);
        public void onAllChecked(Boolean btn);
    }
}
