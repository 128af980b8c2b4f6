/*
 * View contract for an inspection detail screen. It receives an attachment, an optional service,
 * the process list and process config, and individual point links. This matches what
 * InspectionDataModel produces.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.contract

import com.jess.arms.mvp.IView
import com.mz.offlinecache.db.model.Attachment
import com.mz.offlinecache.db.model.Service
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjPointLinkEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjProcessConfigEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjProcessListEntity

interface InspectionDetailView : IView {

    fun showAttachment(data: Attachment)

    fun showService(data: Service?)

    fun showProcessList(data: XjProcessListEntity?)

    fun showProcessConfig(data: XjProcessConfigEntity?)

    /**
     * Unlike the other show methods here, showPointLink takes a non-null entity, so each value
     * emitted by a point-link Observable can be passed straight in.
     */
    fun showPointLink(data: XjPointLinkEntity)
}
