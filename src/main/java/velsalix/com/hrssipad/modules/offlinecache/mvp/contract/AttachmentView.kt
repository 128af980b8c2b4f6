/*
 * View contract for a screen that shows a cached Attachment and an optional Service, refreshes its
 * list and exposes a host activity through getDialog.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.contract

import com.jess.arms.mvp.IView
import com.mz.offlinecache.db.model.Attachment
import com.mz.offlinecache.db.model.Service

interface AttachmentView : IView {

    fun showAttachment(data : Attachment)

    fun showService(data : Service?)

    fun refreshList2()

    fun getDialog(): androidx.appcompat.app.AppCompatActivity?
}
