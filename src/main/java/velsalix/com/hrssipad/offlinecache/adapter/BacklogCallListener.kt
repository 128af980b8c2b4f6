/*
 * On click, builds a "tel:" URI from createUserTell and hands an ACTION_VIEW intent to
 * com.jess.arms.e.b.a.
 */
package velsalix.com.hrssipad.offlinecache.adapter

import android.content.Intent
import android.net.Uri
import android.view.View
import velsalix.com.hrssipad.model.entity.BacklogEntity

internal class BacklogCallListener(private val entity: BacklogEntity?) : View.OnClickListener {
    override fun onClick(v: View?) {
        com.jess.arms.e.b.a(Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + entity?.createUserTell)))
    }
}
