/*
 * Renders a work order's track records as timeline rows. convert fills the shared fields first:
 * time and date cut from createTime, the operation name and operator, the connector line, and a
 * tag badge for transfer and supervision records. bindOperateDetail then overwrites the content,
 * result and status labels according to operateType. Because view holders are reused, every view
 * whose state differs between rows is set again on each bind.
 */
package velsalix.com.hrssipad.offlinecache.adapter

import android.content.Context
import com.jess.arms.widget.recyclerview.base.BaseViewHolder
import com.jess.arms.widget.recyclerview.base.CommonAdapter
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.GdTrackRecordVoListEntity

class TrackRecordAdapter : CommonAdapter<GdTrackRecordVoListEntity>{

    /**
     * Only forwards to CommonAdapter. The layoutId row must contain tv_time, tv_date, tv_step,
     * tv_content, tv_tag, tv_result, tv_status and line.
     */
    constructor(context: Context, layoutId: Int, datas: ArrayList<GdTrackRecordVoListEntity>) : super(
        context,
        layoutId,
        datas
    )

    /**
     * With a null holder every call is skipped. With a null entity the texts become null, and
     * bindOperateDetail matches no branch.
     */
    override fun convert(holder: BaseViewHolder?, entity: GdTrackRecordVoListEntity?, position: Int) {
        // substring(11, 16) takes indices 11 to 15, which is the HH:mm part when createTime is
        // laid out as yyyy-MM-dd HH:mm:ss. createTime must be at least 16 characters long.
        holder?.setText(R.id.tv_time, entity?.createTime?.substring(11, 16))
        // Indices 0 to 9 give the yyyy-MM-dd part under the same layout.
        holder?.setText(R.id.tv_date, entity?.createTime?.substring(0, 10))
        holder?.setText(R.id.tv_step, entity?.operateTypeName)
        holder?.setText(R.id.tv_content, entity?.operateUserName)
        // Hides the connector on the last row only. With 3 items, position 2 gives 3 != 3, which
        // is false, so the third row has no line.
        holder?.setVisible(R.id.line, datas.size != position + 1)
        // TRANSFER_ORDER has no branch in bindOperateDetail, so its tv_content stays as
        // operateUserName. SUPERVISION_ORDER rows get their content replaced.
        if (entity?.operateType == "TRANSFER_ORDER" || entity?.operateType == "SUPERVISION_ORDER") {
            holder?.setVisible(R.id.tv_tag, true)
            holder?.setVisible(R.id.tv_step, false)
            // operateTypeName must be non-null and non-empty here, because the cast rejects null
            // and substring(0,1) needs at least one character. The badge shows only the first
            // character.
            holder?.setText(R.id.tv_tag, (entity?.operateTypeName as String).substring(0,1))
        }else{
            // Both views are reset because a reused holder may have come from a tag row.
            holder?.setVisible(R.id.tv_tag, false)
            holder?.setVisible(R.id.tv_step, true)
        }

        // Runs after the defaults above, so its per-type text replaces the tv_content set from
        // operateUserName.
        bindOperateDetail(holder, entity)


    }

    /**
     * Maps each operateType to its labels. Unknown types keep the text set in convert, and
     * tv_result and tv_status are cleared first and set only by branches that use them.
     */
    private fun bindOperateDetail(holder: BaseViewHolder?, entity: GdTrackRecordVoListEntity?) {
        holder?.setText(R.id.tv_result, "")
        holder?.setText(R.id.tv_status, "")
        // Hidden by default, so a reused row never shows a stale status line.
        holder?.setVisible(R.id.tv_status, false)
        if(entity?.operateType == "CREATE_ORDER"){
            holder?.setText(R.id.tv_content, entity.remark)
        }else if(entity?.operateType == "SEND_ORDER"){
            // String templates print a null field as the literal text null, so a missing
            // nextPersonName shows that way here and in the other branches.
            holder?.setText(R.id.tv_content, "操作人：${entity?.operateUserName}")
            holder?.setText(R.id.tv_result, "工单派给：${entity?.nextPersonName}")
        }else if(entity?.operateType == "TAKE_ORDER"){
            holder?.setText(R.id.tv_content, entity?.operateUserName)
        }else if(entity?.operateType == "SUPERVISION_ORDER"){
            // The reason is shown only when remark equals the completion marker. Otherwise
            // tv_content becomes empty rather than keeping the operator name.
            holder?.setText(R.id.tv_content, if(entity?.remark == "督办完成" ) "督办意见：${entity?.reason}" else "" )
            holder?.setText(R.id.tv_result, "督办人：${entity?.nextPersonName}")
        }else if(entity?.operateType == "TRANSFER_TAKE" || entity?.operateType == "TRANSFER_INSPECTION"){
            holder?.setText(R.id.tv_content, "操作人：${entity?.operateUserName}")
            holder?.setText(R.id.tv_result, "被转单人：${entity?.nextPersonName}")
            // This is one of five branches that reveal tv_status, here to show the transfer
            // reason.
            holder?.setVisible(R.id.tv_status, true)
            holder?.setText(R.id.tv_status, "原因：${entity?.reason}")
        }else if(entity?.operateType == "AUDIT_ORDER"){
            holder?.setText(R.id.tv_content, "审批人：${entity?.operateUserName}")
            // status is printed exactly as stored, with no mapping to a label.
            holder?.setText(R.id.tv_result, "审批结果：${entity?.status}")
            holder?.setVisible(R.id.tv_status, true)
            holder?.setText(R.id.tv_status, "审批意见：${entity?.remark}")
        }else if(entity?.operateType == "START_INSPECTION"){
            holder?.setText(R.id.tv_content, "处理人：${entity?.operateUserName}开始巡检")
        }else if(entity?.operateType == "SKIP_INSPECTION"){
            holder?.setText(R.id.tv_content, "操作人：${entity?.operateUserName}跳过巡检${entity?.equipmentName}")
            holder?.setText(R.id.tv_result, "跳过原因：${entity?.reason}")
            holder?.setVisible(R.id.tv_status, true)
            holder?.setText(R.id.tv_status, "巡检结果：${entity?.remark}")
        }else if(entity?.operateType == "EQUIPMENT_INSPECTION"){
            holder?.setText(R.id.tv_content, "设备名称：${entity?.equipmentName}")
            holder?.setText(R.id.tv_result, "巡检人：${entity?.operateUserName}")
            holder?.setVisible(R.id.tv_status, true)
            holder?.setText(R.id.tv_status, "巡检结果：${entity?.remark}")
        }else if(entity?.operateType == "ORDER_ALARM"){
            holder?.setText(R.id.tv_content, "${entity?.equipmentName}设备发生警情")
            holder?.setText(R.id.tv_result, "报警人：${entity?.operateUserName}")
        }else if(entity?.operateType == "TOSEND_ORDER"){
            holder?.setText(R.id.tv_content, "派单人：${entity?.operateUserName}")
            holder?.setText(R.id.tv_result, "工单重新派给：${entity?.nextPersonName}")
        }else if(entity?.operateType == "RECORD_ORDER"){
            holder?.setText(R.id.tv_content, "设备名称：${entity?.equipmentName}申请维修")
            holder?.setText(R.id.tv_result, "操作人：${entity?.operateUserName}")
        }else if(entity?.operateType == "ORDER_TJXT"){
            holder?.setText(R.id.tv_content, "操作人：${entity?.operateUserName}")
            holder?.setText(R.id.tv_result, "协同人：${entity?.nextPersonName}")
            holder?.setVisible(R.id.tv_status, true)
            holder?.setText(R.id.tv_status, "原因：${entity?.reason}")
        }else if(entity?.operateType == "ORDER_QXTAKE" || entity?.operateType == "ORDER_QXINSPECTION"){
            holder?.setText(R.id.tv_content, "操作人：${entity?.operateUserName}")
            holder?.setText(R.id.tv_result, "取消原因：${entity?.reason}")
        }else if(entity?.operateType == "FINISH_INSPECTION"){
            // The handler label uses nextPersonName, not operateUserName.
            holder?.setText(R.id.tv_content, "处理人：${entity?.nextPersonName}")
            holder?.setText(R.id.tv_result, "本次巡检结果：${entity?.remark}")
        }else if(entity?.operateType == "ORDER_YCGB" || entity?.operateType == "OVER_ORDER"){
            // These two types show only remark, like CREATE_ORDER, and leave tv_result empty.
            holder?.setText(R.id.tv_content, entity?.remark)
        }
    }


}
