package velsalix.com.hrssipad.modules.offlinecache.mvp.contract

import com.jess.arms.mvp.IView
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjBaseInfoEntity

/**
 * clearBaseInfo redraws the point rows once they load; what showBaseInfo displayed stays.
 */
interface InspectionView : IView {

    fun showBaseInfo(data: XjBaseInfoEntity?)

    fun clearBaseInfo()

}
