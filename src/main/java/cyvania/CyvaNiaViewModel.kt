/*
 * Pages a home feed into a list screen. fetchHomeList calls the nearby or the regular repository
 * method, chosen by the fragment's parentType, then stores the response's lastId as the next
 * cursor and publishes the result in homeList. A successful first-page fetch sets the fragment's
 * adapter to null, which bindHomeList takes as the signal to refill homeItems and rebuild the list
 * through loadBannerList. Later pages are appended instead. homeItems is the same list object the
 * adapter is built on.
 */
package cyvania

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.BannerResponse
import com.garrovia.chat.common.net.entity.HomeFilterBean
import com.garrovia.chat.common.net.entity.HomeListBean
import com.garrovia.chat.common.net.entity.HomePageBean
import com.garrovia.chat.home.ui.commend.CyvaNiaFragment
import databinding.FragmentCommendListBinding
import app.home.adapter.CyvaNiaAdapter
import home.commend.model.CyvaNiaRepo
import unnamed.ResultLiveData

class CyvaNiaViewModel : BaseViewModel() {
    var lastId: Int? = null
    /**
     * Set before a request and cleared only in that request's callback, so any call made in
     * between returns without fetching.
     */
    var loading = false
    val repository: CyvaNiaRepo by lazy { CyvaNiaRepo() }
    val homeList = ResultLiveData<HomePageBean<HomeListBean>>()
    val homeItems = mutableListOf<HomeListBean>()
    val bannerLiveData: MutableLiveData<BannerResponse> = MutableLiveData()

    /**
     * The lastId parameter shadows the property, and a null argument is sent as 0. The adapter is
     * reset only when this parameter is exactly 0.
     */
    fun fetchHomeList(fragment: CyvaNiaFragment, type: Int, lastId: Int?, filter: HomeFilterBean? = null) {
        if (loading) {
            return
        }
        loading = true

        if (fragment.parentType == 2){
            launch ({ repository.getNearByList(type, lastId ?: 0, filter) },{
                if (it?.isSuccess == true) {
                    // Before dropping the adapter, the nearby branch also clears its items and
                    // redraws it. Those items are homeItems, so the shared list is emptied too.
                    if (lastId == 0) {
                        fragment.adapter?.items?.clear()
                        fragment.adapter?.notifyDataSetChanged()
                        fragment.adapter = null
                    }
                }
                if (it?.isSuccess == true) {
                    this.lastId = it.data?.lastId
                }
                // Failed responses are still published, and the cursor keeps its old value.
                homeList.value = it
                loading = false
            })
        } else {
            launch ({ repository.getHomeList(type, lastId ?: 0, filter) },{
                if (it?.isSuccess == true) {
                    if (lastId == 0) {
                        fragment.adapter = null
                    }
                }
                if (it?.isSuccess == true) {
                    this.lastId = it.data?.lastId
                }
                homeList.value = it
                loading = false
            })
        }
    }

    fun loadHomeList(fragment: CyvaNiaFragment, type: Int, filter: HomeFilterBean? = null) {
        fetchHomeList(fragment = fragment, type = type, lastId = 0, filter = filter)
    }

    fun refreshHomeList(fragment: CyvaNiaFragment, type: Int, filter: HomeFilterBean? = null) {
        if (loading) {
            return
        }
        // Cleared before the reload so the old adapter shows an empty list while the first page is
        // fetched.
        homeItems.clear()
        fragment.adapter?.notifyDataSetChanged()
        loadHomeList(fragment, type, filter)
    }

    fun isFirstPage(): Boolean {
        // 0 counts the same as null because fetchHomeList sends a null cursor as 0.
        return lastId == null || lastId == 0
    }

    fun bindHomeList(fragment: CyvaNiaFragment, binding: FragmentCommendListBinding, bean: HomePageBean<HomeListBean>) {
        //adapter为null时重建列表并加载横幅，否则追加数据
        if (fragment.adapter == null) {
            homeItems.clear()
            homeItems.addAll(bean.list.toMutableList())
            loadBannerList(fragment, binding, bean, type = 1)
        } else {
            // The adapter's items are homeItems itself, so appendItems adds the page to both.
            fragment.adapter?.appendItems(bean.list)
        }
    }

    fun loadBannerList(fragment: CyvaNiaFragment, binding: FragmentCommendListBinding, bean: HomePageBean<HomeListBean>, type: Int) {
        launch({ repository.getBannerList(type) }, {
            // Nothing is built when the type is not 1, so the adapter stays null; a missing banner
            // response still builds the list without banners.
            val bannerDea = it?.data
                if (type == 1) {
                    bannerDea?.let { banner -> bean.bannerList = banner.list }
                    // The list needs banners, more than three items, a grid, and both type and
                    // parentType equal to 1. Then only position 4 spans two columns and every
                    // other cell spans one.
                    if (bean.bannerList.isNotEmpty() && homeItems.size > 3 && fragment.layoutManager is GridLayoutManager && fragment.type == 1 && fragment.parentType == 1) {
                        (fragment.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                return if (position == 4) 2 else 1
                            }
                        }
                    } else if (fragment.layoutManager is GridLayoutManager) {
                        (fragment.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                return 1
                            }
                        }
                    }
                    binding.listContainer.content.recyclerView.layoutManager = fragment.layoutManager
                    // homeItems is passed as the list itself, so appendItems and the clears above
                    // all act on this same list.
                    fragment.adapter = CyvaNiaAdapter(fragment, items = homeItems, bean, type = fragment.type, fragment.parentType)
                    binding.listContainer.content.recyclerView.adapter = fragment.adapter
                    // Published only when the banner call returned data. Otherwise bean.bannerList
                    // keeps the value that came with the page response.
                    bannerDea?.let { banner -> bannerLiveData.value = banner }
                    fragment.adapter?.notifyDataSetChanged()
                }
        })
    }
}
