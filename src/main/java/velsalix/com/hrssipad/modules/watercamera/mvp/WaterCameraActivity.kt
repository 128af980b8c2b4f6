/*
 * Runs a camera screen that previews the camera on a SurfaceView, focuses and captures a JPEG,
 * rotates and saves it, and hands the file to the presenter together with the watermark overlay
 * view and the current template. SurfaceCallback opens and releases the camera and sets
 * cameraReady, which decides whether the shutter button registers that callback or captures;
 * camera, cameraReady, takingPicture and surfaceHolder are shared by all these paths. pageType and
 * switchLayout move between capture (1), result preview (2) and template list (3), and
 * showImagePath is the view method that receives a finished image path and moves to page 2.
 * Templates arrive from the intent or through showWaterMarkMoulds. A clicked template is saved
 * through the presenter and applied in onTemplateSaved; long-click and delete open
 * EditWaterActivity, whose result replaces the entry at selectedPosition. Confirming the photo
 * compresses it with Luban and returns its path as the "result" extra.
 */
package velsalix.com.hrssipad.modules.watercamera.mvp

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.hzw.doodle.DoodleActivityV2
import cn.hzw.doodle.DoodleParams

import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.jaeger.library.StatusBarUtil
import com.jess.arms.base.BaseActivity
import com.mz.offlinecache.db.model.inspect.WaterMarkMouldEntity

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.watermark.WaterMarkMouldAdapter
import velsalix.com.hrssipad.di.component2.WaterCameraComponentImpl
import velsalix.com.hrssipad.di.component2.WaterCameraModule
import velsalix.com.hrssipad.watermark2.PermissionHelper
import velsalix.com.hrssipad.modules.watercamera.data.WaterCameraSp
import velsalix.com.hrssipad.modules.watercamera.eidt.EditWaterActivity
import velsalix.com.hrssipad.modules.watercamera.view.WaterMaskView
import velsalix.com.hrssipad.utils.PhotoBitmapUtils
import velsalix.com.hrssipad.utils.SpUtils

import kotlinx.android.synthetic.main.activity_camera.*

import top.zibin.luban.Luban

/**
 * 水印相机：打开摄像头预览，拍照并给照片加水印
 */
class WaterCameraActivity : BaseActivity<WaterCameraPresenter>(), WaterCameraView {

    /**
     * The callback currently added to camera_sv's holder, kept so onDestroy and
     * releaseAndReopenCamera can remove it before releasing the camera.
     */
    var surfaceCallback: SurfaceCallback? = null
    /**
     * Set just before takePicture and cleared in PictureSaveCallback's finally block, so a second
     * focus success during a capture cannot start another one.
     */
    var takingPicture: Boolean = false
    /**
     * Passed to Camera.open and startPreview; nothing in this class reassigns it.
     */
    var cameraId: Int = 0
    var handler: Handler? = null

    private var recyclerView: RecyclerView? = null
    private var waterMaskView: WaterMaskView? = null
    /**
     * The last isSelected value given to showWaterMarkMoulds, sent back when the permission
     * callback reloads templates.
     */
    private var loadType: Int = 0
    private var adapter: WaterMarkMouldAdapter? = null
    /**
     * The template whose item list drives waterMaskView; it is passed to the presenter with every
     * saved photo.
     */
    private var currentMould: WaterMarkMouldEntity? = null
    /**
     * Index in waterMarkMoulds that an edited template is written back to in onActivityResult.
     */
    private var selectedPosition: Int = 0
    private var weather: String? = null
    private var temperature: String? = null
    //1 拍照   2:预览图片   3:选择水印
    private var pageType = 1
    var camera: Camera? = null
    /**
     * True once surfaceChanged has run; onResume and onMouldDelete set it back to false.
     */
    var cameraReady: Boolean = false
    /**
     * The holder last given to startPreview, reused by releaseAndReopenCamera to restart the
     * preview.
     */
    private var surfaceHolder: SurfaceHolder? = null
    /**
     * Also used as the request code for the doodle editor, so onActivityResult treats this code as
     * the doodle result.
     */
    val permissionRequestCode: Int = 101
    private val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO
    )

    /**
     * initData runs only after all permissions are granted, and the templates are loaded with the
     * values it fills. On denial nothing is initialised or loaded.
     */
    private val permissionCallback = object : PermissionHelper.PermissionCallback {
        override fun onGranted() {
            initData()
            mPresenter?.reloadWaterMarks(city, businessCodes, orgId, loadType)
        }

        override fun onDenied() {}
    }

    private var imagePath = ""
    private var orgId: String = ""
    private var address: String = ""

    private var pathRoot =
        Environment.getExternalStorageDirectory().absolutePath + File.separator + "water"
    private var editRequestCode = 1
    private var waterMarkMoulds: ArrayList<WaterMarkMouldEntity> = ArrayList()
    private var businessCodes: ArrayList<String> = ArrayList()
    private var city: String = ""

    /**
     * Builds the activity's component with a module bound to this activity and injects its
     * dependencies.
     */
    override fun setupActivityComponent(appComponent: com.jess.arms.a.a.a) {
        WaterCameraComponentImpl.builder()
                .setAppComponent(appComponent)
                .setModule(WaterCameraModule(this))
                .build()
                .inject(this)
    }

    /**
     * The status bar is set up before the layout id is returned.
     */
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        initStatusBar()
        return R.layout.activity_camera
    }

    /**
     * Requests the four permissions; initData and the template reload wait for
     * permissionCallback.onGranted.
     */
    override fun b(savedInstanceState: Bundle?) {
        PermissionHelper.getInstance()
                .requestPermissions(this@WaterCameraActivity, permissions, permissionCallback)
    }



    /**
     * Wires every click handler on the capture, preview and template pages; all of them work
     * through pageType, the camera helpers and imagePath.
     */
    override fun a(savedInstanceState: Bundle?) {
        finish_camera.setOnClickListener {
            finish()
        }
        img_take_photo.setOnClickListener { openCameraPreview() }
        re_photo_graph.setOnClickListener {
            pageType = 1
            switchLayout(pageType)
            // releaseAndReopenCamera does nothing when no camera is open, for example after
            // surfaceDestroyed.
            releaseAndReopenCamera()
        }
        water_sure_ll.setOnClickListener {

            // Compresses whatever imagePath holds, which showImagePath or a doodle result has set.
            val retFile = compressCapturedPhoto()


            val intent = Intent()
            intent.putExtra("result", retFile.absolutePath)
            com.jess.arms.e.i.a("SJZ", "result==1==" + retFile.absolutePath)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        water_list_show.setOnClickListener {
            pageType = 3
            switchLayout(pageType)
        }

        close_image.setOnClickListener {
            pageType = 1
            switchLayout(pageType)
        }
        water_image_preview.setOnClickListener {
            val params = DoodleParams()
            params.g = true
            params.a = imagePath
            params.i = 6
            params.l = -0xffff01
            params.m = true
            // The edited image path comes back in onActivityResult under permissionRequestCode.
            DoodleActivityV2.a(this@WaterCameraActivity, params, this.permissionRequestCode)
        }
    }


    fun getActivity(): Activity {
        return this
    }

    /**
     * The first press before the surface is ready only adds the callback, so surfaceCreated can
     * open the camera. After surfaceChanged has set cameraReady, a press focuses and captures.
     */
    private fun openCameraPreview() {
        if (!cameraReady) {
            // 打开预览
            surfaceCallback = SurfaceCallback()
            val surfaceView = findViewById(R.id.camera_sv) as SurfaceView
            surfaceView.holder.addCallback(surfaceCallback)
        } else {
            // 聚焦拍照
            focusAndCapture()
        }
    }

    private fun focusAndCapture() {
        // 聚焦拍照
        if (camera == null) {
            return
        }
        // A failed focus, a camera no longer ready or a capture already running makes the press do
        // nothing; the user has to press again.
        camera!!.autoFocus { success, _ ->
            // 判断是否可以拍照
            if (success && cameraReady && !takingPicture) {
                takingPicture = true
                handler = Handler()
                handler!!.post { camera!!.takePicture(null, null, PictureSaveCallback()) }
            }
        }
    }

    /**
     * 拍照回调
     */
    inner class PictureSaveCallback : Camera.PictureCallback {
        /**
         * Decodes the JPEG bytes, rotates them, writes them at quality 80 to a timestamped file in
         * the app's external "water" folder, then passes that path to the presenter.
         */
        override fun onPictureTaken(data: ByteArray, camera: Camera) {
            try {
                var saveDir = File(getExternalFilesDir(null)?.path + File.separator + "water")
                if (!saveDir.exists()) {
                    saveDir.mkdir()
                }
                val degree =
                    PhotoBitmapUtils.readPictureDegree(File(saveDir.absoluteFile, System.currentTimeMillis().toString() + ".jpg").absolutePath)
                com.jess.arms.e.j.a("degree====>" + degree)
                val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                var m = Matrix()

                // Rotation choice: on API 24 to 28 it is always 270. Otherwise it is 270 when the
                // stored waterCameraFlip is 1 or the model is "CRUISE2", else 90. For example, API
                // 30 with flip 0 on any other model gives 90.
                if (android.os.Build.VERSION.SDK_INT in 24..28) {
                    m.setRotate(270f)
                } else {
                    var waterFlip = SpUtils.getInstance().waterCameraFlip
                    if (waterFlip == 1) {
                        m.setRotate(270F)
                    } else {

                        if (android.os.Build.MODEL == "CRUISE2") {
                            m.setRotate(270f)
                        } else {
                            m.setRotate(90f)
                        }
                    }
                }
                var outStream: FileOutputStream? = null

                val pfile = File(saveDir.absoluteFile, System.currentTimeMillis().toString() + ".jpg")
                // With a 90 or 270 degree matrix the width and height swap, so a 4000x3000 frame
                // becomes a 3000x4000 bitmap.
                val rotatedBitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    m,
                    true
                )
                outStream = FileOutputStream(pfile)
                rotatedBitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    80,
                    outStream
                )
                outStream!!.close()
                com.jess.arms.e.i.a("SJZ", "文件路径：$pfile")
                mPresenter?.saveWaterMarkImage(this@WaterCameraActivity, pfile.toString(), waterMaskView,currentMould)

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs after success and after any caught exception, so a failed capture never
                // blocks the next shutter press.
                takingPicture = false
            }

        }


    }


    /**
     * 打开预览回调
     */
    inner class SurfaceCallback : SurfaceHolder.Callback {
        /**
         * If opening the camera or starting the preview throws anything that startPreview does not
         * catch, any half-opened camera is released and the activity finishes.
         */
        override fun surfaceCreated(holder: SurfaceHolder) {
            try {
                camera = Camera.open(cameraId)
                startPreview(holder, cameraId)
            } catch (e: Exception) {
                e.printStackTrace()

                if (camera != null) {
                    camera!!.stopPreview()
                    camera!!.lock()
                    camera!!.release()
                    camera = null
                }
                finish()
            }

        }

        /**
         * Removes itself from the holder and releases the camera. The camera is null afterwards,
         * which onResume checks before it adds a new callback.
         */
        override fun surfaceDestroyed(holder: SurfaceHolder) {
            println("surfaceDestroyed")
            if (camera != null) {
                holder.removeCallback(this)
                camera!!.setPreviewCallback(null)
                camera!!.stopPreview()
                camera!!.lock()
                camera!!.release()
                camera = null
            }

        }

        /**
         * Size and format are ignored; the only effect is marking the camera ready for capture.
         */
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            println("surfaceChanged")
            cameraReady = true
        }
    }

    /**
     * Forwards the result to PermissionHelper so it can settle the request made in b and call
     * permissionCallback.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionHelper.getInstance()
                .onRequestPermissionsResult(this@WaterCameraActivity, requestCode, permissions, grantResults)
    }

    /**
     * Asks the media scanner to index the file, stores it as imagePath, switches to the preview
     * page and loads it with Glide into both image views; a view that is not found is skipped.
     */
    override fun showImagePath(fileName: String) {
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(File(fileName))
        sendBroadcast(intent)
        imagePath = fileName
        pageType = 2
        switchLayout(pageType)
        val photo_image = findViewById(R.id.photo_image) as ImageView?
        if (photo_image != null) {
            Glide.with(this@WaterCameraActivity).load(imagePath).into(photo_image)
        }

        val water_image_preview = findViewById(R.id.water_image_preview) as ImageView?
        if (water_image_preview != null) {
            Glide.with(this@WaterCameraActivity).load(imagePath).into(water_image_preview)
        }
    }

    private fun initStatusBar() {
        StatusBarUtil.b(getActivity(), 0, null)
        StatusBarUtil.b(getActivity())
    }

    override fun onResume() {
        super.onResume()
        val surfaceView = findViewById(R.id.camera_sv) as SurfaceView
        surfaceView.holder.setKeepScreenOn(true)
        val surface = findViewById(R.id.camera_sv) as SurfaceView
        surface.holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        // A camera still open (the screen was only paused) is kept with its callback and ready
        // state. Otherwise a fresh callback is registered to open one on the new surface.
        Thread(Runnable {
            if (camera == null) {
                cameraReady = false
                // 打开预览
                surfaceCallback = SurfaceCallback()
                val surfaceView = findViewById(R.id.camera_sv) as SurfaceView?
                surfaceView?.holder?.addCallback(surfaceCallback)
            }
        }).start()
        // Brings the overlay to the front and removes its state animator so it is drawn over the
        // camera preview.
        waterMaskView?.bringToFront()
        waterMaskView?.stateListAnimator = null

    }

    /**
     * Page 1 shows the camera and its bottom bar. Page 2 shows only the photo layout and its bar.
     * Page 3 keeps the camera visible behind the template list but hides the capture bar. Any
     * other value changes nothing.
     */
    private fun switchLayout(page: Int) {
        when (page) {
            1 -> {
                findViewById<RelativeLayout>(R.id.camera_layout).visibility = View.VISIBLE
                camera_layout_bottom.visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.photo_layout).visibility = View.GONE
                photo_layout_bottom.visibility = View.GONE
                findViewById<LinearLayout>(R.id.water_layout).visibility = View.GONE
            }
            2 -> {
                findViewById<RelativeLayout>(R.id.camera_layout).visibility = View.GONE
                camera_layout_bottom.visibility = View.GONE
                findViewById<RelativeLayout>(R.id.photo_layout).visibility = View.VISIBLE
                photo_layout_bottom.visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.water_layout).visibility = View.GONE
            }
            3 -> {
                findViewById<RelativeLayout>(R.id.camera_layout).visibility = View.VISIBLE
                camera_layout_bottom.visibility = View.GONE
                findViewById<RelativeLayout>(R.id.photo_layout).visibility = View.GONE
                photo_layout_bottom.visibility = View.GONE
                findViewById<LinearLayout>(R.id.water_layout).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only acts while a camera is open. It removes the stored callback, releases the camera, opens
     * cameraId again and restarts the preview on the saved surfaceHolder if there is one.
     */
    private fun releaseAndReopenCamera() {
        val info = Camera.CameraInfo()

        if (this.camera != null) {
            val surfaceView = findViewById(R.id.camera_sv) as SurfaceView?
            if (surfaceView != null) {
                if (surfaceView.holder != null && surfaceCallback != null) {
                    surfaceView.holder.removeCallback(surfaceCallback)
                }
            }

            camera!!.setPreviewCallback(null)
            camera!!.stopPreview()
            camera!!.lock()
            camera!!.release()
            camera = null

            camera = Camera.open(cameraId)
            if (surfaceHolder != null) {
                startPreview(surfaceHolder!!, info.facing)
            }
        }

    }


    /**
     * Reads the launch extras. A missing "orgId", "address" or "city" makes the !! throw, and
     * "codeArray" must be an ArrayList of strings. It restores the saved overlay position, and it
     * converts a non-empty "WaterMarkMould" string through a Gson TypeToken into the template
     * list.
     */
    private fun initData() {
        waterMaskView = findViewById(R.id.water_mask_view) as WaterMaskView
        val waterMarkMould = intent.getStringExtra("WaterMarkMould")
        val inspect = intent.getStringExtra("inspect")
        orgId = intent.getStringExtra("orgId")!!
        address = intent.getStringExtra("address")!!
        city = intent.getStringExtra("city")!!
        intent.getBooleanExtra("h5ToAndroid", false)
        businessCodes = intent.getSerializableExtra("codeArray") as ArrayList<String>


        pageType = 1
        recyclerView = findViewById(R.id.recycler_view) as RecyclerView?
        switchLayout(pageType)

        val waterMaskX = SpUtils.getInstance().waterMaskX
        val waterMaskY = SpUtils.getInstance().waterMaskY
        waterMaskView?.setTopLeft(waterMaskX, waterMaskY)


        if (!TextUtils.isEmpty(waterMarkMould)) {
            this.waterMarkMoulds = com.jess.arms.e.d.a(
                waterMarkMould,
                object : TypeToken<List<WaterMarkMouldEntity>>() {

                }.type
            ) as ArrayList<WaterMarkMouldEntity>
            // Only when "inspect" is "5" are the adapter and first template set up here; otherwise
            // the list waits for showWaterMarkMoulds.
            if (inspect == "5") {
                initWaterAdapter()
                updateWaterMask(0, 1)
            }
        }
    }


    /**
     * isSelected 1 keeps the existing adapter and reapplies the template at selectedPosition in
     * mode 1. Any other value rebuilds the adapter and shows template 0. If no adapter exists yet,
     * the adapter calls do nothing.
     */
    override fun showWaterMarkMoulds(
        waterMarkMoulds: ArrayList<WaterMarkMouldEntity>,
        isSelected: Int
    ) {
        // Clears and refills in place, keeping the same list object that was handed to
        // WaterMarkMouldAdapter.
        this.waterMarkMoulds.clear()
        this.waterMarkMoulds.addAll(waterMarkMoulds)
        com.jess.arms.e.i.a("SJZ", "initWaterAdapter==" + this.waterMarkMoulds.size)
        loadType = isSelected
        if (isSelected == 1) {
            adapter?.notifyDataSetChanged()
            updateWaterMask(selectedPosition, 1)
        } else {
            initWaterAdapter()
            updateWaterMask(0, 1)
        }
    }


    /**
     * Sets a two-column vertical grid and fills each "weather" item with temperature, weather and
     * ℃, and each "location" item with address. For example, "25" and "晴" give "25晴℃"; Kotlin
     * writes a null value as the text null.
     */
    private fun initWaterAdapter() {
        // 设置布局管理器
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.orientation = GridLayoutManager.VERTICAL

        recyclerView?.layoutManager = layoutManager

        for (entity in waterMarkMoulds) {
            val list = entity.list
            if (list != null && list.size > 0) {
                for (entityChild in list) {
                    if (entityChild.subCode == "weather") {
                        entityChild.itemContent = temperature + weather + "℃"
                    } else if (entityChild.subCode == "location") {
                        entityChild.itemContent = address
                    }
                }
            }
        }

        // 设置适配器
        com.jess.arms.e.i.a("SJZ", "initWaterAdapter==" + waterMarkMoulds[0].businessCode)
        adapter = WaterMarkMouldAdapter(this, waterMarkMoulds)
        recyclerView?.adapter = adapter
        adapter?.setListener(object : WaterMarkMouldAdapter.MouldActionListener {
            // Marks the row and saves the template with the first business code; the overlay
            // changes only later, in onTemplateSaved. With no business codes, only a toast is
            // shown.
            override fun onMouldClick(position: Int) {
                adapter?.setSelectedPosition(position)
                val currentMould = waterMarkMoulds[position]
                if (businessCodes.size != 0) {
                    mPresenter?.saveWaterMarkTemplate(
                        currentMould.id, businessCodes[0], position
                    )
                } else {
                    displayToast("businessCodes为空")
                }
            }

            // Enters edit mode and remembers the row, so an edit result is written back to this
            // index.
            override fun onMouldLongClick(position: Int) {
                com.jess.arms.e.i.a("SJZ", "onLongClick:" + position)
                selectedPosition = position
                adapter?.setEditMode(true)
                adapter?.notifyItemChanged(position)

            }

            // Opens the template editor for this row rather than removing it, and clears
            // cameraReady, so the next shutter press adds a new surface callback.
            override fun onMouldDelete(position: Int) {
                cameraReady = false
                selectedPosition = position
                openEditWater(position)
            }
        })
        // Each drag of the overlay is stored through WaterMaskPositionListener, and initData
        // restores it.
        waterMaskView?.setOnWaterMaskVieListener(WaterMaskPositionListener)
    }

    /**
     * Leaves edit mode and applies the saved template with mode 0, whereas the other paths in this
     * class use mode 1.
     */
    override fun onTemplateSaved(position: Int) {
        com.jess.arms.e.i.a("SJZ", "onItemClick:" + position)
        selectedPosition = position
        adapter?.setSelectedPosition(position)
        adapter?.setEditMode(false)
        adapter?.notifyItemChanged(position)
        updateWaterMask(position, 0)
    }

    /**
     * Only stores the values. They take effect the next time initWaterAdapter, updateWaterMask or
     * openEditWater runs.
     */
    override fun showWeather(weather: String?, temperature: String?) {
        this.weather = weather
        this.temperature = temperature
    }

    fun displayToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * If a camera is still open, it removes the callback and releases the camera in the same order
     * as releaseAndReopenCamera.
     */
    override fun onDestroy() {
        super.onDestroy()
        waterMaskView?.clearSelection()

        if (this.camera != null) {
            val surfaceView = findViewById(R.id.camera_sv) as SurfaceView?
            if (surfaceView != null) {
                if (surfaceView.holder != null && surfaceCallback != null) {
                    surfaceView.holder.removeCallback(surfaceCallback)
                }
            }

            camera!!.setPreviewCallback(null)
            camera!!.stopPreview()
            camera!!.lock()
            camera!!.release()
            camera = null
        }
    }

    /**
     * position must be a valid index when the list is not empty; an empty list leaves the overlay
     * untouched. mode is passed on unchanged to setMouldData.
     */
    private fun updateWaterMask(position: Int, mode: Int) {

        if (waterMarkMoulds.size > 0) {
            currentMould = waterMarkMoulds[position]
            waterMaskView?.setInfoOne(currentMould?.templateName)
            // A template with a null or empty list leaves the mask content unchanged.
            if ((currentMould?.list?.size ?: 0) > 0) {
                com.jess.arms.e.i.a("SJZ", "list:" + currentMould?.list?.size)
                waterMaskView?.setMouldData(
                    currentMould?.list,
                    mode,address, weather, temperature
                )
            }
        }
    }

    /**
     * Sends template i as a Serializable extra with the org name, weather and user name. The
     * edited copy comes back in onActivityResult under editRequestCode.
     */
    fun openEditWater(i: Int) {
        val intent = Intent(this, EditWaterActivity::class.java)
        intent.putExtra("moduleList", waterMarkMoulds[i])
        intent.putExtra("orgName", SpUtils.getInstance().orgInfo.orgName)
        intent.putExtra("wea", weather)
        intent.putExtra("tem", temperature)
        intent.putExtra("userName", SpUtils.getInstance().user.userName)
        startActivityForResult(intent, editRequestCode)
    }

    /**
     * Configures the open camera: preview size, frame-rate range, JPEG format at quality 85,
     * picture size, rotation and display orientation. It then attaches the holder and starts the
     * preview.
     */
    fun startPreview(mySurfaceView: SurfaceHolder, cameraId: Int) {
        try {
            val manager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val mParams = camera!!.parameters
            // 获得相机所有支持的Size
            val supportedPreviewSizes = mParams.supportedPreviewSizes
            var PreviewWidth = 0
            var PreviewHeight = 0
            if (supportedPreviewSizes.size > 1) {
                for (size in supportedPreviewSizes) {
                    val height1 = size.width
                    val height2 = size.height
                    if (height1 >= 0 && height2 >= 0) {
                        PreviewWidth = height1
                        PreviewHeight = height2
                        break
                    }
                }
            }
            // Preview and picture size are 1920x1080 where the camera offers it, else the first
            // size it offers.
            val previewSize = supportedPreviewSizes.firstOrNull { it.width == 1920 && it.height == 1080 }
                ?: supportedPreviewSizes[0]
            mParams.setPreviewSize(previewSize.width, previewSize.height)

            val supportedPreviewFpsRange = mParams.supportedPreviewFpsRange
            // Picks the range with the highest lower bound, and the earlier one on ties. For
            // example, [15000,15000], [15000,30000] and [30000,30000] select index 2, giving
            // 30000–30000. If every lower bound is 0, index 0 is used.
            var index = 0
            var fps = 0
            for (i in supportedPreviewFpsRange.indices) {
                if (supportedPreviewFpsRange[i][0] > fps) {
                    fps = supportedPreviewFpsRange[i][0]
                    index = i
                }
            }
            mParams.setPreviewFpsRange(
                supportedPreviewFpsRange[index][0],
                supportedPreviewFpsRange[index][1]
            )
            mParams.pictureFormat = ImageFormat.JPEG
            mParams.set("jpeg-quality", 85)
            val pictureSize = mParams.supportedPictureSizes.firstOrNull { it.width == 1920 && it.height == 1080 }
                ?: mParams.supportedPictureSizes[0]
            mParams.setPictureSize(pictureSize.width, pictureSize.height)
            com.jess.arms.e.i.a("SJZ", "PreviewWidth：$PreviewWidth")
            com.jess.arms.e.i.a("SJZ", "PreviewHeight：$PreviewHeight")
            // Sets the rotation parameter to 180; onPictureTaken still applies its own matrix to
            // the decoded bytes.
            mParams.setRotation(180)
            // From API 24, camera id 0 gets a 90 degree display orientation and any other id gets
            // 270; older versions always get 90.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                if (cameraId == 0) {
                    camera!!.setDisplayOrientation(90)
                } else {
                    camera!!.setDisplayOrientation(270)
                }
            } else {
                camera!!.setDisplayOrientation(90)
            }

            camera!!.setParameters(mParams)

            camera!!.setPreviewDisplay(mySurfaceView)
            // Saved only after setPreviewDisplay succeeds, so a failed attach leaves the previous
            // holder in place.
            surfaceHolder = mySurfaceView
            // Frames are delivered to a callback that discards them.
            camera!!.setPreviewCallback(EmptyPreviewCallback)
            camera!!.startPreview()
        } catch (e: IOException) {
            Log.e("tag", e.toString())
        }

    }

    /**
     * Stores each new overlay position in SpUtils so it survives restarts of this screen.
     */
    private object WaterMaskPositionListener : WaterMaskView.OnPositionChangedListener {

        override fun onPositionChanged(x: Int, y: Int) {
            SpUtils.getInstance().setWaterMaskXY(x, y)
        }
    }

    private object EmptyPreviewCallback : Camera.PreviewCallback {
        override fun onPreviewFrame(bytes: ByteArray, camera: Camera) {
            // 什么都不做
        }
    }

     /**
      * Runs Luban synchronously on the calling thread, here the click handler, with the ignore
      * size from WaterCameraSp. It returns the first output file.
      */
     fun compressCapturedPhoto() :File{
        val ignoreSize = WaterCameraSp.getInstance().ignoreSize
        val file = Luban.with(this)
                .load(imagePath)
                .ignoreBy(ignoreSize)
                .get()[0]
         return file
    }

     /**
      * Handles two request codes: editRequestCode for an edited template and permissionRequestCode
      * for the doodle editor. Results that are not RESULT_OK, or that have no data, are ignored,
      * except -111 from the doodle editor, which shows an error toast.
      */
     override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == editRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    val serializableExtra: WaterMarkMouldEntity =
                        intent.getSerializableExtra("data") as WaterMarkMouldEntity
                    currentMould = serializableExtra
                    waterMaskView?.setMouldData(
                        currentMould?.list,
                        1,address, weather, temperature
                    )
                    // selectedPosition was set by the long-click or delete handler before the
                    // editor was opened.
                    waterMarkMoulds[selectedPosition] = currentMould!!
                    adapter?.notifyItemChanged(selectedPosition)
                }
            }
        } else if (requestCode == permissionRequestCode) {
            if (intent == null) {
                return
            } else {
                if (resultCode == Activity.RESULT_OK) {
                    val stringExtra = intent.getStringExtra("key_image_path")
                    if (TextUtils.isEmpty(stringExtra)) {
                        return
                    }
                    // Only photo_image is reloaded with the edited image; water_image_preview
                    // keeps showing the previous one.
                    imagePath = stringExtra ?: ""
                    val photo_image = findViewById(R.id.photo_image) as ImageView?
                    if (photo_image != null) {
                        Glide.with(this@WaterCameraActivity).load(imagePath).into(photo_image)
                    }
                } else if (resultCode == -111) {
                    Toast.makeText(applicationContext, "error", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
