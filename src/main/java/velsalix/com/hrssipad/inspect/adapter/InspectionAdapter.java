/*
 * Binds Inspection items into item_inspection_job rows on top of BaseAp: an optional row number,
 * the location text split at its last underscore, and a label from the extInt3 code. Row clicks
 * are forwarded to the base listener.
 */
package velsalix.com.hrssipad.inspect.adapter;

import android.content.Context;

import com.jess.arms.base.BaseAp;
import com.mz.offlinecache.db.model.inspect.Inspection;

import velsalix.com.hrssipad.R;

/**
 * @Description: 检修job Adapter
 */

public class InspectionAdapter extends BaseAp<Inspection> {
    int mode = 0;//1:显示序号

    public InspectionAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void onBind(BaseAp.a holder, int position,Inspection inspection) {
        // Mode 1 passes position+1, so the first row gets 1; otherwise the number is blank.
        // setMode does not refresh rows.
        if(mode == 1){
            holder.a(R.id.tv_num,position+1 +"");
        }else{
            holder.a(R.id.tv_num,"");
        }

        String val = "";
        String sub = "";
        String str = inspection.getLocationInfoVal();
        String reg = "_";
        String[] strArr = str.split(reg);

        // Example: A_B_C splits into three parts, so C goes with tv_sub and A_B, the text before
        // the last _C, goes with tv_station. Text with no underscore, or only a trailing one,
        // gives one part, and both fields are blank.
        if(strArr.length>1){
            val =  strArr[strArr.length-1];
            sub = str.substring(0, str.lastIndexOf(reg+val));
            holder.a(R.id.tv_sub,val);
            holder.a(R.id.tv_station, sub);
        }else{
            holder.a(R.id.tv_sub,"");
            holder.a(R.id.tv_station, "");
        }

        String status = "未开始";
        // Codes 0 to 3 pick a label; any other value keeps the default, which matches code 0.
        switch (inspection.getExtInt3()){
            case 0:status = "未开始";   break;
            case 1:status = "进行中";   break;
            case 2:status = "已结束（正常）";   break;
            case 3:status = "已结束（异常）";   break;
        }
        holder.a(R.id.tv_status,status);
        holder.itemView.setOnClickListener(v -> {
            if(listener != null ){
                listener.a(v,position,inspection);
            }
        });
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_inspection_job;
    }

}
