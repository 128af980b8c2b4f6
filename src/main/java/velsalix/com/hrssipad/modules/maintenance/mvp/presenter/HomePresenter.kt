/*
 * Submits maintenance upkeep orders. Before sending, it finds each image whose path is still
 * local, uploads it, and writes the server's file data back into the same nested list, then scans
 * again. Uploads run one at a time, and the only state carried between them is the datas list
 * passed along.
 */
package velsalix.com.hrssipad.modules.maintenance.mvp.presenter

import android.app.Application
import android.util.Log
import com.google.gson.internal.LinkedTreeMap
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.mz.offlinecache.db.model.maintenance.MaintenanceOrderImgVo
import java.io.File
import javax.inject.Inject
import velsalix.com.hrssipad.maintenance.contract.HomeModelContract
import velsalix.com.hrssipad.maintenance.contract.HomeViewContract
import velsalix.com.hrssipad.utils.net.request
import velsalix.com.hrssipad.utils.net.result
import velsalix.com.hrssipad.widget.toJson2
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class HomePresenter
@Inject
constructor(model: HomeModelContract, rootView: HomeViewContract) :
    BasePresenter<HomeModelContract, HomeViewContract>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    // Uploads local images one at a time, then submits the whole list. Each successful upload calls
    // submitOrder again, which rescans from the start for the next local path. An empty list
    // unlocks the order instead of submitting.
    fun submitOrder(orderId: String, datas: ArrayList<Map<String, Any?>>) {
        if (datas.isEmpty()) {
            unlock(orderId)
            return
        }
        // Scan order decides which upload comes first: each entry's imageUrls are checked before
        // its itemList photos. The return inside these inline lambdas exits submitOrder itself, so
        // nothing else is scanned or submitted until that upload ends.
        datas.forEachIndexed { index, id ->
            if (id.containsKey("imageUrls")) {
                // Expects an ArrayList here and a String filePath in each item; other shapes make
                // the casts throw.
                val imageUrls = id["imageUrls"] as ArrayList<Map<String, Any>>
                imageUrls.forEachIndexed { cet, item ->
                    val filePath = item["filePath"] as String
                    // A path counts as local when it lacks "http"; for example, "/sdcard/a.jpg" is
                    // uploaded, while any address containing "http" is left alone.
                    if (!filePath.contains("http")) {
                        //如果是本地路径
                        uploadImg(orderId, datas, item, index, cet, 0)
                        return;
                    }
                }
            }
            //维修项目中的图片
            if (id.containsKey("itemList")) {
                val itemList = id["itemList"] as ArrayList<Map<String, Any>>
                itemList.forEachIndexed { cet, item ->
                    if (item.containsKey("upkeepOrderPhotoRelatedVoList")) {
                        // For photos, the MaintenanceOrderImgVo's photoId field serves as the
                        // path, whether local or remote.
                        var orderPhotoRelatedVoList =
                            item["upkeepOrderPhotoRelatedVoList"] as ArrayList<MaintenanceOrderImgVo>
                        orderPhotoRelatedVoList.forEachIndexed { cet, item ->
                            val filePath: String = item.photoId;
                            if (!filePath.contains("http")) {
                                //如果是本地路径
                                val listOf = mapOf("photoId" to filePath, "photo" to item);
                                // This cet shadows the outer one, but with type 1 uploadImg
                                // locates nothing by index or cet and edits the wrapped object
                                // directly.
                                uploadImg(orderId, datas, listOf, index, cet, 1)
                                return;
                            }
                        }
                    }
                }
            }
        }
        Log.i("TAG", "数据上传完成....");
        Log.i("TAG", toJson2(datas).toString());
        // Reached only when no local path remains in any entry. On a success flag the view's
        // showLoading is called; otherwise the server's msg is shown.
        mModel.submitUpkeepOrders(datas)
            .request(mRootView, { mRootView.showProgress("提交中") }, { mRootView.hideProgress() }, false)
            .result(
                mErrorHandler = mErrorHandler,
                onNext = {
                    if (it.isSuccess()) {
                        mRootView.showLoading()
                    } else mRootView.showMessage(it.msg)
                },
                onError = {
                    it.printStackTrace();
                    mRootView.showMessage("提交失败")
                }
            )
    }

    // Loads the order through the model. On success it calls the view's hideLoading, and a failure
    // flag shows the server message.
    private fun unlock(orderId: String) {
        mModel.loadOrder(orderId)
            .request(mRootView, { mRootView.showProgress("解锁中") }, { mRootView.hideProgress() })
            .result(
                mErrorHandler = mErrorHandler,
                onNext = {
                    if (it.isSuccess()) {
                        mRootView.hideLoading()
                    } else
                        mRootView.showMessage(it.msg)
                },
                onError = {
                    mRootView.showMessage("解锁失败")
                }
            )

    }

    // Uploads one local file found by submitOrder. Type 0 means an imageUrls entry found at
    // datas[index] and position cet; type 1 means a wrapped MaintenanceOrderImgVo.
    private fun uploadImg(
        orderId: String,
        datas: ArrayList<Map<String, Any?>>,
        map: Map<String, Any>,
        index: Int,
        cet: Int,
        type: Int
    ) {
        // submitOrder passes only 0 or 1, so the empty-path branch is not reached from there.
        val path = when (type) {
            0 -> map["filePath"] as String
            1 -> map["photoId"] as String
            else -> {
                ""
            }
        };
        val uploadParams = LinkedTreeMap<String, Any?>();
        // Every image goes to the same remote directory, and this map is HomeModel's only source
        // for it.
        uploadParams.put("remoteDirectory", "data/app")
        // A successful upload re-enters submitOrder, so the scan continues with the next local
        // path; a failed upload stops and shows a message.
        mModel.uploadFile(File(path), uploadParams)
            .request(
                mRootView,
                {
                    if (type == 0) {
                        mRootView.showProgress("上传设备图片中")
                    } else {
                        mRootView.showProgress("上传设备维护图片中")
                    }
                },
                { mRootView.hideProgress() },
                false
            )
            .result(
                mErrorHandler = mErrorHandler,
                onNext = {
                    if (it.isSuccess()) {
                        //修改图片地址
                        val result = it.result
                        if (type == 0) {
                            // The imageUrls slot at cet is replaced by a new map built from the
                            // response, with filePath set to the web proxy URL. The next scan
                            // treats it as remote only if that URL contains "http".
                            val toMutableMap =
                                datas[index]["imageUrls"] as ArrayList<Map<String, Any>>
                            val map = HashMap<String, Any>()
                            map.put("filePath", result.fileWebProxyUrl)
                            map.put("fileName", result.fileName)
                            map.put("fileId", result.fileId)
                            map.put("fileIntranetUrl", result.fileIntranetUrl)
                            map.put("fileWebProxyUrl", result.fileWebProxyUrl)
                            map.put("suffix", result.suffix)
                            toMutableMap[cet] = map;
                        } else {
                            // The response is copied into the original photo object, which datas
                            // still references, so no list slot needs replacing.
                            val vo = map["photo"] as MaintenanceOrderImgVo
                            vo.photoId = result.fileWebProxyUrl
                            vo.fileId = result.fileId
                            vo.fileName = result.fileName
                        }
                        // For example, with imageUrls [remote, local], the first pass uploads item
                        // 1. This call then rescans, finds both remote, checks the itemList
                        // photos, and submits once nothing local is left.
                        submitOrder(orderId, datas)
                    } else mRootView.showMessage(it.msg)
                },
                onError = {
                    it.printStackTrace();
                    mRootView.showMessage("提交失败")
                }
            )
    }
}
