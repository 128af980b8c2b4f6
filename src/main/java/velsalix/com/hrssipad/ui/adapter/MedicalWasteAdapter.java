/*
 * Shows medical-waste rows from one of two lists, chosen by mode. Mode 0 reads WasteInfolist items
 * and any other mode reads InStorageWasteDtoList items. getItemCount and onBindViewHolder branch
 * on the same mode, so only the selected list is ever read. Every row uses the medical_waste_item
 * layout: it fills code, type, weight and count text and loads the item's intranet file URL into
 * the image with Glide.
 */
package velsalix.com.hrssipad.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import velsalix.com.hrssipad.R;
import velsalix.com.hrssipad.model.entity.InStorageWasteDtoList;
import velsalix.com.hrssipad.model.entity.WasteInfolist;

public class MedicalWasteAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * 0 selects wasteInfoList; any other value selects inStorageList. Both lists are stored as
     * passed in, so later changes by the caller show after a refresh.
     */
    private int mode;
    private ArrayList<WasteInfolist> wasteInfoList;
    private ArrayList<InStorageWasteDtoList> inStorageList;

    public MedicalWasteAdapter(Context context, ArrayList<WasteInfolist> list, ArrayList<InStorageWasteDtoList> inStroageList, String type, int mode) {
        this.context = context;
        this.wasteInfoList = list;
        this.inStorageList = inStroageList;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // Only the list for the current mode must be non-null; the other one is never read.
        if (mode==0){
            return wasteInfoList.size();
        }else {
            return inStorageList.size();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns MedicalWasteHolder.
        MedicalWasteHolder viewHold = (MedicalWasteHolder) holder;
            // When mode is 0 the size check passes whenever bind runs, since an empty list gives
            // an item count of 0 and no rows are bound.
            if (mode==0&&wasteInfoList.size()>0){
                WasteInfolist item = wasteInfoList.get(position);
                viewHold.codeText.setText(item.getMedicalCode());
                viewHold.typeText.setText(item.getMedicalTypeName());
                viewHold.weightText.setText(item.getMedicalWeight()+"Kg");
                viewHold.countText.setText(item.getSmallNumber()+" 个");
                // Glide shows the loading image until the file loads; the file object is read
                // without a null check, so each item is expected to carry one.
                Glide.with(context)
                        .load(item.getCoFileDto().getFileIntranetUrl())
                        .placeholder(R.mipmap.loading)
                        .into(viewHold.photoView);
            }else {
                InStorageWasteDtoList item = inStorageList.get(position);
                viewHold.codeText.setText(item.getMedicalCode());
                // 特殊处理类型
                if ( item.getMedicalType().equals("trasbttle")) {
                    viewHold.typeText.setText("输液瓶");
                } else if (item.getMedicalType().equals("pipconvery")){
                    viewHold.typeText.setText("输液袋");
                } else {
                    viewHold.typeText.setText(item.getMedicalTypeName());
                }
                viewHold.weightText.setText(item.getInStorageWeight() + "kg");
                viewHold.countText.setText(item.getSmallNumber() + "个");
                Glide.with(context)
                        .load(item.getInFileDto().getFileIntranetUrl())
                        .placeholder(R.mipmap.loading)
                        .into(viewHold.photoView);
            }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.medical_waste_item, parent, false);
        MedicalWasteHolder viewHolder = new MedicalWasteHolder(view);
        return viewHolder;
    }

    public class MedicalWasteHolder extends RecyclerView.ViewHolder {
        public TextView codeText, typeText, weightText, countText;
        public ImageView photoView;

        public MedicalWasteHolder(View view) {
            super(view);
            codeText = view.findViewById(R.id.medical_waste_code);
            typeText = view.findViewById(R.id.medical_waste_type);
            weightText = view.findViewById(R.id.medical_waste_weight);
            countText = view.findViewById(R.id.medical_waste_count);
            photoView = view.findViewById(R.id.medical_waste_img);
        }
    }

}
