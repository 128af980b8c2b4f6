/*
 * Saves the edited watermark list and reports the outcome to the edit screen. saveWaterMarkList
 * subscribes to the model's save call on the io scheduler, retries failures, and delivers the
 * result on the main thread. A successful reply schedules onCapture and a success toast 50 ms
 * later. A failed reply or an error shows a failure message, and an error also closes the progress
 * dialog through hideCameraPreview.
 */
package velsalix.com.hrssipad.modules.watercamera.eidt

import android.app.Application

import com.jess.arms.util.o
import com.jess.arms.mvp.BasePresenter
import com.mz.offlinecache.db.model.inspect.WaterMarkMouldEntity.WaterMarkListEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import velsalix.com.hrssipad.model.entity.BaseEntity

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

class EditWaterPresenter @Inject constructor(model: EditWaterModelContract?,rootView: WaterCameraEditView?) : BasePresenter<EditWaterModelContract,velsalix.com.hrssipad.modules.watercamera.eidt.WaterCameraEditView >(model, rootView){

    @Inject
    lateinit var mErrorHandler:RxErrorHandler

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var imageLoader: com.jess.arms.b.f.c_2

    @Inject
    lateinit var appManager: com.jess.arms.c.h_2

    /**
     * A single Timer is kept per presenter, and its one background thread runs each delayed
     * success task in turn.
     */
    private val timer = Timer()

    fun saveWaterMarkList(waterMarkList:ArrayList<WaterMarkListEntity>){
        b_3!!.saveWaterMarks(waterMarkList).subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe {
                    // The subscribeOn placed after this callback moves its subscription to the
                    // main thread, so it runs there while the request itself still subscribes on
                    // io.
                    c_4!!.k("")
                }.subscribeOn(AndroidSchedulers.mainThread())//切换回主线程 运行在UI线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // Runs on the main thread once the stream completes or fails, including after
                    // all retries have run out.
                    c_4!!.s()
                }.compose<BaseEntity<Any>>(o.a<BaseEntity<Any>>(c_4!!)).subscribe(object : ErrorHandleSubscriber<BaseEntity<Any>>(mErrorHandler) {
                    override fun onNext(it: BaseEntity<Any>) {
                        // A response where isSuccess is false shows a failure message and leaves the
                        // screen open.
                        if (it.isSuccess){
                            // Waits 50 ms on the Timer's own thread, then runs on the
                            // main thread.
                            timer.schedule(object :TimerTask(){
                                override fun run() {
                                    AndroidSchedulers.mainThread().scheduleDirect {
                                        c_4?.onCapture()
                                        c_4?.d("模板保存成功")
                                    }
                                }
                            },50)
                        } else {
                            showMessage("保存失败，请检查输入内容或网络环境")
                        }
                    }

                    // An error only arrives here after RetryWithDelay has used up its retries.
                    // Closing the progress dialog then leaves the screen open for another attempt.
                    override fun onError(t: Throwable) {
                        showMessage("保存失败，请检查输入内容或网络环境")
                        c_4?.hideCameraPreview()
                    }
                })

    }


    /**
     * Both callers reach this on the main thread because of the observeOn above.
     */
    fun showMessage(message:String){
        com.jess.arms.e.b.a(message)
    }

}
