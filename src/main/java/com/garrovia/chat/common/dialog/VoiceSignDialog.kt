/*
 * A bottom sheet that records a short voice clip, lets the user preview, delete or keep it, and
 * uploads the kept clip. onCreate binds the views in initView, fills the guide tags from the user
 * config in initData, then wires the cancel, delete and done buttons in initKtListener. The
 * listeners use views bound in initView, so that order must hold. The RecordButton callbacks keep
 * recordingLength, localAudioPath and isEditing current. uploadFinished reads these fields to
 * build an EditInfoBean, which it sends both to the EDIT_INFO_KEY bus channel and to doAction.
 */
package com.garrovia.chat.common.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.binding.TagItemBinding
import audio.AudioPlayUtil as AccessPolicy
import app.res.R
import app.ui.dp2px
import app.ui.setClickListener
import app.user.CommonConfigManager
import app.user.OssUploader
import com.airbnb.lottie.LottieAnimationView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.net.entity.EditInfoBean
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.mine.ui.edit.detail.view.RecordButton
import com.noober.background.view.BLTextView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import com.lxj.xpopup.XPopup

/**
 * audioLength and audioPath preload an earlier clip. isTopicEdit switches the title strings, and a
 * false isShowTips hides the tag list and title. The constructor defaults isShowTips to false,
 * while show defaults it to true.
 */
class VoiceSignDialog(
    val activity: FragmentActivity,
    val audioLength: Int = 0,
    val audioPath: String? = null,
    var isTopicEdit: Boolean = false,
    var isShowTips: Boolean = false,
    val doAction: (EditInfoBean) -> Unit,
) : BottomPopupView(
    activity
) {
    lateinit var voiceTimeTv: TextView
    lateinit var tvTitle: TextView
    lateinit var llTopHint:LinearLayout
    lateinit var voiceTipsTv: TextView
    lateinit var cancelTv: TextView
    lateinit var recordButton: RecordButton
    lateinit var deleteIv: BLTextView
    lateinit var doneIv: TextView
    lateinit var voiceLottie: LottieAnimationView
    lateinit var tagTfl: TagFlowLayout
    /**
     * Set true on the first recording progress tick and cleared by delete. It decides whether
     * cancel asks to save or just closes.
     */
    var isEditing = false
    var stsAudioPath:String?=null
    /**
     * Whole seconds, truncated, so 2500 from the recording callback becomes 2. Only the recording
     * callback sets it, so a clip preloaded through audioLength leaves it at 0.
     */
    var recordingLength: Int = 0
    /**
     * Read from the recorder when recording stops. Delete clears it to null.
     */
    var localAudioPath:String?=null
    companion object {
        fun show(
            activity: FragmentActivity,
            audioLength: Int = 0,
            audioPath: String? = null,
            isTopicEdit: Boolean = false,
            isShowTips: Boolean = true,
            doAction: (EditInfoBean) -> Unit = {},
        ) {
            // Back, outside taps and drag are all disabled, so the dialog closes only through its
            // own buttons.
            XPopup.Builder(activity).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(VoiceSignDialog(activity, audioLength, audioPath, isTopicEdit, isShowTips, doAction))
                .show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
        initKtListener()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.voice_sign_layout
    }

    // Uploads the recorded audio and publishes the result; closes directly when nothing was recorded.
    private fun uploadFinished(){
        // A zero length covers both "nothing recorded" and clips under one second, since 999 /
        // 1000 truncates to 0.
        if (recordingLength==0){
            dismiss()
            return
        }
        // A null local path is passed on as an empty string rather than skipping the upload.
        OssUploader.uploadFileWithCallback(activity, "audio", localAudioPath?:"") { urlPath ->
            if (urlPath.isNotBlank()) {
                stsAudioPath=urlPath
                val editInfoBean = EditInfoBean(type = 5)
                editInfoBean.info=stsAudioPath
                editInfoBean.audioLength=recordingLength
                editInfoBean.audioLocalPath=localAudioPath
                // The bus post happens before doAction and dismiss, so bus listeners and the
                // caller both get the same bean.
                LiveEventBus.get<EditInfoBean>("EDIT_INFO_KEY").post(editInfoBean)
                doAction(editInfoBean)
                dismiss()
            } else {
                AppToast.show("因网络中断，请重新点击上传")
            }
        }
    }

    private fun initKtListener() {
        cancelTv.setClickListener {
            // While the button state is 2, cancel is refused. The toast is shown at the bottom,
            // raised by 203dp.
            if (recordButton.state == 2){
                AppToast.show(context.getString(R.string.voice_sign_playing_tip)){
                    setGravity(Gravity.BOTTOM,0,dp2px(203))
                }
                return@setClickListener
            }
            // Stopping first means the save prompt or dismissal never leaves recording or playback
            // running.
            recordButton.stop()
            if (!isEditing){
                dismiss()
                return@setClickListener
            }
            // In the confirm dialog, the cancel button discards the clip and closes the sheet.
            // Save goes through the normal upload path.
            BaseDialog.showConfirm(context, if (isTopicEdit) context.getString(R.string.voice_sign_save_topic_title) else
                context.getString(R.string.voice_sign_save_title)
            , context.getString(R.string.voice_sign_save_content),
                context.getString(R.string.cancel),
                context.getString(R.string.save), onCancel = {
                dismiss()
                }, onConfirm = {
                  uploadFinished()
                })
        }
        // Restores the initial look and clears the length and path, so a following done or cancel
        // sees nothing recorded.
        deleteIv.setClickListener {
            recordButton.stop()
            deleteIv.visibility=View.GONE
            doneIv.visibility=View.GONE
            voiceLottie.visibility=View.GONE
            recordButton.reset()
            voiceTimeTv.text="0s"
            voiceTipsTv.text="点击开始录制"
            isEditing=false
            recordingLength=0
            localAudioPath=null
        }
        // Stopping before uploading makes sure the stop callback has already stored
        // localAudioPath.
        doneIv.setClickListener {
            recordButton.stop()
            uploadFinished()
        }
    }

    private fun initView() {
        voiceTimeTv = findViewById(R.id.voiceTimeTv)
        voiceTipsTv = findViewById(R.id.voiceTipsTv)
        cancelTv = findViewById(R.id.cancelTv)
        recordButton = findViewById(R.id.recordButton)
        deleteIv = findViewById(R.id.deleteIv)
        doneIv = findViewById(R.id.doneIv)
        voiceLottie = findViewById(R.id.voiceLottie)
        tagTfl = findViewById(R.id.tagTfl)
        tvTitle = findViewById(R.id.tvTitle)
        llTopHint=findViewById(R.id.llTopHint)
        // The callback value is divided by 1000 and truncated, so the label only shows whole
        // seconds.
        recordButton.setOnRecording {
            recordingLength=(it / 1000).toInt()
            voiceTimeTv.text = "$recordingLength" + "s"
            isEditing=true
        }
        recordButton.setOnRecordStart {
            voiceTipsTv.text = "点击结束录制"
        }
        recordButton.setOnRecordStop {
            // The path comes from the shared recorder at stop time, not from the button.
            localAudioPath= AccessPolicy.audioRecorder().currentPath()
            voiceTipsTv.text = "点击播放预览"
            deleteIv.visibility=View.VISIBLE
            doneIv.visibility=View.VISIBLE
            recordButton.setImageResource(R.mipmap.play_icon)
        }
        recordButton.setOnPlaying {
            voiceTipsTv.text = "点击暂停播放"
        }
        recordButton.setOnPlayStop {
            voiceTipsTv.text = "点击播放预览"
        }
        // Preload an existing recording so it can be played back right away
        if (audioLength > 0 && audioPath != null) {
            // Puts the UI into the same preview layout the stop callback produces, using the given
            // path and length.
            voiceTipsTv.text = "点击播放预览"
            deleteIv.visibility=View.VISIBLE
            doneIv.visibility=View.VISIBLE
            voiceTimeTv.text = "$audioLength" + "s"
            recordButton.setAudioPath(audioPath)
            recordButton.state = 3
            recordButton.setImageResource(R.mipmap.play_icon)
        }
        if (isTopicEdit){
            tvTitle.text=context.getText(R.string.voice_sign_topic_title)
        }
        if (!isShowTips){
            tagTfl.visibility=View.GONE
            tvTitle.visibility=View.GONE
        }
    }


    @SuppressLint("NotifyDataSetChanged", "InflateParams")
    private fun initData() {
        // The sheet is passed in as the request owner. Tags stay empty until the config arrives,
        // then the adapter is set once.
        CommonConfigManager.requestUserConfig(this) { userConfig ->
            tagTfl.adapter = object : TagAdapter<String>(userConfig.audioGuideTipOption) {
                // Each tag view is inflated fresh, with white text on the tag background.
                override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                    val inflater = TagItemBinding.inflate(LayoutInflater.from(context))
                    inflater.tagTv.text = t
                    inflater.tagTv.setTextColor(Color.WHITE)
                    inflater.tagTv.setBackgroundResource(R.drawable.tag_bg)
                    return inflater.root
                }
            }
        }
    }
}
