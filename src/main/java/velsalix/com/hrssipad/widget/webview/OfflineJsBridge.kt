/*
 * Dispatches calls from the page to a local database. Each message becomes an OfflineParams whose
 * methodName picks a branch, and most branches run one DbUtil read, save or delete and answer
 * through sendResultToJs with a res-prefixed name and the caller's requestCode. Writes and deletes
 * answer SUCCESS when DbUtil returns a count above zero and FAILED otherwise, while reads go
 * through sendRows. Some branches take their fields from the top-level params and others from the
 * nested parameters through call, so where a field must sit depends on the method. offLogin and
 * unknown names do nothing and send no answer.
 */
package velsalix.com.hrssipad.widget.webview

import android.app.Activity
import com.jess.arms.c.j_2
import com.jess.arms.util.d_2
import com.mz.offlinecache.db.model.Service
import com.mz.offlinecache.db.model.User
import com.mz.offlinecache.utils.DbUtil
import velsalix.com.hrssipad.api.js.JsCode
import velsalix.com.hrssipad.model.params.OfflineParams

class OfflineJsBridge(private val mWebView: MzWebView, private val mActivity: Activity) {

    fun handleJsCall(msg: String?) {

        val params = d_2.a(msg, OfflineParams::class.java)
        // parameters arrive as a JSON object (a map), read as OfflineParams where a call needs its fields
        val call by lazy { d_2.a(d_2.a(params.parameters), OfflineParams::class.java) }
        when (params.methodName) {
        //获取存储的数据
            "loadServiceData" -> {
                val rows = DbUtil.getInstance(mActivity).queryServices(params.userId, params.pageCode, params.serviceId, params.extra)
                // A null or empty list becomes null, so zero matching rows answer FAILED instead
                // of sending an empty list.
                sendRows("resLoadServiceData", if (rows.isNullOrEmpty()) null else rows, params.requestCode)
            }
            //保存数据
            "saveServiceData" -> {
                // The saved service is built from the nested parameters object, not from the
                // top-level fields.
                val mData = d_2.a(d_2.a(params.parameters), Service::class.java)

                if (DbUtil.getInstance(mActivity).saveService(mData) > 0) {
                    //保存到数据库成功,通知H5
                    mWebView.sendResultToJs("resSaveServiceData", JsCode.SUCCESS.getCode(), JsCode.SUCCESS.getMessage(), params.requestCode)
                } else {
                    mWebView.sendResultToJs("resSaveServiceData", JsCode.FAILED.getCode(), JsCode.FAILED.getMessage(), params.requestCode)
                }

            }
            //删除对应的数据
            "deleteCacheById" -> if (DbUtil.getInstance(mActivity).deleteService(call.userId, call.serviceId) > 0) {
                mWebView.sendResultToJs("resDeleteCacheById", JsCode.SUCCESS.getCode(), JsCode.SUCCESS.getMessage(), params.requestCode)
            } else {
                mWebView.sendResultToJs("resDeleteCacheById", JsCode.FAILED.getCode(), JsCode.FAILED.getMessage(), params.requestCode)
            }

            "gdDeleteCacheById" -> {
                // Passes the work order id where deleteCacheById passes serviceId, and answers
                // under the same resDeleteCacheById name; only on success does it also fire
                // refreshOffline.
                if (DbUtil.getInstance(mActivity).deleteService(call.userId, call.equipmentWorkOrderId)> 0) {
                    //删除成功,通知H5
                    mWebView.sendResultToJs("resDeleteCacheById", JsCode.SUCCESS.getCode(), JsCode.SUCCESS.getMessage(), params.requestCode)
                    j_2.a().a(true, "refreshOffline");
                } else {
                    mWebView.sendResultToJs("resDeleteCacheById", JsCode.FAILED.getCode(), JsCode.FAILED.getMessage(), params.requestCode)
                }
            }
            //删除所有缓存
            "deleteAllCache" -> {
                // Same deleteService call as deleteCacheById, but it reads userId and serviceId
                // from the top level and answers as resDeleteAllCache.
                if (DbUtil.getInstance(mActivity).deleteService(params.userId, params.serviceId)> 0) {
                    //删除成功,通知H5
                    mWebView.sendResultToJs("resDeleteAllCache", JsCode.SUCCESS.getCode(), JsCode.SUCCESS.getMessage(), params.requestCode)
                } else {
                    mWebView.sendResultToJs("resDeleteAllCache", JsCode.FAILED.getCode(), JsCode.FAILED.getMessage(), params.requestCode)
                }
            }
            //读取文件
            "loadFileData" -> {
                // A missing id is looked up as attachment 0.
                sendRows("resLoadFileData", DbUtil.getInstance(mActivity).getAttachment(params.id?.toLong() ?: 0L), params.requestCode)
            }
            //读取用户信息
            "loadUserInfo" -> {
                sendRows("resLoadUserInfo", DbUtil.getInstance(mActivity).findUserByUserId(params.userId), params.requestCode)
            }
            //保存用户信息
            "saveUserInfo" -> {
                // Only userId, name and password are copied from the nested parameters into a
                // fresh User; its other fields keep their defaults.
                val mUser = User()
                mUser.userId=call.userId
                mUser.name=call.name
                mUser.password=call.password

                if (DbUtil.getInstance(mActivity).saveUser(mUser)> 0) {
                    //保存到数据库成功,通知H5
                    mWebView.sendResultToJs("resSaveUserInfo", JsCode.SUCCESS.getCode(), JsCode.SUCCESS.getMessage(), params.requestCode)
                } else {
                    mWebView.sendResultToJs("resSaveUserInfo", JsCode.FAILED.getCode(), JsCode.FAILED.getMessage(), params.requestCode)
                }

            }
            //删除用户信息
            "clearUser" -> if (DbUtil.getInstance(mActivity).deleteUser(params.userId) > 0) {
                mWebView.sendResultToJs("resClearUser", JsCode.SUCCESS.getCode(), JsCode.SUCCESS.getMessage(), params.requestCode)
            } else {
                mWebView.sendResultToJs("resClearUser", JsCode.FAILED.getCode(), JsCode.FAILED.getMessage(), params.requestCode)
            }
            "refreshOfflineList" -> {
                // Sends no answer to the page; it only fires refreshOfflineList.
                j_2.a().a(true, "refreshOfflineList");
            }
            //离线登录
            "offLogin" -> {

            }
            else -> {

            }

        }

    }

    /** Answers a read: the rows found as JSON with SUCCESS, or FAILED when there are none. */
    private fun sendRows(jsCallName: String, rows: Any?, requestCode: String?) {
        if (rows != null) {
            // On success the message slot carries the converted rows instead of the SUCCESS
            // message text.
            mWebView.sendResultToJs(jsCallName, JsCode.SUCCESS.getCode(), d_2.a(rows), requestCode)
        } else {
            mWebView.sendResultToJs(jsCallName, JsCode.FAILED.getCode(), JsCode.FAILED.getMessage(), requestCode)
        }
    }
}
