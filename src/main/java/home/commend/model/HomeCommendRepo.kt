/*
 * Wraps home-screen network requests: each suspend method hands one ApiProvider.homeApi call to
 * the inherited apiCall and returns the ApiResponse that apiCall produces, typed by the expected
 * bean. No state is held between calls, so the methods can be called in any order.
 */
package home.commend.model

import app.api.ApiProvider
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.ChannelBean
import com.garrovia.chat.common.net.entity.CityInfoBean
import com.garrovia.chat.common.net.entity.HomeDialogBean
import com.garrovia.chat.common.net.entity.HomeInfoBean
import com.garrovia.chat.common.net.entity.MatchSwitchBean
import com.garrovia.chat.common.net.entity.SetChannelRequest
import base.BaseRepository

class HomeCommendRepo : BaseRepository() {


    suspend fun getChannelList(): ApiResponse<ChannelBean> {
        return apiCall {
            ApiProvider.homeApi.getMyChannelList()
        }
    }


    suspend fun getHomeDialog(): ApiResponse<HomeDialogBean> {
        return apiCall {
            ApiProvider.homeApi.getForceDialog()
        }
    }


    suspend fun getHomeInfo(): ApiResponse<HomeInfoBean> {
        return apiCall {
            ApiProvider.homeApi.getHomeInfo()
        }
    }


    suspend fun getCityInfo(): ApiResponse<CityInfoBean> {
        return apiCall {
            ApiProvider.homeApi.getCityInfo()
        }
    }


    /**
     * tagIds goes into SetChannelRequest unchanged as one string, and the response body is typed
     * Any.
     */
    suspend fun saveChannelList(tagIds: String): ApiResponse<Any> {
        return apiCall {
            ApiProvider.homeApi.setMyChannel(
                SetChannelRequest(tagIds)
            )
        }
    }


    /**
     * Delegates to matchMale with the same arguments, so its inferred return type is
     * ApiResponse<MatchSwitchBean>.
     */
    suspend fun getMatchSwitch(fastMatchType: Int, isOn: Boolean) = matchMale(fastMatchType, isOn)

    /**
     * 匹配开关设置
     * @param fastMatchType 匹配类型
     * @param isOn 是否开启
     */
    suspend fun matchMale(fastMatchType: Int, isOn: Boolean): ApiResponse<MatchSwitchBean> {
        return apiCall {
            // The Boolean is sent as an integer flag, so isOn = true gives fastMatchAutoOn = 1 and
            // false gives 0. fastMatchType passes through unchanged.
            ApiProvider.homeApi.switchManMatch(
                BaseRequest(fastMatchType = fastMatchType, fastMatchAutoOn = if (isOn) 1 else 0)
            )
        }
    }



}
