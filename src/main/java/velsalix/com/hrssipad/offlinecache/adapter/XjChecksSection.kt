package velsalix.com.hrssipad.offlinecache.adapter

import android.widget.CompoundButton
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.ChildrensEntity

internal class ChildrenCheckListener(private val entity: ChildrensEntity, private val holder: XjChecksSection.ChecksHolder) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        // Checked stores 1 and "合格"; unchecked stores 0 and "不合格". The status string follows the
        // same flag.
        entity.inspectionResult = if (isChecked) 1 else 0
        holder.isOK.text = if (isChecked) "合格" else "不合格"
        holder.statusFrom.text = com.jess.arms.e.b.a(if (isChecked) 2131820621 else 2131820601)
    }
}
