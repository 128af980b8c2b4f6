package velsalix.com.hrssipad.feature.workbench.mvp.contract

import com.jess.arms.mvp.IModel
import io.reactivex.Observable
import velsalix.com.hrssipad.model.entity.LDHistoryEntity
import velsalix.com.hrssipad.model.entity.YFLDConfigEntity

/** 待办: the user's last business record and the medical-waste system's config. */
interface BacklogModelContract : IModel {
    fun fetchLdHistory(userId: String): Observable<LDHistoryEntity>
    fun fetchYfldConfig(orgId: String, wasteType: String): Observable<YFLDConfigEntity>
}
