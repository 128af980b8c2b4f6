/*
 * Shows the user's authorized service entries in a grid and opens the tapped entry's authUrl in
 * MzWebActivity. Dagger injection in setupActivityComponent supplies the presenter and
 * Application. initData then asks the presenter to load authorities, and the presenter calls back
 * showAuthorities. That method sizes the grid, installs the adapter and keeps the list for looking
 * up clicks. The close button rotates an arrow and finishes the activity 50 ms later through a
 * shared Timer, which onDestroy cancels.
 */
package velsalix.com.hrssipad.newmodules.ability.mvp

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jess.arms.c.j_2
import com.jess.arms.widget.recyclerview.VLRecyclerView
import com.jess.arms.widget.recyclerview.base.BaseViewHolder
import com.jess.arms.widget.recyclerview.base.MultiItemTypeAdapter
import com.luck.picture.lib.tools.AnimUtils

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import velsalix.com.hrssipad.R
import velsalix.com.hrssipad.app.BaseActivity
import velsalix.com.hrssipad.ability.adapter.AbilityAuthorityAdapter
import velsalix.com.hrssipad.ability.di.AbilityModule
import velsalix.com.hrssipad.ability.di.DaggerAbilityComponent
import velsalix.com.hrssipad.model.entity.UserAuthorityEntity
import velsalix.com.hrssipad.modules.mzweb.mvp.ui.activity.MzWebActivity

class AbilityActivity : BaseActivity<AbilityPresenter>(), IAbilityView, MultiItemTypeAdapter.OnItemClickListener {

    /**
     * One Timer serves every close-button press; cancelling it in onDestroy drops any finish task
     * still pending.
     */
    private val timer = Timer()
    private lateinit var mAdapter: AbilityAuthorityAdapter
    @Inject
    lateinit var mApplication: Application
    /**
     * Assigned only when showAuthorities gets a non-empty list, and it is the same list given to
     * the adapter, so adapter positions index it directly.
     */
    private lateinit var mDataList: List<UserAuthorityEntity>

    //构建Activity 并且注入对象
    override fun setupActivityComponent(appComponent: com.jess.arms.a.a.a) {
        // Must complete before mPresenter or mApplication is used; AbilityModule is built with
        // this activity as the view.
        DaggerAbilityComponent
                .builder()
                .appComponent(appComponent)
                .module(AbilityModule(this))
                .build()
                .inject(this)
    }

    //初始化布局文件
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        initStatusBar()
        return 2131492921
    }

    //数据初始化，加载用户授权视图
    override fun initData(savedInstanceState: Bundle?) {
        // The presenter reads the stored authorities and answers through showAuthorities; nothing
        // is loaded if mPresenter is null.
        mPresenter?.loadAuthorities()
    }

    //用户权限视图初始化
    override fun showAuthorities(authorities: ArrayList<UserAuthorityEntity>?) {
        // An empty list installs no adapter and leaves mDataList unassigned, so no item clicks can
        // occur.
        if (authorities?.size!! > 0) {
            mDataList = authorities
            //权限少于6个时单列展示
            val itemCount = if (authorities.size < 6) {
                1
            } else 3
            // The item layout uses the same threshold of 6 as the column count, so the one-column
            // and three-column cases each get their own layout.
            val itemResourceId = if (authorities.size < 6) {
                2131493033
            } else {
                2131493034
            }
            val abilityList4layoutManager = GridLayoutManager(mApplication, itemCount)
            findViewById<VLRecyclerView>(R.id.ability_list4).setLayoutManager(abilityList4layoutManager)
            mAdapter = AbilityAuthorityAdapter(mApplication, itemResourceId, authorities)
            findViewById<VLRecyclerView>(R.id.ability_list4).setAdapter(mAdapter)
            mAdapter.setOnItemClickListener(this)
        }
    }

    //用户授权列表点击 打开
    override fun onItemClick(view: View?, holder: BaseViewHolder?, position: Int) {
        // position comes from the adapter built on this same list, so it is within range.
        val authUrl = mDataList[position].authUrl
        MzWebActivity.start(mApplication, authUrl)
    }

    //长按不处理
    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }


    override fun initListener(savedInstanceState: Bundle?) {
        findViewById<RelativeLayout>(R.id.finish_ability).setOnClickListener {
            AnimUtils.rotateArrow(findViewById<ImageView>(R.id.finish_ability_image), false);
            // The task runs on the Timer's own thread 50 ms after the arrow rotation starts, and
            // only then calls finish through killMyself.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    killMyself()
                }
            }, 50)

        }
    }

    override fun showMessage(message: String) {
        com.jess.arms.e.b.a(message)

    }

    override fun killMyself() {
        finish()
    }

    override fun getActivity(): Activity {
        return this;
    }

    //退出时取消Timer
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling after super.onDestroy still discards a close task that has not run yet.
        timer.cancel()
    }

    override fun onResume() {
        super.onResume()
        j_2.a().a(true, "showBottom")

    }
}
