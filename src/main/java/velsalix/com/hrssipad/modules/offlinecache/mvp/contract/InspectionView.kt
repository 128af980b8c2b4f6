package velsalix.com.hrssipad.modules.offlinecache.mvp.contract

import com.jess.arms.mvp.IView
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjBaseInfoEntity

/**
 * clearBaseInfo resets what showBaseInfo displayed.
 */
interface InspectionView : IView {

    fun showBaseInfo(data: XjBaseInfoEntity?)

    fun clearBaseInfo()

}
