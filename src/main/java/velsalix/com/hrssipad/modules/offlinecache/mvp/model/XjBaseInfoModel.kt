/*
 * Reads the stored inspection details, point list and point links for one user and service from
 * the offline cache database, and turns the stored JSON into entities. Each method queries DbUtil
 * with the user id, a fixed key, the service id and "cache", and uses only the first row returned.
 * getBaseInfo runs right away and saves its result in CacheHolder. getPoints and getPointLinks
 * wait until subscription, and also record the row they read, in pointLinkService and
 * CacheHolder.service. The gson and application fields are filled by injection and must be set
 * before any method runs.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jess.arms.mvp.BaseModel
import com.mz.offlinecache.db.model.Service
import com.mz.offlinecache.utils.DbUtil
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionModel
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjBaseInfoEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjPointLinkEntity
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjPointsEntity
import javax.inject.Inject

/**
 * 巡检基本详情
 */
class XjBaseInfoModel(repositoryManager: com.jess.arms.c.m) : BaseModel(repositoryManager), InspectionModel {
    /**
     * Both fields are lateinit, so reading either one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    /**
     * The companion field is shared by every instance and is overwritten on each emission of
     * getPoints; reading it before the first emission throws, since it is lateinit.
     */
    companion object {
        // Last point-list service read from the offline cache
        lateinit var pointLinkService:Service
    }

    /**
     * Returns null when the query gives null or an empty list; when several rows match, rows after
     * the first are ignored.
     */
    override fun getBaseInfo(userId: String, serviceId: String):XjBaseInfoEntity? {
        val  queryServices = DbUtil.getInstance(application).queryServices(userId, "XJGD_GDXQ_BASE_INFO", serviceId, "cache")
        com.jess.arms.e.i.a("SJZ", "XjBaseInfoModel.XJGD_DETAIL_BASE_INFO getXjBaseInfo:${com.jess.arms.e.d.a(queryServices)}")

        if (!queryServices.isNullOrEmpty()) {
            val service = queryServices[0]
            // The row goes to CacheHolder.discardService before parsing, and the parsed entity is
            // then kept in CacheHolder.baseInfo as shared state.
            CacheHolder.discardService(service)
            val baseInfo: XjBaseInfoEntity = com.jess.arms.e.d.a(service.data, XjBaseInfoEntity::class.java)
            CacheHolder.baseInfo = baseInfo
            return baseInfo
        }
        return null
    }

    /**
     * The TypeToken subclass keeps the generic element type, so Gson builds XjPointsEntity objects
     * instead of generic maps.
     */
    private class PointsListType : TypeToken<ArrayList<XjPointsEntity>>()

    /**
     * The query runs only on subscribe and emits one row; if nothing matches, indexing [0] throws,
     * and Observable.create passes that throwable to onError.
     */
    override fun getPoints(userId: String, serviceId: String): Observable<ArrayList<XjPointsEntity>> = Observable.create(ObservableOnSubscribe<Service> {
        val queryServices = DbUtil.getInstance(application).queryServices(userId, "XJGD_DETAIL_POINT_LIST", serviceId, "cache")
        com.jess.arms.e.i.a("SJZ", "XjBaseInfoModel.XJGD_DETAIL_POINT_LIST 巡检详情-巡检点列表:${com.jess.arms.e.d.a(queryServices)}")
        it.onNext(queryServices[0])
    })
            .map {
                // The companion field is assigned before parsing, so it holds the new row even if
                // fromJson then fails.
                pointLinkService = it
                gson.fromJson<ArrayList<XjPointsEntity>>(pointLinkService.data, PointsListType().type)
            }

    private class PointLinkListType : TypeToken<ArrayList<XjPointLinkEntity>>()

    /**
     * CacheHolder.service is set inside the subscribe block, so it changes only after a subscriber
     * attaches and a row exists.
     */
    override fun getPointLinks(userId: String, serviceId: String): Observable<ArrayList<XjPointLinkEntity>> = Observable.create(ObservableOnSubscribe<String> {
        val queryServices = DbUtil.getInstance(application).queryServices(userId, "XJGD_DETAIL_POINT_LINK", serviceId, "cache")
        com.jess.arms.e.i.a("SJZ", "XjBaseInfoModel.XJGD_DETAIL_POINT_LINK 巡检点位列表:${com.jess.arms.e.d.a(queryServices)}")
        CacheHolder.service = queryServices[0]
        it.onNext(queryServices[0].data)
    })
            .map {
                gson.fromJson<ArrayList<XjPointLinkEntity>>(it, PointLinkListType().type)
            }

    override fun onDestroy() {
        super.onDestroy()
    }
}
