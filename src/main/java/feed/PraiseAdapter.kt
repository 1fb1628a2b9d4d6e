/*
 * Binds a list of PraiseLog entries into a RecyclerView, using one card layout for the whole list,
 * chosen by pageType: 1 gives feed cards and any other value gives user cards. onCreateViewHolder
 * picks the holder class from pageType, and onBindViewHolder checks that class to decide which
 * binding to fill. Taps go through Router to detail routes keyed by feedId or uid.
 */
package feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.garrovia.chat.common.dialog.ImagePopup
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.PraiseLog

import app.user.UserManager
import app.route.Router
import app.util.TimeUtils
import app.ui.dp2px
import app.ui.databinding.RecommendItemBinding
import app.ui.databinding.UserCardBinding3

import chat.media.StringPicAdapter

import common.R

/**
 * pageType is fixed at construction and viewType is ignored, so every row in one adapter shares
 * the same layout.
 */
class PraiseAdapter(val list: List<PraiseLog>, val pageType: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (pageType == 1) {
            return FeedViewHolder(
                RecommendItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            return UserViewHolder(
                UserCardBinding3.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val log = list[holder.bindingAdapterPosition]
        if (holder is FeedViewHolder) {

            holder.binding.run {
                ivHead.loadImage(log.avatar, cornerSize = dp2px(4))
                countText.text = log.nickname
                statusText.text = log.time

                val img = log.feedFirstPic
                // Visibility is set on both branches because recycled holders keep whatever
                // visibility the previous row left.
                if (img.isNullOrBlank()) {
                    ivPic.visibility = View.GONE
                } else {
                    ivPic.visibility = View.VISIBLE
                    ivPic.loadImage(log.feedFirstPic) {
                        placeholder(R.drawable.shape_f1f1f1_4)
                    }
                }
                // The selected state stands for sex == 1; any other value clears it.
                subtitleText.isSelected = log.sex == 1
                subtitleText.text = "${log.age}"
                ivHead.setOnClickListener {
                    openUserDetail(log, it)
                }
                root.setOnClickListener {
                    openFeedDetail(log, it)
                }
                titleText.text = log.content
                ivVideo.visibility = if (log.isVideo == 1) View.VISIBLE else View.GONE
            }
        } else if (holder is UserViewHolder) {
            holder.binding.run {

                avatarView.bindAvatar(log.uid, log.isActive, log.avatar, 1)
                nameText.text = log.nickname
                ftvFollow.bindBoldStyle(log.uid, log.followState)
                cbCall.bind(log.uid, log.callButton, log.nickname, log.avatar)
                // The view is hidden for empty content, but setContent still runs so a recycled
                // view never keeps the previous row's text.
                tvContent.visibility =
                    if (log.content.isNotEmpty()) View.VISIBLE else View.GONE
                tvContent.setContent(log.content)
                photoList.setHasFixedSize(true);
                // A new three-column grid manager is attached on every bind.
                photoList.layoutManager = GridLayoutManager(photoList.context, 3)
                val newItemDecoration = GridSpacingItemDecoration(3, dp2px(5), false)
                // Spacing is added only once per list: with no decoration one is added, and an
                // existing first decoration is swapped only when its span count differs from 3.
                // Without this check, each rebind would stack another spacing and widen the gaps.
                if (photoList.itemDecorationCount == 0) {
                    photoList.addItemDecoration(newItemDecoration)
                } else {
                    val oldItemDecoration =
                        photoList.getItemDecorationAt(0) as GridSpacingItemDecoration
                    if (oldItemDecoration.spanCount != 3) {
                        photoList.removeItemDecorationAt(0)
                        photoList.addItemDecoration(newItemDecoration)
                    }
                }

                val pics = mutableListOf<String>()

                // A video cover takes precedence and becomes the only thumbnail. Otherwise at most
                // the first three picture URLs are used, so five pictures show as three.
                if (log.videoFirst.isNotEmpty()) {
                    pics.add(log.videoFirst)
                } else {
                    pics.addAll(log.pic.map { it.url }.let {
                        if (it.size > 3) it.subList(0, 3) else it
                    })
                }
                // The popup receives its own mutable copy of pics rather than the list held by
                // StringPicAdapter.
                photoList.adapter = StringPicAdapter(pics) { v, pos ->
                    ImagePopup.createAndShow(
                        root.context,
                        v,
                        photoList,
                        pos,
                        pics.map { it }.toMutableList()
                    )
                }
                // time is read as seconds and scaled to milliseconds, so "60" becomes 60000. The
                // feed card above shows the same field unformatted.
                distanceText.text = TimeUtils.formatTime(log.time.toLong() * 1000)
                imageThree.isSelected = true
                cityText.text = log.praiseCount.toString()

                root.setOnClickListener {
                    openFeedDetailFromPhoto(log, it)
                }
            }
        }
    }

    private fun openUserDetail(log: PraiseLog, view: View) {
        // Tapping your own avatar does nothing; navigation happens only when the uid differs from
        // the signed-in user's uid, or when no user info is loaded.
        if (log.uid != UserManager.instance.userInfo?.uid) {
            Router.navigateWithString("/home/userDetail", log.uid)
        }
    }

    private fun openFeedDetail(log: PraiseLog, view: View) {
        Router.navigateWithString("/life/detail", log.feedId)
    }

    /**
     * Opens the same feed detail route as openFeedDetail.
     */
    private fun openFeedDetailFromPhoto(log: PraiseLog, view: View) {
        Router.navigateWithString("/life/detail", log.feedId)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class UserViewHolder(val binding: UserCardBinding3) :
        RecyclerView.ViewHolder(binding.root)

    inner class FeedViewHolder(val binding: RecommendItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
