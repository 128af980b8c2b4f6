/*
 * Decides whether a document at a URL must be fetched before the view shows it. downloadFile turns
 * the URL into a fixed file name inside a folder under the public Downloads directory. If that
 * file exists, it goes straight to the view's openFile. Otherwise it passes the URL and name to
 * downloadManager.a with a callback that relays progress, loading state, the finished file and
 * errors to the view.
 */
package velsalix.com.hrssipad.modules.workread

import android.app.Application
import android.os.Environment
import android.text.TextUtils
import com.jess.arms.b.e.n
import com.jess.arms.b.e.o
import com.jess.arms.b.f.c_2
import com.jess.arms.c.h_2
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import okhttp3.Call
import java.io.File
import javax.inject.Inject

@ActivityScope
class WorkReadPresenter @Inject constructor(model: WorkReadModelContract, rootView: WorkReadViewContract)
    : BasePresenter<WorkReadModelContract,  WorkReadViewContract>(model, rootView) {
    @Inject
    lateinit var errorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var imageLoader: c_2
    @Inject
    lateinit var appManager: h_2

    @Inject
    lateinit var downloadManager: o

    /**
     * 获取文件后缀
     */
    fun getFileExtension(path: String): String {
        // Takes everything after the last dot, so "a/b/report.pdf" gives "pdf" and "x.pdf?v=2"
        // gives "pdf?v=2". With no dot, lastIndexOf returns -1 and substring(0) returns the whole
        // path. Empty input returns "".
        return if (TextUtils.isEmpty(path)) {
            ""
        } else path.substring(path.lastIndexOf(".") + 1)
    }


    /**
     * The saved name depends on the url and its extension, so an existing file is opened without
     * downloading only for the same url. A null url appends the text "null".
     */
    fun downloadFile(url: String?) {
        // Integer.toHexString prints the hash as unsigned, so a hash of 255 gives "scfile_ff" and
        // a negative hash gives eight hex digits; with extension "pdf" the name becomes
        // "scfile_ff.pdf". A null url adds no hash part.
        val fileName = "scfile" + (url?.hashCode()?.let { "_" + Integer.toHexString(it) } ?: "") +
                "." + url?.run { getFileExtension(this) }
        // 文件保存路径
        val fileSavePath = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
                + "/samplecorp/") + fileName

        val file = File(fileSavePath)
        //判断文件是否已经存在，若存在，则直接打开，不存在，则重新下载
        if (file.exists()) {
            mRootView.openFile(file)
        } else { //重新下载

            //下载文件
            downloadManager.a(url, fileName, object : n{
                override fun a(
                    progress: Int,
                    call: Call,
                    file: File
                ) {
                    mRootView.updateProgress(progress)
                }

                override fun a() {
                    mRootView.showDownloadLoading()
                }

                override fun a(file: File) {

                    mRootView.hideDownloadLoading()
                    mRootView.openFile(file) //下载完成后打开文件

                }

                override fun b() {
                    mRootView.showError()
                }
            })
        }
    }
}
