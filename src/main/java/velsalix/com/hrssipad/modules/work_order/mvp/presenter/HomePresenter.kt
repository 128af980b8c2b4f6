/*
 * Uploads an edited work order in stages. Each local path in the disposal image list, and then a
 * local signature path, is uploaded one file at a time, and the returned web URL replaces that
 * path in the same object. Each successful file upload calls uploadDetails again to find the next
 * local file. Only when no local paths remain is the record converted with toSubmitMap and
 * submitted. A failed upload or submission stops the chain and shows a message.
 */
package velsalix.com.hrssipad.modules.work_order.mvp.presenter

import android.app.Application
import android.text.TextUtils
import android.util.Log

import com.google.gson.internal.LinkedTreeMap
import com.jess.arms.mvp.BasePresenter
import com.mz.offlinecache.db.model.work_order.WorkOrderDetails

import java.io.File

import javax.inject.Inject

import velsalix.com.hrssipad.di.workorder.contract.DetailsHandlerRepository
import velsalix.com.hrssipad.di.workorder.contract.HomeView
import velsalix.com.hrssipad.di.workorder.util.toSubmitMap
import velsalix.com.hrssipad.utils.net.request
import velsalix.com.hrssipad.utils.net.result
import velsalix.com.hrssipad.widget.toJson2

import me.jessyan.rxerrorhandler.core.RxErrorHandler

class HomePresenter(model: DetailsHandlerRepository, rootView: HomeView) : BasePresenter<DetailsHandlerRepository, HomeView>(model, rootView) {
    @Inject
    internal lateinit var mErrorHandler: RxErrorHandler
    @Inject
    internal lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    //提交到服务器
    fun uploadDetails(data: WorkOrderDetails) {
        Log.i("上传数据", "data=>${toJson2(data)}")
        //先逐个上传本地图片和签名, 每次上传完成后再调用本方法
        if (!data.disposeImageUrls.isNullOrEmpty()) {
            // A path without "http" counts as local. Because forEach is inline, the return exits
            // uploadDetails, so only the first local path found is uploaded per pass.
            data.disposeImageUrls?.withIndex()?.forEach { item ->
                ((item.value as String).let {
                    if (!it.contains("http")) {
                        uploadImage(it, data, item.index)
                        return
                    }
                })
            }
        }
        // Checked only after every image is remote. -1 tells uploadImage this is the signature,
        // and an empty signature is skipped.
        data.outerNetSignatureImagerUrl.let {
            if (!TextUtils.isEmpty(it) && !it.contains("http")) {
                uploadImage(it, data, -1)
                return
            }
        }
        val map = toSubmitMap(data)
        // Reached only when no local paths remain. isSuccess separates server acceptance from
        // rejection, and a transport error shows a generic network message.
        mModel.submitOrder(map).request(mRootView, { mRootView.showLoading("上传数据中ing..") }, { mRootView.hideLoading() }, false).result(mErrorHandler, {
            if (it.isSuccess) {
                mRootView.showError("保存成功")
            } else {
                mRootView.showMessage(it.message)
            }
        }, {
            mRootView.showMessage(String.format("网络错误"))
        })
    }

    //上传图片
    private fun uploadImage(url: String, details: WorkOrderDetails, index: Int) {
        var map = LinkedTreeMap<String, Any?>()
        // Every image and signature goes to the same remote directory.
        map.put("remoteDirectory", "data/app")
        mModel.uploadFile(File(url), map).request(mRootView, {
            // For images the message uses the 1-based position; for example, index 0 shows image
            // 1.
            if (index != -1) {
                mRootView.showLoading("上传图片中第${index + 1}图片")
            } else {
                mRootView.showLoading("上传签名中")
            }
        }, { mRootView.hideLoading() }, false).result(mErrorHandler, {
            if (it.isSuccess) {
                if (index != -1) {
                    // Replacing the local path with the returned URL keeps the rescan from
                    // uploading the same file again.
                    details.disposeImageUrls.set(index, it.result.fileWebProxyUrl)
                } else {
                    details.outerNetSignatureImagerUrl = it.result.fileWebProxyUrl
                }
            } else {
                // On a rejected upload the chain stops here. The local path stays, so the next
                // call to uploadDetails retries this file first.
                mRootView.showMessage(it.message)
                return@result
            }
            Log.i("TAG", "上传图片成功" + toJson2(details))
            // A successful upload re-enters uploadDetails, which rescans from the first local path.
            uploadDetails(details)
        }, {
            it.printStackTrace()
            mRootView.showMessage(String.format("网络错误"))
        })
    }
}
