/*
 * View contract for a cached order detail screen. It displays details, an attachment and an
 * optional service, manages the list's selection and refresh, and shows an empty state.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IView
import com.mz.offlinecache.db.model.Attachment
import com.mz.offlinecache.db.model.Service

interface OrderDetailView : IView {

    fun showDetails()

    fun showAttachment(data : Attachment)

    fun showService(data : Service?)

    /**
     * Returns a non-null Activity, unlike the nullable getDialog declared by the other view
     * contracts.
     */
    fun getActivity(): Activity

    fun clearSelection()

    fun refreshList()

    fun showEmptyState()
}
