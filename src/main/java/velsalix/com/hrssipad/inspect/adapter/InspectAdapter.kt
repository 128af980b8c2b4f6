/*
 * Binds Inspection records to inspect_item rows. The mode, set through setMode, picks the label,
 * how the location is built and which call is made on tv_device_status. After that, extInt2 picks
 * the device status text, background and color for every mode. extInt2 together with status and
 * type then picks the inspection state text. A row click passes the view, the position and the
 * record to listener.
 */
package velsalix.com.hrssipad.inspect.adapter

import android.content.Context
import com.jess.arms.base.BaseAp
import com.mz.offlinecache.db.model.inspect.Inspection
import velsalix.com.hrssipad.R

/**
 * @description 所有计划adapter
 */
class InspectAdapter(context: Context) : BaseAp<Inspection>(context) {
    /**
     * 设置当前adapter的数据模式
     */
    fun setMode(mode: Int){
        // A mode change refreshes every row, because location and label depend on it.
        this.mode = mode
        notifyDataSetChanged()
    }

    /**
     * Defaults to 0 (space inspection). Values other than 0 to 3 skip the mode block, so
     * inspect_location and inspect_name get nothing from that pass.
     */
    private var mode: Int = 0

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.inspect_item
    }

    override fun onBind(holder: BaseAp.a, position: Int, data: Inspection) {
        when(mode){
            0->{
                // 空间巡检
                holder.b(R.id.tv_device_status)
                var location = data.locationInfoVal
                // The location is split on "_" and only the last part is used. For example
                // "B1_F2_Room5" gives "Room5". A value with no "_" gives a single part, so the
                // empty string is passed.
                var locationArray = location.split("_")
                if (locationArray.size>1){
                    holder.a(R.id.inspect_location, locationArray[locationArray.size - 1])
                }else{
                    holder.a(R.id.inspect_location,"")
                }
                holder.a(R.id.inspect_name, "空间巡检")
            }
            1->{
                // 设备分类巡检
                holder.b(R.id.tv_device_status)
                // Shows extStr1 with extInt1 in brackets. For example "Pumps" and 5 give
                // "Pumps(5)".
                holder.a(R.id.inspect_location, data.extStr1+"("+data.extInt1+")")
                holder.a(R.id.inspect_name, "设备分类巡检")
            }
            2->{
                // 设备巡检
                holder.d(R.id.tv_device_status)
                var location = data.locationInfoVal
                var locationArray = location.split("_")
                if (locationArray.size>1){
                    val roomName = locationArray[locationArray.size - 1]
                    // When extInt2 is 3, extStr4 is appended in brackets. For example "Room5" with
                    // "A01" gives "Room5(A01)". Any other value gives just "Room5".
                    holder.a(R.id.inspect_location, if (data.extInt2==3) "$roomName(${data.extStr4})" else roomName)
                }else{
                    holder.a(R.id.inspect_location,"")
                }
                holder.a(R.id.inspect_name, "设备巡检")
            }
            3->{
                // 设备运行检查
                holder.d(R.id.tv_device_status)
                var location = data.locationInfoVal
                var locationArray = location.split("_")
                if (locationArray.size>1){
                    val roomName = locationArray[locationArray.size - 1]
                    holder.a(R.id.inspect_location, if (data.extInt2==3) "$roomName(${data.extStr4})" else roomName)
                }else{
                    holder.a(R.id.inspect_location,"")
                }
                holder.a(R.id.inspect_name, "设备运行检查")
            }
        }
        // Device status codes 0 to 4 each set their own text, background and color. Any other
        // value passes an empty text and 0 for both the background and the color.
        when(data.extInt2){
            0->{ holder.a(R.id.tv_device_status, "在用")
                holder.a(R.id.tv_device_status,R.drawable.device_status_in_using_bg)
                holder.setTextColor(R.id.tv_device_status,R.color.device_status_in_using)
            }
            1->{holder.a(R.id.tv_device_status, "待机")
                holder.a(R.id.tv_device_status,R.drawable.device_status_stored_bg)
                holder.setTextColor(R.id.tv_device_status,R.color.device_status_stored)
            }
            2->{holder.a(R.id.tv_device_status, "维修")
                holder.a(R.id.tv_device_status,R.drawable.device_status_under_repair_bg)
                holder.setTextColor(R.id.tv_device_status,R.color.device_status_under_repair)
            }
            3->{holder.a(R.id.tv_device_status, "停用")
                holder.a(R.id.tv_device_status,R.drawable.device_status_deactivated_bg)
                holder.setTextColor(R.id.tv_device_status,R.color.device_status_deactivated)
            }
            4->{holder.a(R.id.tv_device_status, "报废")
                holder.a(R.id.tv_device_status,R.drawable.device_status_discarded_bg)
                holder.setTextColor(R.id.tv_device_status,R.color.device_status_discarded)
            }
            else->{holder.a(R.id.tv_device_status, "")
                holder.a(R.id.tv_device_status, 0)
                holder.setTextColor(R.id.tv_device_status, 0)
            }
}
        // The default "pending inspection" text stays for status 0 with a type other than 4, and
        // for any status other than 0, 2 or 5.
        var stateStr = "待巡检"
        // extInt2 3 overrides status. Type 4 gives "no check needed" and any other type gives "no
        // inspection needed".
        if (data.extInt2 == 3){
             stateStr = if (data.type==4) "无需检查" else "无需巡检"
        }else{
            when(data.status){
                0-> if (data.type==4) stateStr = "待检查"
                2-> stateStr = "已完成(正常)"
                5-> stateStr = "已完成(异常)"
        }
    }
        holder.a(R.id.inspect_state, stateStr)

        // The listener is set again on each bind, so it always carries this row's position and
        // data. When listener is null, a click does nothing.
        holder.itemView.setOnClickListener {
            listener?.a(it,position, data)
        }


    }
}
