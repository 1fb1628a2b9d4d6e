/*
 * Fetches banners, home lists, nearby lists and search results by passing each request through the
 * inherited call wrapper to an ApiProvider endpoint. The list and search methods build a
 * BaseRequest, turn it into a map with JsonMapper.toMap, and send that map. No state is kept
 * between calls, so the methods can be called in any order.
 */
package home.commend.model

import app.util.JsonMapper
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.BannerResponse
import com.garrovia.chat.common.net.entity.HomeFilterBean
import com.garrovia.chat.common.net.entity.HomeListBean
import com.garrovia.chat.common.net.entity.HomePageBean
import com.garrovia.chat.common.net.entity.ListBean
import app.api.ApiProvider
import base.BaseRepository

class CyvaNiaRepo : BaseRepository() {

    suspend fun getBannerList(
        location: Int,
    ): ApiResponse<BannerResponse> {
       // The location argument is forwarded unchanged as the named parameter of getBannerList.
       return call{
           ApiProvider.miscApi.getBannerList(location=location)
       }
    }

    suspend fun getHomeList(
        type: Int,
        lastId: Int,
        curHomeFilterBean : HomeFilterBean? = null
    ): ApiResponse<HomePageBean<HomeListBean>> {
        // When curHomeFilterBean is null, every filter field is null, so only isHot (from type)
        // and noMeet (from lastId) carry values.
        return call{
            ApiProvider.homeApi.getUserList(
                JsonMapper.toMap(
                    BaseRequest(
                        isHot = type,
                        lowPrice = curHomeFilterBean?.lowPrice,
                        highPrice = curHomeFilterBean?.highPrice,
                        ageStart = curHomeFilterBean?.ageStart,
                        ageEnd = curHomeFilterBean?.ageEnd,
                        filterCityId = curHomeFilterBean?.filterCityId,
                        noMeet = lastId
                    )
                )
            )
        }
    }

    suspend fun getNearByList(
        type: Int,
        lastId: Int,
        curHomeFilterBean : HomeFilterBean? = null
    ): ApiResponse<HomePageBean<HomeListBean>> {
        // Unlike getHomeList, this sends nowCityId and isEmceeLive instead of filterCityId, and
        // targets getNearbyUsers.
        return call{
            ApiProvider.homeApi.getNearbyUsers(
                JsonMapper.toMap(
                    BaseRequest(
                        isHot = type,
                        lowPrice = curHomeFilterBean?.lowPrice,
                        highPrice = curHomeFilterBean?.highPrice,
                        ageStart = curHomeFilterBean?.ageStart,
                        ageEnd = curHomeFilterBean?.ageEnd,
                        nowCityId = curHomeFilterBean?.nowCityId,
                        isEmceeLive = curHomeFilterBean?.isEmceeLive,
                        noMeet = lastId
                    )
                )
            )
        }
    }

    suspend fun getHomeSearch(
        keyWord: String,
    ): ApiResponse<ListBean<HomeListBean>> {
        return call{
            // Only searchWord is set, and keyWord is passed as given, empty string included.
            ApiProvider.homeApi.searchHome(
                JsonMapper.toMap(BaseRequest(searchWord = keyWord))
            )
        }
    }

}
