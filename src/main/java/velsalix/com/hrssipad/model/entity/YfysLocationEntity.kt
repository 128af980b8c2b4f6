/*
 * Carries one destination's id, name and code as a search item whose title is its name.
 */
package velsalix.com.hrssipad.model.entity

import velsalix.com.hrssipad.widget.search.SearchItem

/**
 * 互联网+预约+运送 目的地entity
 */
data class YfysLocationEntity(
    var id:String,//id
    var locationName:String,//目的地名称
    var locationCode:String//目的地编号
):SearchItem{
    override fun title() = locationName
}
