/*
 * Shows a tabbed home list together with a location and city filter bar. initData checks location
 * access and asks the view model for the first home info. initListener observes that state, builds
 * one fragment factory per child of the second tab entry, and binds the factories to the pager.
 * Location callbacks and the city selector both update the shared filterBean and post it on
 * "NEARBY_CITY_FILTER_REFRESH" so that subscribers can refresh. On each page change, the selected
 * tab's id is pushed into IntStateHolder.
 */
package com.garrovia.chat.home.ui.commend

import android.content.Intent
import android.location.Address
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.HomeNearbyListBinding
import app.home.adapter.IntStateHolder
import app.user.CommonConfigManager
import app.user.LocationHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.base.CitySelectorDialog
import com.garrovia.chat.common.extension.bindIndicatorWithFragment
import com.garrovia.chat.common.net.entity.HomeFilterBean
import com.garrovia.chat.common.net.entity.HomeInfoBean
import com.garrovia.chat.common.util.AppToast
import cyvania.HomeCommendViewModel
import section.SectionItem

class HomeNearbyListFragment : BaseFragment<HomeNearbyListBinding>() {

    private val TAG = "HomeCyvaNiaFragment"

    private val viewModel by viewModels<HomeCommendViewModel>()
    var homeInfo: HomeInfoBean? = null
    var selectedTabIndex = 0 // 当前选中tab索引
    var cityDialog: BaseDialog? = null

    var needRefresh = true
    /**
     * Holds factories rather than fragments, so each call of an entry builds a new fragment
     * instance.
     */
    var tabFragments = mutableListOf<() -> Fragment>()
    var tabTitles = listOf<String>()
     /**
      * Read by position in initTabs, so its order has to line up with tabFragments and tabTitles.
      */
     var tabIds = arrayListOf<Int>()

    private val sectionMap = LinkedHashMap<String, List<SectionItem>>()
    companion object {
        @JvmStatic
        fun newInstance(): HomeNearbyListFragment {
            return HomeNearbyListFragment()
        }
    }

    override fun initView() {

        binding.locationSelect.setOnClickListener {
            onLocationFilterClick(it)
        }
        binding.countrySelect.setOnClickListener {
            onCityFilterClick(it)
        }
        binding.closeLocationHint.setOnClickListener {
            onHideHintClick(it)
        }
    }

    private fun onCityFilterClick(it: View) {
        // Opens the selector and requests a location at the same time; if a city is picked first,
        // showLocality keeps that city over the located one.
        showCitySelector()
        LocationHelper.getInstance()
            .requestPermissionAndLocate(requireContext(), { latitude, longitude, address ->
                showLocality(address)


            })
    }

    private fun onHideHintClick(it: View?) {
        binding.noLocationHint.visibility = View.GONE
    }

    private fun onLocationFilterClick(it: View?) {
        LocationHelper.getInstance()
            .requestPermissionAndLocate(requireContext(), { latitude, longitude, address ->
                showLocality(address)

            })
    }


    override fun initData() {
        checkLocation()
        viewModel.fetchFirstHomeInfo()
    }

    private fun checkLocation() {
        // The hint only reflects permission at this moment; the requestLocation call below runs
        // either way.
        if (LocationHelper.getInstance().hasLocationAccess(requireContext())) {
            binding.noLocationHint.visibility = View.GONE
        } else {
            binding.noLocationHint.visibility = View.VISIBLE
        }
        LocationHelper.getInstance().requestLocation(requireContext(), { latitude, longitude, address ->
            showLocality(address)
            // After the first located result, tapping the location label does nothing, because
            // this empty listener replaces the one set in initView.
            binding.locationSelect.setOnClickListener {  }
        })
    }

    /**
     * A city already chosen in the selector takes priority over the geocoded locality; a null
     * address gives an empty label. Either way, filterBean is posted again even when only the
     * label changed.
     */
    private fun showLocality(address: Address?) {

        // 1. 更新UI
        binding.noLocationHint.visibility = View.GONE
        // 2. 获取当前过滤响应对象
        if(!filterBean.nowCity.isNullOrEmpty()){
            binding.locationSelect.text = filterBean.nowCity.toString()

        }else{
            binding.locationSelect.text = address?.locality ?: ""

        }
        // 3. 通知附近城市筛选刷新
        LiveEventBus.get<HomeFilterBean>( "NEARBY_CITY_FILTER_REFRESH").post(filterBean)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HomeNearbyListBinding {
        return HomeNearbyListBinding.inflate(inflater)
    }

    override fun initListener() {
        // 监听定位是否打开且获取权限了
        LiveEventBus.get<Boolean>("LOCATION_IS_OPENED_REFRESH").observe(this){
            LocationHelper.getInstance()
                .requestPermissionAndLocate(requireContext(), { latitude, longitude, address ->
                    showLocality(address)
                })
        }
        viewModel.homeInfoState.observeState(this) {
            onSuccess {
                // 存储到成员变量供其他方法使用
                binding.errorView.visibility = View.GONE
                homeInfo = it
                // 给homeInfo的userMaxFilterPrice赋值
                homeInfo?.userMaxFilterPrice = if (homeInfo?.userMaxFilterPrice == 0) {
                    homeInfo?.maxFilterPrice ?: 0
                } else {
                    homeInfo?.userMaxFilterPrice ?: 0
                }
                // 构建Tab数据
                val fragments = mutableListOf<() -> Fragment>()
                val titles = mutableListOf<String>()

                // Tabs come only from the children of entry index 1. If homeTabTitles or child is
                // null, the lists stay empty but initTabs still runs.
                it.homeTabTitles?.get(1)?.child?.forEach {
                    if (it.url.isNotEmpty()) {
                        // Each lambda captures its own child, so every factory uses that child's
                        // url.
                        fragments.add {
                            (ARouter.getInstance().build("/common/webviewFragment").navigation() as Fragment)
                                .apply { arguments = bundleOf("WEB_URL_KEY" to it.url) }
                        }
                    } else {
                        // Tabs without a url get a native list built from the child's id, with 2
                        // as the second argument.
                        fragments.add { CyvaNiaFragment.newInstance(it.id,2) }
                    }
                    titles.add(it.title)
                    tabIds.add(it.id)
                }

                // 存储到成员变量方便后续使用
                tabFragments = fragments
                tabTitles = titles

                // Runs only after tabFragments and tabTitles have been replaced, so the indicator
                // sees the new lists.
                initTabs()
            }
            // Failure and error both just show the error view; tabs that are already bound are
            // left as they are.
            onFailed {  code, msg ->
                binding.errorView.visibility = View.VISIBLE
            }
            onError { throwable ->
                binding.errorView.visibility = View.VISIBLE
            }
        }
    }

    private fun initTabs() {
        // 绑定ViewPager与Fragment
        binding.indicator.bindIndicatorWithFragment(
            this,
            binding.vp,
            tabFragments,
            tabTitles,
            normalTextSize = 15f,
            selectedTextSize = 15f
        ) { position ->
            // 保存当前Tab索引和ID到状态持有者
            val currentTabId = tabIds[position]
            // position comes from the indicator callback and indexes tabIds directly.
            IntStateHolder.setState(currentTabId)
            selectedTabIndex = position
        }
    }

    private fun showCitySelector() {
        // The dialog appears only once the province list arrives through this callback. A
        // selection writes all four city fields, shows province and city joined with no separator,
        // and posts the filter.
        CommonConfigManager.requestProvinceList(lifecycleScope) { provinceList ->

            CitySelectorDialog.show(
                requireContext(),
                "",
                list = provinceList,
                onSelected = { provinceId, provinceName, cityId, cityName ->
                    filterBean.nowProvinceId = provinceId
                    filterBean.nowProvince = provinceName
                    filterBean.nowCityId = cityId
                    filterBean.nowCity = cityName
                    binding.locationSelect.text = provinceName + cityName
                    LiveEventBus.get<HomeFilterBean>("NEARBY_CITY_FILTER_REFRESH").post(filterBean)
                }
            )
        }
    }

    /**
     * Shared between showLocality and the city selector; its nowCity decides which label
     * showLocality shows.
     */
    private var filterBean:HomeFilterBean = HomeFilterBean()


    // override onActivityResult
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for LocationHelper's request code show a toast, which contains the raw
        // result code.
        if (requestCode == LocationHelper.getInstance().requestCode) {
            AppToast.show("!!!! $resultCode")
        }
    }
}
