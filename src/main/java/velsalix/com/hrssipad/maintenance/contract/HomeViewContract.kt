package velsalix.com.hrssipad.maintenance.contract

import com.jess.arms.mvp.d_2

interface HomeViewContract : d_2 {


    /**
     * Beyond d_2, Home adds message display and a loading indicator.
     */
    fun showMessage(msg: String)

    fun showLoading()
    fun hideLoading()

    /** The presenter's progress text while uploading, submitting or unlocking. */
    fun showProgress(msg: String)
    fun hideProgress()
}
