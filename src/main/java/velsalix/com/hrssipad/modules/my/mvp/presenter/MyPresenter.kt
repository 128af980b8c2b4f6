/*
 * Handles sign-out, clearing of application data, an update check followed by a timed test
 * download, and the compression, optional watermarking and upload of images whose results are sent
 * back to a JS callback. Every request comes from the UpdateModel, runs on an io scheduler and
 * delivers its result on the main thread, where it is passed to the MyFragmentView. checkUpdate
 * starts downloadFile, and a successful uploadPicture then calls requestFileInfo with the request
 * path. The listener callbacks in downloadFile share startTime and lastProgressTime, and each
 * uploadPicture call overwrites cachePath.
 */
package velsalix.com.hrssipad.modules.my.mvp.presenter

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.text.TextUtils
import com.google.gson.internal.LinkedTreeMap
import com.jess.arms.util.m
import com.jess.arms.util.o
import com.jess.arms.mvp.BasePresenter
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.PictureFileUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.enums.WatermarkType
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.UpdateEntity
import velsalix.com.hrssipad.modules.login.mvp.ui.activity.LoginActivity
import velsalix.com.hrssipad.di.contract.MyFragmentView
import velsalix.com.hrssipad.di.contract.UpdateModel
import velsalix.com.hrssipad.utils.BeanUtils
import velsalix.com.hrssipad.utils.DataCleanUtils
import velsalix.com.hrssipad.utils.SpUtils
import velsalix.com.hrssipad.utils.WaterMarkUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import okhttp3.Call
import retrofit2.HttpException
import top.zibin.luban.Luban
import java.io.File

/**
 * BasePresenter supplies the mModel and mRootView used throughout.
 */
class MyPresenter(model: UpdateModel, rootView: MyFragmentView) :
        BasePresenter<UpdateModel, MyFragmentView>(model, rootView) {
    /**
     * Every ErrorHandleSubscriber here receives it. Because it is lateinit, it must be assigned
     * before any request method runs, or the access throws UninitializedPropertyAccessException.
     */
    lateinit var mErrorHandler: RxErrorHandler
    /**
     * Supplies the context for Intents, Luban, data cleaning and watermarking. Like the other
     * lateinit fields, it must be set before use.
     */
    lateinit var mApplication: Application
    lateinit var imageLoader: com.jess.arms.b.f.c_2
    lateinit var appManager: com.jess.arms.c.h_2
    /**
     * Only downloadFile uses it.
     */
    lateinit var mDownloadManager: com.jess.arms.b.e.l
    /**
     * The listener's no-argument override writes it when a download starts, and the progress
     * override measures elapsed time from it.
     */
    var startTime:Long = 0 //开始下载的时间
    /**
     * It is written on each progress report and on failure, and the timeout check compares it with
     * startTime.
     */
    var lastProgressTime:Long = 0 //下载过程最后的时刻
    var cachePath:String ?= null



    /**
     * 下载文件
     */
   fun  downloadFile(callBack:String?){
       // Any exception thrown while starting the download is reported as a failed load, with the
       // same callBack.
       try{
           // The URL is the stored java_ip value (or the default when none is stored) followed by
           // a fixed path. The finished file is deleted, so callers receive only a success flag
           // with callBack echoed back.
           mDownloadManager.a(SpUtils.getInstance().getString("java_ip", "http://download.example/") + "ftp/downloadTest/ruowang-2.bmp","571.jpeg",object:com.jess.arms.b.e.n{
               // 下载进度，超过5秒未完成则取消
               override fun a(progress: Int, call: Call,file:File) {
                  lastProgressTime = System.currentTimeMillis();
                   // Integer division by 1000 means the check trips only once 6000 ms have passed.
                   // With a start at 1000, a report at 7000 with progress 60 gives 6 > 5 and
                   // cancels, while a report at 6999 gives 5 and carries on. A report of 100 never
                   // cancels.
                   if(progress<100 && (lastProgressTime-startTime)/1000 >5){
                       // Cancelling stops the transfer, and the partial file is removed before
                       // failure is reported.
                       call.cancel();
                       if(file.exists()){
                           file.delete()
                       }
                       mRootView.onLoadResult(false,callBack);
                   }
               }
               // 下载失败
               override fun b() {
                   lastProgressTime = System.currentTimeMillis();
                   mRootView.onLoadResult(false,callBack);
               }

               // 下载完成
               override fun a(file: File) {
                   // The completed file is not kept; only success is reported.
                   if(file.exists()){
                       file.delete()
                   }
                   mRootView.onLoadResult(true,callBack);
               }

               // 开始下载
               override fun a() {
                   startTime=System.currentTimeMillis();
               }

           })
       }catch (e:Exception){
           mRootView.onLoadResult(false,callBack);
       }

   }
    /**
     * 退出登录
     */
    fun logout(){
        // When the offline-login flag is set, the server is not called. The flag is reset, a
        // LoginActivity Intent is handed to com.jess.arms.e.b, and the method returns.
        if(SpUtils.getInstance().getBoolean("isOfflineLogin",false)){
            SpUtils.getInstance().putBoolean("isOfflineLogin",false);
            com.jess.arms.e.b.c();
            com.jess.arms.e.b.a(Intent(mApplication,LoginActivity::class.java));
            return ;
        }
        // The request gets up to three retries, two seconds apart. The later subscribeOn(main)
        // runs the doOnSubscribe block on the main thread, while the request itself runs on io,
        // because the subscribeOn nearest the source picks the source's thread.
        mModel.logout()
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .doOnSubscribe {
                    mRootView.k("退出登录中...")
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    mRootView.s()
                }
                .compose<BaseEntity<Any>>(o.a(mRootView))
                .subscribe(object: ErrorHandleSubscriber<BaseEntity<Any>>(mErrorHandler){
                    // Success and failure take the same steps: the stored login is cleared and the
                    // LoginActivity Intent is passed on either way, so a server refusal still ends
                    // the local session. Only a stream error that outlasts the retries leaves the
                    // stored login in place, and that error goes to mErrorHandler.
                    override fun onNext(t: BaseEntity<Any>) {
                        if (t.isSuccess){
                            SpUtils.getInstance().clearLogin();
                            com.jess.arms.e.b.c()
                            com.jess.arms.e.b.a(Intent(mApplication,
                                    LoginActivity::class.java))
                            mRootView.d(t.message)
                        } else{
                            SpUtils.getInstance().clearLogin();
                            com.jess.arms.e.b.c()
                            com.jess.arms.e.b.a(Intent(mApplication,
                                    LoginActivity::class.java))
                            mRootView.d(t.message)
                        }
                    }
                })

    }
    /**
     * 清除缓存
     */
    fun clearCache(){
        // Steps run in this order: the cache and files directories are cleaned, the cache size is
        // re-sent, the message is shown, and logout runs last.
        com.jess.arms.c.j_2.a().a(true,"clearCache");
        DataCleanUtils.cleanApplicationData(mApplication,mApplication.cacheDir.absolutePath,mApplication.filesDir.absolutePath);
        sendCallBack("getCacheSize");
        mRootView.d("清除缓存成功")
        logout()
    }


    /**
     * 版本更新
     */
    fun  checkUpdate(){
        // Only the first result entry is used. Its isWeaknetUpgrade value becomes downloadFile's
        // callBack, which onLoadResult later receives unchanged.
        mModel.checkUpdate("")
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .doOnSubscribe { mRootView.k("") }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.s() }
                .compose<UpdateEntity>(o.a(mRootView))
                .subscribe(object : ErrorHandleSubscriber<UpdateEntity>(mErrorHandler) {
                    override fun onNext(updateEntity: UpdateEntity) {
                        // A null or empty result list, or a null first entry, ends here without
                        // any onLoadResult call.
                        if(updateEntity.result!=null && updateEntity.result!!.size !=0 && updateEntity.result!!.get(0)!=null ){
                            val version=updateEntity.result!!.get(0)
                            downloadFile(version.isWeaknetUpgrade)
                        }
                    }
                    // A failed update check ends the speed test as a failed download.
                    override fun onError(t: Throwable) {
                        // Because super is not called, mErrorHandler does not see this error.
                        mRootView.onLoadResult(false,null)
                    }
                })
    }


    /**
     * This only defers to BasePresenter's cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The lint suppression covers the subscribe results, which are not kept. The compress flag is
     * passed to m.a together with the path.
     */
    @SuppressLint("CheckResult")
    fun uploadPicture(path: String?,compress:Boolean,requestPath: String?,params: LinkedTreeMap<*, *>?,requestCode: String?) {
        // A null or empty path stops here with a message and no JS callback.
        if(TextUtils.isEmpty(path)){
           mRootView.d("路径不存在")
            return ;
        }
        var picCachePath:String? = null
        // m.a and Luban run on io because the first subscribeOn(io) is the one nearest the source.
        // The later subscribeOn calls only move the empty doOnSubscribe onto the main thread.
        Observable.just(path)
                .map { //压缩
                    // Kept in a local so the intermediate file of this call can be deleted after
                    // the upload; the field is also set and each call overwrites it.
                    picCachePath= m.a(path,mApplication,compress);
                    cachePath=picCachePath
                    picCachePath
                }
                .subscribeOn(Schedulers.io())
                .map {
                    // Luban leaves files under 80 KB as they are and compresses larger ones. get()
                    // runs synchronously, and the first file in the returned list is the one
                    // uploaded.
                    Luban.with(mApplication).load(it).ignoreBy(80).get().get(0)
                }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer { })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(Action { })
                .compose(o.a(mRootView))
                .subscribe(object:Consumer<File>{
                    // This runs on the main thread. The upload below is a nested stream whose
                    // handlers also see t, picCachePath and the method's arguments.
                    override fun accept(t: File?) {
                        if(!t!!.exists()){
                            mRootView.d("文件不存在")
                            return
                        }
                      j.a.a.c("图片大小："+t!!.length())
                        // The upload gets at most two retries, two seconds apart, which is fewer
                        // than the other requests here.
                        mModel.uploadFile(t,params)
                                .subscribeOn(Schedulers.io())
                                .retryWhen(RetryWithDelay(2, 2))
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally { mRootView.s() }
                                .compose<BaseEntity<Any>>(o.a(mRootView))
                                .subscribe(object : ErrorHandleSubscriber<BaseEntity<Any>>(mErrorHandler) {
                                    override fun onNext(upFileEntity: BaseEntity<Any>) {
                                        // Once the server answers, whatever the answer, both the
                                        // intermediate file from m.a and the Luban output are
                                        // deleted.
                                        if(picCachePath!=null){
                                            val fa=File(picCachePath);
                                            if(fa.exists()){
                                                fa.delete();
                                            }
                                        }
                                        t.delete();
                                        // A non-null result is serialized, sent to JS under
                                        // requestCode, and followed by requestFileInfo with
                                        // requestPath. A null result sends nothing to JS.
                                        if(upFileEntity.result!=null){
                                            mRootView.callJs(com.jess.arms.e.d_2.a(upFileEntity),requestCode);
                                            requestFileInfo(requestPath)
                                        }
                                        // Independently of the result, the message is shown
                                        // whenever BeanUtils.getNotOperateSuccess accepts it.
                                        if (BeanUtils.getNotOperateSuccess(upFileEntity.message))
                                            mRootView.d(upFileEntity.message)
                                    }

                                    override fun onError(t: Throwable) {
                                        // An HttpException reaches the JS side carrying its
                                        // HTTP status code; other failures send code 400.
                                        var isToke =  t is HttpException ;
                                        // For example, a 401 response sends {'code':401,...} under
                                        // requestCode. Because this onError override does not call
                                        // super, mErrorHandler is not involved.
                                        if(t is HttpException){
                                            val code = t.code();
                                            mRootView.callJs("{'code':${code},\'message\':\'token 过期\'}",requestCode);
                                        }else{
                                            mRootView.callJs("{'code':${400},\'message\':\'上传失败\'}",requestCode);
                                        }
                                        if(isToke){
                                            val resultCode = (t as HttpException).code()
                                        }
                                    }
                                })
                    }
                }, Consumer<Throwable> { mRootView.d("上传失败") })

    }
    /**
     * It passes the model's version name and the given callback name to showCacheSize; clearCache
     * uses getCacheSize.
     */
    fun sendCallBack(callBack:String){
        mRootView.showCacheSize(mModel.getVersionName(),callBack);
    }

    /**
     * 通用压缩
     */
    fun uploadMedia(media:LocalMedia?,callBack:String?,params: LinkedTreeMap<*, *>?,requestCode: String?){
         // The path starts out empty, so a null media, or one with neither path set, falls into
         // the check below. androidQToPath is checked last, so it wins when both paths are
         // present.
         var path:String ? ="" ;
        if(media!=null){
              if(!TextUtils.isEmpty(media.path)){
                  path=media.path ;
              }
               if(!TextUtils.isEmpty(media.androidQToPath)){
                   path=media.androidQToPath ;
               }
        }
        if(TextUtils.isEmpty(path)){
            mRootView.d("路径不存在")
            return ;
        }
        Observable.just(path)
                .map {
                    // The threshold here is 50 KB, lower than uploadPicture's 80 KB, and the first
                    // file returned is the one used.
                    Luban.with(mApplication).load(it).ignoreBy(50).get().get(0)
                }
                .subscribeOn(Schedulers.io())
                .map {
                    // A watermark needs all three conditions: settings present, addWatermark equal
                    // to WatermarkType.Y.code, and non-empty content. Otherwise the Luban file
                    // passes through unchanged. The text is drawn at size 15 in the orange colour
                    // resource.
                    var fileNew =it
                    val instance = SpUtils.getInstance()
                    val user = instance.user
                    if (user.picSettingsVo != null) {//是否添加水印
                        if (WatermarkType.Y.code == user.picSettingsVo.addWatermark) {
                            // 添加水印
                            if (!TextUtils.isEmpty(user.picSettingsVo.watermarkContent)) {
                                fileNew= WaterMarkUtils.drawTextToCenter(mApplication, it.getAbsolutePath(), user.picSettingsVo.watermarkContent,
                                        15, com.jess.arms.util.b.a(mApplication, R.color.orange));
                            }
                        }
                    }
                    fileNew
             }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer { })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(o.a(mRootView))
                .subscribe(object :ErrorHandleSubscriber<File>(mErrorHandler){
                    override fun onNext(it: File) {
                        if(!it!!.exists()){
                            mRootView.d("文件不存在")
                            return
                        }
                        j.a.a.c("图片大小："+it!!.length())
                        // The upload gets up to three retries. On any server reply, the uploaded
                        // file is deleted and the picture library's cache directory is emptied
                        // before the result is serialized and sent to JS under callBack.
                        mModel.uploadFile(it,params)
                                .subscribeOn(Schedulers.io())
                                .retryWhen(RetryWithDelay(3, 2))
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally { mRootView.s() }
                                .compose(o.a(mRootView))
                                .subscribe(object : ErrorHandleSubscriber<BaseEntity<Any>>(mErrorHandler) {
                                    override fun onNext(upFileEntity: BaseEntity<Any>) {
                                        it.delete();
                                        PictureFileUtils.deleteAllCacheDirFile(mApplication);
                                        // requestCode travels inside the entity, as an empty
                                        // string when it is null, because this JS call is keyed by
                                        // callBack.
                                        upFileEntity.requestCode= requestCode ?: "";
                                        mRootView.callJs(com.jess.arms.e.d_2.a(upFileEntity),callBack);
                                        if (BeanUtils.getNotOperateSuccess(upFileEntity.message))
                                            mRootView.d(upFileEntity.message)
                                    }
                                    override fun onError(t: Throwable) {
                                        // The HTTP branch sends only the status code and the
                                        // message, without requestCode.
                                        if(t is HttpException){
                                            val code = t.code();
                                            mRootView.callJs("{'code':${code},\'message\':\'token 过期\'}",callBack);
                                        }else{
                                            // requestCode is inserted in quotes; a null
                                            // requestCode appears as null.
                                            mRootView.callJs("{'code':${400},\'message\':\'上传失败\','requestCode':${if (requestCode == null) "null" else "'$requestCode'"}}",callBack);
                                        }
                                    }
                                })
                    }
                })


    }


    /**
     * 以路径中的文件名发起请求
     */
    fun requestFileInfo(url: String?) {
        // A null or empty url sends nothing.
        if(TextUtils.isEmpty(url)){
         return ;
      }
        // The text after the first slash is cut at its first dot: img/photo.jpg becomes photo.jpg
        // and then photo. Only the first slash is dropped, so a/b/c.jpg yields b/c. With no slash,
        // indexOf gives -1 and the whole string is kept. Kotlin's split treats the dot literally,
        // not as a regex.
        val s = url!!.substring(url!!.indexOf("/")+1)
       val fileName = s.split(".")[0]
        mModel.sendVerifyCode(fileName)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))
                .doOnSubscribe { mRootView.k("") }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.s() }
                .compose<BaseEntity<Any>>(o.a(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseEntity<Any>>(mErrorHandler) {
                    // The reply is not used; only the shared retry and mErrorHandler handling
                    // apply.
                    override fun onNext(upFileEntity: BaseEntity<Any>) {

                    }
                })

    }
}
