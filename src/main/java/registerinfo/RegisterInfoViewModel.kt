/*
 * Holds the state for the page where a new user enters or edits profile info: submitting the
 * profile, requesting a phone verification code, fetching random nicknames and downloading a
 * third-party login avatar into the cache. Repository calls run through the base class's launch,
 * whose second lambda receives the response and pushes it into a ResultLiveData that the page
 * observes. The avatar download instead runs on the IO dispatcher and posts the local file path.
 * The isSubmitting flag makes editForNewUser ignore calls while one submission is pending.
 */
package registerinfo

import app.log.AnalyticsTracker
import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.CodeResponse
import com.garrovia.chat.common.net.entity.RandomNickname
import com.garrovia.chat.common.net.entity.UserBaseInfoResponse
import data.RegisterInfoRepository
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import network.HttpManager
import okhttp3.Request
import okio.sink
import unnamed.ResultLiveData
import util.FileUtils

/*
 输入、编辑用户信息页面
*/
class RegisterInfoViewModel : BaseViewModel() {

    val userInfo = ResultLiveData<UserBaseInfoResponse>()

    val nickname = MutableLiveData<String>()

    val avatar = MutableLiveData<String>()

    val randomNickname = ResultLiveData<RandomNickname>()

    val randomNicknameAlt = ResultLiveData<RandomNickname>()

    val avatarPath = MutableLiveData<String>()

    val sendCodeResult = ResultLiveData<CodeResponse>()

    /**
     * Created on first use, so a view model that never calls the server builds no repository.
     */
    val repository by lazy { RegisterInfoRepository() }

    /**
     * Set before the request and cleared only in the response callback.
     */
    var isSubmitting = false

    private val uploadSuccess = MutableLiveData<String>()

    private val uploadFailed = MutableLiveData<String>()

    fun getRandomNicknameResult() = randomNickname

    fun getRandomNicknameAltResult() = randomNicknameAlt

    fun getDownloadedAvatar() = avatarPath

    /** The uploaded avatar's URL. */
    fun getUploadSuccess() = uploadSuccess

    fun getUploadFailed() = uploadFailed

    fun downloadAvatar(activity: Activity, url: String) = downloadThirdLoginAvatar(activity, url)

    fun editForNewUser(
        nickname: String,
        avatar: String,
        sex: String,
        birthday: String,
        inviteCode: String = "",
        phone: String = "",
        code: String = "" // 选填
    ) {
        // A repeated call before the response arrives returns here, so a double tap sends nothing
        // extra.
        if (isSubmitting) return
        isSubmitting = true
        launch({
            repository.editForNewUser(
                nickname,
                avatar,
                sex,
                birthday,
                inviteCode,
                phone,
                code
            )
        }, {
            // Cleared before publishing, so an observer that reacts to a failure can submit again
            // straight away.
            isSubmitting = false
            userInfo.setValue(it)
            if (!it.isSuccess()) {
                // Failures also log an analytics event that carries the response code as text.
                AnalyticsTracker.onEvent(27, it.code.toString())
            }
        })
    }


    /**
     * 发送验证码
     * @param phone 手机号
     */
    fun sendCode(phone: String) {
        launch({
            repository.sendCode(phone)
        }, {
            // The result is published whether or not it succeeded; only the analytics event
            // differs between the two cases.
            sendCodeResult.setValue(it)
            if (!it.isSuccess()) {
                AnalyticsTracker.onEvent(32, it.code.toString())
            } else {
                AnalyticsTracker.onEvent(53)
            }
        })
    }

    /**
     * 下载三方登录图片
     */
    fun downloadThirdLoginAvatar(activity: Activity, url: String) {
        // Blocking network and file I/O run on the IO dispatcher, which is why the path is sent
        // with postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            var path: String? = null
            try {
                val cacheFile = File(activity.externalCacheDir.toString() + File.separator + "thirdLoadImg")
                if (!File(cacheFile.absolutePath).exists()) {
                    FileUtils.createDir(cacheFile.absolutePath)
                }
                // The file is named by the current time in milliseconds, as
                // thirdLoadImg/<millis>.jpg, so each download gets its own file.
                path = cacheFile.absolutePath + File.separator + System.currentTimeMillis() + ".jpg"
                val call = HttpManager.getInstance().getOkHttpClient()
                    .newCall(Request.Builder().url(url).build())
                // execute blocks this coroutine's thread, and use closes the response body and the
                // file sink even if copying throws.
                call.execute().body?.use { body ->
                    File(path).sink().use { sink ->
                        body.source().readAll(sink)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Reset so that the finally block posts nothing after an error.
                path = null
            } finally {
                // Only a finished download is posted; a failed one posts nothing.
                path?.let { avatarPath.postValue(it) }
            }
        }
    }

    /**
     * 随机昵称
     */
    fun getRandomNickname(type: Int) {
        launch(
            {
                repository.getRandomNickname(type)
            }, {
                // Type 2 goes to randomNickname and every other type, such as 1, goes to
                // randomNicknameAlt, so each caller observes its own LiveData.
                if (type == 2) {
                    randomNickname.setValue(it)
                } else {
                    randomNicknameAlt.setValue(it)
                }
            }
        )
    }
}
