/*
 * Builds a home screen with a banner grid above two tabs, and lets the user set price, age and
 * city filters for each tab. View setup runs in initView. The activity-scoped HomeCommendViewModel
 * loads data, and the observers registered in initListener apply it to the header, the grid and a
 * promo dialog. The first home info result is copied into one filter state per tab. Filter changes
 * go back to the tab's list through LiveEventBus. The selected tab index picks which filter copy
 * is edited.
 */
package com.garrovia.chat.home.ui.commend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.extension.bindIndicatorWithFragment
import com.garrovia.chat.common.extension.addVerticalDivider as setItemSpacing
import com.garrovia.chat.common.net.entity.HomeFilterBean
import com.garrovia.chat.common.net.entity.HomeInfoBean
import com.garrovia.chat.common.net.entity.MatchSocketBean
import com.garrovia.chat.home.ui.home.dialog.SignDialog
import app.chat.ui.UserFilter
import app.home.adapter.BannerAdapter
import app.home.adapter.IntStateHolder
import app.route.Router
import app.ui.dp2px
import app.ui.statusBarHeight
import app.ui.setClickListener
import app.user.AppDialogs
import app.user.RouterManager
import app.user.UserManager
import app.databinding.CoordinatorTabsBinding
import cyvania.HomeCommendViewModel
import com.lxj.xpopup.XPopup
import res.R
import kotlin.math.abs

class HomeCommendFragment: BaseFragment<CoordinatorTabsBinding>() {

    /**
     * Shared with the host activity, so other fragments in the same activity see the same loaded
     * data.
     */
    val viewModel: HomeCommendViewModel by activityViewModels()
    /**
     * Holds factories rather than instances, so each tab's fragment is created only when the
     * indicator binding asks for it.
     */
    var tabFragments: List<() -> Fragment> = mutableListOf()
    var tabTitles: List<String> = emptyList()
    /**
     * Parallel to tabTitles and tabFragments by index. initTabs reads it with the selected page
     * index, so all three lists must have the same length and order.
     */
    var tabTypes = arrayListOf<Int>()
    var dialog: BaseDialog? = null

    /**
     * Each is a separate copy of the first home info, so editing one tab's filter fields does not
     * change the other's. Both stay null until getFirstHomeInfo succeeds.
     */
    var liveHomeInfo: HomeInfoBean? = null
    var nearbyHomeInfo: HomeInfoBean? = null

    var adapter: BannerAdapter? = null
    /**
     * 0 is the live tab and 1 is the nearby tab. onFilterClick uses it to choose which filter copy
     * to edit.
     */
    var tabIndex = 0
    /**
     * Makes onResume load home info only once, while the promo dialog is re-fetched on every
     * resume.
     */
    var firstResume = true

    companion object {
        @JvmStatic
        fun newInstance(): HomeCommendFragment {
            return HomeCommendFragment()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CoordinatorTabsBinding = CoordinatorTabsBinding.inflate(inflater)

    override fun initView() {
        // The bar is 44dp plus the status bar height, and the top padding set below equals the
        // status bar height. This leaves 44dp of visible bar under the status bar.
        binding.appBar.layoutParams.height = dp2px(44) + requireActivity().statusBarHeight()
        binding.recyclerView.itemAnimator?.changeDuration = 0L
        adapter = BannerAdapter(viewModel)
        binding.appBar.setPadding(0, getContext()?.let { it.statusBarHeight() } ?: 0, 0, 0)
        binding.recyclerView.setItemSpacing(9)
        binding.recyclerView.itemAnimator?.changeDuration = 0L
        binding.recyclerView.adapter = adapter
        binding.searchIcon.setClickListener { openSearch(it) }

        val tabFragments: MutableList<() -> Fragment> = mutableListOf()
        val tabTitles: MutableList<String> = mutableListOf()
        tabFragments.add { HomeCyvaNiaFragment.newInstance() }
        tabFragments.add { HomeNearbyListFragment.newInstance() }
        tabTitles.add("直播")
        tabTitles.add("附近的人")
        tabTypes.add(1)
        tabTypes.add(2)
        // Swiping is off, so pages change only through the magic indicator, and onPageSelected
        // always updates tabIndex.
        binding.viewPager.isUserInputEnabled = false
        this.tabFragments = tabFragments
        this.tabTitles = tabTitles
        this.initTabs()
    }

    override fun initData() {
        this.viewModel.fetchCityInfo()
        this.viewModel.fetchFirstHomeInfo()
    }

    override fun initListener() {
        // The dialog object is built and shown through XPopup once. Later emissions with show == 1
        // call show() on the same instance, so content from a later response is not applied.
        this.viewModel.getHomeDialog().observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                if (it.data?.show == 1) {
                    val bean = it.data
                    if (this.dialog != null) {
                        this.dialog?.show()
                    } else {
                        this.dialog = BaseDialog(requireContext(),
                            title = bean?.title ?: "", content = bean?.content ?: "", leftText = bean?.leftBtnTxt ?: "", rightText = bean?.rightBtnTxt ?: "", popDismiss = bean?.dismissOutside == 1, singleButton = true, clickLeft = {
                                RouterManager.navigate(bean?.leftTo.orEmpty())
                            }, clickRight = {
                                RouterManager.navigate(bean?.rightTo.orEmpty())
                            }, clickClose = {

                            }, clickCancel = {

                            })
                        XPopup.Builder(requireContext())
                            .dismissOnTouchOutside(bean?.dismissOutside == 1)
                            .dismissOnBackPressed(bean?.dismissOutside == 1)
                            .asCustom(dialog).show()
                    }
                }
            }
        }
        // Fades the grid and header as the bar collapses. For example, an offset of -50 with a
        // scroll range of 100 gives alpha 0.5, so the grid gets alpha 0.5 and the background gets
        // alpha 127.
        this.binding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (this.binding.toolbarLayout.visibility == View.VISIBLE) {
                val alpha = abs(1f * verticalOffset) / appBarLayout.totalScrollRange
                binding.recyclerView.alpha = 1 - alpha
                binding.appBar.background.alpha = ((1 - alpha) * 255).toInt()
            }
        }

        this.binding.shareIcon.setClickListener { onSignClick(it) }

        this.viewModel.getHomeInfo().observeState(this) {
            onSuccess { bean ->
                val height = requireActivity().statusBarHeight()
                // More than two recommend modules selects the taller header sizes below.
                val hasFilter = (bean.recommendModule?.size ?: 0) > 2
                // The layout manager is set only on the first success, so the column count and the
                // adapter's home info come from the first response only. The span is the module
                // count, falling back to 4 when the list is null or empty. For example, 3 modules
                // give 3 columns.
                if (binding.recyclerView.layoutManager == null) {
                    val spanCount = bean.recommendModule?.size ?: 4
                    binding.recyclerView.layoutManager = GridLayoutManager(
                        requireContext(),
                        if (spanCount != 0) spanCount else 4
                    )
                    adapter?.setHomeInfo(bean)
                }

                binding.toolbarLayout.visibility = View.GONE
                if (binding.toolbarLayout.visibility == View.VISIBLE) {
                    binding.appBar.layoutParams.height =
                        dp2px(if (hasFilter) 166 else 146) + height
                    binding.toolbarLayout.layoutParams.height =
                        dp2px(if (hasFilter) 122 else 102)
                    binding.appBar.setBackgroundResource(R.drawable.home_header_bg)
                } else {
                    // Matches the collapsed 44dp bar height set in initView.
                    binding.appBar.layoutParams.height =
                        dp2px(44) + requireActivity().statusBarHeight()
                    binding.appBar.setBackgroundResource(R.color.home_top_bar_bg)
                }
                viewModel.bindTaskDiamond(binding)
                viewModel.bindEditTips(binding)
            }
        }

        this.viewModel.getCityInfo().observeState(this) {
            onSuccess {

            }
        }

        // Match-state tracking is only registered for male users. The switch result and cancel
        // events both drive the adapter's selected state.
        if (UserManager.getInstance().isMale()) {
            this.viewModel.getMatchSwitch().observeState(this) {
                onSuccess {
                    adapter?.updateSelection(it.isMatching)
                }
            }
            LiveEventBus.get<MatchSocketBean>("MATCH_ACTION_KEY")
                .observe(this) {
                    handleMatchSocket(it)
                }
        }

        this.viewModel.getFirstHomeInfo().observeState(this) {
            onSuccess { bean ->
                liveHomeInfo = bean.copy()
                nearbyHomeInfo = bean.copy()
                // The filter button is wired only after the first home info arrives, so taps
                // before then do nothing.
                binding.badgeIcon.setClickListener { onFilterClick(it) }
            }
            onError { _, _ ->

            }
            onException {

            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (this.firstResume) {
            // Home info is only fetched here, after the observers from initListener are
            // registered.
            this.viewModel.fetchHomeInfo()
            this.firstResume = false
        }
        this.viewModel.fetchHomeDialog()
    }

    private fun openSearch(view: View) {
        Router.navigate("/home/search")
    }

    private fun onSignClick(view: View) {
        this.getContext()?.let {
            SignDialog.show(it)
        }
    }

    private fun onFilterClick(view: View) {
        // Tab 1 edits the nearby copy, and any other index edits the live copy.
        if (this.tabIndex == 1) {
            this.nearbyHomeInfo?.let {
                // A stored value of 0 means unset and is replaced with a default, which is then
                // written back so it persists. For price, a maxFilterPrice of 500 becomes 501.
                this.nearbyHomeInfo?.userMaxFilterPrice = if (this.nearbyHomeInfo?.userMaxFilterPrice == 0) {
                    (this.nearbyHomeInfo?.maxFilterPrice ?: 0) + 1
                } else this.nearbyHomeInfo?.userMaxFilterPrice ?: 0
            }
            this.nearbyHomeInfo?.let {
                // An unset minimum age takes the range's minAge.
                this.nearbyHomeInfo?.userMinFilterAge = if (this.nearbyHomeInfo?.userMinFilterAge == 0) {
                    this.nearbyHomeInfo?.minAge ?: 0
                } else this.nearbyHomeInfo?.userMinFilterAge ?: 0
            }
            this.nearbyHomeInfo?.let {
                // An unset maximum age becomes maxAge + 1. For example, a maxAge of 60 gives 61.
                this.nearbyHomeInfo?.userMaxFilterAge = if (this.nearbyHomeInfo?.userMaxFilterAge == 0) {
                    (this.nearbyHomeInfo?.maxAge ?: 0) + 1
                } else this.nearbyHomeInfo?.userMaxFilterAge ?: 0
            }
            // If nearbyHomeInfo is null, the bounds fall back to 0 and the user values pass as
            // null.
            val bean = UserFilter(this.tabIndex, 0, this.nearbyHomeInfo?.maxFilterPrice ?: 0, this.nearbyHomeInfo?.userMinFilterPrice, this.nearbyHomeInfo?.userMaxFilterPrice,
                this.nearbyHomeInfo?.minAge ?: 0, this.nearbyHomeInfo?.maxAge ?: 0, this.nearbyHomeInfo?.userMinFilterAge, this.nearbyHomeInfo?.userMaxFilterAge, this.nearbyHomeInfo?.hotCity,
                this.nearbyHomeInfo?.userCity ?: 0, this.nearbyHomeInfo?.isEmceeLive ?: 0)
            AppDialogs.showPriceFilterDialog(requireContext(), bean) { onPriceFilterChange(it, true) }
        } else {
            this.liveHomeInfo?.let {
                this.liveHomeInfo?.userMaxFilterPrice = if (this.liveHomeInfo?.userMaxFilterPrice == 0) {
                    (this.liveHomeInfo?.maxFilterPrice ?: 0) + 1
                } else this.liveHomeInfo?.userMaxFilterPrice ?: 0
            }
            this.liveHomeInfo?.let {
                this.liveHomeInfo?.userMinFilterAge = if (this.liveHomeInfo?.userMinFilterAge == 0) {
                    this.liveHomeInfo?.minAge ?: 0
                } else this.liveHomeInfo?.userMinFilterAge ?: 0
            }
            this.liveHomeInfo?.let {
                this.liveHomeInfo?.userMaxFilterAge = if (this.liveHomeInfo?.userMaxFilterAge == 0) {
                    (this.liveHomeInfo?.maxAge ?: 0) + 1
                } else this.liveHomeInfo?.userMaxFilterAge ?: 0
            }
            val bean = UserFilter(this.tabIndex, 0, this.liveHomeInfo?.maxFilterPrice ?: 0, this.liveHomeInfo?.userMinFilterPrice, this.liveHomeInfo?.userMaxFilterPrice,
                this.liveHomeInfo?.minAge ?: 0, this.liveHomeInfo?.maxAge ?: 0, this.liveHomeInfo?.userMinFilterAge, this.liveHomeInfo?.userMaxFilterAge, this.liveHomeInfo?.hotCity,
                this.liveHomeInfo?.userCity ?: 0, this.liveHomeInfo?.isEmceeLive ?: 0)
            // The callback's false flag routes the result to the live copy and the
            // HOME_FILTER_REFRESH event.
            AppDialogs.showPriceFilterDialog(requireContext(), bean) { onPriceFilterChange(it, false) }
        }
    }

    /**
     * Stores the dialog's values in the chosen copy, then posts them for that tab's list to
     * reload. Null prices and ages from the dialog are stored as 0. This matches the "unset" value
     * that onFilterClick expands to defaults.
     */
    private fun onPriceFilterChange(it: UserFilter, nearby: Boolean) {
        if (nearby) {
            this.nearbyHomeInfo?.userMaxFilterPrice = it.userMaxPrice ?: 0
            this.nearbyHomeInfo?.userMinFilterPrice = it.userMinPrice ?: 0
            this.nearbyHomeInfo?.userMinFilterAge = it.userMinAge ?: 0
            this.nearbyHomeInfo?.userMaxFilterAge = it.userMaxAge ?: 0
            // Only the nearby filter carries the emcee-live flag, and only the live filter carries
            // the city.
            this.nearbyHomeInfo?.isEmceeLive = it.emceeLive
            // Observers of this key receive the values read back from the stored copy. If
            // nearbyHomeInfo is null, every field is sent as null.
            LiveEventBus.get<HomeFilterBean>("NEARBY_FILTER_REFRESH")
                .post(
                    HomeFilterBean(
                        userMinPrice = this.nearbyHomeInfo?.userMinFilterPrice,
                        userMaxPrice = this.nearbyHomeInfo?.userMaxFilterPrice,
                        userMinAge = this.nearbyHomeInfo?.userMinFilterAge,
                        userMaxAge = this.nearbyHomeInfo?.userMaxFilterAge,
                        emceeLive = this.nearbyHomeInfo?.isEmceeLive
                    )
                )
        } else {
            this.liveHomeInfo?.userMaxFilterPrice = it.userMaxPrice ?: 0
            this.liveHomeInfo?.userMinFilterPrice = it.userMinPrice ?: 0
            this.liveHomeInfo?.userMinFilterAge = it.userMinAge ?: 0
            this.liveHomeInfo?.userMaxFilterAge = it.userMaxAge ?: 0
            this.liveHomeInfo?.userCity = it.userCityId
            LiveEventBus.get<HomeFilterBean>("HOME_FILTER_REFRESH")
                .post(
                    HomeFilterBean(
                        userCity = this.liveHomeInfo?.userCity,
                        userMinPrice = this.liveHomeInfo?.userMinFilterPrice,
                        userMaxPrice = this.liveHomeInfo?.userMaxFilterPrice,
                        userMinAge = this.liveHomeInfo?.userMinFilterAge,
                        userMaxAge = this.liveHomeInfo?.userMaxFilterAge
                    )
                )
        }
    }

    private fun initTabs() {
        // Each page change publishes the tab's type (1 for the first tab, 2 for the second) to
        // IntStateHolder and records the index for the filter button.
        binding.magicIndicator.bindIndicatorWithFragment(this@HomeCommendFragment, binding.viewPager, tabFragments, tabTitles, normalTextSize = 16f, selectedTextSize = 16f, onPageSelected = { index ->
            val state = tabTypes[index]
            IntStateHolder.setState(state)
            tabIndex = index
        })
    }

    /**
     * Only cancel events clear the adapter's selection, and all other match socket events are
     * ignored here.
     */
    private fun handleMatchSocket(bean: MatchSocketBean) {
        if (bean.isCancelMatch) {
            this.adapter?.updateSelection(false)
        }
    }
}
