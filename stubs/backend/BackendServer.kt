// Stands in for the app's backend (the HTTP API behind app.api.*), an outside server that can't be
// had here: an okhttp MockWebServer on loopback whose dispatcher answers the app's API paths from
// in-memory state, each answer in the app's envelope {"code", "msg", "data"}. A test starts it,
// puts start()'s URL into app.domain.DomainConfig.apiUrl, and plays the outside world through the
// plain methods below (the SMS code "sent", an order paid, another user). What the server sends over IM
// (call notices, common phrases) goes through the IM stand-in (com.tencent.imsdk.v2).
package backend

import android.os.Handler
import android.os.Looper
import com.squareup.moshi.Moshi
import com.tencent.imsdk.v2.V2TIMManager
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.net.InetAddress
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BackendServer {

    /** A refused call: answered with this code and message in the envelope. */
    private class Fail(val code: Int, msg: String) : Exception(msg)

    private val server = MockWebServer()
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val random = SecureRandom()
    private val lock = Any()
    private var baseUrl = ""
    private val routes = HashMap<String, Call.() -> Any?>()

    /** Length of the SMS codes made at the send-code paths: 4, what LoginInputCodeActivity (the main phone login) takes. */
    var smsCodeLength = 4

    /** The IM app id of the server's IM account (/tecent/usersig): the same as the app's setting, AppConfig.appId. */
    val imAppId = 1400000001

    /** Diamonds a greet (/gift/greet) costs the greeter: the operators' setting, 0 (free) unless a test sets it. */
    var greetPrice = 0L

    // ---- state ----
    private val users = LinkedHashMap<String, User>()
    private val smsCodes = HashMap<String, String>()
    private val feeds = LinkedHashMap<Int, Feed>()
    private val comments = LinkedHashMap<Int, Comment>()
    private val praises = ArrayList<Praise>()
    private val follows = LinkedHashMap<Pair<String, String>, Int>() // (follower, followed) -> record id
    private val rooms = LinkedHashMap<String, Room>()
    private val orders = LinkedHashMap<String, Order>()
    private val greets = HashSet<Pair<String, String>>()
    private val reports = ArrayList<Map<String, Any?>>() // the /app/report bodies, with the reporter's uid
    private val uploads = LinkedHashMap<String, Int>() // OSS object path (PUT here) -> size in bytes
    private val uploadBytes = HashMap<String, ByteArray>() // OSS object path -> its bytes, answered to a GET of it
    private val coupons = ArrayList<Coupon>()
    private val bagGifts = LinkedHashMap<Pair<String, Int>, Int>() // (uid, gift id) -> number held in the bag
    private val videoCards = ArrayList<Pair<String, String>>() // (uid, title) granted, not yet received
    private val tapes = LinkedHashMap<Int, Tape>() // paper tapes (小纸条) by id
    private val products = ArrayList<Product>() // shop items (商城) held, as bought in the H5 shop or sent by another user
    private val hots = LinkedHashMap<Int, Hot>() // hot posts (热点), as the operators put them up
    private val loves = LinkedHashMap<Int, Love>() // couple posts (热恋), as the operators put them up
    private var nextId = 1
    private val punished = HashMap<String, String>() // phone -> reason
    private var forceDialog: Map<String, Any?>? = null // the operators' forced home dialog (HomeDialogBean's fields)
    private val activities = ArrayList<Map<String, Any?>>() // the operators' activity popups (title, imgUrl, linkUrl)
    private val banners = ArrayList<Pair<Int, Map<String, Any?>>>() // (location, banner: imgUrl, linkUrl, navigationBar)
    private val dailyExpressions = ArrayList<String>() // the operators' daily phrases that men send in chat
    private val rewards = ArrayList<Pair<String, Map<String, Any?>>>() // (uid, reward: title, num) granted, not yet listed
    private val trialLives = LinkedHashMap<Int, Pair<String, Boolean>>() // host trial-live applications: id -> (uid, reapplied)
    private var released: Pair<String, Boolean>? = null // newest version, forced
    private val sockets = ArrayList<Pair<String, WebSocket>>() // (uid, Socket.IO connection joined to namespace "/")

    /** Plain config the config paths answer from. */
    private val config = mutableMapOf<String, Any?>(
        "nativePay" to 1, "forceBindPhone" to 0, "disableWomanReg" to 0, "disableManBind" to 0,
        "amode" to 1, "zegoTimeoutDuration" to 60, "recordSwitch" to true, "showYoungerDialog" to 0,
    )
    private val channels = listOf(1 to "推荐", 2 to "新人", 3 to "在线", 4 to "同城", 5 to "女神", 6 to "才艺")
    private val topics = listOf(1 to "日常", 2 to "美食", 3 to "旅行", 4 to "心情")
    private val goods = listOf( // id, price (yuan), diamonds, bonus
        listOf(1, 6, 60, 0), listOf(2, 30, 300, 10), listOf(3, 98, 980, 50), listOf(4, 298, 2980, 200)
    )
    private val vipGoods = listOf(Triple(21, 30, 30), Triple(22, 68, 90)) // id, price (yuan), days
    private val exchangeGoods = listOf(Triple(11, 1, 10), Triple(12, 10, 100), Triple(13, 50, 500)) // id, earnings (yuan), diamonds
    private val gifts = listOf( // id, name, price (diamonds)
        Triple(1, "玫瑰", 1), Triple(2, "棒棒糖", 10), Triple(3, "爱心", 52), Triple(4, "跑车", 520)
    )
    private val regions = listOf(
        Triple(11, "北京", listOf(1101 to "北京市")),
        Triple(31, "上海", listOf(3101 to "上海市")),
        Triple(44, "广东", listOf(4401 to "广州市", 4403 to "深圳市")),
    )

    private inner class User(val uid: String, val seq: Int, var phone: String?) {
        var token = newToken()
        var isNew = true
        val profile = LinkedHashMap<String, Any?>() // the profile fields as posted
        var diamond = 0L
        var income = 0L // diamonds earned, shown as amount (yuan = diamonds / 10)
        var state = 1
        var onlineState = 1
        var password: String? = null
        var teenPassword: String? = null
        var teenState = 0
        var inviteCode: String? = null
        var vip = false
        val third = LinkedHashMap<Int, String>() // bound outside accounts: thirdAccount type (3 WeChat, 8 Alipay) -> account
        val black = LinkedHashMap<String, Long>()
        val remarks = HashMap<String, String>()
        val viewRoles = HashMap<String, MutableMap<String, Int>>()
        val settings = LinkedHashMap<String, Any?>(
            mapOf(
                "acceptMessageType" to 1, "messageChargeType" to 1, "isEnableMessageCharge" to 0,
                "messageChargePrice" to "0", "isEnableVoiceCall" to 1, "voiceCallPrice" to "10",
                "isEnableVideoCall" to 1, "videoCallPrice" to "20", "isEnableFateRecommend" to 1,
                "isHideLocation" to 0, "isHideNobilityLevel" to 0, "isHideVisitor" to 0, "isHideHome" to 0,
            )
        )
        val words = ArrayList<MutableMap<String, Any?>>()
        val visitors = LinkedHashMap<String, Pair<Int, Long>>() // visitor uid -> (times, last time)
        val logs = ArrayList<Map<String, Any?>>()
        var signDays = 0
        var lastSignDay = ""
        var channelIds: List<Int> = channels.take(4).map { it.first }
        var filter: Map<String, Any?> = emptyMap()
        var pinned: List<Any?> = emptyList()
        var praiseSeenId = 0
        var praiseClearedId = 0
        val createdAt = System.currentTimeMillis()
        var realName: Pair<String, String>? = null // (name, ID number) the real-name service confirmed
        val withdrawTo = HashMap<String, String>() // withdraw type (bankpay) -> the bound card shown; WeChat/Alipay are the third accounts
        var bankPending: Triple<String, String, String>? = null // (phone, card no., name) awaiting the SMS code
        var vipUntil = 0L
        fun withdrawAccount(type: String) = when (type) { "wxpay" -> third[3]; "alipay" -> third[8]; else -> withdrawTo[type] }

        fun s(key: String) = profile[key]?.toString() ?: ""
        val nickname get() = s("nickname")
        val avatar get() = s("avatar")
        val sex get() = num(profile["sex"] ?: profile["gender"]) ?: 0
        val age: Int
            get() {
                val b = s("birthday").takeIf { it.length >= 4 } ?: return 0
                val y = b.substring(0, 4).toIntOrNull() ?: return 0
                return Calendar.getInstance().get(Calendar.YEAR) - y
            }
        val amount get() = String.format(Locale.US, "%.2f", income / 10.0)
        val videoPrice get() = num(settings["videoCallPrice"]) ?: 0
        val voicePrice get() = num(settings["voiceCallPrice"]) ?: 0
        /** The call a profile or list offers, from the user's call settings: 1 video, 2 voice only, 0 none. */
        val callButton get() = if (num(settings["isEnableVideoCall"]) == 1) 1 else if (num(settings["isEnableVoiceCall"]) == 1) 2 else 0
        val photos: List<Map<String, Any?>>
            get() = (profile["photos"] as? List<*>)?.filterIsInstance<Map<String, Any?>>() ?: emptyList()
    }

    private class Feed(
        val id: Int, val uid: String, val content: String, val pics: List<String>, val video: String?,
        val topicId: Int?, var viewType: Int, val time: Long,
    ) {
        val praisedBy = LinkedHashSet<String>()
        var allowOtherSee = 1
        var pinnedAt: Long? = null
    }

    private class Tape(val id: Int, val uid: String, val content: String, val audio: String?, val audioLength: Int) {
        val replies = ArrayList<Map<String, Any?>>() // uid, content or audio + audioLength
    }
    private class Comment(val id: Int, val feedId: Int, val uid: String, val content: String, val fatherId: Int?, val time: Long)
    private class Praise(val id: Int, val feedId: Int, val uid: String, val time: Long)
    private class Room(val id: String, val caller: String, val callee: String, val video: Boolean, val price: Int, val time: Long) {
        var answeredAt: Long? = null
        var endedAt: Long? = null
        var score: Int? = null
        var comment: String? = null
        var tags: String? = null
    }
    private class Product(val id: Int, val uid: String, val name: String, var num: Int)
    private class Hot(val id: Int, val title: String, val content: String, val review: String, val pics: List<String>) {
        val blessedBy = LinkedHashSet<String>()
    }
    private class Love(val id: Int, val uid: String, val targetUid: String, val title: String, val content: String, val pics: List<String>) {
        val blessedBy = LinkedHashSet<String>()
        var views = 0
    }
    private class Coupon(val id: Int, val uid: String, val title: String, val diamonds: Int, val expireAt: Long)
    private class Order(val sn: String, val uid: String, val goodsId: Int, val price: Int, val diamonds: Int, val payType: Int, val vipDays: Int = 0) {
        var paid = false
    }

    // ---- the test's side ----

    /** Starts the server on 127.0.0.1 (a free port) and returns its base URL, ending in "/". */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        baseUrl = "http://127.0.0.1:${server.port}/"
        return baseUrl
    }

    /** Stops the server. A push socket's handler may outlast the server's 5 s wait; its port is closed all the same. */
    fun shutdown() = try { server.shutdown() } catch (e: java.io.IOException) {}

    /** The SMS code last made (and "sent") for this phone, or null when none was asked for. */
    fun smsCodeFor(phone: String): String? = synchronized(lock) { smsCodes[phone] }

    /** The outside payment went through: the order is paid and its diamonds credited. False when unknown or already paid. */
    fun markOrderPaid(orderId: String): Boolean = synchronized(lock) {
        val order = orders[orderId] ?: return false
        if (order.paid) return false
        order.paid = true
        val user = users[order.uid] ?: return false
        if (order.vipDays > 0) { user.vip = true; user.vipUntil = maxOf(user.vipUntil, System.currentTimeMillis()) + order.vipDays * 86_400_000L }
        else { user.diamond += order.diamonds; log(user, 2, order.diamonds.toLong(), "充值") }
        true
    }

    /** The ids of this user's recharge orders, oldest first (what the pay SDK would be handed). */
    fun ordersOf(uid: String): List<String> = synchronized(lock) { orders.values.filter { it.uid == uid }.map { it.sn } }

    /** The backend grants this user a diamond coupon (as an activity would) valid for [validMillis]; returns its id. */
    fun addCoupon(uid: String, title: String, diamonds: Int, validMillis: Long): Int = synchronized(lock) {
        Coupon(nextId++, uid, title, diamonds, System.currentTimeMillis() + validMillis).also { coupons.add(it) }.id
    }

    /** This user bought [num] of the shop item [name] (in the H5 shop, outside the app); returns the item's id. */
    /** The operators set this account's state (6 suspended, 7 frozen), which its user info then answers. */
    fun setUserState(uid: String, state: Int) = synchronized(lock) { users[uid]?.state = state; Unit }

    /** The operators' forced dialog on the home screen, with its buttons and where they lead. */
    fun setForceDialog(title: String, content: String, rightBtnTxt: String = "知道了", leftBtnTxt: String = "", rightTo: String = "", leftTo: String = "") =
        synchronized(lock) { forceDialog = mapOf("show" to 1, "title" to title, "content" to content, "leftBtnTxt" to leftBtnTxt, "rightBtnTxt" to rightBtnTxt, "leftTo" to leftTo, "rightTo" to rightTo, "dismissOutside" to 0) }

    /** An activity popup the operators put up. */
    fun addActivity(title: String, imgUrl: String, linkUrl: String) = synchronized(lock) { activities.add(mapOf("title" to title, "imgUrl" to imgUrl, "linkUrl" to linkUrl)); Unit }

    /** A banner the operators put up at a location (the app's getBannerList location). */
    fun addBanner(location: Int, imgUrl: String, linkUrl: String) = synchronized(lock) { banners.add(location to mapOf("imgUrl" to imgUrl, "linkUrl" to linkUrl, "navigationBar" to 0)); Unit }

    /** A daily phrase the operators put up, which men pick in chat (/chat/info, /commonWords/send). */
    fun addDailyExpression(text: String) = synchronized(lock) { dailyExpressions.add(text); Unit }

    /** A reward granted to a user, listed once on the home screen. */
    fun addReward(uid: String, title: String, num: Int) = synchronized(lock) { rewards.add(uid to mapOf("title" to title, "num" to num)); Unit }

    /** A user's host trial-live application (the id its re-apply link names). */
    fun addTrialLive(uid: String): Int = synchronized(lock) { nextId++.also { trialLives[it] = uid to false } }

    /** The operators put up a hot post; returns its id. */
    fun addHot(title: String, content: String, review: String = "", pics: List<String> = emptyList()): Int = synchronized(lock) {
        Hot(nextId++, title, content, review, pics).also { hots[it.id] = it }.id
    }

    /** The operators put up the couple post of these two users; returns its id. */
    fun addLove(uid: String, targetUid: String, title: String, content: String, pics: List<String> = emptyList()): Int = synchronized(lock) {
        Love(nextId++, uid, targetUid, title, content, pics).also { loves[it.id] = it }.id
    }

    fun addProduct(uid: String, name: String, num: Int = 1): Int = synchronized(lock) {
        Product(nextId++, uid, name, num).also { products.add(it) }.id
    }

    /** The shop items this user holds: name -> number. */
    fun productsOf(uid: String): Map<String, Int> = synchronized(lock) {
        products.filter { it.uid == uid && it.num > 0 }.groupBy { it.name }.mapValues { (_, l) -> l.sumOf { it.num } }
    }

    /** This user got [num] of a gift into the bag (as a task or activity reward). */
    fun addBagGift(uid: String, giftId: Int, num: Int) = synchronized(lock) { bagGifts.merge(uid to giftId, num, Int::plus); Unit }

    /** The backend grants this user a free video-call card (announced by socket push 1019). */
    fun addVideoCard(uid: String, title: String) = synchronized(lock) { videoCards.add(uid to title); Unit }

    /** The quick reports (/app/easyReport) of this feed, tip or message id, oldest first. */
    fun easyReportsOf(targetId: String): List<Map<String, Any?>> = synchronized(lock) { reports.filter { it["targetId"] == targetId } }

    /** The reports (/app/report bodies) made against this user, oldest first. */
    fun reportsAgainst(uid: String): List<Map<String, Any?>> = synchronized(lock) { reports.filter { it["targetUid"] == uid } }

    /** Another user, as registration would leave it (with a diamond balance to spend); returns its uid. */
    fun addUser(nickname: String, sex: Int, birthday: String = "", phone: String? = null, avatar: String = "", diamonds: Long = 0): String =
        synchronized(lock) {
            val user = newUser(phone)
            user.isNew = false
            user.diamond = diamonds
            user.profile.putAll(mapOf("nickname" to nickname, "sex" to sex, "birthday" to birthday, "avatar" to avatar))
            imImport(user)
            user.uid
        }

    /**
     * Another user acting through the API (like, comment, follow, visit a profile, place or answer
     * a call, ...): runs method + path with [params] as that user, as the app's calls run, and
     * returns the answer's envelope (code, msg, data).
     */
    fun actAs(uid: String, method: String, path: String, params: Map<String, Any?> = emptyMap()): Map<String, Any?> {
        val token = synchronized(lock) { users[uid]?.token } ?: return mapOf("code" to 4050, "msg" to "unknown user $uid")
        return handle(method, path, emptyMap(), json.toJson(params), token)
    }

    /** The real-name service (outside, face/ID check) confirmed this user's name and ID number. */
    fun verifyRealName(uid: String, name: String, idNumber: String) = synchronized(lock) { users[uid]?.realName = name to idNumber; Unit }

    /** This user bought VIP (outside the app): its VIP-only settings are accepted. */
    fun grantVip(uid: String) = synchronized(lock) { users[uid]?.vip = true; Unit }

    /** This user bound an outside account (Alipay on its H5 page): [type] as thirdAccount lists it, 3 WeChat or 8 Alipay. */
    fun bindThird(uid: String, type: Int, account: String) = synchronized(lock) { users[uid]?.third?.put(type, account); Unit }

    /** The account on this phone is punished (banned) for [reason]: its logins answer isPunished 1 with the reason. */
    fun punish(phone: String, reason: String) = synchronized(lock) { punished[phone] = reason }

    /** The backend pushes a Socket.IO "message" event {code, data} to this user's connected sockets; false when none is connected. */
    fun push(uid: String, code: Int, data: Any? = null): Boolean {
        val open = synchronized(lock) { sockets.filter { it.first == uid }.map { it.second } }
        val packet = "42" + json.toJson(listOf("message", mapOf("code" to code, "data" to data)))
        return open.count { it.send(packet) } > 0
    }

    /** A newer app version is out: the version check answers it (isUpdate, and isForce as given). */
    fun releaseVersion(version: String, force: Boolean = false) = synchronized(lock) { released = version to force }

    // ---- dispatch ----

    private inner class Call(val query: Map<String, String>, val body: Map<String, Any?>, val token: String?) {
        val me: User get() = users.values.firstOrNull { token != null && token.isNotEmpty() && it.token == token } ?: throw Fail(401, "请先登录")
        fun any(vararg keys: String): Any? = keys.firstNotNullOfOrNull { body[it] ?: query[it] }
        fun str(vararg keys: String): String? = any(*keys)?.let { if (it is Double) num(it).toString() else it.toString() }
        fun int(vararg keys: String): Int? = num(any(*keys))
        fun need(vararg keys: String): String = str(*keys)?.takeIf { it.isNotEmpty() } ?: throw Fail(4010, "缺少参数 ${keys[0]}")
        fun user(vararg keys: String): User = users[need(*keys)] ?: throw Fail(4050, "用户不存在")
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl
        // Every PUT is kept as one whole object under its path, with the query ignored. OSS itself
        // also takes PUTs that carry partNumber and uploadId as parts of a multipart upload, and
        // starts and completes those uploads with POSTs. Here those POSTs fall through to handle
        // as unknown paths.
        if (request.method == "PUT") { // an OSS upload (the endpoint /ali/token hands out is this server): kept as the object's size
            synchronized(lock) { uploads[url?.encodedPath ?: "/"] = request.bodySize.toInt(); uploadBytes[url?.encodedPath ?: "/"] = request.body.clone().readByteArray() }
            // The ETag is the body's byte count in quotes, whereas OSS answers a simple upload
            // with the content's MD5 as its ETag. The x-oss-request-id is nextId as it stands,
            // neither advanced nor read under the lock.
            return MockResponse().setResponseCode(200).setHeader("ETag", "\"${request.bodySize}\"").setHeader("x-oss-request-id", "${nextId}")
        }
        // Any GET whose path matches a stored upload gets all its bytes back with status 200 and
        // no other headers. Range requests are answered in full, and none of the response headers
        // OSS sends with an object (content type, ETag, length checks) are set.
        synchronized(lock) { uploadBytes[url?.encodedPath] }?.takeIf { request.method == "GET" }?.let { return MockResponse().setResponseCode(200).setBody(okio.Buffer().write(it)) }
        if (url?.encodedPath?.startsWith("/socket.io") == true) return socketIo(url.queryParameter("token"))
        val query = url?.let { u -> u.queryParameterNames.associateWith { u.queryParameter(it) ?: "" } } ?: emptyMap()
        val envelope = handle(request.method ?: "GET", url?.encodedPath ?: "/", query, request.body.readUtf8(), request.getHeader("token"))
        return MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(json.toJson(envelope))
    }

    /**
     * The push socket (HomeViewModel.connectSocket; socket.io-client 2.1.0 speaks Engine.IO 4 and Socket.IO 5,
     * here over its only transport, a websocket): the Engine.IO open packet, then the namespace connect
     * ("40") joins the token's user, or is refused ("44") for an unknown token; events with an ack id get an empty ack.
     */
    private fun socketIo(token: String?) = MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // The open packet announces a 25 s ping interval, but no Engine.IO ping ("2") is ever
            // sent afterwards, unlike an Engine.IO 4 server, which pings on that interval.
            // socket.io-client waits for those pings and closes a connection that has had none
            // within the interval plus the ping timeout.
            webSocket.send("0" + json.toJson(mapOf("sid" to newToken(), "upgrades" to emptyList<Any>(), "pingInterval" to 25000, "pingTimeout" to 60000, "maxPayload" to 1000000)))
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            // Any text starting with "40" counts as the connect, so a connect to another namespace
            // ("40/name,") joins "/" just the same. Any auth payload sent after "40" is not read:
            // the user comes only from the token query parameter of the handshake URL.
            if (text.startsWith("40")) synchronized(lock) {
                val user = users.values.firstOrNull { it.token == token }
                if (user == null) webSocket.send("44" + json.toJson(mapOf("message" to "请先登录")))
                else sockets.add(user.uid to webSocket).also { webSocket.send("40" + json.toJson(mapOf("sid" to newToken()))) }
            }
            // Each event that carries an ack id on the main namespace is acked at once with an
            // empty argument list ("43<id>[]"), and the event itself is otherwise dropped. A
            // Socket.IO server acks only when its handler calls the ack, and with that handler's
            // arguments.
            Regex("^42(\\d+)").find(text)?.let { webSocket.send("43${it.groupValues[1]}[]") }
        }

        // A close from the client drops the socket from sockets, as a failure does. The Socket.IO
        // disconnect packet ("41") and the Engine.IO close packet ("1") are not handled here, so a
        // socket that sends them stays in sockets, and keeps receiving push, until the websocket
        // itself closes or fails.
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) = onFailure(webSocket, Exception(reason), null)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            synchronized(lock) { sockets.removeAll { it.second === webSocket } }
        }
    })

    private fun handle(method: String, path: String, query: Map<String, String>, text: String, token: String?): Map<String, Any?> =
        synchronized(lock) {
            try {
                @Suppress("UNCHECKED_CAST")
                val body = (if (text.isBlank()) null else json.fromJson(text) as? Map<String, Any?>) ?: emptyMap()
                val handler = routes["$method $path"] ?: throw Fail(404, "unknown path: $method $path")
                mapOf("code" to 0, "msg" to "", "data" to (handler(Call(query, body, token)) ?: emptyMap<String, Any?>()))
            } catch (e: Fail) {
                mapOf("code" to e.code, "msg" to e.message)
            } catch (e: Exception) {
                mapOf("code" to 500, "msg" to "server error: $e")
            }
        }

    private fun get(path: String, handler: Call.() -> Any?) { routes["GET $path"] = handler }
    private fun post(path: String, handler: Call.() -> Any?) { routes["POST $path"] = handler }

    // ---- helpers ----

    private fun num(v: Any?): Int? = when (v) {
        is Number -> v.toInt()
        is String -> v.trim().toIntOrNull() ?: v.trim().toDoubleOrNull()?.toInt()
        is Boolean -> if (v) 1 else 0
        else -> null
    }

    private fun newToken() = (1..32).map { "0123456789abcdef"[random.nextInt(16)] }.joinToString("")
    private fun time(t: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(t))
    private fun media(name: String) = "${baseUrl}media/$name"

    private fun newUser(phone: String?): User {
        val seq = 100000 + users.size + 1
        val user = User(System.currentTimeMillis().toString() + seq, seq, phone)
        users[user.uid] = user
        return user
    }

    /**
     * The server's IM send (its IM account's own API, here the IM stand-in, whose listeners run on the
     * main thread as the IM SDK's do): [text] from [from] to [to]; a [router] goes in the offline push's
     * ext, the link that the notice's tap opens.
     */
    private fun imSend(from: User, to: User, text: String, router: String? = null) {
        val ext = router?.let { json.toJson(mapOf("entity" to mapOf("action" to 2, "sender" to from.uid, "nickname" to from.nickname, "content" to text, "router" to it))) }
        Handler(Looper.getMainLooper()).post {
            V2TIMManager.getMessageManager().deliver(from.uid, to.uid, text, from.nickname, ext?.toByteArray() ?: ByteArray(0), from.avatar)
        }
    }

    /** The server's account import into the IM: the user's name and picture, as its messages carry them. */
    private fun imImport(user: User) = V2TIMManager.getInstance().importAccount(user.uid, user.nickname, user.avatar)

    private fun log(user: User, accountType: Int, delta: Long, title: String) {
        user.logs.add(
            mapOf(
                "assetLogId" to nextId++, "accountType" to accountType, "title" to title, "detail" to title,
                "amount" to (if (accountType == 1) String.format(Locale.US, "%+.2f", delta / 10.0) else "%+d".format(delta)),
                "diamondNewNum" to user.diamond.toString(), "newAmount" to user.amount, "time" to time(System.currentTimeMillis()),
                "hiddenRightInfo" to 0, "incomeVirtualDiamondNum" to 0, "withdrawStatus" to -1, "withdrawStatusContent" to "",
            )
        )
    }

    private fun spend(user: User, diamonds: Long, title: String) {
        if (user.diamond < diamonds) throw Fail(4001, "余额不足")
        user.diamond -= diamonds
        log(user, 2, -diamonds, title)
    }

    private fun earn(user: User, diamonds: Long, title: String) {
        user.income += diamonds
        log(user, 1, diamonds, title)
    }

    private fun follows(a: String, b: String) = follows.containsKey(a to b)
    private fun followStatus(me: String, other: String) = when {
        follows(me, other) && follows(other, me) -> 3
        follows(me, other) -> 4
        follows(other, me) -> 1
        else -> 2 // no follow either way (UserDetailBean.doNoFollow)
    }
    private fun blocked(a: User, b: User) = a.black.containsKey(b.uid) || b.black.containsKey(a.uid)

    /** Pages items (newest first, by id) after lastId; lastId of the answer is the last item's when more follow, else 0. */
    private fun <T> page(items: List<T>, lastId: Int?, size: Int = 10, id: (T) -> Int): Pair<List<T>, Int> {
        val sorted = items.sortedByDescending(id).filter { lastId == null || lastId <= 0 || id(it) < lastId }
        val chunk = sorted.take(size)
        return chunk to (if (sorted.size > size) id(chunk.last()) else 0)
    }

    private fun pageBean(list: List<Any?>, lastId: Int, extra: Map<String, Any?> = emptyMap()) =
        mapOf("list" to list, "lastId" to lastId, "total" to list.size) + extra

    // ---- the JSON views of state ----

    private fun baseInfo(u: User) = u.profile + mapOf(
        "uid" to u.uid, "userId" to u.uid, "ttno" to u.seq.toString(), "nickname" to u.nickname, "avatar" to u.avatar,
        "sex" to u.sex, "age" to u.age, "birthday" to u.s("birthday"), "sign" to u.s("sign"), "phone" to (u.phone ?: ""),
        "state" to u.state, "emceeType" to 0, "teenState" to u.teenState, "vip" to u.vip, "isVip" to u.vip,
        "isRealName" to (u.realName != null), "isRealPortrait" to false, "isFigureAuditStatus" to false, "realVerify" to 0,
        "avatarVerify" to 0, "avatarStatus" to 0, "idCardState" to 0, "onlineState" to u.onlineState,
        "inviteCode" to (u.inviteCode ?: ""), "thirdAccount" to listOf(3, 8).map { t -> mapOf("type" to t, "title" to (if (t == 8) "支付宝" else "微信"), "account" to (u.third[t] ?: if (t == 8) "去绑定" else "")) }, "bankCards" to listOfNotNull(u.withdrawTo["bankpay"]?.let { mapOf("id" to 1, "name" to it, "cardNo" to it, "bankIcon" to "") }),
        "idCardName" to (u.realName?.first ?: ""), "idCardNumber" to (u.realName?.second?.let { it.take(3) + "****" + it.takeLast(4) } ?: ""),
        "idCardAvatar" to (if (u.realName != null) u.avatar else ""),
        "diamond" to u.diamond.toString(), "amount" to u.amount, "userPhotos" to u.photos,
    )

    private fun myDetail(u: User) = baseInfo(u) + mapOf(
        "account" to (u.phone ?: ""), "sexInfo" to (if (u.sex == 1) "男" else if (u.sex == 2) "女" else ""),
        "isFemale" to (u.sex == 2), "audio" to u.s("audio"), "audioLength" to (num(u.profile["audioLength"]) ?: 0),
        "bgVideo" to u.s("bgVideo"), "bgVideoImage" to u.s("bgVideoImage"), "bodyPartExpected" to emptyList<String>(),
        "bodyPartSatisfied" to emptyList<String>(), "career" to u.s("education"), "footPrint" to emptyList<String>(),
        "height" to u.s("height"), "weight" to u.s("weight"), "purpose" to u.s("purpose"),
        "homeCity" to cityName(num(u.profile["homeCityId"])), "homeProvince" to provinceName(num(u.profile["homeProvinceId"])),
        "nowCity" to cityName(num(u.profile["nowCityId"])), "nowProvince" to provinceName(num(u.profile["nowProvinceId"])),
        "isAudioChecking" to false, "isErrorPortrait" to false, "isWarningAudioSign" to false,
        "isWarningPortrait" to false, "isWarningWish" to false, "isWishChecking" to false, "star" to star(u.s("birthday")),
        "type" to 0, "userInfoPercent" to profilePercent(u), "headSculptureStatus" to 0, "careerTips" to "", "userInfoRewardTips" to "",
    )

    /** The star sign of a yyyy-MM-dd birthday, "" without one. */
    private fun star(birthday: String): String {
        val (m, d) = birthday.split("-").let { it.getOrNull(1)?.toIntOrNull() to it.getOrNull(2)?.toIntOrNull() }
        if (m == null || m !in 1..12 || d == null) return ""
        val signs = listOf("摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座")
        val starts = listOf(20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22) // the day in each month the next sign starts
        return signs[if (d >= starts[m - 1]) m else m - 1]
    }

    private fun profilePercent(u: User): Int {
        val keys = listOf("nickname", "avatar", "birthday", "sign", "height", "weight", "purpose", "photos", "audio", "nowCityId")
        return keys.count { u.profile[it]?.toString()?.isNotEmpty() == true } * 100 / keys.size
    }

    private fun provinceName(id: Int?) = regions.firstOrNull { it.first == id }?.second ?: ""
    private fun cityName(id: Int?) = regions.flatMap { it.third }.firstOrNull { it.first == id }?.second ?: ""

    /** A user card (HomeListBean and alike). */
    private fun card(u: User, viewer: User?) = mapOf(
        "userId" to u.uid, "user_id" to u.uid, "uid" to u.uid, "ttno" to u.seq, "nickname" to u.nickname,
        "remark" to (viewer?.remarks?.get(u.uid) ?: ""), "avatar" to u.avatar, "avatarBig" to u.avatar, "avatarVerify" to 0,
        "sex" to u.sex, "age" to u.age, "distance" to "", "info" to listOf(u.age.takeIf { it > 0 }?.let { "${it}岁" }, cityName(num(u.profile["nowCityId"])).ifEmpty { null }).filterNotNull().joinToString(" | "),
        "realVerify" to 0, "isActive" to (if (u.onlineState == 1) 1 else 0), "isVip" to 0, "title" to "", "extInfo" to "",
        "audio" to u.s("audio"), "audioLength" to (num(u.profile["audioLength"]) ?: 0), "content" to "", "sign" to u.s("sign"),
        "picList" to u.photos.mapNotNull { (it["photoBig"] ?: it["photo"])?.toString() }, "tagList" to emptyList<String>(),
        "isGreet" to (if (viewer != null && greets.contains(viewer.uid to u.uid)) 1 else 0),
        "isNewUser" to (if (System.currentTimeMillis() - u.createdAt < 86_400_000L) 1 else 0),
        "follow" to (if (viewer != null && follows(viewer.uid, u.uid)) 1 else 0),
        "button" to 1, "city" to cityName(num(u.profile["nowCityId"])), "callPrice" to u.videoPrice.toString(),
    )

    private fun detail(u: User, viewer: User) = mapOf(
        "age" to u.age, "audio" to u.s("audio"), "audioLength" to (num(u.profile["audioLength"]) ?: 0),
        "avatar" to u.avatar, "avatarBig" to u.avatar, "avatarStatus" to 0,
        "baseinfo" to listOfNotNull(
            u.s("height").takeIf { it.isNotEmpty() }?.let { mapOf("title" to "身高", "info" to it) },
            u.s("weight").takeIf { it.isNotEmpty() }?.let { mapOf("title" to "体重", "info" to it) },
            cityName(num(u.profile["nowCityId"])).takeIf { it.isNotEmpty() }?.let { mapOf("title" to "所在地", "info" to it) },
        ),
        "bgImage" to "", "bgVideo" to u.s("bgVideo"), "bgVideoImage" to u.s("bgVideoImage"),
        "bodyPartExpected" to emptyList<String>(), "bodyPartSatisfied" to emptyList<String>(),
        "feedNum" to feeds.values.count { it.uid == u.uid && canSee(viewer, it) }, "newFeedNum" to 0,
        "feedPics" to feeds.values.filter { it.uid == u.uid && canSee(viewer, it) }.flatMap { it.pics }.take(4),
        "feedPicList" to feeds.values.filter { it.uid == u.uid && canSee(viewer, it) && it.pics.isNotEmpty() }.take(4)
            .map { mapOf("id" to it.id, "feedId" to it.id, "pic" to it.pics.first(), "url" to it.pics.first()) },
        "followStatus" to followStatus(viewer.uid, u.uid), "idCardState" to 0,
        "isGreet" to (if (greets.contains(viewer.uid to u.uid)) 1 else 0), "isSelf" to (if (u === viewer) 1 else 0),
        "isVip" to false, "nickname" to u.nickname, "nobilityLevelIcon" to "", "sex" to u.sex,
        "sharePic" to u.avatar, "shareTitle" to u.nickname, "shareUrl" to "${baseUrl}share/user/${u.uid}", "sharedSubtitle" to u.s("sign"),
        "sign" to u.s("sign"), "ttno" to u.seq.toString(), "uid" to u.uid, "userPhotos" to u.photos,
        "videoCallPrice" to u.videoPrice.toString(), "videoCallSwitch" to (num(u.settings["isEnableVideoCall"]) ?: 0),
        "videoCardDesc" to "", "voiceCallPrice" to u.voicePrice.toString(), "voiceCallSwitch" to (num(u.settings["isEnableVoiceCall"]) ?: 0),
        "inMyBlackList" to (if (viewer.black.containsKey(u.uid)) 1 else 0), "goddessLevelIcon" to "",
        "remark" to (viewer.remarks[u.uid] ?: ""), "isActive" to (if (u.onlineState == 1) 1 else 0),
        "scoreInfo" to scoreInfo(u), "fansNum" to follows.keys.count { it.second == u.uid }, "emceeType" to 0,
        "callButton" to (if (u === viewer) 0 else u.callButton), "footPrint" to emptyList<String>(), "nowCity" to cityName(num(u.profile["nowCityId"])),
    )

    private fun scoreInfo(u: User): Map<String, Any?> {
        val scores = rooms.values.filter { it.callee == u.uid && it.score != null }.map { it.score!! }
        return mapOf("scoreNum" to scores.size, "goodScoreNum" to scores.count { it >= 4 },
            "score" to (if (scores.isEmpty()) 0.0 else scores.average()))
    }

    private fun canSee(viewer: User?, f: Feed): Boolean {
        if (viewer?.uid == f.uid) return true
        val author = users[f.uid] ?: return false
        if (f.allowOtherSee == 0 || viewer == null || blocked(author, viewer)) return false
        if (author.viewRoles[viewer.uid]?.get("noSeeMe") == 1 || viewer.viewRoles[author.uid]?.get("noSeeHe") == 1) return false
        return when (f.viewType) {
            2 -> follows(author.uid, viewer.uid)
            3 -> follows(viewer.uid, author.uid)
            4 -> follows(author.uid, viewer.uid) && follows(viewer.uid, author.uid)
            else -> true
        }
    }

    private fun moment(f: Feed, viewer: User): Map<String, Any?> {
        val u = users[f.uid]!!
        return mapOf(
            "age" to u.age, "avatar" to u.avatar, "content" to f.content, "id" to f.id, "nickname" to u.nickname,
            "pic" to f.pics.map { mapOf("size" to 0, "height" to 0, "width" to 0, "url" to it, "smallPic" to it) },
            "praiseState" to (if (viewer.uid in f.praisedBy) 1 else 0), "sex" to u.sex, "time" to time(f.time),
            "createdTime" to f.time / 1000, "uid" to u.uid, "praiseCount" to f.praisedBy.size,
            "isFollowed" to (if (follows(viewer.uid, u.uid)) 1 else 0), "idCardState" to 0,
            "commentNum" to comments.values.count { it.feedId == f.id }, "type" to 2, "isShowTips" to 0, "isVip" to false,
            "isRecommend" to 0, "topic" to f.topicId?.let { topic(it) }, "video" to f.video, "videoFirst" to f.video?.let { f.pics.firstOrNull() },
            "isAllowOtherSee" to f.allowOtherSee, "isGreet" to (if (greets.contains(viewer.uid to u.uid)) 1 else 0),
            "avatarStatus" to 0, "isOnline" to (if (u.onlineState == 1) 1 else 0), "tagList" to emptyList<String>(),
            "allowedViewType" to f.viewType, "pinned_time" to f.pinnedAt?.let { time(it) },
            "shareTitle" to u.nickname, "sharedSubtitle" to f.content, "sharePic" to (f.pics.firstOrNull() ?: u.avatar),
            "shareUrl" to "${baseUrl}share/feed/${f.id}",
        )
    }

    private fun topic(id: Int) = topics.firstOrNull { it.first == id }?.let {
        mapOf("id" to it.first, "name" to it.second, "title" to it.second, "desc" to "", "pic" to "", "icon" to "",
            "feedNum" to feeds.values.count { f -> f.topicId == it.first })
    }

    private fun commentView(c: Comment, viewer: User): Map<String, Any?> {
        val u = users[c.uid]!!
        val father = c.fatherId?.let { comments[it] }?.let { users[it.uid] }
        return mapOf(
            "id" to c.id, "feedId" to c.feedId, "uid" to u.uid, "nickname" to u.nickname, "avatar" to u.avatar,
            "sex" to u.sex, "age" to u.age, "content" to c.content, "time" to time(c.time), "createdTime" to time(c.time),
            "fatherCommentId" to c.fatherId, "fatherUid" to father?.uid, "fatherNickname" to father?.nickname,
            "replyNickname" to father?.nickname, "showTips" to 0, "isShowTips" to 0, "isSelf" to (if (u === viewer) 1 else 0),
            "isAuthor" to (if (feeds[c.feedId]?.uid == u.uid) 1 else 0),
        )
    }

    private fun goodsView() = goods.map { (id, price, diamonds, bonus) ->
        mapOf("id" to id, "goodsId" to id, "price" to price.toString(), "num" to diamonds.toString(), "diamond" to diamonds.toString(),
            "awardDiamond" to bonus.toString(), "subtitle" to (if (bonus > 0) "赠送${bonus}钻石" else ""), "tagIcon" to "", "title" to "${diamonds}钻石")
    }

    /** The server's Alipay app (its id) and the key that signs its Alipay auth strings. */
    private val alipayAppId = (2_000_000_000 + random.nextInt(100_000_000)).toString()
    private val alipayKey by lazy { java.security.KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair() }

    /** The WeChat Pay merchant this server takes payments for (its partner id), and the merchant key that signs its orders. */
    private val wechatPartnerId = (1_000_000_000 + random.nextInt(900_000_000)).toString()
    private val wechatPayKey = newToken()

    /** An order's view; its WeChat pay fields are signed as WeChat Pay checks them (MD5 of the sorted pairs and the merchant key). */
    private fun orderView(o: Order): Map<String, Any?> {
        // prepayid is the order's own sn, and noncestr is its last 8 characters, whereas WeChat
        // Pay hands out a prepay id from its unified-order API. No WeChat Pay order stands behind
        // these fields, and an order becomes paid here only through markOrderPaid.
        val pay = sortedMapOf("appid" to app.util.AppConfig.wechatAppId, "partnerid" to wechatPartnerId, "prepayid" to o.sn,
            "noncestr" to o.sn.takeLast(8), "timestamp" to (System.currentTimeMillis() / 1000).toString(), "package" to "Sign=WXPay")
        val sign = java.security.MessageDigest.getInstance("MD5").digest((pay.map { "${it.key}=${it.value}" } + "key=$wechatPayKey").joinToString("&").toByteArray())
        return pay - "package" + mapOf("sn" to o.sn, "transSn" to o.sn, "sign" to sign.joinToString("") { "%02X".format(it) }, "wxpackage" to pay["package"],
            "order" to o.sn, "payState" to (if (o.paid) 1 else 0), "useLLP" to 0, "payChannel" to 1, "payUrl" to "${baseUrl}pay/${o.sn}",
            "productType" to 1, "productId" to o.goodsId.toString(), "price" to o.price * 100, "productName" to "${o.diamonds}钻石",
            "productDesc" to "${o.diamonds}钻石", "developerPayload" to o.sn, "needSandboxTest" to "0",
        )
    }

    private fun balance(u: User) = mapOf("amount" to u.amount, "diamond" to u.diamond.toString(), "gold" to u.amount)

    private fun signRecord(u: User): Map<String, Any?> {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val signedToday = u.lastSignDay == today
        val done = u.signDays % 7
        return mapOf(
            "todaySignIn" to (if (signedToday) 1 else 0), "signDays" to u.signDays,
            "signInList" to (1..7).map { day ->
                mapOf("day" to day.toString(), "pic" to "", "numText" to "${day * 10}钻石", "num" to day * 10,
                    "isCheckIn" to (if (day <= done || (signedToday && done == 0)) 1 else 0))
            },
        )
    }

    private fun login(phone: String): Map<String, Any?> {
        val user = users.values.firstOrNull { it.phone == phone } ?: newUser(phone)
        user.token = newToken()
        return loginView(user)
    }

    private fun loginView(user: User) = mapOf(
        "uid" to user.uid, "token" to user.token, "isnew" to (if (user.isNew) 1 else 0), "isNew" to user.isNew,
        "isPunished" to (if (punished.containsKey(user.phone)) 1 else 0),
        "punishData" to punished[user.phone]?.let { mapOf("title" to "账号已被封禁", "content" to it, "userId" to user.uid, "nickname" to user.nickname) },
        "baseInfo" to baseInfo(user), "avatar" to user.avatar, "nickname" to user.nickname,
        "sex" to user.sex, "phone" to (user.phone ?: ""), "inviteCode" to user.inviteCode,
    )

    private fun checkSms(phone: String?, code: String?) {
        if (phone.isNullOrEmpty() || code.isNullOrEmpty()) throw Fail(4010, "请输入手机号和验证码")
        if (smsCodes[phone] != code) throw Fail(4010, "验证码错误")
        smsCodes.remove(phone)
    }

    private fun sendSms(phone: String?): Map<String, Any?> {
        if (phone == null || phone.length != 11 || !phone.all { it.isDigit() }) throw Fail(4010, "请输入正确的手机号")
        smsCodes[phone] = (1..smsCodeLength).map { random.nextInt(10) }.joinToString("")
        return mapOf("countDown" to 60, "isPunished" to 0)
    }

    // ---- routes ----

    init {
        // login / account
        get("/sms/sendfornologin") { sendSms(str("phone")) }
        get("/sms/send") { sendSms(str("phone") ?: me.phone) }
        post("/customer/phonelogin") {
            val phone = str("phone", "userPhone")
            checkSms(phone, str("code", "userPhoneCode"))
            login(phone!!)
        }
        post("/customer/login") {
            val user = users.values.firstOrNull { it.phone == str("account", "userName", "phone") }
            if (user?.password == null || user.password != str("password")) throw Fail(4010, "账号或密码错误")
            user.token = newToken()
            loginView(user)
        }
        post("/customer/onekeyLogin") { // the carrier (the one-click stand-in) names the phone its token was given for
            login(com.mobile.auth.gatewayauth.PhoneNumberAuthHelper.phoneOf(need("token")) ?: throw Fail(4010, "一键登录不可用，请使用手机号登录"))
        }
        post("/customer/thirdLogin") { // a WeChat (1) auth code names one WeChat account, as /user/thirdBind names it: its user, or a new one
            if (int("type") != 1) throw Fail(4010, "第三方登录不可用，请使用手机号登录")
            val account = "微信(" + need("code").takeLast(4) + ")"
            val user = users.values.firstOrNull { it.third[3] == account } ?: newUser(null).also { it.third[3] = account }
            user.token = newToken()
            loginView(user)
        }
        post("/user/thirdBind") { // a WeChat (1) or Alipay (5) auth code binds that account (thirdAccount type 3 or 8), for withdrawing too
            val u = me
            val code = need("code")
            val type = when (int("type")) { 1 -> 3; 5 -> 8; else -> throw Fail(4010, "不支持的绑定方式") }
            u.third[type] = (if (type == 3) "微信" else "支付宝") + "(" + code.takeLast(4) + ")"
            myDetail(u)
        }
        get("/user/alipayLoginAuthSign") { // the auth string the app hands to Alipay's auth SDK, signed (RSA2) with the server's Alipay key
            val content = "apiname=com.alipay.account.auth&app_id=$alipayAppId&method=alipay.open.auth.sdk.code.get&scope=kuaijie&sign_type=RSA2&target_id=${me.uid}-${nextId++}"
            val sign = java.security.Signature.getInstance("SHA256withRSA").run { initSign(alipayKey.private); update(content.toByteArray()); sign() }
            mapOf("signContent" to content, "sign" to java.net.URLEncoder.encode(java.util.Base64.getEncoder().encodeToString(sign), "UTF-8"))
        }
        post("/user/thirdUnbind") { // the unbind type (1 WeChat, 5 Alipay) names the thirdAccount type 3 or 8
            me.third.remove(mapOf(1 to 3, 5 to 8)[int("type")]) ?: throw Fail(4010, "未绑定该账号"); null
        }
        post("/user/bankCardUnbind") { // the one bank card bound for withdrawing (id 1)
            if (int("bindId") != 1 || me.withdrawTo.remove("bankpay") == null) throw Fail(4010, "未绑定该银行卡"); null
        }
        post("/emcee/repeatTrialLive") { // a trial-live application of mine (siteId) applied for again
            val u = me
            val id = int("siteId") ?: 0
            val t = trialLives[id]?.takeIf { it.first == u.uid } ?: throw Fail(4010, "申请不存在")
            if (t.second) throw Fail(4010, "已重新申请，请等待审核")
            trialLives[id] = u.uid to true; null
        }
        get("/user/getRandomNickname") {
            val sex = int("sex") ?: 1
            val first = listOf("小", "阿", "大", "老").random()
            val rest = (if (sex == 2) listOf("雪", "月", "桃", "云", "糖") else listOf("山", "风", "石", "林", "舟")).random()
            val n = random.nextInt(1000)
            mapOf("nickname" to "$first$rest$n", "avatar" to "avatar/$sex-$n.png", "fullPathAvatar" to media("avatar/$sex-$n.png"))
        }
        post("/user/editForNewUser") {
            val user = me
            val nickname = need("nickname")
            if (nickname.isBlank()) throw Fail(4011, "请输入昵称")
            val sex = int("sex", "gender") ?: throw Fail(4010, "请选择性别")
            if (sex == 2 && num(config["disableWomanReg"]) == 1) throw Fail(4010, "暂不支持该方式")
            user.profile.putAll(mapOf("nickname" to nickname, "avatar" to (str("avatar") ?: ""), "sex" to sex, "birthday" to (str("birthday") ?: "")))
            str("inviteCode")?.takeIf { it.isNotEmpty() }?.let { user.inviteCode = it }
            user.isNew = false
            imImport(user)
            baseInfo(user)
        }
        get("/tecent/usersig") { me.let { mapOf("sign" to "sig-${it.uid}-${newToken()}", "userId" to it.uid, "sdkAppId" to imAppId) } }
        get("/user/baseinfo") { baseInfo(me) }
        get("/user/info") { myDetail(me) }
        post("/user/edit") {
            val user = me
            body.forEach { (k, v) ->
                if (v == null) return@forEach
                when (k) {
                    "photos" -> user.profile["photos"] = ((if (v is String) json.fromJson(v) else v) as? List<*>)?.filterIsInstance<Map<*, *>>()
                        ?.map { p -> val url = (p["photoBig"]?.toString()?.takeIf { it.isNotBlank() } ?: p["photo"])?.toString() ?: ""; mapOf("photo" to url, "photoBig" to url, "photoSmall" to url) }
                    "nickname" -> if (v.toString().isBlank()) throw Fail(4011, "昵称不能为空") else user.profile[k] = v.toString()
                    "gender", "sex" -> user.profile["sex"] = num(v)
                    else -> user.profile[k] = if (v is Double) num(v) else v
                }
            }
            imImport(user)
            myDetail(user)
        }
        post("/user/setAavatar") { me.profile["avatar"] = need("avatar"); imImport(me); baseInfo(me) }
        get("/v2/getMyInfo") {
            val u = me
            mapOf(
                "avatarStatus" to 0, "banner" to emptyList<Any>(), "closeFriendNum" to "0",
                "feedNum" to feeds.values.count { it.uid == u.uid }.toString(), "visitorNum" to u.visitors.size.toString(),
                "fansNum" to follows.keys.count { it.second == u.uid }.toString(), "figureStatus" to 0,
                "followNum" to follows.keys.count { it.first == u.uid }.toString(),
                "friendNum" to follows.keys.count { it.first == u.uid && follows(it.second, u.uid) }.toString(),
                "haveNewVersion" to 0, "isShowUserInfoReward" to 0, "realStatus" to 0, "taskText" to "", "taskTypeName" to "",
                "todaySignInRecord" to signRecord(u), "hasRechargeFirst" to orders.values.any { it.uid == u.uid && it.paid },
                "vip" to mapOf("isVip" to false, "vip" to false, "expireTime" to "", "level" to 0), "unread" to mapOf("praise" to 0, "visitor" to 0, "total" to 0),
                "lastVisitorAvatar" to (u.visitors.keys.lastOrNull()?.let { users[it]?.avatar } ?: ""), "inviteText" to "",
                "needFillInviteCode" to (if (u.inviteCode == null) 1 else 0), "womanLevel" to null, "inviteShow" to 0, "hasNewReport" to 0,
                "amount" to u.amount, "diamond" to u.diamond.toString(),
                "praiseTotal" to feeds.values.filter { it.uid == u.uid }.sumOf { it.praisedBy.size },
                "callTotal" to rooms.values.count { (it.caller == u.uid || it.callee == u.uid) && it.answeredAt != null },
            )
        }
        post("/user/logout") { me.token = newToken(); null }
        post("/user/bindPhone") {
            val phone = need("phone")
            checkSms(phone, str("code"))
            if (users.values.any { it.phone == phone && it !== me }) throw Fail(4010, "该手机号已绑定其他账号")
            me.phone = phone; null
        }
        post("/user/smsVerify") {
            val u = me
            val bank = u.bankPending.takeIf { int("type") == 13 } // 13: the code sent for a withdraw bank card
            checkSms(bank?.first ?: u.phone, str("code"))
            if (bank != null) { u.withdrawTo["bankpay"] = "尾号" + bank.second.takeLast(4); u.bankPending = null }
            if (int("type") == 11) { u.teenState = 0; u.teenPassword = null } // 11: the code sent for a forgotten teenager password
            null
        }
        get("/user/getHideRealInfo") { me.realName?.let { (n, id) -> mapOf("trueName" to n.take(1) + "*".repeat(n.length - 1), "idNumber" to id.take(3) + "****" + id.takeLast(4)) } ?: throw Fail(4020, "请先完成实名认证") }
        post("/user/verifyWithdrawBankcard") { // checks the card holder against the real name, then texts a code to the phone given
            val u = me
            val (name, _) = u.realName ?: throw Fail(4020, "请先完成实名认证")
            val card = need("cardNo")
            if (card.length !in 12..19 || !card.all { it.isDigit() }) throw Fail(4010, "请输入正确的银行卡号")
            if (need("trueName") != name && str("trueName") != name.take(1) + "*".repeat(name.length - 1)) throw Fail(4010, "持卡人须与实名认证一致")
            val phone = need("mobile")
            sendSms(phone).also { u.bankPending = Triple(phone, card, name) }
        }
        post("/user/saveInviteCode") {
            val code = need("inviteCode")
            if (users.values.none { it.seq.toString() == code && it !== me }) throw Fail(4010, "邀请码不存在")
            me.inviteCode = code; null
        }
        post("/user/setLoginPassword") { me.password = need("password"); null }
        post("/user/switch") { me.onlineState = int("onlineState") ?: throw Fail(4010, "缺少参数 onlineState"); null }
        post("/user/openTeenMode") { me.teenPassword = need("password"); me.teenState = 1; null }
        post("/user/closeTeenMode") {
            if (me.teenPassword != null && me.teenPassword != str("password")) throw Fail(4010, "密码错误")
            me.teenState = 0; me.teenPassword = null; null
        }
        get("/user/accountCancelNotice") { me; mapOf("title" to "注销账号", "content" to "注销后账号数据将被清除", "state" to 0) }
        post("/user/accountCancel") { val u = me; u.state = 5; u.token = newToken(); mapOf("title" to "注销账号", "content" to "已注销", "state" to 1) }
        get("/user/region") {
            regions.map { (id, name, cities) -> mapOf("id" to id, "name" to name, "cites" to cities.map { mapOf("id" to it.first, "name" to it.second) }) }
        }
        post("/user/location") { me; null }
        post("/user/reportPoi") { me.let { mapOf("cityId" to (num(it.profile["nowCityId"]) ?: 0), "city" to cityName(num(it.profile["nowCityId"]))) } }
        get("/user/generalSettingOption") { mapOf("customerServiceText" to "在线客服", "contactText" to "在线客服", "options" to emptyList<Any>()) }
        get("/userMessageSetting/info") {
            val dist = { p: String -> listOf(5, 10, 20, 50).mapIndexed { i, v -> mapOf("id" to i + 1, "name" to "$v$p", "allowChoose" to 1) } }
            me.settings + mapOf(
                "acceptMessageTypeDist" to listOf(mapOf("id" to 1, "name" to "所有人", "allowChoose" to 1), mapOf("id" to 2, "name" to "关注的人", "allowChoose" to 1)),
                "messageChargeTypeDist" to listOf(mapOf("id" to 1, "name" to "免费", "allowChoose" to 1), mapOf("id" to 2, "name" to "收费", "allowChoose" to 1)),
                "messagePriceDist" to dist("钻石/条"), "voicePriceDist" to dist("钻石/分钟"), "videoPriceDist" to dist("钻石/分钟"),
                "voiceCallPriceId" to "", "videoCallPriceId" to "", "messageChargePriceId" to "", "acceptMessageText" to "",
                "messageChargeText" to "", "voiceMinPrice" to 5, "voiceMaxPrice" to 50, "voiceSuggestionPrice" to 10, "voiceUnitPrice" to 1,
                "videoMinPrice" to 5, "videoMaxPrice" to 50, "videoSuggestionPrice" to 20, "videoUnitPrice" to 1,
                "changePriceTips" to "", "changeSameTypePriceTips" to "",
            )
        }
        post("/userMessageSetting/edit") {
            val u = me
            // the privacy switches are VIP settings
            if (!u.vip && listOf("isHideLocation", "isHideNobilityLevel", "isHideVisitor", "isHideHome").any { num(body[it]).let { v -> v != null && v != 0 } })
                throw Fail(4030, "开通会员后才可设置")
            body.forEach { (k, v) -> if (v != null && k in u.settings) u.settings[k] = if (v is Double) num(v) else v }; null }
        get("/user/blacklist") {
            val u = me
            u.black.entries.reversed().mapNotNull { (uid, t) -> users[uid]?.let { mapOf("uid" to uid, "nickname" to it.nickname, "avatar" to it.avatar, "time" to time(t)) } }
        }
        post("/user/blacklistAdd") {
            val other = user("targetUid", "uid")
            if (other === me) throw Fail(4010, "不能拉黑自己")
            me.black[other.uid] = System.currentTimeMillis(); null
        }
        post("/user/blacklistRemove") { me.black.remove(need("targetUid", "uid")); null }
        get("/user/myViewRole") {
            val roles = me.viewRoles[str("targetUid") ?: ""] ?: emptyMap<String, Int>()
            mapOf("role" to (roles["role"] ?: 0), "noSeeMe" to (roles["noSeeMe"] ?: 0), "noSeeHe" to (roles["noSeeHe"] ?: 0)) + roles
        }
        post("/user/setViewRole") {
            val other = user("targetUid")
            me.viewRoles.getOrPut(other.uid) { HashMap() }[need("viewerTtno", "roleKey")] = int("role", "roleVal") ?: 0; null
        }
        post("/user/setUserRemark") {
            val other = user("targetUid", "uid", "userId")
            val remark = if (any("isCancelRemark") == true) "" else str("remark") ?: ""
            if (remark.isEmpty()) me.remarks.remove(other.uid) else me.remarks[other.uid] = remark
            mapOf("remark" to remark, "uid" to other.uid)
        }
        post("/user/onlineUserStatus") {
            val ids = (any("userIdList", "toUidList", "uids") as? List<*>)?.map { it.toString() } ?: listOfNotNull(str("targetUid", "userId"))
            mapOf("list" to ids.mapNotNull { users[it] }.map { mapOf("userId" to it.uid, "uid" to it.uid, "onlineState" to it.onlineState, "status" to it.onlineState, "isActive" to if (it.onlineState == 1) 1 else 0) })
        }
        get("/user/closefriends") { // the stand-in keeps no intimacy: close friends are the mutual follows
            val u = me
            val (items, last) = page(follows.entries.filter { it.key.first == u.uid && follows(it.key.second, u.uid) }, int("lastId")) { it.value }
            pageBean(items.mapNotNull { users[it.key.second]?.let { o -> card(o, u) } }, last)
        }
        get("/visitor") {
            val u = me
            val list = u.visitors.entries.mapIndexedNotNull { i, (uid, v) -> users[uid]?.let { Triple(i + 1, it, v) } }
            val (items, last) = page(list, int("lastId")) { it.first }
            mapOf("vip" to false, "lastId" to last, "list" to items.map { (_, v, tv) ->
                mapOf("userId" to v.uid, "avatar" to v.avatar, "nickname" to v.nickname, "remark" to (u.remarks[v.uid] ?: ""),
                    "age" to v.age.toString(), "sex" to v.sex, "isActive" to (if (v.onlineState == 1) 1 else 0), "profile" to v.s("sign"),
                    "times" to tv.first, "updateTime" to time(tv.second), "isVip" to false, "followState" to followStatus(u.uid, v.uid), "callButton" to v.callButton)
            })
        }
        post("/follow") {
            val other = user("uid", "targetUid", "userId")
            if (other === me) throw Fail(4010, "不能关注自己")
            val on = any("action")?.let { it == true || num(it) == 1 } ?: !follows(me.uid, other.uid)
            if (on) { if (blocked(me, other)) throw Fail(4010, "对方已被拉黑"); follows.getOrPut(me.uid to other.uid) { nextId++ } } else follows.remove(me.uid to other.uid)
            mapOf("uid" to other.uid, "isFollowed" to (if (on) 1 else 0), "followStatus" to followStatus(me.uid, other.uid))
        }
        get("/follow/list") {
            val u = me
            val type = int("type") ?: 1
            val rows = follows.entries.filter {
                when (type) {
                    1 -> it.key.first == u.uid
                    2 -> it.key.second == u.uid
                    else -> it.key.first == u.uid && follows(it.key.second, u.uid)
                }
            }
            val (items, last) = page(rows, int("lastId")) { it.value }
            pageBean(items.mapNotNull { e ->
                users[if (e.key.first == u.uid) e.key.second else e.key.first]?.let { o ->
                    mapOf("uid" to o.uid, "nickname" to o.nickname, "remark" to (u.remarks[o.uid] ?: ""), "avatar" to o.avatar, "age" to o.age,
                        "sex" to o.sex, "isFollowed" to (if (follows(u.uid, o.uid)) 1 else 0), "followState" to followStatus(u.uid, o.uid),
                        "isVip" to false, "sign" to o.s("sign"), "isActive" to (if (o.onlineState == 1) 1 else 0), "callButton" to o.callButton)
                }
            }, last)
        }
        get("/commonWords") { me.let { mapOf("list" to it.words, "max" to 10, "count" to it.words.size) } }
        post("/commonWords/create") {
            val u = me
            val id = int("id")
            val word = (u.words.firstOrNull { num(it["id"]) == id } ?: mutableMapOf<String, Any?>("id" to nextId++).also {
                if (u.words.size >= 10) throw Fail(4010, "最多添加10条")
                u.words.add(it)
            })
            body.forEach { (k, v) -> if (k != "id" && v != null) word[k] = if (v is Double) num(v) else v }
            null
        }
        post("/commonWords/delete") { val id = int("id"); if (!me.words.removeIf { num(it["id"]) == id }) throw Fail(4010, "常用语不存在"); null }
        post("/commonWords/send") {
            val u = me
            val to = user("toUserId", "targetUid")
            // A woman's word goes by its id, a man's daily phrase by its text.
            val word = u.words.firstOrNull { it["id"].let { v -> num(v)?.toString() ?: v.toString() } == need("id") }
            val text = word?.let { (it["text"] ?: it["titleContent"] ?: "").toString() } ?: need("id").takeIf { it in dailyExpressions } ?: throw Fail(4010, "常用语不存在")
            imSend(u, to, text); null
        }
        get("/v2/checkin/info") { signRecord(me) }
        get("/v2/checkin/exec") {
            val u = me
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
            if (u.lastSignDay == today) throw Fail(4010, "今日已签到")
            u.signDays++; u.lastSignDay = today
            val reward = ((u.signDays - 1) % 7 + 1) * 10L
            u.diamond += reward
            log(u, 2, reward, "签到奖励")
            mapOf("title" to "签到成功", "subTitle" to "获得${reward}钻石", "icon" to "", "bottomTitle" to "去做任务", "num" to reward)
        }

        // app
        get("/app/checkService") { mapOf("status" to 1) }
        get("/app/config") {
            mapOf(
                "androidShowRecreation" to 0, "switchBuriedPoint" to 0, "unreadMessagesSeconds" to 0, "deleteMessagesSeconds" to 0,
                "delete1v1MsgSecond" to 0, "delete1v1FateMsgSecond" to 0, "boy1v1NoSendMsgSecond" to 0, "boy1v1NoSendMsgDeleteSecond" to 0,
                "amode" to config["amode"], "consumeRankListSwitch" to 0,
                "assetLogTimeType" to listOf(mapOf("type" to 1, "name" to "近7天"), mapOf("type" to 2, "name" to "近30天")),
                "zegoTimeoutDuration" to config["zegoTimeoutDuration"], "withdrawalWay" to mapOf("type" to 1, "url" to ""),
                "IMIsYiDun" to 0, "femaleFastMatchShow" to 0, "unreadFateMessagesSeconds" to 0, "deleteFateMessagesSeconds" to 0,
                "imStatusRefreshTime" to 60, "imLimitCount" to 0, "wordMustNeedPic" to 0, "disableWomanReg" to config["disableWomanReg"],
                "disableManBind" to config["disableManBind"], "showYoungerDialog" to config["showYoungerDialog"], "officialIdList" to emptyList<String>(),
                "scriptNoLogin" to 0, "huaweiPushSwitch" to 0, "forceBindPhone" to config["forceBindPhone"], "msgTopWarning" to "",
                "honor" to mapOf("login" to 0, "pay" to 0), "servUser" to mapOf("userState" to -1, "msgCount" to 0),
                "recordSwitch" to config["recordSwitch"], "nativePay" to config["nativePay"],
            )
        }
        post("/rechargeMix/payChannel") { mapOf("nativePay" to config["nativePay"]) }
        get("/app/version") {
            val (version, force) = released ?: ("" to false)
            mapOf("version" to version, "isForce" to force, "isUpdate" to version.isNotEmpty(), "url" to "", "content" to if (version.isEmpty()) "当前已是最新版本" else "新版本 $version")
        }
        post("/app/feedback") { me; if (str("content").isNullOrBlank()) throw Fail(4010, "请输入反馈内容"); null }
        post("/app/report") { val u = me; val t = user("targetUid"); reports.add(body + ("uid" to u.uid) + ("targetUid" to t.uid)); null }
        post("/app/easyReport") { reports.add(mapOf("reporter" to me.uid, "targetId" to need("targetId"), "type" to int("type"))); null }
        post("/app/gather/device") { mapOf("deviceId" to newToken()) }
        post("/app/log") { null }
        post("/userStatus/reportPaying") { me; null }

        // home
        get("/v2/home/getHomeInfo") {
            val u = me
            val used = u.channelIds.mapNotNull { id -> channels.firstOrNull { it.first == id } }
            val f = u.filter
            mapOf(
                "todayIsSignIn" to signRecord(u)["todaySignIn"], "version" to "",
                "recommendModule" to emptyList<Any>(), "maxFilterPrice" to 50,
                "homeTabTitles" to listOf(mapOf("id" to 1, "type" to 1, "title" to "直播", "needRecommend" to 0,
                    "child" to used.map { mapOf("id" to it.first, "type" to it.first, "title" to it.second, "url" to "") }),
                    mapOf("id" to 2, "type" to 2, "title" to "附近的人", "needRecommend" to 0,
                        "child" to listOf(mapOf("id" to 1, "type" to 1, "title" to "附近", "url" to "")))),
                "userMinFilterPrice" to (num(f["lowPrice"]) ?: 0), "userMaxFilterPrice" to (num(f["highPrice"]) ?: 0),
                "minAge" to 18, "maxAge" to 60, "userMinFilterAge" to (num(f["ageStart"]) ?: 0), "userMaxFilterAge" to (num(f["ageEnd"]) ?: 0),
                "hotCity" to regions.flatMap { it.third }.map { mapOf("city" to it.second, "cityId" to it.first, "isLocal" to (if (num(u.profile["nowCityId"]) == it.first) 1 else 0)) },
                "userCity" to (num(u.profile["nowCityId"]) ?: 0), "isEmceeLive" to 0,
            )
        }
        get("/home/getCityInfo") { mapOf("isShowHometownDialog" to (if (num(me.profile["homeCityId"]) ?: 0 > 0) 0 else 1)) }
        get("/home/forceDialog") { forceDialog ?: mapOf("show" to 0) }
        get("/home/activeDialog") { mapOf("show" to (if (activities.isEmpty()) 0 else 1), "list" to activities) }
        get("/home/getRewardList") { val u = me; rewards.filter { it.first == u.uid }.also { rewards.removeAll(it) }.map { it.second } }
        get("/home/getMsgListWindows") { emptyList<Any>() }
        get("/home/getBannerList") { val at = int("location"); banners.filter { it.first == at }.map { it.second }.let { mapOf("list" to it, "bannerList" to it) } }
        get("/home/getMakeFriendCond") { me.filter }
        post("/home/editMakeFriendCond") { me.filter = body.filterValues { it != null }; null }
        get("/home/myChannelList") {
            val used = me.channelIds
            mapOf("usedChannel" to used.mapNotNull { id -> channels.firstOrNull { it.first == id } }.map { mapOf("id" to it.first, "name" to it.second, "locked" to (if (it.first == 1) 1 else 0)) },
                "recommendChannel" to channels.filter { it.first !in used }.map { mapOf("id" to it.first, "name" to it.second, "locked" to 0) })
        }
        post("/home/setMyChannel") {
            val ids = Regex("\\d+").findAll(need("tagIds")).map { it.value.toInt() }.filter { id -> channels.any { it.first == id } }.toList()
            me.channelIds = (listOf(1) + ids).distinct(); null
        }
        val userList: Call.(Boolean) -> Any? = { nearby ->
            val u = me
            val ageStart = int("ageStart"); val ageEnd = int("ageEnd"); val low = int("lowPrice"); val high = int("highPrice")
            val city = if (nearby) int("nowCityId") ?: num(u.profile["nowCityId"]) else int("filterCityId")
            val list = users.values.filter { o ->
                o !== u && !o.isNew && o.state == 1 && !blocked(u, o) &&
                    (ageStart == null || ageStart <= 0 || o.age >= ageStart) && (ageEnd == null || ageEnd <= 0 || o.age <= ageEnd) &&
                    (low == null || low <= 0 || o.videoPrice >= low) && (high == null || high <= 0 || o.videoPrice <= high) &&
                    (city == null || city <= 0 || num(o.profile["nowCityId"]) == city) &&
                    (int("isHot") != 2 || System.currentTimeMillis() - o.createdAt < 7 * 86_400_000L) &&
                    (int("isHot") != 3 || o.onlineState == 1)
            }
            val (items, last) = page(list, int("noMeet", "lastId")) { it.seq }
            pageBean(items.map { card(it, u) }, last, mapOf("banner" to null, "bannerList" to emptyList<Any>()))
        }
        get("/home/userList") { userList(false) }
        get("/home/userNearby") { userList(true) }
        get("/home/search") {
            val u = me
            val word = str("searchWord", "keyWord")?.trim().orEmpty()
            val list = if (word.isEmpty()) emptyList() else users.values.filter { o ->
                o !== u && !o.isNew && !blocked(u, o) && (o.nickname.contains(word) || o.seq.toString() == word)
            }
            mapOf("list" to list.map { card(it, u) }, "total" to list.size)
        }
        get("/home/recommend") { me.let { u -> users.values.filter { it !== u && !it.isNew && !blocked(u, it) }.take(10).map { detail(it, u) } } }
        get("/home/userInfo") {
            val u = me
            val other = str("targetUid")?.let { users[it] } ?: str("ttno")?.let { t -> users.values.firstOrNull { it.seq.toString() == t } }
                ?: u.takeIf { str("targetUid") == null && str("ttno") == null } // no uid: the signed-in user (my own moments page)
                ?: throw Fail(4050, "该用户不存在")
            if (other.state == 5) throw Fail(4051, "该用户已注销")
            if (other !== u) {
                val v = other.visitors[u.uid]
                other.visitors.remove(u.uid)
                other.visitors[u.uid] = ((v?.first ?: 0) + 1) to System.currentTimeMillis()
            }
            detail(other, u)
        }
        get("/feed/praiseNewNum") { me.let { u -> mapOf("num" to praises.count { p -> p.id > maxOf(u.praiseSeenId, u.praiseClearedId) && feeds[p.feedId]?.uid == u.uid && p.uid != u.uid }.toString()) } }
        get("/user/quit/info") { me; mapOf("show" to 0) }

        // uploads: STS credentials for OSS, AES-CBC encrypted as app.util.AesDecryptor reads them, with this server as the endpoint
        get("/ali/token") {
            me
            // AccessKeyId is the fixed "sts-key" and Expiration is empty, unlike STS, which issues
            // a temporary key id with an expiry time for each grant. Endpoint is this server's own
            // base URL, so the OSS client's uploads come back as PUTs to answer, which keeps them
            // in uploads and uploadBytes.
            val plain = json.toJson(mapOf("StatusCode" to 200, "Bucket" to "app", "Endpoint" to baseUrl.trimEnd('/'), "AccessKeyId" to "sts-key",
                "AccessKeySecret" to newToken(), "Expiration" to "", "SecurityToken" to newToken()))
            val cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, javax.crypto.spec.SecretKeySpec("8vste180roBCB2Kz".toByteArray(), "AES"),
                javax.crypto.spec.IvParameterSpec("NhgT62829CB28039".toByteArray()))
            mapOf("token" to java.util.Base64.getEncoder().encodeToString(cipher.doFinal(plain.toByteArray())))
        }

        // moments
        get("/feed/topics") { topics.map { topic(it.first) } }
        get("/feed/topicInfo") { topic(int("feedTopicId") ?: 0) ?: throw Fail(4040, "话题不存在") }
        post("/feed/post") {
            val u = me
            val pics = when (val p = any("pic")) { is List<*> -> p.map { it.toString() }; is String -> listOf(p); else -> emptyList() }
            val video = str("video")
            val content = str("content") ?: ""
            if (pics.isEmpty() && video.isNullOrEmpty() && content.isBlank()) throw Fail(4011, "请添加内容")
            val f = Feed(nextId++, u.uid, content, pics, video, int("topicId", "feedTopicId"), int("allowedViewType") ?: 1, System.currentTimeMillis())
            feeds[f.id] = f
            mapOf("id" to f.id)
        }
        val feedOf: Call.() -> Feed = { feeds[int("id", "feedId") ?: 0]?.takeIf { canSee(me, it) } ?: throw Fail(4040, "动态不存在或已删除") }
        val ownFeed: Call.() -> Feed = { feedOf().also { if (it.uid != me.uid) throw Fail(4010, "只能操作自己的动态") } }
        get("/feed/info") { moment(feedOf(), me) }
        post("/feed/delete") { val f = ownFeed(); feeds.remove(f.id); comments.values.removeIf { it.feedId == f.id }; null }
        post("/feed/pinned") { val f = ownFeed(); f.pinnedAt = if (str("isPinned") == "1") System.currentTimeMillis() else null; null }
        post("/feed/updateFeedSee") { val f = ownFeed(); f.allowOtherSee = int("isAllowOtherSee", "isPrivate") ?: (1 - f.allowOtherSee); null }
        post("/feed/setAllowed") { val f = ownFeed(); int("allowedViewType")?.let { f.viewType = it; return@post null }; f.allowOtherSee = int("isAllowOtherSee") ?: (1 - f.allowOtherSee); null }
        get("/feed/listNew") {
            val u = me
            val type = int("type") ?: 1
            val city = int("cityId") ?: num(u.profile["nowCityId"])
            val list = feeds.values.filter { f ->
                canSee(u, f) && when (type) {
                    2 -> follows(u.uid, f.uid)
                    3 -> city != null && num(users[f.uid]?.profile?.get("nowCityId")) == city
                    else -> true
                } && (int("feedTopicId").let { it == null || it <= 0 || f.topicId == it })
            }
            val (items, last) = page(list, int("lastId")) { it.id }
            pageBean(items.map { mapOf("type" to 2, "feed" to moment(it, u)) }, last)
        }
        val userFeeds: Call.(User) -> Any? = { owner ->
            val u = me
            val pinned = int("isPinned")
            val list = feeds.values.filter { it.uid == owner.uid && canSee(u, it) && (pinned == null || (pinned == 1) == (it.pinnedAt != null)) }
            val (items, last) = page(list, int("lastId")) { it.id }
            pageBean(items.map { moment(it, u) }, last)
        }
        get("/feed/mylist") { userFeeds(me) }
        get("/feed/otherlist") { userFeeds(user("uid", "targetUid")) }
        get("/feed/myPhotos") {
            val u = me
            mapOf("photos" to u.photos, "avatar" to u.avatar, "avatarBig" to u.avatar, "nickName" to u.nickname, "bgVideo" to u.s("bgVideo"), "bgVideoImage" to u.s("bgVideoImage"))
        }
        post("/feed/praise") {
            val u = me
            val f = feedOf()
            val on = any("like", "state", "praiseState", "action")?.let { it == true || num(it) == 1 } ?: (u.uid !in f.praisedBy)
            val before = f.praisedBy.size // the app (FeedManager.feedPraise) adds 1 to / takes 1 from this count itself
            if (on && f.praisedBy.add(u.uid)) praises.add(Praise(nextId++, f.id, u.uid, System.currentTimeMillis()))
            if (!on && f.praisedBy.remove(u.uid)) praises.removeIf { it.feedId == f.id && it.uid == u.uid }
            mapOf("praiseNum" to before)
        }
        post("/feed/comment") {
            val u = me
            val f = feedOf()
            val content = str("content", "commentContent")?.trim().orEmpty()
            if (content.isEmpty()) throw Fail(4011, "请输入评论内容")
            val father = int("fatherCommentId", "commentId")?.takeIf { it > 0 }?.let { comments[it] ?: throw Fail(4040, "评论不存在") }
            val c = Comment(nextId++, f.id, u.uid, content, father?.id, System.currentTimeMillis())
            comments[c.id] = c
            mapOf("commentNum" to comments.values.count { it.feedId == f.id }, "id" to c.id)
        }
        post("/feed/commentdelete") {
            val u = me
            val c = comments[int("commentId", "id") ?: 0] ?: throw Fail(4040, "评论不存在")
            if (c.uid != u.uid && feeds[c.feedId]?.uid != u.uid) throw Fail(4010, "只能删除自己的评论")
            comments.values.removeIf { it.id == c.id || it.fatherId == c.id }
            mapOf("commentNum" to comments.values.count { it.feedId == c.feedId })
        }
        get("/feed/commentlist") { val u = me; val f = feedOf(); comments.values.filter { it.feedId == f.id }.map { commentView(it, u) } }
        val praiseLog: Call.(List<Praise>, Boolean) -> Any? = { list, markSeen ->
            val u = me
            val (items, last) = page(list, int("lastId")) { it.id }
            val seen = u.praiseSeenId
            if (markSeen && list.isNotEmpty()) u.praiseSeenId = maxOf(seen, list.maxOf { it.id })
            pageBean(items.mapNotNull { p ->
                val f = feeds[p.feedId] ?: return@mapNotNull null
                val who = users[if (f.uid == u.uid) p.uid else f.uid] ?: return@mapNotNull null
                mapOf("age" to who.age, "avatar" to who.avatar, "feedFirstPic" to f.pics.firstOrNull(), "id" to p.id, "nickname" to who.nickname,
                    "remark" to (u.remarks[who.uid] ?: ""), "sex" to who.sex, "time" to (if (markSeen) time(p.time) else (p.time / 1000).toString()), "uid" to who.uid, "content" to f.content, // my likes (praiseList) gives seconds: PraiseAdapter formats them
                    "isRead" to (if (!markSeen || p.id <= seen) 1 else 0), "idCardState" to 0, "isVideo" to (if (f.video != null) 1 else 0),
                    "feedId" to f.id.toString(), "isVip" to false, "heartBeatStatus" to 0, "isActive" to (if (who.onlineState == 1) 1 else 0),
                    "emceeType" to 0, "pic" to f.pics.map { mapOf("size" to 0, "height" to 0, "width" to 0, "url" to it, "smallPic" to it) },
                    "praiseCount" to f.praisedBy.size, "followState" to followStatus(u.uid, who.uid), "video" to (f.video ?: ""),
                    "videoFirst" to "", "callButton" to who.callButton)
            }, last)
        }
        val praisesOfMine: (User) -> List<Praise> = { u -> praises.filter { p -> feeds[p.feedId]?.uid == u.uid && p.uid != u.uid && p.id > u.praiseClearedId } }
        get("/feed/praiseLog") { praiseLog(praisesOfMine(me), true) }
        get("/feed/praiseList") { val u = me; praiseLog(praises.filter { it.uid == u.uid && feeds[it.feedId]?.uid != u.uid }, false) }
        get("/feed/clearPraiseLog") { val u = me; u.praiseClearedId = praises.maxOfOrNull { it.id } ?: 0; u.praiseSeenId = u.praiseClearedId; null }
        val pics: (List<String>) -> List<Map<String, Any?>> = { l -> l.map { mapOf("size" to 0, "height" to 0, "width" to 0, "url" to it, "smallPic" to it) } }
        val hotOf: Call.() -> Hot = { hots[int("id") ?: 0] ?: throw Fail(4040, "热点不存在") }
        val hotView: (Hot, User) -> Map<String, Any?> = { h, u -> mapOf("hotId" to h.id, "hotTitle" to h.title, "hotContent" to h.content,
            "reviewContent" to h.review, "hotImages" to pics(h.pics), "haveAddHot" to (if (u.uid in h.blessedBy) 1 else 0), "hotCount" to h.blessedBy.size.toString()) }
        get("/feed/hotDetail") { hotView(hotOf(), me) }
        post("/feed/hotBless") { val u = me; val h = hotOf(); if (!h.blessedBy.add(u.uid)) h.blessedBy.remove(u.uid); hotView(h, u).let { mapOf("hotId" to h.id, "status" to it["haveAddHot"], "hotCount" to it["hotCount"]) } }
        val loveOf: Call.() -> Love = { loves[int("id") ?: 0] ?: throw Fail(4040, "热恋不存在") }
        val loveView: (Love, User) -> Map<String, Any?> = { l, u -> val a = users[l.uid]; val b = users[l.targetUid]
            mapOf("loveId" to l.id, "loveTitle" to l.title, "loveContent" to l.content, "loveUserAvatar" to a?.avatar, "loveUserNickname" to a?.nickname,
                "loveTargetUserAvatar" to b?.avatar, "loveTargetUserNickname" to b?.nickname, "lovePicList" to pics(l.pics),
                "loveViewNum" to l.views.toString(), "bless" to (if (u.uid in l.blessedBy) 1 else 0), "loveHotNum" to l.blessedBy.size.toString()) }
        get("/feed/loveDetail") { val l = loveOf(); l.views++; loveView(l, me) }
        post("/feed/loveBless") { val u = me; val l = loveOf(); if (!l.blessedBy.add(u.uid)) l.blessedBy.remove(u.uid); mapOf("loveId" to l.id, "status" to (if (u.uid in l.blessedBy) 1 else 0), "loveHotNum" to l.blessedBy.size.toString()) }
        get("/feed/loveList") {
            val u = me
            val (items, last) = page(loves.values.toList(), int("lastId")) { it.id }
            pageBean(items.map { loveView(it, u) }, last, mapOf("title" to "爱心榜", "desc" to "", "viewNum" to loves.values.sumOf { it.views }.toString(), "pic" to ""))
        }
        get("/feed/recommendUserList") {
            val u = me
            // A moments tab (type as in /feed/listNew) shows recommended users only while it has no moment to show.
            val type = int("type")
            val city = num(u.profile["nowCityId"])
            val list = if (type != null && feeds.values.any { f -> canSee(u, f) && when (type) {
                    2 -> follows(u.uid, f.uid)
                    3 -> city != null && num(users[f.uid]?.profile?.get("nowCityId")) == city
                    else -> true
                } }) emptyList()
            else users.values.filter { it !== u && !it.isNew && !follows(u.uid, it.uid) && !blocked(u, it) }.take(10)
            mapOf("list" to list.map { card(it, u) + mapOf("isFollowed" to 0, "followState" to followStatus(u.uid, it.uid)) }, "total" to list.size)
        }

        // messages / chat
        get("/chat/info") {
            val u = me
            val other = user("targetUid", "toUid", "userId")
            mapOf("targetUid" to other.uid, "nickname" to other.nickname, "avatar" to other.avatar, "remark" to (u.remarks[other.uid] ?: ""),
                "followStatus" to followStatus(u.uid, other.uid), "isFollow" to (if (follows(u.uid, other.uid)) 1 else 0),
                "inMyBlackList" to (if (u.black.containsKey(other.uid)) 1 else 0), "intimacy" to 0,
                "videoCallPrice" to other.videoPrice.toString(), "voiceCallPrice" to other.voicePrice.toString(),
                "isActive" to (if (other.onlineState == 1) 1 else 0), "onlineState" to other.onlineState,
                "commonWords" to u.words, "manChatDailyExpression" to dailyExpressions.toList(), "diamond" to u.diamond.toString())
        }
        get("/v2/addressBook/info") {
            val u = me
            val friends = follows.keys.filter { it.first == u.uid && follows(it.second, u.uid) }.mapNotNull { users[it.second] }
            mapOf("list" to friends.map { mapOf("uid" to it.uid, "nickname" to it.nickname, "remark" to (u.remarks[it.uid] ?: ""), "avatar" to it.avatar) }, "total" to friends.size)
        }
        get("/chat/pinnedList") { me.pinned }
        post("/chat/setPinned") { me.pinned = (any("userList") as? List<*>).orEmpty(); me.pinned }
        post("/chat/cancelPinned") { val id = str("userId", "uid", "targetUid"); me.pinned = me.pinned.filter { (it as? Map<*, *>)?.values?.contains(id) != true }; null }

        // calls
        get("/chat/checkBeforeCall") {
            val u = me
            val other = user("targetUid", "uid")
            val video = int("type") == 2
            if (other === u) throw Fail(4010, "不能呼叫自己")
            if (other.state != 1) throw Fail(4050, "该用户已被封禁")
            if (blocked(u, other)) throw Fail(4010, "对方暂时无法接听")
            if (num(other.settings[if (video) "isEnableVideoCall" else "isEnableVoiceCall"]) != 1) throw Fail(4010, "对方未开启通话")
            val price = if (video) other.videoPrice else other.voicePrice
            if (u.diamond < price) throw Fail(4003, "钻石不足，请充值")
            // The callee is in a connected call: the caller may insert an order (pay more per minute to be next).
            val busy = rooms.values.lastOrNull { (it.callee == other.uid || it.caller == other.uid) && it.answeredAt != null && it.endedAt == null }
                ?: return@get mapOf<String, Any?>()
            mapOf("grabInfo" to mapOf("dataId" to "grab-${busy.id}", "targetUid" to other.uid, "grabMinutes" to listOf(5, 10, 30),
                "minPrice" to busy.price, "needPrice" to busy.price * 3 / 2, "maxPrice" to busy.price * 2, "seconds" to 60,
                "userBalance" to mapOf("amount" to u.amount, "diamond" to u.diamond), "amountToDiamond" to 10, "diamondToRecharge" to 0.1,
                "defaultPay" to "wxpay", "platforms" to listOf(mapOf("id" to 1, "type" to "wxpay", "name" to "微信支付", "platformName" to "微信支付"))))
        }
        post("/zego/createRoom") {
            val u = me
            str("roomId")?.takeIf { it.isNotEmpty() }?.let { id ->
                val r = rooms[id]?.takeIf { it.callee == u.uid || it.caller == u.uid } ?: throw Fail(4010, "通话已结束")
                val other = users[if (r.caller == u.uid) r.callee else r.caller]!!
                return@post mapOf("roomId" to r.id, "streamId" to "${r.id}-${u.uid}", "callPrice" to r.price.toString(), "videoCardPrice" to "0",
                    "tipList" to emptyList<String>(), "targetNickname" to other.nickname)
            }
            val other = user("targetUid")
            val video = str("type") == "2"
            val price = if (video) other.videoPrice else other.voicePrice
            if (u.diamond < price) throw Fail(4003, "钻石不足，请充值")
            val r = Room("room" + nextId++ + newToken().take(6), u.uid, other.uid, video, price, System.currentTimeMillis())
            rooms[r.id] = r
            imSend(u, other, if (video) "邀请你视频通话" else "邀请你语音通话", "tata://message/detail?uid=${u.uid}")
            mapOf("roomId" to r.id, "streamId" to "${r.id}-${u.uid}", "callPrice" to price.toString(), "videoCardPrice" to "0",
                "tipList" to listOf("通话${price}钻石/分钟"), "targetNickname" to other.nickname, "needRecharge" to false, "callContent" to "")
        }
        val room: Call.() -> Room = { rooms[need("roomId")]?.takeIf { it.caller == me.uid || it.callee == me.uid } ?: throw Fail(4010, "通话不存在") }
        post("/zego/answerCheck") { val r = room(); if (r.endedAt != null) throw Fail(4010, "对方已挂断"); null }
        post("/zego/answerOrHangup") {
            val r = room()
            val now = System.currentTimeMillis()
            if (int("type") == 1) {
                if (r.endedAt != null) throw Fail(4010, "对方已挂断")
                if (r.callee != me.uid) throw Fail(4010, "只有被叫方可以接听")
                r.answeredAt = r.answeredAt ?: now
            } else if (r.endedAt == null) {
                r.endedAt = now
                r.answeredAt?.let { start ->
                    val caller = users[r.caller]!!
                    val minutes = ((now - start + 59_999) / 60_000).coerceAtLeast(1)
                    val cost = minOf(minutes * r.price, caller.diamond)
                    caller.diamond -= cost
                    log(caller, 2, -cost, if (r.video) "视频通话" else "语音通话")
                    earn(users[r.callee]!!, cost, if (r.video) "视频通话收入" else "语音通话收入")
                }
            }
            null
        }
        post("/zego/refuseCall") { val r = room(); if (r.endedAt == null) r.endedAt = System.currentTimeMillis(); null }
        post("/zego/callTimeout") { val r = room(); if (r.endedAt == null) r.endedAt = System.currentTimeMillis(); null }
        post("/zego/report") { room(); null }
        get("/zego/checkHasCall") {
            val r = rooms.values.lastOrNull { it.callee == me.uid && it.endedAt == null && it.answeredAt == null }
            mapOf("hasCall" to (if (r != null) 1 else 0), "roomId" to r?.id, "targetUid" to r?.caller, "type" to r?.let { if (it.video) 2 else 1 },
                "nickname" to r?.let { users[it.caller]?.nickname }, "avatar" to r?.let { users[it.caller]?.avatar })
        }
        get("/zego/calllog") {
            val u = me
            val list = rooms.values.filter { it.caller == u.uid || it.callee == u.uid }.mapIndexed { i, r -> i + 1 to r }
                .let { if (str("sort") == "score") it.sortedBy { p -> p.second.score ?: 0 } else it }
            val (items, last) = page(list, int("lastId")) { it.first }
            pageBean(items.map { (i, r) ->
                val out = r.caller == u.uid
                val o = users[if (out) r.callee else r.caller]!!
                val secs = r.answeredAt?.let { ((r.endedAt ?: System.currentTimeMillis()) - it) / 1000 }
                mapOf("id" to i, "roomId" to r.id, "uid" to o.uid, "nickname" to o.nickname, "avatar" to o.avatar, "score" to (r.score ?: 0),
                    "type" to (if (r.video) 2 else 1), "subtype" to (if (out) 1 else 2), "time" to time(r.time),
                    "tip" to (if (out) "呼出" else "呼入") + (secs?.let { " 通话时长${it / 60}分${it % 60}秒" } ?: " 未接通"),
                    "tipRed" to (if (secs == null) 1 else 0), "duration" to (secs ?: 0))
            }, last)
        }
        get("/room/commentInfo") {
            val u = me
            val r = room()
            val o = users[if (r.caller == u.uid) r.callee else r.caller]!!
            val secs = r.answeredAt?.let { ((r.endedAt ?: System.currentTimeMillis()) - it) / 1000 } ?: 0
            val picked = r.tags?.split(",").orEmpty()
            mapOf("duration" to "%02d:%02d".format(secs / 60, secs % 60), "roomTime" to time(r.time), "nickName" to o.nickname,
                "targetUid" to o.uid, "avatar" to o.avatar, "followStatus" to followStatus(u.uid, o.uid),
                "scoreState" to (if (r.score != null) 1 else 0), "score" to (r.score ?: 0), "comment" to (r.comment ?: ""),
                "tags" to listOf("声音好听", "很有趣", "态度冷淡", "画面不清晰").map { mapOf("tag" to it, "selected" to if (it in picked) 1 else 0) })
        }
        post("/room/comment") {
            val r = room()
            if (r.caller != me.uid) throw Fail(4010, "只有主叫方可以评价")
            r.score = int("score") ?: throw Fail(4010, "请选择评分"); r.tags = str("tags"); r.comment = str("comment")
            routes["GET /room/commentInfo"]!!(this)
        }
        post("/room/scoreApply") { me; mapOf("no" to nextId++, "aim" to "我们会在3个工作日内处理") }

        // wallet / gifts
        get("/money/balance") { balance(me) }
        get("/recharge/productlist") {
            mapOf("products" to goodsView(), "diamond" to me.diamond.toString(), "defaultPay" to "wxpay", "platforms" to listOf(
                mapOf("id" to 1, "type" to "wxpay", "name" to "微信支付", "platformName" to "微信"),
                mapOf("id" to 2, "type" to "alipay", "name" to "支付宝支付", "platformName" to "支付宝")))
        }
        post("/v2/recharge/order") {
            val u = me
            val g = goods.firstOrNull { it[0] == int("goodsId") } ?: throw Fail(4010, "商品不存在")
            val o = Order("T" + System.currentTimeMillis() + nextId++, u.uid, g[0], g[1], g[2] + g[3], int("payType") ?: 1)
            orders[o.sn] = o
            orderView(o)
        }
        // insert order: [minute] minutes at [grabPrice] paid from the diamond balance (localPay 1), else an unpaid order for them
        post("/grab/genOrder") {
            val u = me
            val r = rooms[need("dataId").removePrefix("grab-")]?.takeIf { it.endedAt == null } ?: throw Fail(4010, "插单已结束")
            val amount = (int("grabPrice") ?: 0).toLong() * (int("minute") ?: 0)
            if (int("localPay") == 1 && u.diamond >= amount) {
                u.diamond -= amount
                log(u, 2, -amount, "插单 ${r.id}")
                return@post mapOf("grabStatus" to 1, "sn" to "")
            }
            val o = Order("G" + System.currentTimeMillis() + nextId++, u.uid, 0, (amount / 10).toInt(), amount.toInt(), int("thirdPay") ?: 1)
            orders[o.sn] = o
            orderView(o) + ("grabStatus" to 0)
        }
        get("/grab/orderState") { orderView(orders[need("transSn")]?.takeIf { it.uid == me.uid } ?: throw Fail(4010, "订单不存在")) }
        get("/recharge/orderQuery") { orderView(orders[need("transSn", "sn")]?.takeIf { it.uid == me.uid } ?: throw Fail(4010, "订单不存在")) }
        get("/money/productlist") { me; mapOf("products" to exchangeGoods.map { (id, price, diamonds) -> mapOf("id" to id, "num" to diamonds, "price" to price.toString()) }) }
        post("/money/exchange") { // earnings (yuan, 10 diamonds' worth each) for diamonds
            val u = me
            val (_, price, diamonds) = exchangeGoods.firstOrNull { it.first == int("goodsId") } ?: throw Fail(4010, "商品不存在")
            if (u.income < price * 10L) throw Fail(4001, "收益不足")
            u.income -= price * 10L
            log(u, 1, -price * 10L, "兑换${diamonds}钻石")
            u.diamond += diamonds
            log(u, 2, diamonds.toLong(), "兑换")
            mapOf("products" to goodsView(), "diamond" to u.diamond.toString())
        }
        get("/money/withdrawPage") {
            val u = me
            fun acc(type: String) = mapOf("account" to (u.withdrawAccount(type) ?: ""), "hide" to 0)
            mapOf("amount" to u.amount, "mobileHasBind" to (if (u.phone.isNullOrEmpty()) 0 else 1), "idcardVerify" to (if (u.realName != null) 1 else 0),
                "trueName" to (u.realName?.first ?: ""), "idNumber" to "",
                "platforms" to mapOf("wx" to acc("wxpay"), "ali" to acc("alipay"), "bank" to acc("bankpay")), "products" to emptyList<Any>(), "tickets" to emptyList<Any>(),
                "exchangeRate" to 1.0, "bindAlipayTip" to "", "bindBankCardTip" to "", "bindWeixinTip" to "", "faq" to "", "needAudit" to false,
                "dialogContent" to "", "bankCardMax" to 1, "bankCardIsMultiple" to 0, "tips" to "", "freeWithdrawNum" to 0, "halfWithdrawNum" to 0, "feeTips" to "")
        }
        post("/money/withdrawApply") { // earnings (yuan) paid out to a bound account
            val u = me
            if (u.realName == null) throw Fail(4020, "请先完成实名认证")
            val type = need("type")
            u.withdrawAccount(type) ?: throw Fail(4010, "请先绑定提现账户")
            val diamonds = ((str("amount")?.toDoubleOrNull() ?: 0.0) * 10).toLong()
            if (diamonds <= 0) throw Fail(4010, "请输入金额")
            if (u.income < diamonds) throw Fail(4001, "余额不足")
            u.income -= diamonds
            log(u, 1, -diamonds, "提现")
            routes["GET /money/withdrawPage"]!!(this) // answered with the withdraw page now
        }
        get("/money/assetLogList") {
            val u = me
            val (items, last) = page(u.logs, int("lastId")) { num(it["assetLogId"]) ?: 0 }
            pageBean(items, last)
        }
        get("/gift/panelGifts") { me; panelGifts() }
        get("/gift/list") { me; panelGifts() }
        get("/bag/products") {
            val u = me
            mapOf("gifts" to bagGifts.filter { it.key.first == u.uid && it.value > 0 }.mapNotNull { (k, n) -> gifts.firstOrNull { it.first == k.second }?.let { (id, name, price) ->
                mapOf("allowCombo" to 1, "badgeDot" to "", "icon" to media("gift/$id.png"), "id" to id, "bagId" to id, "name" to name, "title" to name,
                    "price" to price, "svga" to null, "num" to n, "info" to "背包礼物：$name，价值${price}钻石") } }, "numOptions" to listOf(1), "tabs" to emptyList<Any>())
        }
        post("/bag/send") { // a gift from the bag: the bag's count drops, the receiver earns its worth
            val u = me
            val other = user("toUid", "targetUid")
            if (other === u) throw Fail(4010, "不能给自己送礼物")
            val key = u.uid to (int("bagId") ?: 0)
            val g = gifts.firstOrNull { it.first == key.second } ?: throw Fail(4010, "请选择礼物")
            val n = (int("num") ?: 1).coerceAtLeast(1)
            if ((bagGifts[key] ?: 0) < n) throw Fail(4010, "背包礼物数量不足")
            bagGifts[key] = bagGifts.getValue(key) - n
            earn(other, g.third.toLong() * n, "收到${g.second}x$n")
            balance(u)
        }
        post("/bag/sendProduct") { // a shop item of mine handed to another user
            val u = me
            val other = user("toUserId")
            if (other === u) throw Fail(4010, "不能赠送给自己")
            val item = products.firstOrNull { it.id == int("id") && it.uid == u.uid && it.num > 0 } ?: throw Fail(4010, "商品不存在")
            val n = (int("num") ?: 1).coerceAtLeast(1)
            if (n > item.num) throw Fail(4010, "商品数量不足")
            item.num -= n
            val got = Product(nextId++, other.uid, item.name, n).also { products.add(it) }
            mapOf("id" to got.id, "toUserId" to other.uid, "name" to got.name, "num" to n)
        }
        post("/gift/sendGift") {
            val u = me
            val other = user("targetUid", "toUid", "userId")
            if (other === u) throw Fail(4010, "不能给自己送礼物")
            val g = gifts.firstOrNull { it.first == int("giftId") } ?: throw Fail(4010, "请选择礼物")
            val n = (int("num") ?: 1).coerceAtLeast(1)
            spend(u, g.third.toLong() * n, "送出${g.second}x$n")
            earn(other, g.third.toLong() * n, "收到${g.second}x$n")
            balance(u)
        }
        post("/gift/greet") {
            val u = me
            val other = user("targetUid", "toUid", "userId")
            if (other === u) throw Fail(4010, "不能和自己打招呼")
            if (blocked(u, other)) throw Fail(4010, "对方暂时无法接收")
            if (greetPrice > 0) spend(u, greetPrice, "打招呼")
            greets.add(u.uid to other.uid)
            mapOf("targetUid" to other.uid, "isGreet" to 1, "status" to 1)
        }
        post("/gift/batchGreet") {
            val u = me
            val ids = (any("toUIds", "toUids", "toUidList") as? List<*>)?.map { it.toString() }
                ?: str("toUIds", "toUids")?.split(",").orEmpty()
            val done = ids.mapNotNull { users[it.trim()] }.filter { it !== u && !blocked(u, it) }
            done.forEach { greets.add(u.uid to it.uid) }
            mapOf("num" to done.size, "list" to done.map { it.uid })
        }
        get("/backpack/list") {
            val u = me
            mapOf("list" to coupons.filter { it.uid == u.uid }.map { c ->
                mapOf("id" to c.id, "title" to c.title, "diamondText" to "+${c.diamonds}钻石", "useCondition" to "充值时使用", "icon" to "",
                    "tip" to "", "explain" to "", "expireTime" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(c.expireAt)))
            })
        }
        get("/backpack/checkValid") {
            val u = me
            val c = coupons.firstOrNull { it.uid == u.uid && it.id == int("userCouponId") } ?: throw Fail(4010, "优惠券不存在")
            if (c.expireAt < System.currentTimeMillis()) throw Fail(4010, "优惠券已过期")
            null
        }
        get("/backpack/videoCard/receive") { // the cards granted since the last receive
            val u = me
            val got = videoCards.filter { it.first == u.uid }
            videoCards.removeAll(got)
            mapOf("list" to got.map { mapOf("title" to it.second, "desc" to "免费视频通话1分钟", "status" to "已领取", "available" to true) })
        }
        // real-name and face verification are outside services that can't be had here: refused
        listOf("/ali/idcardVerify", "/auth/realNameVerify", "/ali/faceVerifyCertifyId", "/auth/faceVerify").forEach { path ->
            get(path) {
                val u = me
                // the ID number's 17th digit tells the sex (odd: male): one unlike the profile's is refused first
                val sex = str("idNumber")?.getOrNull(16)?.digitToIntOrNull()?.let { 2 - it % 2 }
                if (sex != null && u.sex in 1..2 && sex != u.sex) throw Fail(4022, "性别与认证信息不符")
                throw Fail(4010, "实名认证服务不可用")
            }
        }
        post("/user/idcardVerify") { me; throw Fail(4010, "实名认证服务不可用") }
        // paper tapes: a user writes one; another reads it (by id, or 0: the next one not yet replied to) and replies
        post("/paperTape/createPaperTape") {
            val u = me
            val audio = str("audio")?.takeIf { it.isNotEmpty() }
            val content = str("content") ?: ""
            if (content.isBlank() && audio == null) throw Fail(4010, "纸条内容不能为空")
            Tape(nextId++, u.uid, content, audio, int("audioLength") ?: 0).also { tapes[it.id] = it }.let { mapOf("paperTapeId" to it.id) }
        }
        get("/paperTape/getPaperTape") {
            val u = me
            val id = int("paperTapeId") ?: 0
            val tape = if (id != 0) tapes[id] ?: throw Fail(4010, "纸条不存在")
            else tapes.values.firstOrNull { t -> t.uid != u.uid && t.replies.none { it["uid"] == u.uid } }
            val author = tape?.let { users[it.uid] }
            mapOf("paperTapeInfo" to (if (tape == null || author == null) mapOf("paperTapeId" to 0) else mapOf(
                "paperTapeId" to tape.id, "avatar" to author.avatar, "title" to author.nickname,
                "extInfo" to "${author.age}岁", "content" to tape.content, "audio" to tape.audio, "audioLength" to tape.audioLength,
            )))
        }
        post("/paperTape/replyPaperTape") {
            val u = me
            val tape = tapes[int("paperTapeId") ?: 0] ?: throw Fail(4010, "纸条不存在")
            val audio = str("audio")?.takeIf { it.isNotEmpty() }
            val content = str("content") ?: ""
            if (content.isBlank() && audio == null) throw Fail(4010, "回复内容不能为空")
            tape.replies.add(mapOf("uid" to u.uid, "content" to content, "audio" to audio, "audioLength" to (int("audioLength") ?: 0)))
            null
        }
        get("/vip") { me.let { u -> mapOf("info" to mapOf("userId" to u.uid, "avatar" to u.avatar, "nickname" to u.nickname, "status" to (if (u.vip) 1 else 0),
            "availableDate" to (if (u.vipUntil > 0) time(u.vipUntil) else ""), "diamond" to u.diamond.toString(), "amount" to u.amount),
            "price" to vipGoods.map { (id, price, days) -> mapOf("id" to id, "name" to "${days}天会员", "price" to price.toString()) },
            "privilege" to emptyList<Any>(), "platforms" to listOf(mapOf("type" to "alipay", "name" to "支付宝", "discountPrice" to "", "choice" to true))) } }
        post("/v2/vip/createOrder") { // a VIP order, paid outside (markOrderPaid) like a recharge order
            val u = me
            val (id, price, days) = vipGoods.firstOrNull { it.first == int("goodsId") } ?: throw Fail(4010, "商品不存在")
            val o = Order("V" + System.currentTimeMillis() + nextId++, u.uid, id, price, 0, int("payMethod") ?: 2, days)
            orders[o.sn] = o
            orderView(o)
        }
    }

    private fun panelGifts() = mapOf(
        "gifts" to gifts.map { (id, name, price) ->
            mapOf("allowCombo" to 1, "badgeDot" to "", "icon" to media("gift/$id.png"), "id" to id, "bagId" to 0, "name" to name,
                "title" to name, "price" to price, "svga" to null, "num" to null, "info" to null)
        },
        "numOptions" to listOf(1, 10, 66, 99), "tabs" to listOf(mapOf("type" to 1, "subtype" to 0, "title" to "礼物"), mapOf("type" to 2, "subtype" to 0, "title" to "背包")),
    )
}
