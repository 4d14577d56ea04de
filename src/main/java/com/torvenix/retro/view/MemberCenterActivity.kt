/*
 * Runs the member center screen, which shows the user's coin totals, a banner package, a two-tab
 * list of coin packages and a grid of diamond packages. Each of these is filled by observers on
 * MemberCenterViewModel's LiveData. Each user-info refresh makes the view model reload the totals
 * and package lists, and the observers in observeData draw whatever arrives. Every buy action goes
 * through requestPay, which stores the chosen package and asks for unpaid-order info; the
 * unPayInfo observer then opens the pay popup or a notice. The selected coin package is kept only
 * in the visibility of the two tab views.
 */
package com.torvenix.retro.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import activityutil.ActivityUtils
import com.pelvezo.base.RecyclerViewHelper
import com.torvenix.retro.BaseAppBVMActivity
import com.torvenix.retro.databinding.ActivityMemberCenterBinding
import com.torvenix.retro.exts.observeRefreshUserInfo
import com.torvenix.retro.model.MemberPackageBean
import com.torvenix.retro.utils.ARouterUtils
import com.torvenix.retro.view.adapter.MemberCenterCoinAdapter
import com.torvenix.retro.view.adapter.MemberCenterDiamondAdapter
import com.torvenix.retro.viewmodel.MemberCenterViewModel
import dialog.CommonDialog
import com.bumptech.glide.Glide
import router.RouterUtils
import message.MessageUtil
import click.singleClick

/**
 * @describe 会员中心页
 */
@Route(path = "/app/MemberCenterActivity")
class MemberCenterActivity : BaseAppBVMActivity<ActivityMemberCenterBinding, MemberCenterViewModel>(
    ActivityMemberCenterBinding::inflate
) {
    /**
     * Backing value for the status-bar overrides below: setStatusBarDarkFont writes it and
     * isStatusBarDarkFont returns it, starting from false.
     */
    private var isStatusBarDarkFont: Boolean = false


    override fun initView(savedInstanceState: Bundle?) {

        // Reading coinAdapter here builds the lazy adapter, so the list is bound before any
        // package data is observed.
        binding.rcvCoinList.apply {
            layoutManager = LinearLayoutManager(this@MemberCenterActivity)
            adapter = coinAdapter
        }

        binding.rcvDiamond.let {
            //三列纵向网格
            RecyclerViewHelper.getInstance().setGridLayout(it, diamondAdapter, 3, 1)
        }


    }

    override fun observeData() {
        // Copies the two totals straight into text views, with no formatting.
        viewModel?.diamondTotalBean?.observe(this, {
            binding.tvCoinTotal.text = it.total_coin
            binding.tvFreeCoin.text = it.limit_time_coin
        })

        //监听刷新用户数据
        observeRefreshUserInfo {
            // loadData is empty, so inside this class these two calls are the only requests for
            // the totals and the package lists.
            viewModel?.getTotalDiamond()
            viewModel?.getMemberPackageList()
        }

        //限时钻石
        binding.ivCoinTip.singleClick {
            CommonDialog(this@MemberCenterActivity)
                .setTitleText("限时钻石规则说明")
                .setContentText("充值的钻石永久有效，非充值的钻石有效期为3个月，使用钻石时会优先消耗非充值钻石。")
                .show()
        }
        //限时钻石包充值
        binding.viewBannerBuy.singleClick {
            // Only the first banner package is bought. A null or empty list makes the tap do
            // nothing.
            viewModel?.bannerPackageList?.value?.let {
                if (it.size > 0) {
                    requestPay(it[0])
                }
            }
        }
        //充值记录
        binding.tvPay.singleClick {
            RouterUtils.jumpPayRecord()
        }

        //广告位
        viewModel?.bannerPackageList?.observe(this, {
            // Once the activity is no longer alive, updates are skipped. Glide.with on a destroyed
            // activity throws.
            if (ActivityUtils.isAlive(this@MemberCenterActivity)) {
                if (it == null || it.isEmpty()) {
                    //隐藏广告位
                    binding.groupBanner.visibility = View.GONE
                } else {
                    //显示广告位
                    binding.groupBanner.visibility = View.VISIBLE
                    Glide.with(this).load(it[0].image_url).into(binding.ivBanner)
                }
            }
        })

        // pay_show is checked before code. A reply with pay_show 1 opens the popup with true even
        // when its code is "40022". Only other replies with that code get the dialog showing msg.
        // All remaining replies open the popup with false. Both popups use the package that
        // requestPay stored.
        viewModel?.unPayInfo?.observe(this, {
            if (it.pay_show == 1) {
                ARouterUtils
                    .jumpToPayPop(viewModel?.selectPayPackageBean, true)
            } else if (it.code == "40022") {
                CommonDialog(this)
                    .setTitleText("温馨提示").setContentText(it.msg).show()
            } else {
                ARouterUtils
                    .jumpToPayPop(viewModel?.selectPayPackageBean, false)
            }
        })
        //设置钻石数据
        viewModel?.coinPackageList?.observe(this, {
            if (ActivityUtils.isAlive(this@MemberCenterActivity)) {
                setCoinListShow(it)
            }
        })
        //设置钻石显示
        viewModel?.diamondPackageList?.observe(this, {
            if (ActivityUtils.isAlive(this@MemberCenterActivity)) {
                // The adapter keeps the list. Its selectBean is what tvBuyDiamond pays for later.
                diamondAdapter.setData(it as MutableList<MemberPackageBean>?)
            }
        })

        //切换套餐
        binding.tvLeftCoinList.singleClick {
            // Each tab selects its own index, whatever is shown now.
            selectCoinPackage(0)
        }
        binding.tvRightCoinList.singleClick {
            selectCoinPackage(1)
        }
        binding.shapeCoinTopChange.singleClick {
            // Flips the selection by reading the left tab's visibility. If it is VISIBLE this
            // picks 1, otherwise 0.
            selectCoinPackage(if (binding.tvLeftCoinList.visibility == View.VISIBLE) 1 else 0)
        }

        //购买当前选中的套餐
        binding.llBuyCoin.singleClick {
            var infos = viewModel?.coinPackageList?.value
            // tvRightCoinList is only visible when the second package is selected (see selectCoinPackage), so
            // this pays whichever package is currently shown.
            if (binding.tvRightCoinList.visibility == View.VISIBLE) {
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
        binding.tvBuyDiamond.singleClick {
            // The agreement box must be checked first. If no diamond package is selected, the tap
            // does nothing.
            if (binding.cbCheck.isChecked) {
                diamondAdapter.selectBean?.let {
                    requestPay(it)
                }
            } else {
                MessageUtil.showToast("请勾选协议")
            }
        }

        //协议勾选
        binding.cbCheck.singleClick {

        }

    }

    override fun isStatusBarDarkFont(): Boolean {
        return isStatusBarDarkFont
    }

    override fun setStatusBarDarkFont(isFont: Boolean) {
        isStatusBarDarkFont = isFont
    }

    /**
     * Builds a new view model directly from its no-argument constructor.
     */
    override fun createViewModel(): MemberCenterViewModel {
        return MemberCenterViewModel()
    }

    /**
     * Intentionally empty. Data comes from the refresh callback in observeData.
     */
    override fun loadData() {}

    /**
     * Updates the price, the coin list and the tab visibilities together. With fewer than two
     * packages it returns without changing anything.
     */
    fun selectCoinPackage(selectIndex: Int) {
        val list = viewModel?.coinPackageList?.value
        val listSize = list?.size ?: 0
        if (listSize > 1) {
            if (selectIndex == 0) {
                list?.getOrNull(0)?.let {
                    it.show_button?.apply {
                        // Only the first two "/" parts are used. For example, "30元/月" sets tvCoinPrice to
                        // "30元" and tvCoinPriceUnit to "/月  ". Without a "/", it keeps its old text.
                        split("/").forEachIndexed { index, s ->
                            when (index) {
                                0 -> {
                                    binding.tvCoinPrice.text = s
                                }
                                1 -> {
                                    binding.tvCoinPriceUnit.text = "/$s  "
                                }
                            }
                        }
                    }
                }


                // Fills the coin list with the show list of the first package. If that is missing,
                // the adapter gets null.
                coinAdapter.setData(list?.getOrNull(0)?.show)
                // The visibility of tvLeftCoinList and tvRightCoinList records which package is selected: the left one visible means the
                // first, the right one the second. The toggle shapeCoinTopChange and the buy button llBuyCoin read
                // these values back, so they must be set together.
                binding.tvLeftCoinList.visibility = View.VISIBLE
                binding.tvLeftCoinListUnselected.visibility = View.INVISIBLE

                binding.tvRightCoinList.visibility = View.INVISIBLE
                binding.tvRightCoinListUnselected.visibility = View.VISIBLE
            } else {
                //选中第二个按钮
                coinAdapter.setData(list?.getOrNull(1)?.show)
                // Parses the price the same way as the first branch, but from the second package's
                // show_button.
                list?.getOrNull(1)?.let {
                    it.show_button?.apply {
                        split("/").forEachIndexed { index, s ->
                            when (index) {
                                0 -> {
                                    binding.tvCoinPrice.text = s
                                }
                                1 -> {
                                    binding.tvCoinPriceUnit.text = "/$s  "
                                }
                            }
                        }
                    }
                }


                // Mirrors the first branch: the right tab is marked selected, so llBuyCoin pays
                // infos[1].
                binding.tvLeftCoinList.visibility = View.INVISIBLE
                binding.tvLeftCoinListUnselected.visibility = View.VISIBLE

                binding.tvRightCoinList.visibility = View.VISIBLE
                binding.tvRightCoinListUnselected.visibility = View.INVISIBLE
            }
        }

    }

    /**
     * The package must be stored before the request, because the unPayInfo observer reads
     * selectPayPackageBean when the reply arrives.
     */
    fun requestPay(payPackageBean: MemberPackageBean) {
        viewModel?.selectPayPackageBean = payPackageBean
        viewModel?.getUnPayInfo2()
    }

    /**
     * Created on first use, which is in initView.
     */
    private val coinAdapter by lazy {
        MemberCenterCoinAdapter(this)
    }

    /**
     * Two or more packages show both tabs and select the first. Exactly one hides the tabs and the
     * switch. None or null hides the whole section clCoinItem.
     */
    fun setCoinListShow(coinList: List<MemberPackageBean>?) {
        // A null list counts as size 0, so it falls through to hiding the section.
        var size = coinList?.size ?: 0
        if (size > 1) {
            binding.clCoinItem.visibility = View.VISIBLE
            val bean0 = coinList?.getOrNull(0)
            val bean1 = coinList?.getOrNull(1)
            // The selected and unselected copies of each tab get the same name, so switching which
            // copy is visible never changes the label.
            binding.tvLeftCoinList.text = bean0?.name
            binding.tvLeftCoinListUnselected.text = bean0?.name

            binding.tvRightCoinList.text = bean1?.name
            binding.tvRightCoinListUnselected.text = bean1?.name

            // Selects the first package, which sets its price, its coin list and the tab
            // visibilities.
            selectCoinPackage(0)
        } else if (coinList != null && coinList.size == 1) {
            //只有一个套餐
            binding.shapeCoinTopChange.visibility = View.GONE

            // All four tab views become GONE. tvRightCoinList is then not VISIBLE, so llBuyCoin
            // pays infos[0], the single package.
            binding.tvLeftCoinList.visibility = View.GONE
            binding.tvLeftCoinListUnselected.visibility = View.GONE
            binding.tvRightCoinList.visibility = View.GONE
            binding.tvRightCoinListUnselected.visibility = View.GONE
            selectCoinPackage(0)
            // The section is shown only after the tabs are hidden.
            binding.clCoinItem.visibility = View.VISIBLE
        } else {
            // Covers both a null list and an empty list.
            binding.clCoinItem.visibility = View.GONE
        }

    }


    /**
     * Created on first use in initView, where it is handed to the three-column grid.
     */
    private val diamondAdapter by lazy {
        MemberCenterDiamondAdapter(this)
    }

}
