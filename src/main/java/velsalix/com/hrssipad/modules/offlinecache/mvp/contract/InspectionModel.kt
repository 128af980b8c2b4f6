/*
 * Model contract for an inspection overview. It fetches the base info of a task and order
 * directly. Points and their point links come as RxJava Observables of lists.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.contract

import com.jess.arms.mvp.IModel
import io.reactivex.Observable
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjBaseInfoEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjPointLinkEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjPointsEntity

interface InspectionModel : IModel {

    /**
     * Returns synchronously and may return null, while the two list queries below deliver their
     * results asynchronously through Observables.
     */
    fun getBaseInfo(taskId: String, orderId: String): XjBaseInfoEntity?

    fun getPoints(taskId: String, pointIds: String): Observable<ArrayList<XjPointsEntity>>

    /**
     * 查询巡检结果
     */
    fun getPointLinks(pointId: String, linkIds: String): Observable<ArrayList<XjPointLinkEntity>>
}
