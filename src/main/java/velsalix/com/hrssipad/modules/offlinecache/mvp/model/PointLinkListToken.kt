/*
 * Captures the generic type List<XjPointLinkEntity> so Gson can deserialize JSON into that list.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model

import com.google.gson.reflect.TypeToken

import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjPointLinkEntity

internal class PointLinkListToken : TypeToken<List<XjPointLinkEntity>>()
