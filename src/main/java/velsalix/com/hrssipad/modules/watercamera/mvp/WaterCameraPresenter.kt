/*
 * Drives the watermark camera screen: it loads weather and then the watermark moulds for the given
 * business codes, saves a chosen template, and stamps a captured photo with a logo and a mould
 * before saving it. Both network flows follow one pattern. Work runs on io with up to three
 * retries two seconds apart, results arrive on the main thread, and a view call at subscribe is
 * matched by one in doFinally. Results reach the view only through WaterCameraView callbacks, and
 * the list position is passed through unchanged so the view knows which item a result belongs to.
 */
package velsalix.com.hrssipad.modules.watercamera.mvp

import android.app.Application
import android.content.Context
import android.graphics.BitmapFactory
import com.jess.arms.b.f.c_2
import com.jess.arms.c.h_2
import com.jess.arms.util.b
import com.jess.arms.util.i_2
import com.jess.arms.util.o
import com.jess.arms.mvp.BasePresenter
import com.mz.offlinecache.db.model.inspect.WaterMarkMouldEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.watermark2.WaterMarkUtil
import velsalix.com.hrssipad.model.entity.BaseEntity
import velsalix.com.hrssipad.model.entity.WaterMarkBaseEntity
import velsalix.com.hrssipad.model.entity.WeatherEntiy
import velsalix.com.hrssipad.model.params.QueryWaterMarkParams
import velsalix.com.hrssipad.modules.watercamera.view.WaterMaskView
import velsalix.com.hrssipad.utils.ImgUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

class WaterCameraPresenter @Inject constructor(model: WaterCameraDataSource?, rootView: WaterCameraView?) : BasePresenter<WaterCameraDataSource, WaterCameraView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: c_2
    @Inject
    lateinit var appManager: h_2


    /**
     * 加载水印模块数据：天气+水印
     */
    fun loadWaterMarks(mCity: String, businessCodes: ArrayList<String>, orgId: String, position: Int) {

        // Weather is fetched first, and the mould query starts inside its onNext, so moulds load
        // only after weather emits. If weather still fails after its retries, onError hands the
        // error to the base handler and no moulds are queried.
        b_3!!.getWeather(mCity)
            .subscribeOn(Schedulers.io())
            .retryWhen(RetryWithDelay(3, 2))
            .doOnSubscribe(Consumer<Disposable> {
                // Paired with the call in doFinally, which runs on completion, error or disposal,
                // so the two balance for each subscription.
                c_4!!.k("")
            })
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally({
                c_4!!.s()
            })
            .compose<BaseEntity<WeatherEntiy>>(o.a<BaseEntity<WeatherEntiy>>(c_4!!))
            .subscribe(object : ErrorHandleSubscriber<velsalix.com.hrssipad.model.entity.BaseEntity<velsalix.com.hrssipad.model.entity.WeatherEntiy>>(mErrorHandler) {
                override fun onNext(response: velsalix.com.hrssipad.model.entity.BaseEntity<velsalix.com.hrssipad.model.entity.WeatherEntiy>) {
                    // Only the weather display depends on isSuccess; the mould query below runs
                    // whether or not the weather response succeeded, so a failed weather reply
                    // still loads moulds.
                    if (response.isSuccess()) {
                        c_4?.showWeather(response.result.wea,response.result.tem)
                    }

                    val queryWaterMarkParams =
                        QueryWaterMarkParams(businessCodes, orgId)

                    // This inner chain is subscribed from inside the outer onNext, so it has its
                    // own retries, its own subscribe and finally calls to the view, and its own
                    // error handling.
                    b_3!!.queryWaterMarks(queryWaterMarkParams)
                        .subscribeOn(Schedulers.io())
                        .retryWhen(RetryWithDelay(3, 2))
                        .doOnSubscribe(Consumer<Disposable> {
                            c_4!!.k("")
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally({
                            c_4!!.s()
                        })
                        .compose<WaterMarkBaseEntity>(o.a<WaterMarkBaseEntity>(c_4!!))
                        .subscribe(object : ErrorHandleSubscriber<WaterMarkBaseEntity>(mErrorHandler) {
                            override fun onNext(base: WaterMarkBaseEntity) {
                                // Both checks must pass for anything to be shown: a code other
                                // than 200 or an empty result list is dropped silently, with no
                                // message to the view.
                                if (base.code == 200) {
                                    if (base.result.size > 0) {
                                        c_4!!.showWaterMarkMoulds(base.result as ArrayList<WaterMarkMouldEntity>, position)
                                    }
                                }

                            }

                            // Errors from the mould query go to the base handler.
                            override fun onError(t: Throwable) {
                                super.onError(t)
                            }
                        })

                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                }
            })
    }

    /**
     * Repeats the full weather-then-mould sequence with the same arguments; nothing is cached or
     * cleared between calls.
     */
    fun reloadWaterMarks(mCity: String, businessCodes: ArrayList<String>, orgId: String, position: Int) {
        loadWaterMarks(mCity, businessCodes, orgId, position)
    }

    /**
     * Runs synchronously on the calling thread, decoding, drawing and writing the file without any
     * scheduler, so a large photo blocks that thread until showImagePath is called.
     */
    fun saveWaterMarkImage(context: Context, imagePath: String?, waterMaskView: WaterMaskView?, mItemWaterMould: WaterMarkMouldEntity?) {

        // BitmapFactory.decodeFile returns null when the path is null or the file cannot be
        // decoded, and that value is handed to ImgUtils as is.
        val bitmap = ImgUtils.rotateImageIfRequired(
            imagePath,
            BitmapFactory.decodeFile(imagePath)
        )

        i_2.a("WMC", "imagePathToBitmap bitmap height" + bitmap.height)
        i_2.a("WMC", "imagePathToBitmap bitmap width" + bitmap.width)

        val opts = BitmapFactory.Options()
        // The decoder rounds inSampleSize down to a power of two, so 3 acts as 2: a 300 by 120
        // logo is decoded at 150 by 60.
        opts.inSampleSize = 3

        val wmBitmap = WaterMarkUtil.watermarkAtOffset(
            context,
            bitmap,
            BitmapFactory.decodeResource(
                b.a(mApplication),
                R.drawable.img_logo,
                opts
            ),
            10,
            10
        )

        // Order matters here: the bitmap that already carries the logo, not the original, is
        // combined with the mask view and mould, so the saved image has both.
        val waterBitmap = WaterMarkUtil.composeWatermark(
            context,
            waterMaskView,
            0,
            wmBitmap,
            mItemWaterMould
        )

        i_2.a("WMC", "imagePathToBitmap waterBitmap height" + waterBitmap.height)
        i_2.a("WMC", "imagePathToBitmap waterBitmap width" + waterBitmap.width)

        // Keeps the file name only, so "/storage/water/a.jpg" becomes "a.jpg" and saveBitmap
        // writes it back into the water folder. With no slash the whole path is kept.
        val path = imagePath!!.substring(imagePath.lastIndexOf("/") + 1)
        val mFileName = WaterMarkUtil.saveBitmap(
            context,
            waterBitmap,
            path
        )

        c_4?.showImagePath(mFileName)
    }

    /**
     * 保存水印模板
     */
    fun saveWaterMarkTemplate(templateId: String, businessCode: String, position: Int) {
        // Sends the chosen template id for a business code. A 200 reply reports the position back
        // to the view, and any other code passes base.message to c_4.d instead.
        b_3!!.saveWaterMarkMould(templateId, businessCode)
            .subscribeOn(Schedulers.io())
            .retryWhen(RetryWithDelay(3, 2))
            .doOnSubscribe(Consumer<Disposable> {
                c_4!!.k("正在保存水印模板")
            })
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally({
                c_4!!.s()
            })
            .compose<BaseEntity<Any>>(o.a<BaseEntity<Any>>(c_4!!))
            .subscribe(object : ErrorHandleSubscriber<BaseEntity<Any>>(mErrorHandler) {
                override fun onNext(base: BaseEntity<Any>) {
                    if (base.code == 200) {
                        c_4!!.onTemplateSaved(position)
                    } else {
                        c_4!!.d(base.message)
                    }
                }

                // Errors are printed and then passed to the base subscriber's onError.
                override fun onError(t: Throwable) {
                    t.printStackTrace()
                    super.onError(t)
                }
            })
    }
}
