/*
 * Shows and edits the signed-in user's profile from a serialized UserEntity passed in the intent,
 * with one layout for staff and another for clients. Staff get read-only labels and a generated QR
 * code. Clients edit their name and choose building, floor and room through one shared picker,
 * where each choice writes its id into userEntity and asks the presenter for the next level. A
 * local web page decrypts the phone number, and its script result comes back through EcbJsBridge
 * to onDecryptEcb. Choosing an avatar runs the chooser, then compressAndUpload, then
 * onUploadSuccess, then submitUserInfo; the save button sends the collected ids as CustomerParams.
 */
package velsalix.com.hrssipad.modules.my.mvp.ui.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.bigkoo.pickerview.d.d_2
import com.jess.arms.b.f.c_2
import com.jess.arms.util.b
import com.jess.arms.util.p
import com.jess.arms.util.q
import com.jess.arms.http.imageloader.glide.e_2
import com.jess.arms.http.imageloader.glide.j_2
import com.jess.arms.widget.ProgresDialog
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISListConfig

import io.reactivex.functions.Consumer

import javax.inject.Inject

import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.BaseActivity
import velsalix.com.hrssipad.enums.UserType
import velsalix.com.hrssipad.model.entity.AddressEntity
import velsalix.com.hrssipad.model.entity.UpFileEntity
import velsalix.com.hrssipad.model.entity.UserEntity
import velsalix.com.hrssipad.model.params.CustomerParams
import velsalix.com.hrssipad.di.component.PersonalDataComponentImpl as DaggerPersonalDataComponentImpl
import velsalix.com.hrssipad.di.module.PersonalDataModule
import velsalix.com.hrssipad.di.contract.AvatarView
import velsalix.com.hrssipad.modules.my.mvp.presenter.PersonalDataPresenter
import velsalix.com.hrssipad.utils.BeanUtils

import kotlinx.android.synthetic.main.activity_personal_data.*

import org.simple.eventbus.Subscriber

class PersonalDataActivity : BaseActivity<PersonalDataPresenter>(), AvatarView {
    @Inject
    lateinit var imageLoader: c_2
    @Inject
    lateinit var progressDialog: ProgresDialog
    /**
     * The picker callback reads these three lists by the confirmed position, so each list must
     * still hold the entries that were on screen when the user confirms.
     */
    @Inject
    lateinit var towerList: ArrayList<AddressEntity>
    @Inject
    lateinit var floorList: ArrayList<AddressEntity>
    @Inject
    lateinit var roomList: ArrayList<AddressEntity>

    @Inject
    lateinit var isListConfig: ISListConfig

    /**
     * One picker instance serves all three levels; the callback tells them apart by the id of the
     * view it reports back.
     */
    private var optionsPicker: com.bigkoo.pickerview.f.b<AddressEntity>? = null

    @Inject
    lateinit var mApplication: Application

    private val presenter get() = mPresenter
    /**
     * Set only in bindUserInfo; if the intent has no "userInfo" extra it stays null, and every
     * safe call on it does nothing.
     */
    private var userEntity: UserEntity? = null
    private var webView: WebView? = null

    /**
     * Kept apart from userEntity so compressAndUpload gets the current avatar URL; onUploadSuccess
     * replaces it after each upload.
     */
    private var headImgUrl: String? = ""//头像url
    /**
     * Marks the image chooser's result so onActivityResult can pick it out.
     */
    private val requestCode = 1

    override fun setupActivityComponent(appComponent: com.jess.arms.a.a.a) {
        DaggerPersonalDataComponentImpl
            .builder()
            .appComponent(appComponent)
            .personalDataModule(PersonalDataModule(this)).build().inject(this)
    }


    override fun initViews(savedInstanceState: Bundle?) {
        webView = findViewById(R.id.webview)
        //支持javascript
        webView?.settings?.javaScriptEnabled = true
        webView?.loadUrl("file:///android_asset/smPage.html")
        //调用addJavascriptInterface方法 android 为JS调用时的name(自定义)
        webView?.addJavascriptInterface(EcbJsBridge(), "android")
        p.a(Consumer<Any> {
            // Passes the raw telephone to the page's decrypt function; if userEntity is null the
            // template inserts the text null.
            webView?.loadUrl("javascript:decrypt('${userEntity?.telephone}')")
        })
        setTitle(getString(R.string.personal_data))

        // Runs before the picker is built, so userEntity is already set when the selection
        // callback writes into it.
        bindUserInfo()
        /**
         * 楼栋/单元楼层/房间号选择器
         */

        //返回的分别是三个级别的选中位置
        val pickerBuilder = com.bigkoo.pickerview.b.a(this, d_2 { options1, _, _, v ->
            when (v.id) {
                //楼栋
                R.id.tv_tower -> {
                    // Choosing a tower empties the stored floor and room ids and their labels, so
                    // a save can't keep a floor or room from the old tower. For example, switching
                    // from tower A to tower B leaves floorId and roomId as "" until new choices
                    // are made.
                    val item = towerList[options1]
                    userEntity?.storiedBuildingId = item.id
                    presenter?.loadFloors(item.id)
                    tv_tower.text = item.pickerViewText ?: ""
                    // With floorList empty, tapping the floor field reports that no floor data
                    // exists until the new floors are loaded.
                    floorList.clear()//切换清空单元/楼层数据
                    roomList.clear()//切换清空房间号数据
                    userEntity?.floorId = ""//单元
                    userEntity?.roomId = ""//房间号
                    tv_floor.text = ""
                    tv_room.text = ""
                }
                //楼层
                R.id.tv_floor -> {
                    // Choosing a floor resets only the room id and room label, then asks for the
                    // rooms of the new floor.
                    val item = floorList[options1]
                    userEntity?.floorId = item.id
                    presenter?.loadRooms(item.id)
                    userEntity?.roomId = ""//切换单元时清空房间号
                    tv_floor.text = item.pickerViewText ?: ""
                    tv_room.text = ""
                }
                //房间号
                R.id.tv_room -> {
                    val item = roomList[options1]
                    userEntity?.roomId = item.id
                    tv_room.text = item.pickerViewText ?: ""
                }
            }
        })
        pickerBuilder.b("确定")//确定按钮文字
        pickerBuilder.a("取消")//取消按钮文字
        pickerBuilder.c("")//标题
        pickerBuilder.c(18)//确定和取消文字大小
        pickerBuilder.f(20)//标题文字大小
        pickerBuilder.e(Color.BLACK)//标题文字颜色
        pickerBuilder.d(b.a(this, R.color.titleColor))//确定按钮文字颜色
        pickerBuilder.a(b.a(this, R.color.titleColor))//取消按钮文字颜色
        pickerBuilder.b(18)//滚轮文字大小
        // Built once here and reused by all three click listeners.
        optionsPicker = pickerBuilder.a()

    }

    override fun initListeners(savedInstanceState: Bundle?) {
        //头像上传
        ll_header.setOnClickListener {
            // The result comes back to onActivityResult with this requestCode.
            ISNav.getInstance().toListActivity(this, isListConfig, requestCode)
        }
        //楼栋
        tv_tower.setOnClickListener {
            optionsPicker?.a(towerList)
            optionsPicker?.a(tv_tower)
        }
        //楼层
        tv_floor.setOnClickListener {
            // This checks only that tower data is loaded, not that a tower has been chosen.
            if (towerList.size == 0) {
                showMessage("请先选择楼栋")
                return@setOnClickListener
            }
            if (floorList.size == 0) {
                showMessage("暂无单元/楼层信息")
                return@setOnClickListener
            }
            optionsPicker?.a(floorList)
            optionsPicker?.a(tv_floor)
        }
        //房间号
        tv_room.setOnClickListener {
            // The room gate uses the floor label, which a tower change sets to "", so rooms stay
            // blocked until a floor is picked again.
            if (tv_floor.text.toString().isEmpty()) {
                showMessage("请先选择单元/楼层")
                return@setOnClickListener
            }
            if (roomList.size == 0) {
                showMessage("暂无房间信息")
                return@setOnClickListener
            }
            optionsPicker?.a(roomList)
            optionsPicker?.a(tv_room)
        }
        //保存
        bt_save.setOnClickListener {
            // The ids come from userEntity as the picker and avatar upload left them, and
            // customerContactId reuses userId; only the name is read from the screen, trimmed.
            val customerParams = CustomerParams().apply {
                id = userEntity?.id
                userId = userEntity?.userId
                customerContactId = userEntity?.userId

                telephone = userEntity?.telephone

                organizationId = userEntity?.organizationId
                buildingId = userEntity?.storiedBuildingId
                floorId = userEntity?.floorId
                roomId = userEntity?.roomId
                customerName = et_user_name.text.toString().trim()

                avatarPathUrl = userEntity?.headImgUrl

            }
            presenter?.saveCustomer(customerParams)
        }
    }

    private fun bindUserInfo() {
        if (intent.getSerializableExtra("userInfo") != null) {
            // The cast assumes the extra is a UserEntity; any other Serializable would throw
            // ClassCastException.
            userEntity = intent.getSerializableExtra("userInfo") as UserEntity
            headImgUrl = userEntity?.headImgUrl
            imageLoader.a(
                mApplication,
                j_2
                    .o()
                    .a(iv_user)
                    .a(2131231002)//占位图
                    .a(userEntity?.headImgUrl)
                    .a(e_2(2, b.a(mApplication, R.color.white)))
                    .a()
            )
            // Staff branch: shows read-only labels and asks the presenter for a QR code, which
            // arrives in showAvatar. A userType matching neither code leaves both layouts
            // unchanged.
            if (UserType.STAFF.code == userEntity?.userType) {
                tv_user_name.text = q.a(userEntity?.userName)
                include_staff.visibility = View.VISIBLE
                include_client.visibility = View.GONE
                tv_user_name.visibility = View.VISIBLE
                tv_user_no.text = q.a(userEntity?.userNo)
                tv_login_accout.text = q.a(userEntity?.accountId)
                presenter?.generateQrCode(userEntity!!)
            } else if (UserType.CLIENT.code == userEntity?.userType) {
                include_client.visibility = View.VISIBLE
                include_staff.visibility = View.GONE
                et_user_name.visibility = View.VISIBLE
                et_user_name.setText(userEntity?.userName)
                tv_project.text = userEntity?.organizationName
                tv_tower.text = userEntity?.storiedBuildingName
                tv_floor.text = userEntity?.floorName
                tv_room.text = userEntity?.roomName

                // Preloads the building, floor and room lists for the saved selection, so the
                // pickers can open without the user choosing again.
                presenter?.loadAll(
                    userEntity?.organizationId,
                    userEntity?.storiedBuildingId,
                    userEntity?.floorId
                )
            }

        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_personal_data
    }

    override fun showLoadingText(msg: String) {
        progressDialog.setText(getString(R.string.uploading))
        progressDialog.show()
    }

    override fun startIntent(intent: Intent) {
        b.a(intent)
    }

    /**
     * The bitmap goes into the QR code image view, not the avatar view.
     */
    override fun showAvatar(t: Bitmap) {
        iv_qr_code.setImageBitmap(t)
    }

    override fun hideProgress() {
        progressDialog.dismiss()
    }

    /**
     * Shares the same dialog with hideProgress, so either call closes whichever text is shown.
     */
    override fun hideUploadDialog() {
        progressDialog.dismiss()
    }

    override fun showUploadDialog() {
        progressDialog.setText(getString(R.string.submit_loading))
        progressDialog.show()
    }

    override fun showMessage(message: String) {
        b.a(message)
    }

    /**
     * 选择图片后通知更新头像
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the chooser is handled; only the first selected path is uploaded.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The `!!` throws if the chooser returns no "result" list.
                val pathList = data.getStringArrayListExtra("result")!!
                presenter?.compressAndUpload(pathList[0], false, headImgUrl)//上传头像

            }
        }
    }

    override fun onUploadSuccess(result: UpFileEntity) {
        imageLoader.a(
            mApplication,
            j_2
                .o()
                .a(iv_user)
                .a(true)
                .a(2131231002)//占位图
                .a(result.fileWebProxyUrl)
                .a(e_2(2, b.a(mApplication, R.color.white)))
                .a()
        )
        // Both copies are updated, so a later save sends the new URL and the next upload passes it
        // as the current one.
        userEntity?.headImgUrl = result.fileWebProxyUrl
        headImgUrl = result.fileWebProxyUrl
        presenter?.submitUserInfo(result.fileWebProxyUrl, userEntity?.userId!!)
    }

    /**
     * Receives the strings that EcbJsBridge.decryptEcb passes along under this same tag; empty
     * strings are ignored, and the phone is masked before it is shown.
     */
    @Subscriber(tag = "personalDecryptEcb")
    fun onDecryptEcb(decryptEcbStr: String) {
        if (decryptEcbStr.isNotEmpty()) {
            tv_phone.text = q.a(BeanUtils.desensitizedPhoneNumber(decryptEcbStr))
        }
    }

    override fun close() {
        finish()
    }

    /**
     * WebView calls these annotated methods from page script on its own background thread, not the
     * main thread; both drop empty strings and pass the rest along under their own tag.
     */
    class EcbJsBridge {
        @JavascriptInterface
        fun decryptEcb(str: String) {
            if (str.isNotEmpty()) {
                com.jess.arms.c.j_2.a().a(str, "personalDecryptEcb")
            }
        }

        @JavascriptInterface
        fun encryptEcb(str: String) {
            if (str.isNotEmpty()) {
                com.jess.arms.c.j_2.a().a(str, "personalEncryptEcb")
            }
        }
    }
}
