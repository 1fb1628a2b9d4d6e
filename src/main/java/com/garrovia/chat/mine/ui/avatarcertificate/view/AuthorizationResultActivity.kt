/*
 * Shows the outcome of an avatar certification passed in the launching intent and lets the user
 * act on it. initView reads the VerifyResultBean and applyAuditState switches the screen between
 * passed and failed layouts. The confirm button either launches an entry screen or opens the
 * gallery, and a picked image is shown, uploaded and sent to AuthorizationViewModel. Face checks
 * go through two SDKs, each ending in a view-model call, and the passedState observer flips the
 * screen to passed. UserManager.instance.initialized is set true before a ZIMFacade check and
 * cleared on its result and in onDestroy.
 */
package com.garrovia.chat.mine.ui.avatarcertificate.view

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.face.api.ZIMFacadeBuilder
import com.alipay.face.api.ZIMResponse
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.dialog.BasePermissionRefusedDialog
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.RealPeopleCertifyInfoResponse
import com.garrovia.chat.common.net.entity.VerifyResultBean
import com.garrovia.chat.common.util.AppToast
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import databinding.ActivityAuthorizationResultBinding
import app.log.LogUtil as Logger
import manager.FaceSdkSession
import manager.FaceVerifyGuard
import app.user.MediaPicker
import app.user.OssUploader
import app.user.PickPhotoBean
import app.user.RouterManager
import app.user.UserManager
import app.user.WebNavigator
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import resource.R
import app.ui.PermissionRequester
import app.ui.setClickListener as clickInterval
import app.ui.getColorCompat
import app.ui.sp2px
import app.util.PermissionSettings
import app.util.PermissionUtil
import viewmodel.AuthorizationViewModel

@Deprecated("更换为腾讯认证，先废弃")
@Route(path = "/authorization/result")
class AuthorizationResultActivity : BaseActivity<ActivityAuthorizationResultBinding>() {
   /**
    * Read from the "INFO_KEY" extra in initView; auditState 1 means passed, and any other value,
    * including null, is treated as not passed.
    */
   var verifyResult: VerifyResultBean? = null
   /**
    * Stays false until passedState reports success; until then onBackPressed asks for confirmation
    * instead of finishing.
    */
   var exitAllowed = false
   val viewModel: AuthorizationViewModel by viewModels()
   val pictureSelector by lazy {
      MediaPicker()
   }

   /**
    * With auditState 1 the button means continue and launches entry 12; otherwise it opens the
    * gallery with compression on, and the result arrives through pictureSelector.resultLiveData.
    */
   private fun handleAvatarClick(activity: AuthorizationResultActivity, view: View) {
      if (verifyResult?.auditState == 1) {
         RouterManager.launchEntry(12)
      } else {
         pictureSelector.openGallery(activity, true, isCompress = true)
      }
   }

   /**
    * Only the first picked item is used. The compressed path is preferred when present, and the
    * local image is shown before the upload finishes, so the preview does not wait for the
    * network.
    */
   private fun onPictureSelected(activity: AuthorizationResultActivity, bean: PickPhotoBean) {
      val selected = bean.mediaList[0]
      val selectedPath = if (selected.isCompressed) selected.compressPath else selected.realPath
      binding.ivAvatar.loadImage(selectedPath)
      // Only the uploaded path, not the local one, is passed to updateAvatar; a success is
      // reported by avatarChangedState.
      OssUploader.uploadImage(
         activity,
         "avatar",
         selectedPath
      ) { uploadedPath ->
         viewModel.updateAvatar(uploadedPath)
      }
   }

   /**
    * Both branches send the same certifyId to verifyCertify, so code 1000 only changes the log
    * line; the server call decides the outcome. Nothing is sent when verifyResult or its certifyId
    * is null.
    */
   private fun onFaceVerifyResult(activity: AuthorizationResultActivity, result: ZIMResponse): Boolean {
      // Clears the flag set in startFaceVerify once the SDK has answered.
      UserManager.instance.initialized = false
      if (1000 == result.code) {
         Logger.d("AliyunFace", "认证成功。")
         activity.verifyResult?.certifyId?.let { activity.viewModel.verifyCertify(it) }
      } else {
         Logger.d("AliyunFace", "认证失败。")
         activity.verifyResult?.certifyId?.let { activity.viewModel.verifyCertify(it) }
      }
      return true
   }

   private fun startFaceVerify() {
      // Set before the SDK takes over and cleared in onFaceVerifyResult or onDestroy, whichever
      // comes first.
      UserManager.instance.initialized = true
      FaceVerifyGuard.prepareVerify(this)
      FaceSdkSession.enable(this)
      ZIMFacadeBuilder.create(this)
         .verify(
            verifyResult?.certifyId,
            true,
            null,
         ) { onFaceVerifyResult(this, it) }
   }

   /**
    * Starts the ZIMFacade check only if camera access is granted; a refusal shows a dialog that
    * leads to the app settings.
    */
   private fun requestCameraPermission() {
      val requester = XXPermissions.with(this).permission(Manifest.permission.CAMERA)
      PermissionRequester.request(requester) { _, allGranted ->
         if (allGranted) {
            startFaceVerify()
         } else {
            showPermissionDialog(getString(R.string.request_camera_refuse_hint), R.mipmap.ic_permission_camera)
         }
      }
      // Called right after the request is started, so the tips show while the system prompt is
      // pending.
      PermissionUtil.showPermissionTips(this, Manifest.permission.CAMERA)
   }

   /**
    * Writes avatarStatus (1 or 0) onto the cached user info so other screens see the result
    * without a reload. Runs from initView and again after passedState succeeds.
    */
   private fun applyAuditState() {
      if (verifyResult?.auditState == 1) {
         UserManager.instance.getUserInfo()?.avatarStatus = 1
         binding.titleBar.setTitle(getString(R.string.avatar_certify_passed))
         binding.passedTitle.isVisible = true
         binding.passedHint.isVisible = true
         binding.tvConfirm.text = getString(R.string.avatar_certify_passed_action)
         binding.failedHint.isVisible = false
         binding.tvPrivilegeHint.isVisible = false
      } else {
         UserManager.instance.getUserInfo()?.avatarStatus = 0
         binding.titleBar.setTitle(getString(R.string.avatar_certify_failed))
         // The failed branch changes only the title and the link, and leaves view visibility as
         // the layout sets it.
         setupContactLink()
      }
   }

   /**
    * The resource text must contain the keyword. If it does not, indexOf gives -1 and setSpan
    * rejects the range.
    */
   private fun setupContactLink() {
      val fullText = getString(R.string.change_avatar_privilege_hint)
      val keyword = "联系客服"
      val keywordStart = fullText.indexOf(keyword)
      binding.tvPrivilegeHint.text = SpannableStringBuilder(fullText).apply {
         setSpan(
            object : ClickableSpan() {
               override fun updateDrawState(textPaint: TextPaint) {
                  super.updateDrawState(textPaint)
                  textPaint.isUnderlineText = true
                  // 14 is in sp, converted to pixels so the link follows the user's font scale.
                  textPaint.textSize = 14.sp2px().toFloat()
                  textPaint.color = getColorCompat(R.color.customer_service_link)
                  textPaint.typeface = Typeface.DEFAULT_BOLD
               }

               override fun onClick(widget: View) {
                  WebNavigator.openCustomerService()
               }
            },
            keywordStart,
            keywordStart + keyword.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
         )
      }
      // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and
      // onClick would never run.
      binding.tvPrivilegeHint.movementMethod = LinkMovementMethod.getInstance()
   }

   private fun showPermissionDialog(content: String, imageRes: Int) {
      val fragment = BasePermissionRefusedDialog(
         this,
         content,
         imageRes,
      ) {
         PermissionSettings.openAppSettings(this)
      }
      XPopup.Builder(this).asCustom(fragment).show()
   }

   /**
    * Fields of a null info pass on as nulls. After login succeeds the verification runs, and when
    * it ends verifyRealPeople is called with agreementNo (empty if null) whatever the result. The
    * SDK is released on both the success and the failure path.
    */
   private fun startRealPeopleVerify(info: RealPeopleCertifyInfoResponse?) {
      val bundle = Bundle()
      val wbSdkInputData = WbCloudFaceVerifySdk.InputData(
         info?.faceId,
         info?.agreementNo,
         info?.openApiAppId,
         info?.openApiAppVersion,
         info?.openApiNonce,
         info?.openApiUserId,
         info?.openApiSign,
         FaceVerifyStatus.Mode.GRADE,
         info?.keyLicence,
      )
      bundle.putSerializable("inputData", wbSdkInputData)
      bundle.putBoolean("isEnableLog", false)
      WbCloudFaceVerifySdk.getInstance()
         .initSdk(this,
            bundle,
            object : WbCloudFaceVerifyLoginListener {
               override fun onLoginSuccess() {
                  WbCloudFaceVerifySdk.getInstance()
                     .startWbFaceVerifySdk(this@AuthorizationResultActivity) { result: WbFaceVerifyResult ->
                        viewModel.verifyRealPeople(info?.agreementNo.orEmpty())
                        WbCloudFaceVerifySdk.getInstance().release()
                     }
               }

               override fun onLoginFailed(err: WbFaceError?) {
                  // The nullable equals yields false for a null error or domain, so those cases
                  // take the general login-failure message.
                  if (err?.domain.equals("WBFaceErrorDomainParams")) {
                     AppToast.show("传入参数有误！" + err?.desc)
                  } else {
                     AppToast.show("登录刷脸sdk失败！" + err?.desc)
                  }
                  WbCloudFaceVerifySdk.getInstance().release()
               }
            })
   }

   override fun initView() {
      verifyResult = intent.getParcelableExtra("INFO_KEY")
      binding.ivAvatar.loadImage(UserManager.instance.getUserInfo()?.avatar)
      applyAuditState()
   }

   override fun initListeners() {
      // The title-bar back button goes through onBackPressed, so it gets the same confirmation as
      // the system back key.
      binding.titleBar.setIvBackClick {
         onBackPressed()
      }
      binding.tvConfirm.clickInterval { view -> handleAvatarClick(this, view) }
      // A successful verification sets auditState to 1 locally and redraws, so the screen turns to
      // passed without reloading the intent data.
      viewModel.passedState().observeState(this) {
         onSuccess {
            exitAllowed = true
            verifyResult?.auditState = 1
            applyAuditState()
         }
      }
      viewModel.avatarChangedState().observeState(this) {
         onSuccess {
            AppToast.show("头像更换成功")
            // Reloads the user info so the cached avatar matches the upload.
            viewModel.refreshUserInfo()
         }
      }
      pictureSelector.resultLiveData.observe(this) { onPictureSelected(this, it) }
   }

   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)
      // The picker only learns the gallery result through this call, so removing it would stop
      // resultLiveData from firing.
      pictureSelector.setActivityResult(requestCode, resultCode, data)
   }

   /**
    * Leaving before success asks first; confirm finishes the screen and cancel only closes the
    * dialog.
    */
   override fun onBackPressed() {
      if (exitAllowed) {
         finish()
      } else {
         BaseDialog.show(this,
            title = "",
            content = getString(R.string.give_up_privilege_hint),
            confirm = getString(R.string.quit),
            cancel = getString(R.string.i_want_privilege),
            onConfirm = { finish() },
            onCancel = {})
      }
   }

   override fun onDestroy() {
      // Resets the flag in case the activity is destroyed while a face check is still pending.
      UserManager.instance.initialized = false
      super.onDestroy()
   }

   override fun createBinding(): ActivityAuthorizationResultBinding {
      return ActivityAuthorizationResultBinding.inflate(layoutInflater)
   }

   override fun initData() {
   }
}
