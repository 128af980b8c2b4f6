/*
 * Supplies an RxJava map function that returns the point link at a fixed index of
 * CacheHolder.pointLinks. An index past the list's end throws.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model

import io.reactivex.functions.Function

import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjPointLinkEntity

internal class PointLinkSelector(private val index: Int) : Function<List<XjPointLinkEntity>, XjPointLinkEntity> {
    override fun apply(it: List<XjPointLinkEntity>) = CacheHolder.pointLinks[index]
}
