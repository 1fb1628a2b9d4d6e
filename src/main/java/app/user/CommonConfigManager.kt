/*
 * Keeps app-wide configuration (app config, user config, province list, server domains, recharge
 * type) in a singleton, serving memory copies when present and otherwise fetching through
 * CommonConfigViewModel, which launches CommonConfigRepository calls via RequestLauncher. App and
 * user config are mirrored to MMKV by their property setters, so each non-null assignment,
 * including fallbacks read back from MMKV, rewrites the stored JSON. The user config is restored
 * from MMKV when the object is first touched. Failed network fetches of either config fall back to
 * the stored JSON before giving up. A failed service check triggers a remote domain reload that
 * swaps DomainConfig URLs and clears the HTTP cache for the old API host, and launch stages are
 * reported with a bundle of device identifiers.
 */
package app.user

import android.os.Build
import android.webkit.WebSettings
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import base.BaseRepository
import app.device.DeviceIdUtils
import app.domain.AppPrefs
import app.domain.DomainConfig
import app.http.HttpCacheManager
import app.api.ApiProvider
import app.ui.RequestLauncher
import app.util.AntiFraudInit
import app.util.DeviceInfo
import app.util.DomainLoader
import app.util.GreetingCallback
import app.util.HashUtils
import app.util.JsonMapper
import app.util.MmkvUtil
import app.util.SpUtil
import app.util.WatchManUtil
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.AppConfigBean
import com.garrovia.chat.common.net.entity.DeviceRequest
import com.garrovia.chat.common.net.entity.DeviceResponse
import com.garrovia.chat.common.net.entity.HttpDomainBean
import com.garrovia.chat.common.net.entity.ProvinceBean
import com.garrovia.chat.common.net.entity.RechargeType
import com.garrovia.chat.common.net.entity.UserConfigBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random
import java.net.URLEncoder

/**
 * 应用公共配置管理器
 * 负责统一管理应用启动时以及全局可复用的配置数据
 */
object CommonConfigManager {

    /**
     * 应用启动阶段定义
     */
    enum class LaunchStage(val type: Int) {
        /**
         * The numeric type, not the enum name, is what notifyLaunchStage sends to the server.
         */
        IDFA(-1), START(1), AUTHORIZE(2), HOME(3)
    }

    // 公共配置 ViewModel
    val viewModel: CommonConfigViewModel by lazy {
        CommonConfigViewModel()
    }

    /**
     * Memory copy of the user config; the setter persists each non-null value under
     * BASE_USER_CONFIG_BEAN-1.1, the same key that init and the failure fallback read.
     */
    private var userConfig: UserConfigBean? = null
        set(value) {
            field = value
            saveUserConfig()
        }

    /**
     * The JVM getter is renamed because the explicit getAppConfig() function below would otherwise
     * clash with the property's generated getter. Each non-null assignment is saved to MMKV.
     */
    @get:JvmName("appConfigValue")
    var appConfig: AppConfigBean? = null
        set(value) {
            field = value
            saveAppConfig()
        }

    /**
     * Held only in memory: a failed fetch leaves it null, so the next requestProvinceList call
     * goes to the network again.
     */
    private var provinceList: List<ProvinceBean>? = null

    /**
     * Set to true by checkS when the service check fails; other code reads it through
     * isForceDomainRefresh.
     */
    private var forceDomainRefresh: Boolean = false

    // 设备标识：为空时从本地读取，本地没有则生成新值，并写回本地
    var pushDeviceToken: String = ""
        get() {
            // The field starts empty, so the first read fills it from SpUtil. The seed is computed
            // on every such read even when a stored token exists, since it is the default
            // argument. Writing back synchronously keeps a freshly generated seed for later
            // launches.
            if (field.isBlank()) {
                val token = SpUtil.helper.getString("PUSH_DEVICE_TOKEN", createDeviceSeed())
                    ?: ""
                field = token
                SpUtil.helper.putStringSync("PUSH_DEVICE_TOKEN", token)
            }
            return field
        }

    // User Agent 字符串
    val ua by lazy {
        // Computed once on first access, URL-encoded with UTF-8, and then reused for every device
        // report.
        URLEncoder.encode(WebSettings.getDefaultUserAgent(BaseApplication.instance), "utf-8")
    }

    /**
     * Runs on first access to the object. Assigning through the setter writes the parsed value
     * straight back under the same key. App config is not restored here; loadCachedAppConfig reads
     * it on demand.
     */
    init {
        // 加载本地用户配置
        val cachedUserConfig = MmkvUtil.getString("BASE_USER_CONFIG_BEAN-1.1", "")
        if (cachedUserConfig.isNullOrEmpty().not()) {
            userConfig = JsonMapper.plainGson.fromJson(cachedUserConfig, UserConfigBean::class.java)
        }
    }

    /**
     * Both save methods skip null, so the MMKV copy survives a null assignment and stays available
     * to the failure fallbacks.
     */
    fun saveAppConfig() {
        if (appConfig == null) return
        MmkvUtil.putString("BASE_APP_CONFIG_BEAN-1.0", JsonMapper.plainGson.toJson(appConfig))
    }

    fun saveUserConfig() {
        if (userConfig == null) return
        MmkvUtil.putString("BASE_USER_CONFIG_BEAN-1.1", JsonMapper.plainGson.toJson(userConfig))
    }

    // 创建设备特征种子值
    private fun createDeviceSeed(): String {
        val sb = StringBuilder()
        // Six digits, each 0 to 8 because nextInt's bound is exclusive. For example, 305182 gives
        // the hashed input <fingerprint>-<currentMillis>-305182, so calls in different
        // milliseconds differ even on the same device.
        for (i in 0..5) {
            sb.append(Random.nextInt(9))
        }
        val randomString = sb.toString()
        return HashUtils.md5(Build.FINGERPRINT + "-" + System.currentTimeMillis() + "-" + randomString)
    }

    /**
     * 获取缓存中的 AppConfig
     */
    fun loadCachedAppConfig(): AppConfigBean? {
        // Reads the key that saveAppConfig writes, but does not assign appConfig, so the memory
        // copy stays as it was.
        val cache = MmkvUtil.getString("BASE_APP_CONFIG_BEAN-1.0", null)
        if (cache.isNullOrEmpty()) return null
        return JsonMapper.plainGson.fromJson(cache, AppConfigBean::class.java)
    }

    /**
     * 获取应用配置
     */
    suspend fun fetchAppConfig(
        scope: CoroutineScope = viewModel.viewModelScope,
        isRefresh: Boolean = false
    ): AppConfigBean? = suspendCoroutine { continuation ->
        requestAppConfig(scope, isRefresh, { continuation.resume(null) }) { continuation.resume(it) }
    }

    /**
     * 请求应用配置
     */
    fun requestAppConfig(
        scope: CoroutineScope = viewModel.viewModelScope,
        isRefresh: Boolean = false,
        onFailed: () -> Unit = {},
        onLoaded: (AppConfigBean) -> Unit
    ) {
        // With isRefresh false, a memory copy short-circuits the request. fetchAppConfig wraps
        // this method and resumes with null whenever onFailed runs.
        if (isRefresh.not()) {
            if (appConfig != null) {
                // The memory copy is returned without any network call. If the scope is no longer
                // active, onFailed runs instead and the request is still not sent.
                if (scope.isActive) {
                    onLoaded.invoke(appConfig!!)
                } else onFailed()
                return
            }
        }
        // Reached when isRefresh is true or nothing is in memory. The ViewModel stores the result
        // in appConfig and falls back to the MMKV copy on failure.
        viewModel.getAppConfig(scope, onLoaded, onFailed)
    }

    /**
     * 请求省份列表
     */
    fun requestProvinceList(
        scope: CoroutineScope = viewModel.viewModelScope,
        onLoaded: (List<ProvinceBean>) -> Unit
    ) {
        // Only memory is checked, because province data is never persisted.
        if (provinceList != null) {
            onLoaded.invoke(provinceList!!)
        } else {
            viewModel.getProvinceList(scope, onLoaded)
        }
    }

    /**
     * 获取用户配置
     */
    fun requestUserConfig(
        lifecycleOwner: LifecycleOwner,
        onLoaded: (UserConfigBean) -> Unit
    ) {
        // The memory copy may come from init's MMKV restore, so it can be left over from an
        // earlier launch. The network path runs in the owner's lifecycleScope.
        if (userConfig != null) {
            onLoaded.invoke(userConfig!!)
        } else {
            viewModel.getUserConfig(lifecycleOwner.lifecycleScope, onLoaded)
        }
    }

    /**
     * 预加载配置数据
     */
    fun preloadConfigs() {
        // Both requests start without waiting for each other. Because the callbacks are empty,
        // their only effect is the setters storing and saving the results.
        viewModel.getAppConfig(onLoaded = { })
        viewModel.getUserConfig(onLoaded = { })
    }

    /**
     * 加载用户配置
     */
    fun loadUserConfig(onLoaded: (UserConfigBean) -> Unit = {}) {
        // Unlike requestUserConfig, this always goes to the network and falls back to the MMKV
        // copy on failure.
        viewModel.getUserConfig(onLoaded = onLoaded)
    }

    /**
     * 设置强制刷新域名标记
     */
    fun setForceDomainRefresh(refresh: Boolean) {
        forceDomainRefresh = refresh
    }

    /**
     * 检测当前服务可用性，不可用时重新拉取域名配置
     */
    fun checkS(result: () -> Unit) {
        // Uses a fresh Main-dispatcher scope not bound to any lifecycle. Either way result runs:
        // directly on success, or after fetchDomainConfig, which calls it on every path.
        RequestLauncher.launch(
            CoroutineScope(Dispatchers.Main),
            { viewModel.repository.checkService() },
            {
                if (it.isSuccess) {
                    result.invoke()
                } else {
                    // The flag is raised before the domain reload starts, so readers see it even
                    // if the reload fails.
                    setForceDomainRefresh(true)
                    fetchDomainConfig(DomainConfig.domainConfigUrl, result)
                }
            }
        )
    }

    /**
     * 获取 AppConfig Bean
     */
    fun getAppConfig(): AppConfigBean? = appConfig

    /** The app config a login needs (its amode), from memory or the server. */
    fun checkLoginAppConfig(onAllow: (AppConfigBean) -> Unit) = requestAppConfig(onLoaded = onAllow)

    /**
     * 从远端获取域名配置
     */
    fun fetchDomainConfig(url: String, result: () -> Unit) {
        DomainLoader.fetch(url, object : GreetingCallback {
            override fun onSuccess(json: String) {
                // Every branch below, including parse errors and the error callback, ends by
                // calling result, so callers continue whether or not the domains changed.
                if (json.isNotEmpty()) {
                    try {
                        val domainBean = JsonMapper.plainGson.fromJson(json, HttpDomainBean::class.java)
                        // Both URLs must be non-empty. h5Url is not checked and may be replaced
                        // with an empty value.
                        if (domainBean.apiUrl.isNotEmpty() && domainBean.socketUrl.isNotEmpty()) {
                            // For example, if only apiUrl differs, all three fields are still
                            // overwritten together and the cache is cleared for the old API host.
                            if (domainBean.socketUrl != DomainConfig.socketUrl ||
                                domainBean.apiUrl != DomainConfig.apiUrl ||
                                domainBean.h5Url != DomainConfig.h5Url
                            ) {
                                // Captured before the overwrite so the cache clear targets the
                                // previous host.
                                val oldApiUrl = DomainConfig.apiUrl
                                DomainConfig.socketUrl = domainBean.socketUrl
                                DomainConfig.apiUrl = domainBean.apiUrl
                                DomainConfig.h5Url = domainBean.h5Url
                                HttpCacheManager.instance.clear(oldApiUrl)
                            }
                        }
                        result.invoke()
                    } catch (e: Exception) {
                        result.invoke()
                    }
                } else {
                    result.invoke()
                }
            }

            override fun error(error: String) {
                result.invoke()
            }
        })
    }

    fun isForceDomainRefresh(): Boolean = forceDomainRefresh

    /**
     * 拉取充值配置
     */
    fun fetchRechargeType(result: (RechargeType) -> Unit) = getRechargeType(result)

    /**
     * On failure, result receives RechargeType(1). A success with null data calls nothing.
     */
    fun getRechargeType(result: (RechargeType) -> Unit) {
        RequestLauncher.launch(
            CoroutineScope(Dispatchers.Main),
            { viewModel.repository.getChargeType() },
            {
                if (it.isSuccess) {
                    val data = it.data
                    if (data != null) {
                        result.invoke(data)
                    }
                } else {
                    result.invoke(RechargeType(1))
                }
            }
        )
    }

    /**
     * 上报设备状态信息
     */
    fun notifyLaunchStage(type: LaunchStage) {
        // Nothing waits for or reads the report's response.
        viewModel.pushDeviceInfo(type.type)
    }

    /**
     * 获取应用配置
     */
    fun fetchAppConfigSilently() {
        // Always goes to the network, whatever the memory copy holds. The empty callback means
        // only the setter's save has an effect.
        viewModel.getAppConfig(onLoaded = { })
    }

    /**
     * 公共配置的异步处理逻辑
     */
    class CommonConfigViewModel : BaseViewModel() {

        // 仓库对象
        val repository: CommonConfigRepository by lazy {
            CommonConfigRepository()
        }

        /**
         * 获取 AppConfig 配置信息
         */
        fun getAppConfig(
            scope: CoroutineScope = viewModel.viewModelScope,
            onLoaded: (AppConfigBean) -> Unit,
            onFailed: () -> Unit = {}
        ) {
            RequestLauncher.launch(
                scope,
                { repository.getAppConfig() },
                {
                    if (it.isSuccess) {
                        // Assigned before the null check, so a successful response without data
                        // sets the memory copy to null while MMKV keeps the previous JSON.
                        appConfig = it.data
                        val data = it.data
                        if (data != null) {
                            onLoaded.invoke(data)
                        } else onFailed()
                    } else {
                        // When the request fails, the last saved config is used. If nothing is
                        // saved, onFailed is called instead.
                        val cachedConfig = MmkvUtil.getString("BASE_APP_CONFIG_BEAN-1.0", null)
                        if (!cachedConfig.isNullOrBlank()) {
                            // Assigning here saves the same JSON again through the setter.
                            appConfig = JsonMapper.plainGson.fromJson(cachedConfig, AppConfigBean::class.java)
                            appConfig?.let { onLoaded.invoke(it) }
                        } else onFailed()
                    }
                }
            )
        }

        /**
         * 获取省份列表信息
         */
        fun getProvinceList(
            scope: CoroutineScope = viewModel.viewModelScope,
            onLoaded: (List<ProvinceBean>) -> Unit
        ) {
            RequestLauncher.launch(
                scope,
                { repository.getProvinceList() },
                {
                    if (it.isSuccess) {
                        // On failure nothing happens: onLoaded is not called and provinceList
                        // keeps its previous value.
                        provinceList = it.data
                        val data = it.data
                        if (data != null) {
                            onLoaded.invoke(data)
                        }
                    }
                }
            )
        }

        /**
         * 获取用户常规配置信息
         */
        fun getUserConfig(
            scope: CoroutineScope = viewModel.viewModelScope,
            onLoaded: (UserConfigBean) -> Unit
        ) {
            RequestLauncher.launch(
                scope,
                { repository.getUserConfig() },
                {
                    if (it.isSuccess) {
                        // Same pattern as getAppConfig, but with no onFailed. When the request
                        // fails and nothing is stored, onLoaded is never called.
                        userConfig = it.data
                        val data = it.data
                        if (data != null) {
                            onLoaded.invoke(data)
                        }
                    } else {
                        val cachedConfig = MmkvUtil.getString("BASE_USER_CONFIG_BEAN-1.1", null)
                        if (!cachedConfig.isNullOrBlank()) {
                            userConfig = JsonMapper.plainGson.fromJson(cachedConfig, UserConfigBean::class.java)
                            userConfig?.let { onLoaded.invoke(it) }
                        }
                    }
                }
            )
        }

        /**
         * 上报设备信息
         */
        fun pushDeviceInfo(type: Int) {
            // Each call creates a new Main scope, independent of viewModelScope.
            CoroutineScope(Dispatchers.Main).launch {
                repository.pushDeviceInfo(type)
            }.start()
        }
    }

    /**
     * 公共配置的网络请求实现
     */
    class CommonConfigRepository : BaseRepository() {

        /**
         * 检测服务可用性
         */
        suspend fun checkService(): ApiResponse<Any> {
            // Loading and error UI are turned off for this probe, while the other requests use
            // request's defaults.
            return request(showLoading = false, showError = false) {
                ApiProvider.serviceApi.checkService()
            }
        }

        /**
         * 获取 AppConfig 配置信息
         */
        suspend fun getAppConfig(): ApiResponse<AppConfigBean> {
            return request {
                // The IMEI and OAID are sent as arguments with every app-config fetch.
                ApiProvider.miscApi.getAppConfig(
                    DeviceIdUtils.getIMEI(BaseApplication.instance),
                    WatchManUtil.getOaid()
                )
            }
        }

        /**
         * 获取充值类型
         */
        suspend fun getChargeType(): ApiResponse<RechargeType> {
            return request {
                ApiProvider.miscApi.getPayChannel()
            }
        }

        /**
         * 获取省份列表信息
         */
        suspend fun getProvinceList(): ApiResponse<List<ProvinceBean>> {
            return request {
                ApiProvider.miscApi.getRegionList()
            }
        }

        /**
         * 获取用户常规配置信息
         */
        suspend fun getUserConfig(): ApiResponse<UserConfigBean> {
            return request {
                ApiProvider.miscApi.getGeneralSettings()
            }
        }

        /**
         * 上报设备特征信息
         */
        suspend fun pushDeviceInfo(type: Int): ApiResponse<DeviceResponse> {
            return request {
                // Every identifier below is read only after this 2000 ms delay, inside the request
                // block.
                delay(2000)
                val deviceRequest = DeviceRequest()
                // Reading pushDeviceToken may generate and persist a new seed on first use.
                deviceRequest.deviceToken = pushDeviceToken
                deviceRequest.oaid = WatchManUtil.getOaid() ?: ""
                deviceRequest.type = type
                deviceRequest.device3 = AppPrefs.getDeviceId() ?: ""
                deviceRequest.model = Build.MODEL
                deviceRequest.fingerprint = Build.FINGERPRINT
                deviceRequest.ua = ua
                deviceRequest.device2 = AppPrefs.getUmDeviceId() ?: ""
                deviceRequest.yidun_token = WatchManUtil.getWatchManToken()
                deviceRequest.androidId = DeviceInfo.getAndroidId(BaseApplication.instance)
                deviceRequest.imei = DeviceIdUtils.getIMEI(BaseApplication.instance)
                deviceRequest.shumeiDevice = AntiFraudInit.getDeviceId() ?: ""
                ApiProvider.miscApi.gatherDevice(deviceRequest)
            }
        }
    }
}
