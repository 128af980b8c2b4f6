/*
 * Uploads a batch of Yfys orders one at a time, first sending each order's photos and signatures
 * as files and then the order record itself. The three methods chain through asynchronous
 * callbacks instead of loops: submitOrders picks order i, submitOrder uploads at most one pending
 * photo per pass, uploadImg re-enters submitOrder when that upload ends, and the order upload
 * moves on to i + 1. Loading is hidden only once the index passes the end.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.presenter

import android.app.Application
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.jess.arms.util.j_2
import com.jess.arms.mvp.BasePresenter
import com.mz.offlinecache.db.model.yfys.Yfys
import java.io.File
import javax.inject.Inject
import velsalix.com.hrssipad.modules.yf_transport.contract.FileUploadModel
import velsalix.com.hrssipad.modules.yf_transport.contract.UploadResultView
import velsalix.com.hrssipad.utils.net.request
import velsalix.com.hrssipad.utils.net.result
import velsalix.com.hrssipad.widget.toJson2
import me.jessyan.rxerrorhandler.core.RxErrorHandler

class YfTransportPresenter
constructor(model: FileUploadModel, rootView: UploadResultView) :
    BasePresenter<FileUploadModel, UploadResultView>(model, rootView) {
    @Inject
    lateinit var  mErrorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    // Stops when i reaches the size, so an empty list hides loading at once; for 3 orders and i =
    // 0 the tip reads (1/3).
    fun submitOrders(orderList: List<Yfys>, i: Int) {
        if (orderList.size <= i) {
            mRootView.hideLoading()
            return
        }
        mRootView.showTip(String.format("正在上传(%s/%s)", i + 1, orderList.size))
        submitOrder(orderList[i], orderList, i)
    }

    fun submitOrder(data: Yfys, orderList: List<Yfys>, i: Int) {
        //首次提交时根据本地图片路径生成待上传的图片列表
        if (data.orderPhotoList == null) {
            // Built only while orderPhotoList is null, so each re-entry after an upload keeps the
            // beans along with the photoUrl and status already set on them.
            val list = ArrayList<Yfys.OrderPhotoListBean>()
            if (!TextUtils.isEmpty(data.c_pic)) {
                // c_pic and w_pic hold JSON arrays of local paths, one bean per path; two c_pic
                // paths plus a ysy_sign give three beans typed 1, 1, 3.
                val paths =
                    Gson().fromJson<Any>(data.c_pic, CPicListTypeToken().type) as List<String>
                for (item in paths) {
                    val bean = Yfys.OrderPhotoListBean()
                    bean.localPath = item
                    bean.photoType = 1
                    list.add(bean)
                }
            }
            if (!TextUtils.isEmpty(data.w_pic)) {
                val paths =
                    Gson().fromJson<Any>(data.w_pic, WPicListTypeToken().type) as List<String>
                for (item in paths) {
                    val bean = Yfys.OrderPhotoListBean()
                    bean.localPath = item
                    bean.photoType = 4
                    list.add(bean)
                }
            }
            if (!TextUtils.isEmpty(data.ksry_sign)) {
                val bean = Yfys.OrderPhotoListBean()
                bean.localPath = data.ksry_sign
                bean.photoType = 10
                list.add(bean)
            }
            if (!TextUtils.isEmpty(data.ysy_sign)) {
                val bean = Yfys.OrderPhotoListBean()
                bean.localPath = data.ysy_sign
                bean.photoType = 3
                list.add(bean)
            }
            data.orderPhotoList = list
        }

        //遍历将图片上传
        if (data.orderPhotoList != null && data.orderPhotoList.size != 0) {
            for (item in data.orderPhotoList) {
                j_2.a("图片===>" + toJson2(item))
                // A bean that already has a photoUrl or has status -1 is skipped, so the order is
                // still submitted when some of its photos failed.
                if (TextUtils.isEmpty(item.photoUrl) && item.status == 0) {
                    //本次只上传这一张
                    uploadImg(item, data, orderList, i)
                    return
                }
            }
        }

        //订单-》任务，还原
        data.orderTaskCodeList = Gson().fromJson<Any>(
            data.orderTaskCodeListStr,
            OrderTaskCodeListTypeToken().type
        ) as List<Yfys.OrderTaskCodeListBean>?

        //提交到服务器
        val result = mModel.uploadYfys(data).request(mRootView)
        // Every outcome goes on to order i + 1: success also hands the order to showYfysData, a
        // failed response keeps its message in errMsg, and the error lambda only advances.
        result.result(mErrorHandler, {
            if (it.isSuccess) {
                mRootView.showYfysData(data)
                submitOrders(orderList, i + 1)
            } else {
                data.errMsg = it.message
                submitOrders(orderList, i + 1)
            }
        }) { t ->
            submitOrders(orderList, i + 1)
        }

    }

    // Sends one local file to the data/app remote directory and re-enters submitOrder for the same
    // order whichever way the upload ends.
    private fun uploadImg(photo: Yfys.OrderPhotoListBean, data: Yfys, orderList: List<Yfys>, i: Int) {
        val params = LinkedTreeMap<String, Any>()
        params["remoteDirectory"] = "data/app"

        val result = mModel.uploadFile(File(photo.localPath), params).request(mRootView)
        result.result(mErrorHandler, {
            if (it.isSuccess) {
                // A non-empty photoUrl keeps the next submitOrder pass from choosing this bean
                // again.
                photo.intranetPhotoUrl = it.result.fileIntranetUrl
                photo.photoUrl = it.result.fileWebProxyUrl
            } else {
                // Setting status -1, here and in the error lambda, is what stops the next pass
                // from choosing this bean again.
                photo.status = -1
            }
            submitOrder(data, orderList, i)

        }) { t ->
            photo.status = -1
            submitOrder(data, orderList, i)
        }

    }

    // Type tokens let Gson parse the stored JSON strings into typed lists despite generic erasure.
    internal class CPicListTypeToken : TypeToken<List<String>>()
    internal class WPicListTypeToken : TypeToken<List<String>>()
    internal class OrderTaskCodeListTypeToken : TypeToken<List<Yfys.OrderTaskCodeListBean>>()
}
