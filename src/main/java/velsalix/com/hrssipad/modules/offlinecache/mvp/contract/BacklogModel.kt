/*
 * Model contract that looks up backlog entries by a keyword and a status string and returns them
 * as a mutable list.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.contract

import com.jess.arms.mvp.IModel
import velsalix.com.hrssipad.model.entity.BacklogEntity

interface BacklogModel : IModel {

    fun queryBacklogs(keyword: String, status: String): MutableList<BacklogEntity>
}
