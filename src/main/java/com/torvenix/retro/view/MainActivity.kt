/*
 * Hosts the app's three main tabs in a ViewPager2 driven by a bottom bar, with swiping turned off
 * so the tab changes only through the bar listener, switchTab or a new intent. selectPosition is
 * the shared current-tab state: initView restores it from saved state, onNewIntent sets it, and
 * onSaveInstanceState writes it back. View-model LiveData drives the script-draft navigation and a
 * forced update dialog. onResume posts activation and login reports, and the back button needs a
 * second press within two seconds to exit.
 */
package com.torvenix.retro.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.pelvezo.common.R
import com.pelvezo.common.basic.BaseAppBVMFragment
import com.torvenix.retro.AppApplication
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.aop.annotations.SingleClick
import com.torvenix.retro.databinding.ActivityMainBinding
import com.torvenix.retro.utils.ARouterUtils
import com.torvenix.retro.view.fragment.HomeFragment
import com.torvenix.retro.view.fragment.MineFragment
import com.torvenix.retro.view.fragment.MsgFragment
import com.torvenix.retro.viewmodel.MainViewModel
import com.torvenix.retro.widget.MainBottomView
import com.torvenix.retro.widget.dialog.UpdateDialog
import message.MessageUtil
import livedata.observeValue
import app.core.UserSession

/**
 * Registered under this ARouter path so it can be opened by path as well as through start.
 */
@Route(path = "/app/MainActivity")
class MainActivity : BaseAppBVMActivity<ActivityMainBinding, MainViewModel>(MainActivityInflater) {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    /**
     * Each of these is set when the adapter creates that page's fragment and stays null until
     * then.
     */
    private var homeFragment: HomeFragment? = null
    private var msgFragment: MsgFragment? = null
    private var mineFragment: MineFragment? = null
    /**
     * Index of the shown tab, from 0 to 2, kept in step with the pager and the bottom bar.
     */
    private var selectPosition = 0

    var oaid: String? = null

    override fun observeData() {
        // Holds the draft result requested by loadDraftScript. With no draft the user goes to the
        // image-based script screen; otherwise the draft opens in the editor.
        viewModel?.draftScriptBean?.observe(this) {
            if (it == null) {
                //没有草稿话术
                ARouterUtils.navigateToUrl("/app/CustomScriptImageActivity")
            } else {
                ARouterUtils.jumpToScriptEdit(it, false)
            }
        }

        viewModel?.versionData?.let { versionliveData->
            versionliveData.observeValue(this@MainActivity) {
                // The dialog is shown as a forced update, using the reply's download URL and
                // version, only when needUpdateShow(true) is true.
                if (it.needUpdateShow(true)) {
                    UpdateDialog.Builder(this@MainActivity)
                        .setDownloadUrl(it.download)
                        .setApkVersion(it.ver)
                        .setForceUpdate(true)
                        .show()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // onSaveInstanceState stores this as a string, and a missing key falls back to tab 0.
            val sp1 = it.getString("selectPosition1") ?: "0"
            selectPosition = sp1.toInt()
        }

        initViewPager()

        binding.bottomView.setListener(object : MainBottomView.BottomListener {
            override fun onType(position: Int) {
                selectPosition = position

                // Tab 2 gets light status-bar text and tabs 0 and 1 get dark text; for example,
                // tapping index 2 passes false.
                this@MainActivity.setStatusBarFontColor(selectPosition != 2)

                binding.viewPager.setCurrentItem(selectPosition, false)
            }
        })

        binding.bottomView.onScriptClick = {
            (loadDraftScript())
        }

        // init = true makes the bar and pager sync even though selectPosition already equals the
        // restored index.
        switchTab(selectPosition, null, true)
    }

    fun switchTab(
        index: Int,
        secondIndex: Int?,
        init: Boolean
    ) {
        // A repeated tap on the current tab does nothing. Callers passing init bypass this, so the
        // first display and new intents always apply.
        if (selectPosition == index && !init) {
            return
        }

        binding.bottomView.changeTextView(index)
        binding.viewPager.setCurrentItem(index, false)
        selectPosition = index
    }

    override fun createViewModel(): MainViewModel {
        return MainViewModel()
    }

    fun initViewPager() {
        // Swiping is off, so the page changes only through the bottom bar or switchTab and
        // selectPosition stays accurate.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.setAdapter(object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Position 0 is home, 1 is messages and any other position is the mine page; each
                // created fragment is also kept in its field.
                val fragment: BaseAppBVMFragment<*, *, *> = when (position) {
                    0 -> HomeFragment.createFragment()
                        .apply { homeFragment = this }

                    1 -> MsgFragment.newInstance()
                        .apply { msgFragment = this }

                    else -> MineFragment.create()
                        .apply { mineFragment = this }
                }
                return fragment
            }

            override fun getItemCount() = 3
        })
        // With three pages and a limit of three, every tab stays loaded instead of being rebuilt
        // on each switch.
        binding.viewPager.offscreenPageLimit = 3
    }

    fun loadDraftScript() {
        viewModel?.getDraftScript()
    }

    private var mBackPressed = false
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    override fun onBackPressed() {
        // A second press while the flag is still set closes all activities in this task.
        if (mBackPressed) {
            finishAffinity()
        } else {
            mBackPressed = true
            MessageUtil.show("再按一次退出应用")
            // The flag clears after 2000 ms, so a press 2.5 s later shows the message again
            // instead of exiting.
            mHandler.postDelayed({ mBackPressed = false }, 2000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setFullScreen(false)
        // Full-screen mode and the app-wide active flag are both set before super.onCreate runs;
        // onDestroy clears the flag.
        AppApplication.mainActivityActive = true
        super.onCreate(savedInstanceState)
    }
    override fun onDestroy() {
        AppApplication.mainActivityActive = false
        super.onDestroy()
        // Drops any pending back-press reset so it cannot run after the activity is gone.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Missing extras default to "0", and non-numeric values also fall back to 0, so "x" opens
        // the home tab.
        val sp1 = intent.getStringExtra("selectPosition1") ?: "0"
        val sp2 = intent.getStringExtra("selectPosition2") ?: "0"

        selectPosition = sp1.toIntOrNull() ?: 0

        val sp2Int = sp2.toIntOrNull() ?: 0
        // init = true applies the tab even when it matches the one already selected.
        switchTab( selectPosition, sp2Int, true)
    }

    override fun onResume() {
        super.onResume()
        // UserSession is asked for the id only while none is held. The callback posts activation
        // when the fetch finishes, and if an id comes back at once the request is also posted
        // directly below.
        if (oaid == null) {
            oaid = UserSession.getOrFetchOaid {
                postActivationRequest()
            }
        }
        if (oaid != null){
            postActivationRequest()
        }
        // Sent on every resume, whether or not an id is held.
        viewModel?.postLoginReportRequest()
    }

    @SingleClick
    fun postActivationRequest(){
        viewModel?.postActivationRequest()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored as a string to match how initView reads it back.
        outState.putString("selectPosition1", "$selectPosition")
    }

    override fun loadData() {
        viewModel?.getHomeConfig()
        viewModel?.getVersionIndex()
    }

    /**
     * 更正 StatusBar 文字颜色
     *
     * @param isDarkFont 是否使用深色字体
     */
    fun setStatusBarFontColor(isDarkFont: Boolean) {
        Log.d("MainActivity", "设置状态栏字体颜色: $isDarkFont")
        // The navigation bar stays white with dark icons whatever the status-bar choice.
        ImmersionBar.with(this)
            .statusBarDarkFont(isDarkFont)
            .navigationBarDarkIcon(true) // 底部黑色
            .navigationBarColor(R.color.common_color_ffffff)
            .navigationBarDarkIcon(true)
            .init()
    }

}
