package velsalix.com.hrssipad.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue
import java.io.File
import java.io.FileOutputStream

/**
 * The user's text watermark (UserEntity.picSettingsVo.watermarkContent) drawn on a photo before it is uploaded.
 */
object WaterMarkUtils {

    /**
     * Draws [text] in the middle of the picture at [path], [size] sp in [color], and returns the marked copy
     * (cache dir, "wm_" + the file's name). A file that does not decode as a picture is returned as it is.
     */
    @JvmStatic
    fun drawTextToCenter(context: Context, path: String, text: String, size: Int, color: Int): File {
        val source = BitmapFactory.decodeFile(path) ?: return File(path)
        val bitmap = source.copy(Bitmap.Config.ARGB_8888, true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size.toFloat(), context.resources.displayMetrics)
        paint.textAlign = Paint.Align.CENTER
        val baseline = bitmap.height / 2f - (paint.descent() + paint.ascent()) / 2f
        Canvas(bitmap).drawText(text, bitmap.width / 2f, baseline, paint)
        val out = File(context.cacheDir, "wm_" + File(path).name)
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return out
    }
}
