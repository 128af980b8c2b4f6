/*
 * Keeps offline-cache state in companion fields that the whole process shares: the current
 * service, base info, and mutable point and point-link lists. PointLinkSelector reads pointLinks
 * by position, so the order of entries matters.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model

import com.mz.offlinecache.db.model.Service

import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjBaseInfoEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjPointLinkEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjPointsEntity

class CacheHolder {
    companion object {
        var service: Service? = null
        fun discardService(service: Service?) {
            // Intentionally does nothing.
        }

        var baseInfo: XjBaseInfoEntity? = null

        val points = arrayListOf<XjPointsEntity>()

        val pointLinks = arrayListOf<XjPointLinkEntity>()
    }
}
