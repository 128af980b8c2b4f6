package velsalix.com.hrssipad.feature.workbench.mvp.contract

import com.jess.arms.mvp.IView

/** 待办: opens the web page of the user's business and shows the workbench entries the authorities allow. */
interface BacklogViewContract : IView {
    fun loadWebPage(url: String)
    fun updateWorkbench(hasScan: Boolean, hasCatalogue: Boolean, workbenchVisible: String)
}
