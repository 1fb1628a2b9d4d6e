/*
 * Loads tips and tip counts through TipsRepository via launch into result LiveData, and posts text
 * or audio replies for the currently loaded tip into replyLiveData. The binding helpers write a
 * TipsItemBinding directly, and bindTip also starts audio playback together with a Lottie
 * animation. lottieRef is shared between bindTip and audioListener so that the end of playback
 * stops the animation on the most recently bound view. Replies depend on getTips having already
 * filled tipsLiveData.
 */
package home.tips.model

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.TipsBean
import com.garrovia.chat.common.net.entity.TipsCountBean
import com.garrovia.chat.common.net.entity.TipsResponse
import app.databinding.TipsItemBinding
import audio.AudioPlayUtil as AccessPolicy
import audio.AudioPlayUtil.CompletionListener
import unnamed.ResultLiveData
import java.lang.ref.SoftReference

class TipsViewModel : BaseViewModel() {

    val repository: TipsRepository by lazy { TipsRepository() }

    val tipsLiveData: ResultLiveData<TipsResponse?> = ResultLiveData()
    val tipsCountLiveData: ResultLiveData<TipsCountBean?> = ResultLiveData()
    val replyLiveData: ResultLiveData<Any?> = ResultLiveData()

    var lottieRef: SoftReference<LottieAnimationView>? = null



    fun replyTips(content: String) {
        // Without loaded tip data the reply is dropped silently, so nothing reaches replyLiveData.
        val tip = tipsLiveData.value?.data?.paperTapeInfo ?: return
        launch(
            { repository.replyTips(tip.paperTapeId, content) },
            {  replyLiveData.value = it }
        )
    }

    /**
     * Same precondition as replyTips; both reply kinds report to the one replyLiveData.
     */
    fun replyTipsAudio(audio: String, length: Int) {
        val tip = tipsLiveData.value?.data?.paperTapeInfo ?: return
        launch(
            { repository.replyAudioTips(tip.paperTapeId, audio, length) },
            {  replyLiveData.value = it }
        )
    }

    fun showEmptyState(binding: TipsItemBinding, tip: TipsBean) {
        binding.emptyLayout.visibility = if (tip.isEmpty()) View.VISIBLE else View.GONE
        binding.tipsLayout.visibility = if (tip.isEmpty()) View.GONE else View.VISIBLE
        binding.tipsActionLayout.visibility = if (tip.isEmpty()) View.GONE else View.VISIBLE
        binding.tipsBottomLayout.visibility = if (tip.isEmpty()) View.GONE else View.VISIBLE


        // The hint texts are written only in the empty case; a non-empty tip leaves
        // emptyHintLayout untouched.
        if (tip.isEmpty()) {
            binding.emptyHintLayout.visibility = View.VISIBLE
            binding.emptyTitleTv.text = "没有更多小纸条了"
            binding.emptyContentTv.text = "快去写纸条吧"
        }
    }

    fun setLoadingVisible(binding: TipsItemBinding, loading: Boolean) {
        if (loading) {
            binding.operateLayout.visibility = View.GONE
            binding.operateHintView.visibility = View.GONE
        } else {
            binding.operateLayout.visibility = View.VISIBLE
            binding.operateHintView.visibility = View.VISIBLE
        }
    }

    /**
     * Cancels the animation on any completion, whether success is true, false or null.
     */
    var audioListener: CompletionListener? = object : CompletionListener {
        override fun onCompletion(success: Boolean?) {
            lottieRef?.get()?.cancelAnimation()
        }
    }

    fun bindTip(binding: TipsItemBinding, tip: TipsBean) {
        binding.protraitIv.loadImage(tip.avatar)
        binding.titleTv.text = tip.title
        binding.extInfoTv.text = tip.extInfo
        binding.contentTv.text = tip.content
        binding.audioLayout.visibility = if (tip.audioLength > 0) View.VISIBLE else View.GONE
        // Shows the length followed by a double-quote mark, e.g. audioLength 12 gives 12".
        binding.audioLengthTv.text = "${tip.audioLength}\""

        // Reassigned on every bind, so the listener only affects the latest bound view; the soft
        // reference lets that view be collected.
        lottieRef = SoftReference(binding.audioLottie)
        if (tip.audioLength > 0 && !tip.audio.isNullOrBlank()) {
            // Reset comes before play so an earlier tip's audio is stopped before the new one
            // starts.
            AccessPolicy.instance.reset()
            AccessPolicy.instance.play(tip.audio, audioListener)
            lottieRef?.get()?.playAnimation()
        }
    }


    /**
     * 获取纸条统计
     */
    fun getTipsCount() {
        launch(
            { repository.getTipsCount() },
            {
                tipsCountLiveData.value = it
            }
        )

    }

    /**
     * 获取纸条
     */
    fun getTips(id: Int = 0) {
        // The default id of 0 is passed through to the repository unchanged.
        launch(
            { repository.getTips(id) },
            {
                tipsLiveData.value = it
            })
    }
}
