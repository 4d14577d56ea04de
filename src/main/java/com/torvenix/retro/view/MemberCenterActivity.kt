package com.torvenix.retro.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import activities.checkActivity
import com.pelvezo.base.RecyclerViewHelper
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.databinding.ActivityMemberCenterBinding
import com.torvenix.retro.exts.observeRefreshUserInfo
import com.torvenix.retro.model.MemberPackageBean
import com.torvenix.retro.utils.ARouterUtils
import com.torvenix.retro.view.adapter.MemberCenterCoinAdapter
import com.torvenix.retro.view.adapter.MemberCenterDiamondAdapter
import com.torvenix.retro.viewmodel.MemberCenterViewModel
import dialogs.TipsDialog
import images.ImageLoader
import router.RouterUtils
import app.core.ContextUtils
import views.throttleClick

/**
 * @describe 会员中心页
 */
@Route(path = "/app/MemberCenterActivity")
class MemberCenterActivity : BaseAppBVMActivity<ActivityMemberCenterBinding, MemberCenterViewModel>(
    ActivityMemberCenterBinding::inflate
) {
    private var isStatusBarDarkFont: Boolean = false


    override fun initViews(savedInstanceState: Bundle?) {

        binding.i.apply {
            layoutManager = LinearLayoutManager(this@MemberCenterActivity)
            adapter = coinAdapter
        }

        binding.j.let {
            //三列纵向网格
            RecyclerViewHelper.getInstance().initGridRecyclerView(it, diamondAdapter, 3, 1)
        }


    }

    override fun observeViewModel() {
        viewModel?.diamondTotalBean?.observe(this, {
            binding.r.text = it.total_coin
            binding.u.text = it.limit_time_coin
        })

        //监听刷新用户数据
        observeRefreshUserInfo {
            // Reloads both the diamond totals and the package lists whenever user info is
            // refreshed.
            viewModel?.getTotalDiamond()
            viewModel?.getMemberPackageList()
        }

        //限时钻石
        binding.f.throttleClick {
            TipsDialog(this@MemberCenterActivity)
                .setTitleText("限时钻石规则说明")
                .setContentText("充值的钻石永久有效，非充值的钻石有效期为3个月，使用钻石时会优先消耗非充值钻石。")
                .show()
        }
        //限时钻石包充值
        binding.B.throttleClick {
            // Buys the first banner package, the same item whose image is shown in the banner.
            viewModel?.bannerPackageList?.value?.let {
                if (it.size > 0) {
                    requestPay(it[0])
                }
            }
        }
        //充值记录
        binding.y.throttleClick {
            RouterUtils.jumpPayRecord()
        }

        //广告位
        viewModel?.bannerPackageList?.observe(this, {
            // Skips view updates once checkActivity() fails.
            if (checkActivity()) {
                if (it == null || it.isEmpty()) {
                    //隐藏广告位
                    binding.d.visibility = View.GONE
                } else {
                    //显示广告位
                    binding.d.visibility = View.VISIBLE
                    ImageLoader.with(this).load(it[0].image_url).into(binding.e)
                }
            }
        })

        viewModel?.unPayInfo?.observe(this, {
            // pay_show == 1 opens the popup with true. Code "40022" shows the server's msg
            // instead. Any other result opens the popup with false.
            if (it.pay_show == 1) {
                ARouterUtils
                    .jumpToPayPop(viewModel?.selectPayPackageBean, true)
            } else if (it.code == "40022") {
                TipsDialog(this)
                    .setTitleText("温馨提示").setContentText(it.msg).show()
            } else {
                ARouterUtils
                    .jumpToPayPop(viewModel?.selectPayPackageBean, false)
            }
        })
        //设置钻石数据
        viewModel?.coinPackageList?.observe(this, {
            if (checkActivity()) {
                setCoinListShow(it)
            }
        })
        //设置钻石显示
        viewModel?.diamondPackageList?.observe(this, {
            if (checkActivity()) {
                // The adapter takes a MutableList, so the observed list is cast before it is
                // passed in.
                diamondAdapter.setData(it as MutableList<MemberPackageBean>?)
            }
        })

        //切换套餐
        binding.w.throttleClick {
            selectCoinPackage(0)
        }
        binding.z.throttleClick {
            selectCoinPackage(1)
        }
        binding.l.throttleClick {
            // Switches to the other package, based on which one is currently selected.
            selectCoinPackage(if (binding.w.visibility == View.VISIBLE) 1 else 0)
        }

        //购买当前选中的套餐
        binding.g.throttleClick {
            var infos = viewModel?.coinPackageList?.value
            // z is only visible when the second package is selected (see selectCoinPackage), so
            // this pays whichever package is currently shown.
            if (binding.z.visibility == View.VISIBLE) {
                //支付第二个套餐
                if (infos != null && infos.size > 1) {
                    requestPay(infos[1])
                }
            } else {
                //直接支付第一包
                if (infos != null && infos.size > 0) {
                    requestPay(infos[0])
                }
            }

        }

        //钻石支付
        binding.o.throttleClick {
            // Diamond purchase needs the agreement box ticked. If no diamond item is selected,
            // nothing happens.
            if (binding.a.isChecked) {
                diamondAdapter.selectBean?.let {
                    requestPay(it)
                }
            } else {
                ContextUtils.showToast("请勾选协议")
            }
        }

        //协议勾选
        binding.a.throttleClick {

        }

    }

    override fun isStatusBarDarkFont(): Boolean {
        return isStatusBarDarkFont
    }

    override fun setStatusBarDarkFont(isFont: Boolean) {
        isStatusBarDarkFont = isFont
    }

    override fun createViewModel(): MemberCenterViewModel {
        return MemberCenterViewModel()
    }

    override fun initData() {}

    fun selectCoinPackage(selectIndex: Int) {
        val list = viewModel?.coinPackageList?.value
        val listSize = list?.size ?: 0
        // Only acts when there are at least two packages. With one or none, the price text, the
        // list and the tab visibilities are left unchanged.
        if (listSize > 1) {
            if (selectIndex == 0) {
                list?.getOrNull(0)?.let {
                    it.show_button?.apply {
                        // Only the first two "/" parts are used. For example, "30元/月" sets p to
                        // "30元" and q to "/月  ". Without a "/", q keeps its old text.
                        split("/").forEachIndexed { index, s ->
                            when (index) {
                                0 -> {
                                    binding.p.text = s
                                }
                                1 -> {
                                    binding.q.text = "/$s  "
                                }
                            }
                        }
                    }
                }


                coinAdapter.setData(list?.getOrNull(0)?.show)
                // The visibility of w and z records which package is selected: w visible means the
                // first, z visible means the second. The toggle on l and the buy button on g read
                // these values back, so they must be set together.
                binding.w.visibility = View.VISIBLE
                binding.x.visibility = View.INVISIBLE

                binding.z.visibility = View.INVISIBLE
                binding.A.visibility = View.VISIBLE
            } else {
                //选中第二个按钮
                coinAdapter.setData(list?.getOrNull(1)?.show)
                list?.getOrNull(1)?.let {
                    it.show_button?.apply {
                        split("/").forEachIndexed { index, s ->
                            when (index) {
                                0 -> {
                                    binding.p.text = s
                                }
                                1 -> {
                                    binding.q.text = "/$s  "
                                }
                            }
                        }
                    }
                }


                binding.w.visibility = View.INVISIBLE
                binding.x.visibility = View.VISIBLE

                binding.z.visibility = View.VISIBLE
                binding.A.visibility = View.INVISIBLE
            }
        }

    }

    fun requestPay(payPackageBean: MemberPackageBean) {
        // The bean must be stored before the request. The unPayInfo observer reads
        // selectPayPackageBean when it opens the pay popup.
        viewModel?.selectPayPackageBean = payPackageBean
        viewModel?.getUnPayInfo2()
    }

    /**
     * Lazy, so the adapter exists when initViews uses it, even though it is declared lower in the
     * class.
     */
    private val coinAdapter by lazy {
        MemberCenterCoinAdapter(this)
    }

    /**
     * Two or more packages show both tabs and select the first. Exactly one hides the tabs and the
     * switch. None or null hides the whole section b.
     */
    fun setCoinListShow(coinList: List<MemberPackageBean>?) {
        var size = coinList?.size ?: 0
        if (size > 1) {
            binding.b.visibility = View.VISIBLE
            val bean0 = coinList?.getOrNull(0)
            val bean1 = coinList?.getOrNull(1)
            binding.w.text = bean0?.name
            binding.x.text = bean0?.name

            binding.z.text = bean1?.name
            binding.A.text = bean1?.name

            selectCoinPackage(0)
        } else if (coinList != null && coinList.size == 1) {
            //只有一个套餐
            binding.l.visibility = View.GONE

            binding.w.visibility = View.GONE
            binding.x.visibility = View.GONE
            binding.z.visibility = View.GONE
            binding.A.visibility = View.GONE
            selectCoinPackage(0)
            binding.b.visibility = View.VISIBLE
        } else {
            binding.b.visibility = View.GONE
        }

    }


    private val diamondAdapter by lazy {
        MemberCenterDiamondAdapter(this)
    }

}
