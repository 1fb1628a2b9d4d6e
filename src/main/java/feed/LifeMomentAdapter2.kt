/*
 * Binds LifeMoment feed rows: avatar and badges, praise star and count, text, topic tag, pictures
 * or video, and controls shown only on the current user's own moments. A full bind rebuilds the
 * whole row and wires clicks to routing, IM messaging and the inherited nullable callbacks. The
 * payload overload refreshes just the praise, privacy or heartbeat views. Both paths read the row
 * from the inherited moments list by bindingAdapterPosition.
 */
package feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.route.Router
import app.ui.dp2px
import app.ui.setClickListener
import app.user.ImNotifier
import app.user.UserManager
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.FeedRefresh
import com.garrovia.chat.common.net.entity.LifeMoment
import app.ui.databinding.ItemLifeMomentBinding

class LifeMomentAdapter2(list: List<LifeMoment>) :
    BaseLifeAdapter<LifeMomentAdapter2.MomentViewHolder, LifeMoment>(list) {

    override fun onBindViewHolder(holder: MomentViewHolder, position: Int) {
        // Reads the holder's current adapter position instead of the position argument, and the
        // same index goes to the inherited click and media helpers.
        val position2 = holder.bindingAdapterPosition
        val moment = moments[position2]
        val binding = holder.binding
        val isSelf = moment.uid == UserManager.getInstance().userId
        binding.ivStar.visibility = View.VISIBLE
        binding.ivStar.isSelected = moment.praiseState == 1
        setClickListeners(position2, binding.tvStar, binding.ivStar)
        //头像

        binding.ivHead.loadImage(moment.avatar, dp2px(4))
        // The hidden-from-others icon appears only on the current user's own moment with
        // isAllowOtherSee 0; the FeedRefresh.Private payload applies the same rule.
        if (moment.uid == UserManager.getInstance().userId && moment.isAllowOtherSee == 0) {
            binding.ivIsAllowOtherSee.visibility = View.VISIBLE
        } else {
            binding.ivIsAllowOtherSee.visibility = View.GONE
        }


        bindHeartbeat(binding.ivHeartbeat, moment)


        // Forced hidden right after bindHeartbeat, so a full bind leaves the icon gone whatever
        // that call set; its click listener, which sends an IM message to the author, is still
        // attached.
        binding.ivHeartbeat.visibility = View.GONE
        binding.ivHeartbeat.setClickListener {
           ImNotifier.sendImMessage(moment.uid, moment.avatar, moment.nickname)
        }
        binding.time.text = moment.time
        binding.nickname.text = moment.nickname
        binding.tvContent.text = moment.content
        binding.tvContent.visibility = if (moment.content.isNotEmpty()) View.VISIBLE else View.GONE

        //点赞数量
        binding.tvStar.text =
            if (moment.praiseCount == 0) "" else moment.praiseCount.toString()



        bindTopic(moment, binding.tvTag)

        // Pictures take precedence over video: the video layout is used only when pic is empty,
        // type is 2 and video is non-null. For example, empty pic with type 2 but a null video
        // hides all three media views.
        if (moment.pic.isNotEmpty()) {
            bindMomentImages(position2, binding.ivSingleView, binding.rvPhoto, binding.layoutVideo)
        } else {
            if (moment.type == 2 && moment.video != null) {
                bindVideo(position2, binding.ivSingleView, binding.rvPhoto, binding.layoutVideo)
            } else {
                //置空
                binding.ivSingleView.visibility = View.GONE
                binding.rvPhoto.visibility = View.GONE
                binding.layoutVideo.root.visibility = View.GONE
            }
        }

        binding.ivHead.setOnClickListener {
            openMomentUser(moment)
        }

        binding.nickname.setOnClickListener{
            openMomentUser(moment)

        }
        binding.tvTag.setOnClickListener{
           openTopic(moment,it)
        }

        bindUserBadges(moment, binding.vipIv,binding.realPortraitIv,binding.tvStatus)

        // Joins tags with " | ", so ["a", "b"] shows "a | b"; a null tagList sets null text.
        binding.info.text = moment.tagList?.joinToString(" | ")

        // Owner-only controls: pin label when pinned_time is non-empty, permission control when
        // allowedViewType is not 1, delete always; other users' moments hide all three.
        if (isSelf) {
            if(!moment.pinned_time.isNullOrEmpty()){
                binding.tvPinTop.visibility = View.VISIBLE
            } else {
                binding.tvPinTop.visibility = View.GONE
            }
            if (moment.allowedViewType != 1) {
                binding.tvSetPermiss.visibility = View.VISIBLE
            } else {
                binding.tvSetPermiss.visibility = View.GONE

            }
            binding.tvDeleteFeed.visibility = View.VISIBLE
        } else {
            binding.tvPinTop.visibility = View.GONE
            binding.tvSetPermiss.visibility = View.GONE
            binding.tvDeleteFeed.visibility = View.GONE
        }
        // Listeners are attached whatever the visibility; each invokes an inherited callback only
        // if it is set, and delete passes a fixed 0.
        binding.tvPinTop.setOnClickListener {
            onHeaderClick?.invoke()
        }
        binding.tvSetPermiss.setOnClickListener {
            onFooterClick?.invoke()
        }
        binding.tvDeleteFeed.setOnClickListener {
            onDeleteCallback?.invoke(0)
        }


    }

    override fun onBindViewHolder(
        holder: MomentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is checked, by identity against the FeedRefresh markers; Comment
        // and any other payload change nothing. With no payloads, RecyclerView's default path runs
        // the full bind above.
        if (payloads.isNotEmpty()) {
            val moment = moments[holder.bindingAdapterPosition]
            val data = payloads[0]
            if (data === FeedRefresh.Praise) {
                //更新点赞状态
                bindPraise(holder.binding.tvStar, holder.binding.ivStar, moment)
            }else if (data === FeedRefresh.Comment) {
            }  else if (data === FeedRefresh.Private) {
                if (moment.uid == UserManager.getInstance().userId && moment.isAllowOtherSee == 0) {
                    holder.binding.ivIsAllowOtherSee.visibility = View.VISIBLE
                } else {
                    holder.binding.ivIsAllowOtherSee.visibility = View.GONE
                }
            } else if (data === FeedRefresh.Heart) {

                bindHeartbeat(holder.binding.ivHeartbeat, moment)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MomentViewHolder {
        val binding = ItemLifeMomentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MomentViewHolder(binding)
    }

    override fun getMoment(position: Int): LifeMoment? {
       return moments[position]
    }

    inner class MomentViewHolder(val binding: ItemLifeMomentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Lets code holding only the item view get back its holder.
            itemView.tag = this
        }
    }

    companion object {

        private fun openTopic( moment: LifeMoment,view: View){
            // Does nothing when the moment has no topic; otherwise routes to the topic screen with
            // the topic as a parcelable.
            moment.topic?.let {
                Router.navigateWithParcelable("/life/topic",it)
            }
        }
    }
}
