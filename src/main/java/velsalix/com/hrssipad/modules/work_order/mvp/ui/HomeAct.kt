/*
 * Shows one locally stored work order, found by the "workId" intent extra, and lets the user open
 * a handler screen or submit it. loadDetailsFromIntent looks the record up through
 * WorkOrderDbUtils, keeps it in workOrderDetails and passes it to fillDetails. fillDetails writes
 * the text fields, binds three image lists, prepares the voice clip and shows the handling section
 * when there is disposal data. The lookup runs again on every onResume, so the views and the
 * object sent by submitWorkOrder follow the stored record. The same "workId" key links start2,
 * loadDetailsFromIntent and the extra handed to DetailsHandlerAct.
 */
package velsalix.com.hrssipad.modules.work_order.mvp.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jess.arms.widget.IconFontView
import com.jess.arms.widget.ProgresDialog
import com.jess.arms.widget.toasty.Toasty
import com.mz.offlinecache.db.model.work_order.WorkOrderDetails
import com.mz.offlinecache.utils.DbUtil
import com.mz.offlinecache.utils.WorkOrderDbUtils
import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.di.workorder.component.DaggerHomeComponent
import velsalix.com.hrssipad.di.workorder.factory.HomeModule
import velsalix.com.hrssipad.di.workorder.contract.HomeView
import velsalix.com.hrssipad.modules.work_order.mvp.presenter.HomePresenter
import velsalix.com.hrssipad.utils.SM4Tools

class HomeAct : com.jess.arms.base.b<HomePresenter>(), HomeView {
    /**
     * One player is shared by every reload: fillDetails resets it before each new source, and
     * onDestroy releases it.
     */
    val mediaPlayer by lazy {
        MediaPlayer()
    }

    /**
     * There are three separate adapters, one per RecyclerView: imgAdapter for rv_photo,
     * problemImgAdapter for rv_problem_img and maintenanceImgAdapter for rv_maintenance_img, so
     * each list keeps its own data.
     */
    val imgAdapter: com.jess.arms.base.l.a by lazy {
        com.jess.arms.base.l.a(this)
    }

    val problemImgAdapter: com.jess.arms.base.l.a by lazy {
        com.jess.arms.base.l.a(this)
    }

    val maintenanceImgAdapter: com.jess.arms.base.l.a by lazy {
        com.jess.arms.base.l.a(this)
    }

    lateinit var mProgressDialog: ProgresDialog

    /**
     * Only loadDetailsFromIntent sets this, so it is null until the first lookup; that is why the
     * submit button's extra uses a safe call.
     */
    var workOrderDetails: WorkOrderDetails? = null
        private set

    /**
     * This only wires the submit button; the details are loaded in b and onResume.
     */
    override fun a(bundle: Bundle?) {
        setupSubmitButton()
    }

    private fun setupSubmitButton() {
        val submitBtn = findViewById<Button>(R.id.submit_order_btn)
        // workOrderDetails is read when the button is clicked, not when the listener is set, so
        // the id comes from the latest reload.
        submitBtn.setOnClickListener {
            Intent(this@HomeAct, DetailsHandlerAct::class.java).run {
                putExtra("workId", workOrderDetails?.id)
                startActivity(this)
            }
        }
    }

    override fun b(bundle: Bundle?) {
        val my_setting = findViewById<IconFontView>(R.id.my_setting)
        my_setting.setOnClickListener(View.OnClickListener {
            finish()
        })
        loadDetailsFromIntent()
    }

    private fun loadDetailsFromIntent() {
        // If the lookup returns null, the !! on the next line throws before anything is drawn.
        workOrderDetails = WorkOrderDbUtils.getWorkOrderDetails(intent.getStringExtra("workId"))
        fillDetails(workOrderDetails!!)
    }

    override fun c(bundle: Bundle?): Int {
        return R.layout.activity_home
    }

    /**
     * Builds the Dagger component from the given app component and a HomeModule bound to this
     * view, then injects this activity.
     */
    override fun a(appComponent: com.jess.arms.a.a.a) {
        DaggerHomeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .homeModule(HomeModule(this))
                .build()
                .inject(this)
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun fillDetails(details: WorkOrderDetails) {
        findViewById<TextView>(R.id.no_tv).text = "工单编号:${details.workOrderNo}"
        findViewById<TextView>(R.id.createTime_tv).text = "提单时间:${details.createTime}"

        findViewById<TextView>(R.id.organization_name_tv).text = "${details.institutionName}"

        // Joins up to three category levels with "-". A second level is added only after a first,
        // and a third only after a second, so A, B, C gives "A-B-C" and A, empty, C gives "A".
        // With no first level, the fallback label stays and tv_orderLargerType is left unchanged.
        var allFatherName: String = "暂无"
        if (!TextUtils.isEmpty(details.orderLargerTypeName)) {
            allFatherName = "${details.orderLargerTypeName}"
            findViewById<TextView>(R.id.tv_orderLargerType).text = "${details.orderLargerTypeName}"
            if (!TextUtils.isEmpty(details.orderSecondTypeName)) {
                allFatherName += "-${details.orderSecondTypeName}"
                if (!TextUtils.isEmpty(details.orderThirdlyTypeName)) {
                    allFatherName += "-${details.orderThirdlyTypeName}"
                }
            }
        }
        findViewById<TextView>(R.id.tv_service_name).text = "$allFatherName"
        findViewById<TextView>(R.id.homeAddressName_tv).text = "${details.homeAddressName}"

        findViewById<TextView>(R.id.visitTimeQuantum_tv).text = details.visitTimeQuantum ?: ""

        // Only the exact value "Y" picks the first label; null or any other value shows the
        // second.
        findViewById<TextView>(R.id.outSource_tv).text =
            if (details.outSource == "Y") "是" else "否"
        findViewById<TextView>(R.id.tv_orderName).text = "${details.orderName}"
        findViewById<TextView>(R.id.tv_remark).text = details.remark ?: ""
        // The stored phone is decrypted with SM4Tools.decryptEcb before display, and every user
        // telephone below goes through the same call.
        findViewById<TextView>(R.id.phone_tv).text = SM4Tools.decryptEcb(details.phone)
        findViewById<TextView>(R.id.maintenanceTime_tv).text = details.maintenanceTime

        // With one handler the row shows that user's name. With several, the name is replaced by a
        // fixed label, yet tapping the row still dials only the first user.
        if (details.currentDealUserList?.isNotEmpty() == true) {
            if (details.currentDealUserList?.size == 1) {
                val user = details.currentDealUserList!![0]
                findViewById<TextView>(R.id.handler_name_tv).text = user.userName
                findViewById<LinearLayout>(R.id.handler_name_ll).setOnClickListener(object :
                    View.OnClickListener {
                    override fun onClick(v: View?) {
                        // An empty telephone shows a warning toast instead of building a tel: URI
                        // for com.jess.arms.e.b.a.
                        if (TextUtils.isEmpty(user.telephone)) {
                            Toasty.warning(this@HomeAct, "没有电话").show()
                        } else {
                            val url = "tel:${SM4Tools.decryptEcb(user.telephone)}"
                            val intent =
                                Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            com.jess.arms.e.b.a(intent)
                        }
                    }

                })
            } else {
                val user = details.currentDealUserList!![0]
                findViewById<TextView>(R.id.handler_name_tv).text = user.userName
                findViewById<LinearLayout>(R.id.handler_name_ll).setOnClickListener(object :
                    View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (TextUtils.isEmpty(user.telephone)) {
                            Toasty.warning(this@HomeAct, "没有电话").show()
                        } else {
                            val url = "tel:${SM4Tools.decryptEcb(user.telephone)}"
                            val intent =
                                Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            com.jess.arms.e.b.a(intent)
                        }
                    }

                })
                findViewById<TextView>(R.id.handler_name_tv).text = "全部处理人"

            }
        } else {
            findViewById<TextView>(R.id.handler_name_tv).text = "暂无联系人"
        }

//        问题图片
        if (workOrderDetails?.imagesUrls != null) {
            val llm = LinearLayoutManager(this)
            llm.orientation = LinearLayoutManager.HORIZONTAL
            findViewById<RecyclerView>(R.id.rv_problem_img).layoutManager = llm
            findViewById<RecyclerView>(R.id.rv_problem_img).adapter = problemImgAdapter
            problemImgAdapter.refreshDatas(details.imagesUrls)
        }
        // Only the first voice URL is used.
        if (workOrderDetails?.voiceId?.isNotEmpty() == true) {
            val voiceId = workOrderDetails?.voiceId!!
            if (voiceId.size != 0) {
                val url = voiceId[0]
                Log.i("TAG", "voiceId:$url")
                // reset returns the player to its idle state, the only state where setDataSource
                // is allowed, and this block runs again on every reload.
                mediaPlayer.reset()
                mediaPlayer.setDataSource(url)
                mediaPlayer.prepareAsync()
                // The duration is in milliseconds, so 3500 becomes "3.5" followed by the seconds
                // suffix. The voice row is made visible only once buffering reports progress, not
                // when the source is set.
                mediaPlayer.setOnBufferingUpdateListener { mp, percent ->
                    val durationStr = (mediaPlayer.duration / 1000.0f).toString() + "秒"
                    findViewById<TextView>(R.id.record_time_tv).text = durationStr
                    Log.i("TAG", "durationStr:  $durationStr")
                    findViewById<LinearLayout>(R.id.voice_ll).visibility = View.VISIBLE
                }


                findViewById<LinearLayout>(R.id.voice_ll).setOnClickListener {
                    mediaPlayer.start()
                }
            } else {
                findViewById<LinearLayout>(R.id.voice_ll).visibility = View.GONE
            }
        } else {
            findViewById<LinearLayout>(R.id.voice_ll).visibility = View.GONE
        }

        // Construction images follow the same non-null rule as the problem images.
        if (workOrderDetails?.takeImageUrls != null) {
//            施工图片
            val llm = LinearLayoutManager(this)
            llm.orientation = LinearLayoutManager.HORIZONTAL
            findViewById<RecyclerView>(R.id.rv_maintenance_img).layoutManager = llm
            findViewById<RecyclerView>(R.id.rv_maintenance_img).adapter = maintenanceImgAdapter
            maintenanceImgAdapter.refreshDatas(details.takeImageUrls)
        }

        // The handling section opens if remark or disposeCourse is non-empty, or if
        // disposeImageUrls has items. The same condition reveals tv_tb_right, the only place
        // submitWorkOrder is wired.
        if ((!TextUtils.isEmpty(details.remark) || !TextUtils.isEmpty(details.disposeCourse)) || (details.disposeImageUrls != null && !details.disposeImageUrls!!.isEmpty())) {
            findViewById<TextView>(R.id.tv_disposeCourse).text = details.disposeCourse
            findViewById<TextView>(R.id.tv_tb_right).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_tb_right).setOnClickListener {
                submitWorkOrder()
            }
            //处理信息
            findViewById<View>(R.id.handler_info_include).visibility = View.VISIBLE
            findViewById<TextView>(R.id.over_time_remark_tv).text =
                details.disposeRemark
            findViewById<TextView>(R.id.tv_disposeTime).text =
                details.disposeTime
            findViewById<TextView>(R.id.tv_totalTime).text =
                "服务总工时:${details.totalServiceTime ?: 0}"
            // Only the first user in dealProcessUserList is shown; the decrypted number is
            // computed once and reused by the click.
            if (details.dealProcessUserList != null && details.dealProcessUserList!!.size > 0) {
                val user = details.dealProcessUserList!![0]
                findViewById<TextView>(R.id.handler_info_name_tv).text = user.userName
                val tel = SM4Tools.decryptEcb(user.telephone)
                findViewById<TextView>(R.id.tv_name).text =
                    user.userName + "(" + tel + ")"
                findViewById<TextView>(R.id.tv_name).setOnClickListener {
                    val url = "tel:$tel"
                    val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    com.jess.arms.e.b.a(intent)
                }
            }
//            处理图片
            val llm = LinearLayoutManager(this)
            llm.orientation = LinearLayoutManager.HORIZONTAL
            findViewById<RecyclerView>(R.id.rv_photo).layoutManager = llm
            findViewById<RecyclerView>(R.id.rv_photo).adapter = imgAdapter
            if (details.disposeImageUrls != null && !details.disposeImageUrls!!.isEmpty()) {
                imgAdapter.refreshDatas(details.disposeImageUrls)
                // Taps on handling images do nothing in either branch.
                imgAdapter.setOnItemListener(NoOpItemListener)
            } else {
                // When the list is empty, disposeImageUrlsStr is read as a JSON array, so
                // ["u1","u2"] parses to two URLs. The result is stored back on details, which is
                // the same object as workOrderDetails, so it becomes part of what submitWorkOrder
                // uploads.
                if (!TextUtils.isEmpty(details.disposeImageUrlsStr)) {
                    val disposeImageUrls = Gson().fromJson<List<String>>(
                        details.disposeImageUrlsStr, object : TypeToken<List<String?>>() {}.type
                    )
                    details.disposeImageUrls = disposeImageUrls
                    imgAdapter.refreshDatas(details.disposeImageUrls)
                }
                imgAdapter.setOnItemListener(NoOpItemListener)

            }
        }

    }

    override fun showMessage(message: String) {
        Toasty.error(this, message).show()
    }

    override fun d(message: String) {

    }

    override fun showLoading(message: String) {
        mProgressDialog.setText(message);
        mProgressDialog.show();
    }

    override fun hideLoading() {
        mProgressDialog.dismiss();
    }

    /**
     * Deletes the loaded record from the local database, shows a toast, calls
     * com.jess.arms.c.j.a().a with true and "refreshOfflineList", then closes the screen.
     */
    override fun showError(s: String) {
        DbUtil.getInstance(this).delete(workOrderDetails)
        Toasty.success(this, "上传成功").show()
        com.jess.arms.c.j.a().a(true, "refreshOfflineList")
        finish()
    }

    companion object HomeActLauncher {
        /**
         * workId may be null, in which case loadDetailsFromIntent looks up a null id.
         */
        fun start2(ctx: Context, workId: String?) {
            Intent(ctx, HomeAct::class.java).run {
                putExtra("workId", workId)
                ctx.startActivity(this)
            }
        }
    }

    /**
     * Sends the current details to uploadDetails on c_4, and is skipped when c_4 is null; the !!
     * throws if no details have loaded.
     */
    private fun submitWorkOrder() {
        c_4?.uploadDetails(workOrderDetails!!)
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the database each time the screen returns to the foreground, refilling
        // every view and resetting the voice player.
        loadDetailsFromIntent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // reset stops any playback before release frees the player; the lazy instance cannot be
        // used after this.
        mediaPlayer.reset()
        mediaPlayer.release()
    }
}
