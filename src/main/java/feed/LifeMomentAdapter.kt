/*
 * Shows a user's life moments in a RecyclerView, choosing one of four holder layouts from each
 * wrapped item's LifeMomentType: a banner header with avatar and nickname, a row of up to three
 * pinned image grids, a take-photo entry, and moment cards with an optional date badge.
 * getItemViewType returns the type's ordinal, onCreateViewHolder inflates the matching binding for
 * it, and onBindViewHolder fills that holder from the same list entry. Taps either route to other
 * pages through Router, open image popups, or call back through onTakePhoto. The adapter reads the
 * list it is given and never changes it, so the owner must notify it of any change.
 */
package feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.route.Router
import app.ui.dp2px
import app.ui.setClickListener
import app.ui.databinding.BannerBinding
import app.ui.databinding.FrameTextBinding
import app.ui.databinding.NineGridBinding
import app.ui.databinding.NineGridBinding2
import com.garrovia.chat.common.dialog.ImagePopup
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.LifeMomentType
import com.garrovia.chat.common.net.entity.LifeMomentWrap
import com.garrovia.chat.common.net.entity.UserDetailBanner
import com.garrovia.chat.feed.dialog.FeedDetailBigImagePopup
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import java.util.Calendar

/**
 * Holds the items by reference, and onTakePhoto is optional: with null, tapping the take-photo row
 * does nothing.
 */
class LifeMomentAdapter(
    val list: List<LifeMomentWrap>,
    val onTakePhoto: (() -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each holder only keeps its binding; binding happens in the adapter, so the same holder
     * instance is reused for any later item of its view type.
     */
    inner class TopCoverHolder(val binding: BannerBinding) : RecyclerView.ViewHolder(binding.root)
    inner class PinCircleHolder(val binding: NineGridBinding) : RecyclerView.ViewHolder(binding.root)
    inner class TimeCircleHolder(val binding: NineGridBinding2) : RecyclerView.ViewHolder(binding.root)
    inner class TakePhotoHolder(val binding: FrameTextBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Maps the ordinal from getItemViewType back to a layout; TimeCircle and NoTimeCircle share
     * one layout, and any other ordinal falls back to the banner layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LifeMomentType.TopCover.ordinal -> TopCoverHolder(BannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            LifeMomentType.PinCircle.ordinal -> PinCircleHolder(NineGridBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            LifeMomentType.TakePhoto.ordinal -> TakePhotoHolder(FrameTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            LifeMomentType.TimeCircle.ordinal, LifeMomentType.NoTimeCircle.ordinal -> TimeCircleHolder(NineGridBinding2.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> TopCoverHolder(BannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }


    /**
     * Each branch checks both the holder class and the item type, so an item whose holder was
     * built by the fallback in onCreateViewHolder matches no branch and is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val type = list[position].type
        val lifeMoment = list[position].lifeMoment
        val userDetailBean = list[position].userDetailBean

        when {
            holder is TopCoverHolder && type == LifeMomentType.TopCover -> {
                val binding = holder.binding

                binding.ivHeader.loadImage(url = userDetailBean?.avatar, cornerSize = 4.dp2px())
                binding.textView.text = userDetailBean?.nickname
                // Auto-looping is on unless the first banner entry has a non-empty bgVideo; a null
                // or empty banner list gives null here, so it loops.
                val isAuto = userDetailBean?.topBannerBean?.firstOrNull()?.bgVideo.isNullOrEmpty()
                binding.banner.isAutoLoop(isAuto)
                binding.banner.setIndicator(CircleIndicator(holder.itemView.context))
                binding.banner.setAdapter(TopBannerAdapter(userDetailBean?.topBannerBean))
                binding.banner.start()
            }

            holder is PinCircleHolder && type == LifeMomentType.PinCircle -> {
                val binding = holder.binding
                // Shadows the adapter's list with this item's pinned moments, so later uses of
                // list in this branch mean the pinned list.
                val list = list[position].topListMoment

                // Recycled holders keep the visibility set by their last bind, so all three grids
                // are reset first; INVISIBLE keeps their space in the layout. Beyond the third
                // pinned moment nothing is shown.
                binding.apply {
                    ngvOne.visibility = View.INVISIBLE
                    ngvTwo.visibility = View.INVISIBLE
                    ngvThree.visibility = View.INVISIBLE
                }

                list?.forEachIndexed { index, lifeMoment2 ->
                    val listImage = lifeMoment2.pic.map {
                        it.url
                    }.toMutableList()
                    when (index) {
                        0 -> {
                            binding.ngvOne.visibility = View.VISIBLE
                            binding.ngvOne.setImageUrls(listImage)
                        }

                        1 -> {
                            binding.ngvTwo.visibility = View.VISIBLE
                            binding.ngvTwo.setImageUrls(listImage)
                        }

                        2 -> {
                            binding.ngvThree.visibility = View.VISIBLE
                            binding.ngvThree.setImageUrls(listImage)
                        }

                        else -> Unit
                    }
                }

                binding.root.setClickListener {
                    // The route arguments come from the wrapper's own lifeMoment, not from the
                    // pinned entries; a null uid or nickname is sent as an empty string.
                    Router.navigate("/life/user") { with(it) {
                        withString("INFO_KEY", lifeMoment?.uid.orEmpty())
                        withInt("PageType", 1)
                        withString("Nickname", lifeMoment?.nickname.orEmpty())
                    } }

                }
            }

            holder is TakePhotoHolder && type == LifeMomentType.TakePhoto -> {
                val binding = holder.binding
                // Unlike the moment cards, this row always shows all three date views and sets no
                // text on them here.
                binding.apply {
                    tvToday.visibility = View.VISIBLE
                    tvDay.visibility = View.VISIBLE
                    tvMonth.visibility = View.VISIBLE
                }

                binding.root.setClickListener {
                    onTakePhoto?.invoke()
                }
            }

            holder is TimeCircleHolder && (type == LifeMomentType.TimeCircle || type == LifeMomentType.NoTimeCircle) -> {
                val binding = holder.binding
                // When the wrapper has no lifeMoment the whole card is skipped, leaving whatever a
                // previous bind put in the reused views.
                lifeMoment?.let { moment ->
                    if (moment.type == 2) {
                        binding.ngvMain.visibility = View.GONE
                        binding.ivVideo.visibility = View.VISIBLE
                        binding.ivVideoPlay.visibility = View.VISIBLE
                        binding.ivVideo.loadImage(moment.videoFirst)
                    } else {
                        binding.ngvMain.visibility = View.VISIBLE
                        binding.ivVideo.visibility = View.GONE
                        binding.ivVideoPlay.visibility = View.GONE
                        val listImage = moment.pic.map {
                            it.url
                        }.toMutableList()
                        binding.ngvMain.setImageUrls(listImage)
                    }
                    // Both card types share one holder, so the date branch must set visibility on
                    // every path: bindDate re-shows views that an earlier NoTimeCircle bind hid.
                    if (type == LifeMomentType.NoTimeCircle){
                        binding.tvToday.visibility = View.GONE
                        binding.tvDay.visibility = View.GONE
                        binding.tvMonth.visibility = View.GONE
                    }else{
                        val time = moment.createdTime
                        bindDate(time,binding.tvToday,binding.tvDay,binding.tvMonth)
                    }
                    binding.titleText.text = moment.content
                    binding.mediaContainer.setClickListener {
                        // The popup gets a source view to open from; if the grid has no first
                        // image a new detached ImageView is passed so the call still has a
                        // non-null view.
                        val imageView = if (moment.type == 2) {
                            binding.ivVideo
                        } else {
                            binding.ngvMain.firstImage ?: ImageView(binding.root.context)
                        }
                        FeedDetailBigImagePopup.show(
                            binding.root.context,
                            moment,
                            imageView,
                            null,
                            0
                        )
                    }
                    binding.root.setClickListener {
                        Router.navigateWithString("/life/detail", moment.id.toString())
                    }
                }
            }
        }
    }

    /**
     * The parameter names do not match the call site, which passes tvToday, tvDay and tvMonth in
     * that order. time must be a decimal seconds string; a non-numeric value makes toLong throw
     * NumberFormatException.
     */
    private fun bindDate(
        time: String,
        commentText: TextView,
        timeText: TextView,
        likeText: TextView
    ) {
        val cal = Calendar.getInstance()
        cal.timeInMillis = System.currentTimeMillis()
        val day = cal.get(Calendar.DAY_OF_YEAR)
        val year = cal.get(Calendar.YEAR)

        // Seconds become milliseconds, e.g. "1000" gives 1000000 ms, read in the device's default
        // time zone.
        cal.timeInMillis = time.toLong() * 1000

        val day1 = cal.get(Calendar.DAY_OF_YEAR)
        val year1 = cal.get(Calendar.YEAR)
        // Both day of year and year must match; day 45 of this year against day 45 of last year
        // counts as not today.
        if (day == day1 && year == year1) {
            // 是今天
            commentText.visibility = View.VISIBLE
            timeText.visibility = View.GONE
            likeText.visibility = View.GONE
        } else {
            commentText.visibility = View.GONE
            timeText.visibility = View.VISIBLE
            likeText.visibility = View.VISIBLE
            // Calendar.MONTH is zero-based, so the value is shifted by one before the suffix is
            // appended.
            val month = cal.get(Calendar.MONTH) + 1
            timeText.text = cal.get(Calendar.DAY_OF_MONTH).toString()
            likeText.text = "${month}月"
        }
    }

    /**
     * Keeps the whole banner list so a tap on any page can open a popup that pages through all
     * images.
     */
    class TopBannerAdapter(private val bannerList: List<UserDetailBanner>?) :
        BannerImageAdapter<UserDetailBanner>(bannerList) {
        override fun onBindView(
            holder: BannerImageHolder?,
            data: UserDetailBanner?,
            position: Int,
            size: Int
        ) {
            holder?.imageView?.loadImage(url = data?.image)
            // Built on every bind; a null bannerList gives null, which the popup call turns into
            // an empty list.
            val list = bannerList?.map {
                it.image
            }?.toMutableList()
            if (holder != null) {
                // position is the banner page index and is passed as the popup's starting index
                // into that list.
                holder.imageView?.setOnClickListener {
                    ImagePopup.createAndShow(
                        it.context,
                        holder.imageView ?: ImageView(holder.itemView.context),
                        null,
                        position,
                        list ?: emptyList(),
                        null
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // Uses the enum ordinal, the same key onCreateViewHolder matches, so the two stay
        // consistent if enum entries are reordered.
        return list[position].type.ordinal
    }
}
