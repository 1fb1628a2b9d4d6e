/*
 * Builds the display list for a refreshed feed from two responses: the pinned page given to the
 * constructor and the normal page passed to invoke. invoke first advances the view model's paging
 * cursor. It then appends one PinCircle entry holding up to three pinned moments, and a TakePhoto
 * entry when the feed is the viewer's own. Last, it adds one entry per normal moment, marked
 * TimeCircle or NoTimeCircle by calendar day. It only appends to wrapFeeds and lifeMoments and
 * sets feedPageState at the end, so observers see the completed list.
 */
package feed2

import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.http.entity.ApiSuccessResponse
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.net.entity.LifeMomentType
import com.garrovia.chat.common.net.entity.LifeMomentWrap
import com.garrovia.chat.common.net.entity.PageBean
import java.util.Calendar

/**
 * Implements the callback function type, so an instance is passed straight to launch as the result
 * handler.
 */
class TopFeedCallback(
    private val viewModel: UserLifeViewModel,
    private val response: ApiResponse<PageBean<LifeMoment>>
) : (ApiResponse<PageBean<LifeMoment>>) -> Unit {

    override fun invoke(it: ApiResponse<PageBean<LifeMoment>>) {
        if (it is ApiSuccessResponse) {
            viewModel.lastId = it.response.lastId
        }

        // 添加置顶动态
        val topMoments = mutableListOf<LifeMoment>()
        // Only the first three pinned moments are kept, and the first of them also serves as the
        // entry's own moment.
        response.data?.list?.forEachIndexed { index, moment ->
            if (index < 3) topMoments.add(moment)
        }
        if (topMoments.size > 0) {
            viewModel.wrapFeeds.add(
                LifeMomentWrap(
                    topMoments[0],
                    LifeMomentType.PinCircle,
                    topMoments
                )
            )
        }

        // 添加“拍照”动态（如果是自己）
        if (viewModel.isSelf()) {
            viewModel.wrapFeeds.add(LifeMomentWrap(null, LifeMomentType.TakePhoto, null))
        }

        viewModel.lifeMoments.addAll(it.data?.list ?: listOf())

        var wrapYear = 0
        val calendar = Calendar.getInstance()
        // Each calendar day gets a unique key because day-of-year never exceeds 366, so day 45 of
        // year Y gives Y*1000+45.
        val today = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)

        it.data?.list?.forEach { moment ->
            calendar.timeInMillis = moment.createdTime.toLong() * 1000
            val year = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
            // A moment dated today in the viewer's own feed gets no time header and leaves
            // wrapYear unchanged. Any other new day gets a TimeCircle and becomes the current day,
            // and further moments from that day get NoTimeCircle.
            when {
                // 自己的动态且是今天，不显示时间
                wrapYear != year && year == today && viewModel.isSelf() -> viewModel.wrapFeeds.add(
                    LifeMomentWrap(
                        moment,
                        LifeMomentType.NoTimeCircle
                    )
                )

                wrapYear != year -> {
                    wrapYear = year
                    viewModel.wrapFeeds.add(LifeMomentWrap(moment, LifeMomentType.TimeCircle))
                }

                else -> viewModel.wrapFeeds.add(LifeMomentWrap(moment, LifeMomentType.NoTimeCircle))
            }
        }

        // 通知列表刷新（普通状态）
        viewModel.feedPageState.value = it
    }
}
