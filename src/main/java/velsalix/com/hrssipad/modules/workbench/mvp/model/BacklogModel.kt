/*
 * Supplies the two remote calls behind BacklogModelContract. Each call returns the Observable from
 * an API interface obtained through a_4.a, with no threading, retry or error handling added.
 * BacklogPresenter's chains supply all of that.
 */
package velsalix.com.hrssipad.modules.workbench.mvp.model

import android.app.Application
import com.jess.arms.c.m
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import velsalix.com.hrssipad.feature.workbench.mvp.contract.BacklogModelContract
import velsalix.com.hrssipad.model.entity.LDHistoryEntity
import velsalix.com.hrssipad.model.entity.YFLDConfigEntity
import velsalix.com.hrssipad.model.params.BacklogTypeParams
import velsalix.com.hrssipad.net.service.LdHistoryApi
import velsalix.com.hrssipad.net.service.YfldConfigApi
import javax.inject.Inject

/**
 * 待办
 */
class BacklogModel
@Inject
constructor(repositoryManager: m) :
    BaseModel(repositoryManager),
    BacklogModelContract {

    val params = BacklogTypeParams(0)
    @Inject
    lateinit var  application:Application
    @Inject
    lateinit var gson: com.google.gson.Gson

    // Looks up LdHistoryApi through a_4.a on every call and returns its getLdHistory request for
    // userId.
    override fun fetchLdHistory(userId: String): Observable<LDHistoryEntity> {
        return a_4.a(LdHistoryApi::class.java).getLdHistory(userId)
    }

    // orgId and wasteType pass unchanged to YfldConfigApi.getYfldConfig; BacklogPresenter always
    // sends wasteType "1".
    override fun fetchYfldConfig(orgId: String, wasteType: String): Observable<YFLDConfigEntity> {
        return a_4.a(YfldConfigApi::class.java).getYfldConfig(orgId,wasteType)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
