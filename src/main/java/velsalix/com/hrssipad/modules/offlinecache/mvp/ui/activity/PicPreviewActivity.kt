/*
 * Shows a swipeable, full-screen preview of a serialized list of Attachment images, opening at the
 * page given by the "index" extra. initData drops null entries, gives the rest to PicPagerAdapter
 * and sets a "page/total" counter, which onPageSelected updates as the user swipes. Each page is a
 * PhotoView built on demand from the attachment's proxy URL or its local path, and it is removed
 * again when the pager discards it.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.jess.arms.http.imageloader.glide.j_2
import com.luck.picture.lib.photoview.PhotoView
import com.mz.offlinecache.db.model.Attachment

import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.BaseActivity

import kotlinx.android.synthetic.main.activity_pic_preview.*

class PicPreviewActivity : BaseActivity<com.jess.arms.mvp.b>(), ViewPager.OnPageChangeListener {
    private lateinit var attachments: ArrayList<Attachment>
    override fun setupActivityComponent(appComponent: com.jess.arms.a.a.a) {}
    override fun initView(savedInstanceState: Bundle?) {}
    override fun initData(savedInstanceState: Bundle?) {
        // Defaults to 0 when the extra is absent; the counter shows index + 1, so index 2 in a
        // five-item list reads "3/5".
        val index = intent.getIntExtra("index", 0)
        attachments = intent.getSerializableExtra("picList") as ArrayList<Attachment>
        // Skip null entries coming from the serialized list
        var dbList = ArrayList<Attachment>()
        // The pager positions refer to this filtered list, and onPageSelected also counts with
        // filterNotNull, so both counters use the same total.
        for (item in attachments) {
            if (item != null) {
                dbList.add(item)
            }
        }
        title = "${index + 1}/${dbList.size}"
        viewPager.adapter = PicPagerAdapter(dbList)
        viewPager.currentItem = index
        viewPager.addOnPageChangeListener(this)
    }

    override fun getLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_pic_preview
    }


    class PicPagerAdapter(private val attachments: List<Attachment?>?) : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            // A null list gives zero pages.
            return attachments?.size ?: 0
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = PhotoView(container.context)
            // Prefer the web proxy URL, fall back to the local file path
            val imageUrl = attachments?.get(position)?.let {
                if (it.fileWebProxyUrl.isNullOrEmpty()) {
                    it.localPath
                } else {
                    it.fileWebProxyUrl
                }
            }
            com.jess.arms.e.b.b(com.jess.arms.e.b.b()).d().a(
                com.jess.arms.e.b.b(), j_2
                    .o()
                    .apply {
                        a(imageUrl)
                        a(imageView)
                    }
                    .a()
            )
            // The page fills the pager, and the same view is returned as the page key that
            // isViewFromObject and destroyItem expect.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return imageView
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun getItemPosition(obj: Any): Int {
            // POSITION_NONE makes the pager rebuild every page after a data-set change instead of
            // keeping old views.
            return POSITION_NONE
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // Uses the toolbar view directly rather than the activity title that initData set.
        toolbar_title.text = "${position + 1}/${attachments.filterNotNull().size}"
    }
}
