/*
 * Caches device identifiers, the distribution channel and the protocol-agreement flag, backed by
 * SpUtil or MmkvUtil storage. Getters check the in-memory field first, then storage, then a fresh
 * source, and write what they find back through the matching setter so that later reads are served
 * from memory. marketChannel is computed once, when the object is first used. getChannel is a
 * separate, lazily read value that setChannel can override.
 */
package app.domain

import app.util.DeviceInfo
import app.util.HashUtils
import app.util.MmkvUtil
import app.util.SpUtil
import com.bytedance.hume.readapk.HumeSDK
import com.garrovia.chat.common.base.BaseApplication
import com.tencent.vasdolly.helper.ChannelReaderUtil
import com.umeng.commonsdk.UMConfigure

object AppPrefs {

    /**
     * In the getters below, an empty string counts as unset, just like null.
     */
    private var deviceId: String? = ""
    private var oaid: String? = ""
    private var channel: String? = null
    private var umDeviceId: String? = ""
    private var umId: String? = ""

    // Takes the channel from HumeSDK first, then the stored one, then the packaged one,
    // which is stored unless it is the default "guanbao".
    private var marketChannel: String = BaseApplication.instance.let {
        val channelId = HumeSDK.getChannel(it)
        if (channelId.isNullOrEmpty()) {
            if (SpUtil.helper.getString("CHANNEL_KEY_PP", null) != null) {
                SpUtil.helper.getString("CHANNEL_KEY_PP", "guanbao") ?: "guanbao"
            } else {
                val packagedChannel = readChannel()
                if ("guanbao" != packagedChannel) {
                    SpUtil.helper.putStringSync("CHANNEL_KEY_PP", packagedChannel)
                }
                packagedChannel
            }
        } else {
            channelId
        }
    }

    fun readChannel(): String {
        return ChannelReaderUtil.getChannel(BaseApplication.instance).takeIf { !it.isNullOrEmpty() }
            ?: "guanbao"
    }

    fun getDeviceId(): String? {
        // The order is memory, then a non-empty stored DEVICE_KEY, then a hash of
        // DeviceInfo.getBuildSummary used as the read default; each fallback result is cached and
        // persisted through setDeviceId.
        return deviceId.takeIf { !it.isNullOrEmpty() }
            ?: SpUtil.helper.getString("DEVICE_KEY", "").takeIf { !it.isNullOrEmpty() }?.apply {
                setDeviceId(this)
            }
            ?: SpUtil.helper.getString(
                "DEVICE_KEY",
                HashUtils.helper.hash(DeviceInfo.getBuildSummary(BaseApplication.instance))
            ).apply {
                setDeviceId(this)
            }
    }

    fun getOaid(): String? {
        // A non-empty value in memory wins; otherwise the MMKV value, or an empty string if none
        // is stored, is written back to memory and MMKV.
        return oaid.takeIf { !it.isNullOrEmpty() }
            ?: MmkvUtil.getString("OAID_KEY", "").apply { setOaid(this) }
    }

    fun getChannel(): String? {
        // Read once from the packaged channel unless setChannel has already stored a non-null
        // value; unlike marketChannel, this path consults neither HumeSDK nor the stored channel.
        if (channel == null) {
            channel = readChannel()
        }
        return channel
    }

    /**
     * The UM SDK id is persisted only when non-empty. If it is empty, the stored UM_DEVICE_KEY value
     * replaces it in memory and storage.
     */
    fun getUmDeviceId(): String? {
        return umDeviceId.takeIf { !it.isNullOrEmpty() }
            ?: fetchUmId().takeIf { !it.isNullOrEmpty() }?.apply { setUmDeviceId(this) }
            ?: SpUtil.helper.getString("UM_DEVICE_KEY", "").apply { setUmDeviceId(this) }
    }

    fun getUmId(): String? {
        // Reflects only what setUmId stored; the value is neither persisted nor fetched.
        return umId
    }

    fun fetchUmId(): String? {
        return UMConfigure.getUMIDString(BaseApplication.instance)
    }

    fun getMarketChannel(): String {
        return marketChannel
    }

    fun isAgreeProtocol(): Boolean {
        // The key is a prefix joined to a fixed suffix; changing the suffix makes every install
        // read false again until agreement is stored under the new key.
        return MmkvUtil.getBoolean("IS_AGREE_PROTOCOL_KEY_" + "230511", false)
    }

    fun isHuawei(): Boolean {
        return "huawei" == marketChannel
    }

    fun isGuanbao(): Boolean {
        return "guanbao" == marketChannel
    }

    fun setAgreeProtocol(v: Boolean) {
        MmkvUtil.putBoolean("IS_AGREE_PROTOCOL_KEY_" + "230511", v)
    }

    fun setDeviceId(v: String?) {
        deviceId = v
        SpUtil.helper.putStringSync("DEVICE_KEY", v)
    }

    fun setOaid(v: String?) {
        oaid = v
        MmkvUtil.putString("OAID_KEY", v)
    }

    fun setUmDeviceId(v: String?) {
        umDeviceId = v
        SpUtil.helper.putStringSync("UM_DEVICE_KEY", v)
    }

    fun setUmId(v: String?) {
        umId = v
    }

    fun setChannel(v: String?) {
        channel = v
    }
}
