/*
 * Signature screen: the user draws on writing_board, and submit saves its bitmap as a JPEG in the
 * app cache and returns that file's absolute path to the caller under the "data" extra. The clear
 * button wipes the board, and the titlebar button closes the screen without returning a path.
 */
package velsalix.com.hrssipad.modules.writing_board

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.jess.arms.util.f_2
import com.jess.arms.util.j_2
import android.graphics.Bitmap
import com.bravalor.lib_widget.widget.toolbar.Titlebar
import velsalix.com.hrssipad.R
import kotlinx.android.synthetic.main.activity_writing_board.*
import java.io.File
import java.util.Date

/**
 * description : 签名
 *
 */

class WritingBoardAct : AppCompatActivity() {



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must run before initListeners, because the synthetic view properties look
        // their views up in this layout and would be null before it is set.
        setContentView(R.layout.activity_writing_board)

        initListeners()
    }

    private fun initListeners() {
        // 提交
        submit_btn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                val timeStamp=f_2.a(Date().time,"yyyyMMddHHmmss")
                // The file is named by the timestamp and placed inside cacheDir.
                val saveSignFile= File(cacheDir, timeStamp+".jpeg")
                // Quality 100 is the highest JPEG quality; use closes the stream after compress,
                // even if compress throws.
                saveSignFile.outputStream().use { writing_board.paintBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }

                val intent = Intent()
                intent.putExtra("data", saveSignFile.absolutePath)
                j_2.a("签名路径===》" + saveSignFile.absolutePath)
                // The result is set before finish so that the caller receives RESULT_OK together
                // with the path.
                setResult(RESULT_OK, intent)
                finish()
            }

        })

        // 清除
        clear_btn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                writing_board.clear()
            }

        })

        titlebar.setOnToolbarListener(object : Titlebar.ToolbarListener{
            override fun onToolbarClick(btn: View) {
                // No result is set on this path, so the caller gets RESULT_CANCELED and no "data"
                // extra.
                WritingBoardAct@finish()
            }

        })

    }

}
