/*
 * Top-level Kotlin extensions that style text with spans, load images, bind MagicIndicator tab
 * bars to ViewPager2 pages, toggle call mic and speaker labels against a BaseVgaManager, and keep
 * search history as JSON in SpUtil. Each indicator binder follows the same steps. It sets a
 * FragmentStateAdapter that builds pages from factory lambdas, then builds a CommonNavigator whose
 * adapter supplies title views and one indicator. It assigns that navigator, then calls
 * bindPageChangeListener so ViewPager2 events reach the indicator. The span helpers build a new
 * spannable from the given string and replace the TextView text, so any spans the view already
 * held are dropped.
 */
package com.garrovia.chat.common.extension

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.TabTitleBinding as IndicatorTitleBinding
import app.domain.H5Routes
import app.domain.R
import app.image.ImageLoader
import app.image.ImageLoaderConfig
import app.user.ActivityStackManager
import app.user.AppDialogs
import app.user.CallManager
import app.user.FollowManager
import app.user.ImNotifier
import app.user.UserManager
import app.user.WebNavigator
import app.message.BaseVgaManager
import app.route.Router
import app.ui.ClickSpan
import app.ui.dp2px
import app.ui.getColorCompat
import app.util.JsonMapper
import app.util.SpUtil
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.faceunity.nama.ui.FaceUnityEffectsView
import com.google.gson.reflect.TypeToken
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.HistoryBean
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.common.net.entity.TTCallSourceType
import com.garrovia.chat.common.util.TextViewUtil
import com.garrovia.chat.common.view.DividerDecoration
import com.garrovia.chat.common.view.GradientLineIndicator
import com.garrovia.chat.common.view.ImageConfig
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * Shared transformation chain for loadAvatar, applied in order: ImageConfig, then a center crop,
 * then corners rounded by 12 dp. The dp value is converted to pixels once, when this top-level
 * value is first initialized.
 */
val imageOptions: MultiTransformation<Bitmap> = MultiTransformation(
    ImageConfig(),
    CenterCrop(),
    RoundedCorners(dp2px(12))
)

/**
 * A null info leaves the color unchanged. An own message with no right-bubble decoration gets the
 * normal span color. An own message that has one, and every message from others, gets the balance
 * text color.
 */
fun TextView.appendBubbleTextColor(info: ImMessageInfo?) {
    info?.let {
        if (it.isSelf) {
            if (it.cloudCustomBean?.senderDecoration?.rightBubble.isNullOrEmpty()) {
                setTextColor(context.getColor(R.color.attr_normal_bg_span_color))
            } else setTextColor(context.getColor(R.color.attr_balance_text_color))
        } else
            setTextColor(context.getColor(R.color.attr_balance_text_color))
    }
}

/**
 * button 1 shows the video icon and starts a call with the video flag true. button 2 shows the
 * audio icon and passes false. Null or any other value shows the chat icon and sends an IM
 * message. Both call kinds go through UserManager.instance.runIfNotRestricted and report the same
 * source type and front page.
 */
fun ImageView.setCallButtonAction(
    activity: FragmentActivity?,
    button: Int?,
    uid: String,
    name: String?,
    avatar: String?
) {
    when (button) {
        1 -> { // 视频按钮
            setImageResource(R.mipmap.icon_make_friend_videl)
            setOnClickListener {
                UserManager.instance.runIfNotRestricted {
                    CallManager.instance.startCall(
                        activity,
                        true,
                        uid,
                        name,
                        avatar,
                        TTCallSourceType.makeFriendView,
                        page = BuyDiamondDialogFrontPage.HOME_VIDEO_GO.frontPage,
                        callContent = ""
                    )
                }
            }
        }

        2 -> { // 语音按钮
            setImageResource(R.mipmap.icon_make_friend_audio)
            setOnClickListener {
                UserManager.instance.runIfNotRestricted {
                    CallManager.instance.startCall(
                        activity,
                        false,
                        uid,
                        name,
                        avatar,
                        TTCallSourceType.makeFriendView,
                        page = BuyDiamondDialogFrontPage.HOME_VIDEO_GO.frontPage,
                        callContent = ""
                    )
                }
            }
        }

        else -> { // 默认聊天按钮
            setImageResource(R.mipmap.icon_make_friend_chat)
            setOnClickListener {
                // A null avatar or name is sent as an empty string.
                ImNotifier.sendImMessage(uid, avatar ?: "", name ?: "")
            }
        }
    }
}


/**
 * Only the first case-sensitive occurrence of key becomes clickable. If key is absent, the plain
 * text is still set. Example: data "Read terms now" and key "terms" give 5 from indexOf, so the
 * span covers 5 to 10.
 */
fun TextView.setClickableSpan(
    data: String,
    @ColorInt color: Int,
    key: String,
    underline: Boolean = false,
    onClickListener: (View) -> Unit
) {
    val spannableString = SpannableString(data)
    // end holds the match start, or -1 when key does not occur in data.
    val end = data.indexOf(key, 0, false)
    if (end >= 0) {
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClickListener.invoke(widget)
                }

                // The super call applies the platform link look, then underline and color are
                // overwritten, so the keyword uses the given color instead of the theme link
                // color.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = underline
                    ds.color = color
                }
            },
            end, end + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // LinkMovementMethod is what routes taps to the ClickableSpan. Setting highlightColor to 0
    // makes the pressed-span highlight transparent.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = 0
    text = spannableString
}

/**
 * Each ClickSpan is applied to one occurrence: the first, or the last when isLast is true. Other
 * repeats of the key stay plain, and keys not found are skipped. All spans go onto one builder
 * before the text is set once.
 */
fun TextView.setClickableSpans(data: String, isLast: Boolean = false, vararg spans: ClickSpan) {
    val spannableString = SpannableStringBuilder(data)
    for (item in spans) {
        // Example: data "a b a" with key "a" gives 0 when isLast is false and 4 when it is true.
        val end =
            if (isLast) data.lastIndexOf(item.key) else data.indexOf(
                item.key,
                0,
                false
            )
        if (end >= 0) {
            spannableString.setSpan(
                object : ClickableSpan() {
                    // Draws the keyword in the item's color with a bold or default typeface.
                    // Fill-and-stroke with a 0.8 px stroke makes the glyphs slightly heavier.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = item.color
                        ds.style = Paint.Style.FILL_AND_STROKE
                        ds.typeface =
                            if (item.isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                        ds.strokeWidth = 0.8f
                    }

                    override fun onClick(widget: View) {
                        item.onClickListener(widget)
                    }
                },
                end, end + item.key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = 0
    text = spannableString
}

/**
 * 为每个关键字的所有出现位置设置可点击样式
 */
fun TextView.setAllClickableSpans(data: String, vararg spans: ClickSpan) {
    // Unlike setClickableSpans, this styles every index from indexesOf, overlapping ones included.
    // Example: key "aa" in "aaa" gets spans at 0 and 1.
    val spannableString = SpannableStringBuilder(data)
    for (item in spans) {
        for (start in indexesOf(data, item.key)) {
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = item.color
                        ds.style = Paint.Style.FILL_AND_STROKE
                        ds.typeface =
                            if (item.isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                        ds.strokeWidth = 0.8f
                    }

                    override fun onClick(widget: View) {
                        item.onClickListener(widget)
                    }
                },
                start, start + item.key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = 0
    text = spannableString
}

/**
 * Only one path runs. A positive placeholderRes goes to ImageLoader with that placeholder, and
 * onFail is not used. Otherwise a non-null onFail loads straight through Glide, a path that does
 * not use transform. Otherwise ImageLoader.loadWithOptions is called. A placeholderRes of 0 or
 * below means no placeholder.
 */
fun ImageView.loadImage(
    url: String?,
    placeholderRes: Int = 0,
    onFail: (() -> Unit)? = null,
    transform: ((RequestOptions) -> RequestOptions)? = null
) {
    when {
        placeholderRes > 0 -> {
            ImageLoader.loadWithPlaceholder(this, url, placeholderRes, transform)
        }

        onFail != null -> {
            Glide.with(this)
                .load(url)
                .into(object : ImageViewTarget<Drawable>(this) {
                    // Glide hands the loaded drawable here, and it is shown as is.
                    override fun setResource(resource: Drawable?) {
                        setImageDrawable(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        // onFail is posted to the view's queue, so it runs on the main thread
                        // after Glide's failure callback has returned.
                        post { onFail() }
                    }
                })
        }

        else -> {
            ImageLoader.loadWithOptions(this, url, transform)
        }
    }
}

/**
 * Precedence runs as follows. A non-empty overrideText wins and is shown in the plain fallback
 * color. Next, a missing or empty first color falls back to the static color styled by
 * setHighlightText. Otherwise the content gets a two-stop gradient. useLightColor only chooses
 * which fallback color resource is used.
 */
fun TextView.setGradientText(
    content: String = this.text.toString(),
    colors: List<String>? = emptyList(),
    useLightColor: Boolean = true,
    overrideText: String? = ""
) {
    val fallbackColorRes = if (useLightColor) {
        R.color.attr_balance_text_color
    } else {
        R.color.attr_normal_bg_span_color
    }

    // 优先显示 overrideText（如果有）
    if (!overrideText.isNullOrEmpty()) {
        setTextColor(ContextCompat.getColor(context, fallbackColorRes))
        this.text = overrideText
        return
    }

    // 尝试使用渐变色
    try {
        // getOrNull keeps a null or empty list from throwing, so the colors!! below is reached
        // only when index 0 holds a non-empty string.
        if (colors?.getOrNull(0).isNullOrEmpty()) {
            // 颜色数组为空 fallback 到默认静态颜色
            setTextColor(ContextCompat.getColor(context, fallbackColorRes))
            setHighlightText(content)
            return
        }
        // Color.parseColor throws for a format it does not know, such as "red1", and the catch
        // below turns that into the fallback. With one color, the gradient runs from that color to
        // itself, which gives a solid fill.
        val colorStart = Color.parseColor(colors!![0])
        val colorEnd = if (colors.size > 1) Color.parseColor(colors[1]) else colorStart

        val spannable = SpannableString.valueOf(content)
        // currentTextColor is only the span's base color. The shader set while drawing paints the
        // glyphs instead.
        val defaultColor = currentTextColor

        spannable.setSpan(
            object : ForegroundColorSpan(defaultColor) {
                override fun updateDrawState(tp: TextPaint) {
                    super.updateDrawState(tp)
                    // Bounds are measured on every draw. The gradient runs from the top-left to
                    // the measured width and height of the whole content, so bounds of 200 x 40 px
                    // reach the end color at (200, 40). CLAMP holds the edge colors outside that
                    // box.
                    val bounds = Rect()
                    tp.getTextBounds(content, 0, content.length, bounds)
                    tp.style = Paint.Style.FILL_AND_STROKE
                    tp.shader = LinearGradient(
                        0f, 0f, bounds.width().toFloat(), bounds.height().toFloat(),
                        intArrayOf(colorStart, colorEnd), null, Shader.TileMode.CLAMP
                    )
                    tp.typeface = Typeface.DEFAULT
                    tp.strokeWidth = 0.8f
                }
            },
            0, content.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The span covers the full content, so the whole string shares one gradient rather than
        // restarting per glyph.
        this.text = spannable
    } catch (e: Throwable) {
        // 颜色格式无效，fallback 到 fallbackColorRes
        setTextColor(ContextCompat.getColor(context, fallbackColorRes))
        setHighlightText(content)
    }
}

fun ImageView.loadAvatar(url: String?, placeholder: Int) {
    // Loads through ImageLoader with the shared imageOptions chain: crop, then 12 dp rounded
    // corners.
    ImageLoader.load(this, url, ImageLoaderConfig.create().withOptions(imageOptions))
}

/**
 * 内容非空白时显示并设置文本，否则隐藏
 */
fun TextView.showTextIfNotBlank(content: String?) {
    // A whitespace-only string such as "  " hides the view, yet it is still assigned as the text.
    visibility = if (!content.isNullOrBlank()) View.VISIBLE else View.GONE
    text = content
}

fun TextView.setColoredKeywords(
    data: String,
    color: Int,
    isLast: Boolean = false,
    vararg key: String
) {
    // Each key colors one occurrence: the first, or the last when isLast is true. Keys not found
    // in data are skipped.
    val spannableString = SpannableString(data)
    key.forEach {
        val end =
            if (isLast) data.lastIndexOf(it) else data.indexOf(it, 0, false)
        if (end >= 0) {
            spannableString.setSpan(
                ForegroundColorSpan(color), end, end +
                        it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    text = spannableString
}

fun TextView.setKeywordColor(data: String, color: Int, vararg key: String) {
    // Always colors the first occurrence of each key.
    setColoredKeywords(data, color, false, *key)
}

/**
 * size is in pixels, because AbsoluteSizeSpan receives dip = false. Only the first occurrence of
 * key is resized.
 */
fun TextView.setKeywordSize(data: String, key: String, size: Int) {
    val spannableString = SpannableString(data)
    val end = data.indexOf(key, 0, false)
    if (end >= 0) {
        spannableString.setSpan(
            AbsoluteSizeSpan(size, false),
            end, end + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    text = spannableString
}

/**
 * 设置 MagicIndicator + ViewPager2 + 多个 Fragment
 */
fun MagicIndicator.bindIndicatorTitles(
    fragment: Fragment,
    viewPager: ViewPager2,
    fragments: List<() -> Fragment>,
    titleList: List<String>,
    normalColorRes: Int = R.color.attr_color_txt_b_e,
    selectedColorRes: Int = R.color.attr_normal_txt_color,
    normalTextSize: Float = 16f,
    selectedTextSize: Float = 16f,
    adjustMode: Boolean = false,
    onPageSelected: ((position: Int) -> Unit)? = null
) {
    // 绑定 ViewPager2 Fragment 适配器
    viewPager.adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = fragments.size
        // The factory is invoked whenever the adapter asks for a position, so a new Fragment is
        // built on each request. titleList and fragments are counted separately, so they need the
        // same size for titles to map onto pages.
        override fun createFragment(position: Int): Fragment = fragments[position]()
    }

    // Colors are resolved once here and captured by every title view the adapter creates.
    val selectedColor = ContextCompat.getColor(context, selectedColorRes)
    val normalColor = ContextCompat.getColor(context, normalColorRes)

    val commonNavigator = CommonNavigator(context).apply {
        // The pivot of 0.25 places the selected title about a quarter of the bar width from the
        // left when the navigator scrolls. With adjustMode true, the titles share the width evenly
        // instead of scrolling.
        setScrollPivotX(0.25f)
        setAdjustMode(adjustMode)
        setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titleList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Every title starts at normalTextSize. selectedTextSize goes to the title view's
                // constructor.
                return OutlinedTextView(context, selectedTextSize, normalTextSize).apply {
                    text = titleList[index]
                    setNormalColor(normalColor)
                    setSelectedColor(selectedColor)
                    setTextSize(normalTextSize)
                    // A tap switches pages with ViewPager2's default smooth scroll. The indicator
                    // then follows through the page callbacks registered at the end.
                    setOnClickListener { viewPager.currentItem = index }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // Mode 2 is LinePagerIndicator's exact-width mode, so the line stays 26 dp
                    // wide whatever the title width. Accelerating the start edge and decelerating
                    // the end edge makes the line stretch and then catch up while sliding.
                    setMode(2)
                    setLineHeight(dp2px(2).toFloat())
                    setLineWidth(dp2px(26).toFloat())
                    setRoundRadius(dp2px(2).toFloat())
                    setStartInterpolator(AccelerateInterpolator())
                    setEndInterpolator(DecelerateInterpolator(2.0f))
                    setYOffset(dp2px(10).toFloat())
                    setColors(BaseApplication.instance.getColor(R.color.attr_indicator_line_color))
                }
            }
        })
    }

    // MagicIndicator draws titles only once a navigator is set. It is assigned here, before the
    // page callbacks are registered.
    this@bindIndicatorTitles.navigator = commonNavigator

    // 设置 ViewPager2 页面切换监听
    this@bindIndicatorTitles.bindPageChangeListener(viewPager, onPageSelected)
}

/**
 * Same flow as bindIndicatorTitles, except each title is an inflated binding wrapped in a
 * CommonPagerTitleView. Selection styling is delegated to TitleStateListener. A tap jumps to the
 * page without animation.
 */
fun MagicIndicator.bindCustomTitleIndicator(
    fragment: Fragment,
    viewPager: ViewPager2,
    fragments: List<() -> Fragment>,
    titleList: List<String>,
    normalColorRes: Int = R.color.attr_color_txt_b_e1,
    selectedColorRes: Int = R.color.attr_color_step,
    normalTextSize: Float = 16f,
    selectedTextSize: Float = 24f,
    adjustMode: Boolean = false,
    onPageSelected: ((position: Int) -> Unit)? = null
) {
    // ViewPager2 绑定 Fragment 适配器
    viewPager.adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]()
    }

    val commonNavigator = CommonNavigator(context).apply {
        setScrollPivotX(0.25f)
        setAdjustMode(adjustMode)
        setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titleList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Inflated from the fragment's inflater without a parent. setContentView below
                // attaches the root to the title view.
                val item = IndicatorTitleBinding.inflate(fragment.layoutInflater)
                return CommonPagerTitleView(context).apply {
                    setContentView(item.root)
                    setOnPagerTitleChangeListener(
                        TitleStateListener(item, selectedColorRes, normalColorRes)
                    )
                    item.titleText.text = titleList[index]
                    setOnClickListener {
                        viewPager.setCurrentItem(index, false)
                    }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    setMode(2)
                    // A 0 dp line still gives the navigator the non-null indicator it requires,
                    // but draws nothing, so only the title styling marks the selection.
                    setLineHeight(dp2px(0).toFloat())
                }
            }
        })
    }

    this@bindCustomTitleIndicator.navigator = commonNavigator

    // 绑定 ViewPager2 页面切换监听
    bindPageChangeListener(viewPager, onPageSelected)
}

/**
 * 使用填充背景指示器绑定 MagicIndicator 与 ViewPager2
 */
fun MagicIndicator.bindWrapIndicator(
    fragment: Fragment,
    viewPager: ViewPager2,
    fragments: List<() -> Fragment>,
    titleList: List<String>,
    normalColorRes: Int = R.color.attr_color_txt_b_e1,
    selectedColorRes: Int = R.color.attr_indicator_line_color,
    normalTextSize: Float = 16f,
    selectedTextSize: Float = 24f,
    adjustMode: Boolean = false,
    onPageSelected: ((position: Int) -> Unit)? = null
) {
    // 绑定 ViewPager2 Fragment 适配器
    viewPager.adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]()
    }

    val selectedColor = ContextCompat.getColor(context, selectedColorRes)
    val normalColor = ContextCompat.getColor(context, normalColorRes)

    val commonNavigator = CommonNavigator(context).apply {
        setScrollPivotX(0.25f)
        setAdjustMode(adjustMode)
        setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titleList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Titles are WrapTitleView instances. A tap calls setCurrentItem with smooth
                // scroll off, so the page jumps directly.
                return WrapTitleView(context, selectedTextSize, normalTextSize).apply {
                    text = titleList[index]
                    setNormalColor(normalColor)
                    setSelectedColor(selectedColor)
                    setTextSize(normalTextSize)
                    setOnClickListener { viewPager.setCurrentItem(index, false) }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                // WrapPagerIndicator fills a background behind the selected title, padded 4 dp top
                // and bottom. The interpolators shape how it slides between titles.
                return WrapPagerIndicator(context).apply {
                    setVerticalPadding(dp2px(4))
                    setFillColor(
                        BaseApplication.instance.getColorCompat(R.color.attr_indicator_fill_color)
                    )
                    setStartInterpolator(AccelerateInterpolator())
                    setEndInterpolator(DecelerateInterpolator(2.0f))
                }
            }
        })
    }

    this@bindWrapIndicator.navigator = commonNavigator

    // 设置 ViewPager2 页面切换监听
    bindPageChangeListener(viewPager, onPageSelected)
}

/**
 * radius is in pixels and used as given. The outline is rebuilt from the view's current size
 * whenever the platform asks, so the rounding follows size changes. clipToOutline makes drawing
 * clip to that rounded shape.
 */
fun View.setOutlineRadius(radius: Int) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // A null view gives a 0 x 0 rectangle, and a null outline is skipped.
            outline?.setRoundRect(Rect(0, 0, view?.width ?: 0, view?.height ?: 0), radius.toFloat())
        }
    }
    clipToOutline = true
}

fun TextView.setTextColorRes(colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/**
 * 内容非空时显示并设置文本，否则隐藏
 */
fun TextView.showTextIfNotEmpty(content: String?) {
    // Unlike showTextIfNotBlank, null or empty content hides the view but keeps whatever text it
    // had. Whitespace-only content is shown.
    visibility = if (!content.isNullOrEmpty()) View.VISIBLE else View.GONE
    if (!content.isNullOrEmpty()) {
        text = content
    }
}

/**
 * textSize defaults to 14 dp converted to pixels at call time. The parsed result is set from the
 * callback of TextViewUtil.asyncParseContent, not on return from this call.
 */
fun TextView.setRichContent(
    content: String,
    @ColorRes textColor: Int = R.color.attr_normal_txt_span_color,
    textSize: Int = dp2px(14)
) {
    TextViewUtil.asyncParseContent(context, content, textColor, textSize) {
        setText(it)
    }
}

fun TextView.setDrawableTop(icon: Int) {
    // Sets all four compound drawables at once, so any start, end or bottom drawable is cleared.
    setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, icon), null, null)
}

/**
 * Both null and "" yield defaultValue. Blank text such as " " is returned unchanged.
 */
fun String?.orDefault(defaultValue: String): String {
    return if (this.isNullOrEmpty()) defaultValue else this
}

/**
 * size is in dp and converted here. color is a color resource id resolved once. The transparent
 * default makes the divider pure spacing.
 */
fun RecyclerView.addVerticalDivider(size: Int, color: Int = android.R.color.transparent) {
    addItemDecoration(
        DividerDecoration(
            context, RecyclerView.VERTICAL,
            dp2px(size), ContextCompat.getColor(context, color)
        )
    )
}

/**
 * Searching resumes one character after each hit rather than after the whole key, so overlapping
 * matches count. Example: "aaa" with key "aa" gives [0, 1]. An empty data string gives an empty
 * list for any non-empty key.
 */
fun indexesOf(data: String, key: String): List<Int> {
    return buildList {
        var startIndex = 0
        while (true) {
            val index = data.indexOf(key, startIndex, ignoreCase = false)
            if (index == -1) break
            add(index)
            startIndex = index + 1
        }
    }
}

/**
 * An absent or empty stored value yields a new empty mutable list. Otherwise the stored JSON array
 * is parsed.
 */
fun getSearchHistory(hisKey: String): MutableList<HistoryBean> {
    val historyJson = hisKey.let { SpUtil.helper.getString(it, "") }
    var searchHistoryList = mutableListOf<HistoryBean>()
    // The anonymous TypeToken subclass carries List<HistoryBean> past erasure, so Gson builds
    // HistoryBean elements instead of maps.
    val type = object : TypeToken<List<HistoryBean>>() {}.type
    if (!historyJson.isNullOrEmpty()) {
        searchHistoryList =
            JsonMapper.plainGson.fromJson<List<HistoryBean>>(historyJson, type) as MutableList<HistoryBean>
    }
    return searchHistoryList

}

/**
 * Null or 0 hides the view. A value of 1 shows "心动对象", and any other non-zero value shows "对你心动".
 */
fun TextView.setHeartBeatStatus(heartBeatStatus: Int?) {
    visibility = if (heartBeatStatus == 0 || heartBeatStatus == null) View.GONE else View.VISIBLE
    isSelected = heartBeatStatus == 1
    text = if (heartBeatStatus == 1) "心动对象" else "对你心动"
    isSelected = heartBeatStatus != 1
}

fun RecyclerView.addHorizontalDivider(
    size: Int,
    color: Int = android.R.color.transparent,
    lineCount: Int = 1
) {
    // Same as addVerticalDivider but with horizontal orientation. size is in dp and color is a
    // resource id.
    addItemDecoration(
        DividerDecoration(
            context, RecyclerView.HORIZONTAL,
            dp2px(size), ContextCompat.getColor(context, color)
        )
    )
}

fun TextView.setDrawableStart(
    icon: Int = 0
) {
    // compoundDrawables is ordered left, top, right, bottom. Indices 1 to 3 carry the top, right
    // and bottom drawables over while the first slot is replaced.
    val drawables = compoundDrawables

    // An icon of 0 means clear the first slot instead of loading a drawable.
    if (icon != 0) {
        val drawable = ContextCompat.getDrawable(context, icon)
        setCompoundDrawablesWithIntrinsicBounds(drawable, drawables[1], drawables[2], drawables[3])
    } else {
        // 清空起始位置的 Drawable，保留其他方向的 Drawable
        setCompoundDrawablesWithIntrinsicBounds(null, drawables[1], drawables[2], drawables[3])
    }
}

/**
 * Same flow as bindIndicatorTitles, using FillStrokeTextView titles and a 26 dp exact-width line
 * in the common button color.
 */
fun MagicIndicator.bindGradientIndicator(
    fragment: Fragment,
    viewPager: ViewPager2,
    fragments: List<() -> Fragment>,
    titleList: List<String>,
    normalColorRes: Int = R.color.attr_color_txt_b_e,
    selectedColorRes: Int = R.color.attr_normal_txt_color,
    normalTextSize: Float = 16f,
    selectedTextSize: Float = 16f,
    adjustMode: Boolean = false,
    onPageSelected: ((position: Int) -> Unit)? = null
) {
    // 绑定 ViewPager2 Fragment 适配器
    viewPager.adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]()
    }

    val selectedColor = ContextCompat.getColor(context, selectedColorRes)
    val normalColor = ContextCompat.getColor(context, normalColorRes)

    val commonNavigator = CommonNavigator(context).apply {
        setScrollPivotX(0.25f)
        setAdjustMode(adjustMode)
        setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titleList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return FillStrokeTextView(
                    context,
                    selectedTextSize,
                    normalTextSize
                ).apply {
                    text = titleList[index]
                    setNormalColor(normalColor)
                    setSelectedColor(selectedColor)
                    setTextSize(normalTextSize)
                    setOnClickListener { viewPager.currentItem = index }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    setMode(2)
                    setLineHeight(dp2px(2).toFloat())
                    setLineWidth(dp2px(26).toFloat())
                    setRoundRadius(dp2px(2).toFloat())
                    setStartInterpolator(AccelerateInterpolator())
                    setEndInterpolator(DecelerateInterpolator(2.0f))
                    setYOffset(dp2px(10).toFloat())
                    setColors(BaseApplication.instance.getColor(R.color.attr_common_button_color))
                }
            }
        })
    }

    this@bindGradientIndicator.navigator = commonNavigator

    // 设置 ViewPager2 页面切换监听
    bindPageChangeListener(viewPager, onPageSelected)
}

/**
 * This adds a listener and never replaces one, so each call stacks another end callback. Only
 * onAnimationEnd forwards to onEnd; start, cancel and repeat do nothing here.
 */
fun LottieAnimationView.setAnimationEndListener(onEnd: (Animator?) -> Unit) {
    addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator?) {}
        override fun onAnimationEnd(animation: Animator?) = onEnd(animation)
        override fun onAnimationCancel(animation: Animator?) {}
        override fun onAnimationRepeat(animation: Animator?) {}
    })
}

/**
 * The initial icon and label are taken from vgaManager.isMicMuted, and the same value is written
 * back. Each tap then inverts it through the local helper. Example: muted true at bind shows the
 * closed label; a tap sees true, shows the open label and calls setMicMuted(false).
 */
fun TextView.refreshCallMic(vgaManager: BaseVgaManager) {
    fun refreshMicState(textView: TextView) {
        // isMicMuted is read again on each click, so the label follows vgaManager rather than the
        // previous tap.
        if (vgaManager.isMicMuted) {
            textView.setDrawableTop(R.mipmap.vga_mic_open)
            textView.text = "麦克风已开"
            vgaManager.setMicMuted(false)
        } else {
            textView.setDrawableTop(R.mipmap.vga_mic_opened)
            textView.text = "麦克风已关"
            vgaManager.setMicMuted(true)
        }
    }

    // 初始化时更新状态
    if (!vgaManager.isMicMuted) {
        setDrawableTop(R.mipmap.vga_mic_open)
        text = "麦克风已开"
        vgaManager.setMicMuted(false)
    } else {
        setDrawableTop(R.mipmap.vga_mic_opened)
        text = "麦克风已关"
        vgaManager.setMicMuted(true)
    }

    // 设置点击事件
    setOnClickListener { refreshMicState(this) }
}

/**
 * Speaker counterpart of refreshCallMic. The start state is read from isSpeakerOn and written
 * back, and each tap inverts it. Example: speaker off at bind shows the closed label; a tap sees
 * false, shows the open label and calls setSpeakerOn(true).
 */
fun TextView.refreshCallSpeaker(vgaManager: BaseVgaManager) {
    fun refreshSpeakerState(textView: TextView) {
        if (!vgaManager.isSpeakerOn) {
            textView.setDrawableTop(R.mipmap.vga_speaker_open)
            textView.text = "扬声器已开"
            vgaManager.setSpeakerOn(true)
        } else {
            textView.setDrawableTop(R.mipmap.vga_speaker_opened)
            textView.text = "扬声器已关"
            vgaManager.setSpeakerOn(false)
        }
    }

    // 初始化时更新状态
    if (vgaManager.isSpeakerOn) {
        setDrawableTop(R.mipmap.vga_speaker_open)
        text = "扬声器已开"
        vgaManager.setSpeakerOn(true)
    } else {
        setDrawableTop(R.mipmap.vga_speaker_opened)
        text = "扬声器已关"
        vgaManager.setSpeakerOn(false)
    }

    // 设置点击事件
    setOnClickListener { refreshSpeakerState(this) }
}

/**
 * Reflection reaches ViewPager2's private mRecyclerView and RecyclerView's private mTouchSlop,
 * then triples the slop, so 8 px becomes 24 px before a drag starts paging. Each call multiplies
 * the current value again, so two calls give nine times the original.
 */
fun ViewPager2.setPagerTouchSlop() {
    try {
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(this)

        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField.get(recyclerView) as Int
        touchSlopField.set(recyclerView, touchSlop * 3)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Looks up the checked-item view, then the switch inside it. It throws if either id is not found
 * or the view is not a SwitchCompat.
 */
fun FaceUnityEffectsView.findSwitchCompat(): SwitchCompat {
    return this.findViewById<View>(R.id.fuEffectItemChecked).findViewById<View>(
        R.id.switch_compat
    ) as SwitchCompat
}

/**
 * A follow value of 1 shows the followed image, and a tap shows the follow image and calls
 * follow(uid, false, callback). Any other value, null included, does the reverse with true. The
 * image swaps on tap before the request completes. The listener stays as set here until this is
 * called again.
 */
fun Button.setAttention(
    follow: Int?, uid: String,
    callback: ((Boolean) -> Unit)? = null
) {
    when (follow) {
        1 -> {
            setBackgroundResource(R.mipmap.tt_icon_followed)
            setOnClickListener {
                this.setBackgroundResource(R.mipmap.tt_btn_fllow)
                val followManager = FollowManager.instance
                followManager.follow(uid, false, callback)
            }
        }

        else -> {
            setBackgroundResource(R.mipmap.tt_btn_fllow)
            setOnClickListener {
                this.setBackgroundResource(R.mipmap.tt_icon_followed)
                val followManager = FollowManager.instance
                followManager.follow(uid, true, callback)
            }
        }
    }
}

/**
 * 将 ViewPager2 与 MagicIndicator 进行绑定。
 *
 * @param fragmentActivity 上下文 FragmentActivity
 * @param viewPager        ViewPager2 实例
 * @param fragments        Fragment 生成函数列表
 * @param titleList        每个页签的标题文字
 * @param normalColorRes   普通状态下标题颜色
 * @param selectedColorRes 选中状态下标题颜色
 * @param normalTextSize   普通状态下字体大小
 * @param selectedTextSize 选中状态下字体大小
 * @param adjustMode       是否平分屏幕宽度
 * @param bottomPadding    文本下边距
 * @param indicator        底部指示器样式
 * @param onPageSelected   页面切换监听
 */
fun MagicIndicator.bindDelegateIndicator(
    fragmentActivity: FragmentActivity,
    viewPager: ViewPager2,
    fragments: List<() -> Fragment>,
    titleList: List<String>,
    normalColorRes: Int = R.color.attr_color_txt_b_e1,
    selectedColorRes: Int = R.color.attr_color_step,
    normalTextSize: Float = 16f,
    selectedTextSize: Float = 24f,
    adjustMode: Boolean = false,
    bottomPadding: Int = 0,
    indicator: () -> IPagerIndicator = { GradientLineIndicator(BaseApplication.instance) },
    onPageSelected: ((position: Int) -> Unit)? = null
) {
    // Pages here are scoped to the activity's lifecycle, unlike the binders that take a Fragment.
    viewPager.adapter = object : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]()
    }

    val selectedColor = ContextCompat.getColor(context, selectedColorRes)
    val normalColor = ContextCompat.getColor(context, normalColorRes)

    val commonNavigator = CommonNavigator(context).apply {
        setScrollPivotX(0.25f)
        setAdjustMode(adjustMode)

        setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titleList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return StyledTextView(context, selectedTextSize, normalTextSize).apply {
                    // A non-zero bottomPadding, in dp, sets top padding to 0 and applies the
                    // converted bottom value, keeping left and right.
                    if (bottomPadding != 0) setPadding(
                        paddingLeft,
                        0,
                        paddingRight,
                        dp2px(bottomPadding)
                    )
                    text = titleList[index]
                    setNormalColor(normalColor)
                    setSelectedColor(selectedColor)
                    setTextSize(normalTextSize)
                    setOnClickListener { viewPager.currentItem = index }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                // A GradientLineIndicator from the factory gets the start and end gradient colors
                // and a 30 x 6 dp line with 5 dp corners. Any other indicator type is returned
                // without styling.
                if (indicator() !is GradientLineIndicator) {
                    return indicator()
                }
                return (indicator() as GradientLineIndicator).apply {
                    setGradientColors(
                        ContextCompat.getColor(
                            context,
                            R.color.attr_color_indicator_start
                        ),
                        ContextCompat.getColor(context, R.color.attr_color_indicator_end)
                    )
                    setLineWidth(dp2px(30).toFloat())
                    setLineHeight(dp2px(6).toFloat())
                    setRoundRadius(dp2px(5).toFloat())
                    mode = 2
                }
            }
        })
    }

    this@bindDelegateIndicator.navigator = commonNavigator

    bindPageChangeListener(viewPager, onPageSelected)
}

/**
 * The receiver is the listener, so one shared instance is set on every view passed in. No views
 * means nothing happens.
 */
fun View.OnClickListener.bindClickListeners(vararg views: View) {
    views.forEach { it.setOnClickListener(this) }
}

/**
 * Sets the Fragment-scoped adapter, then passes every styling argument straight to setupIndicator.
 */
fun MagicIndicator.bindIndicatorWithFragment(
    fragment: Fragment,
    viewPager: ViewPager2,
    fragments: List<() -> Fragment>,
    titleList: List<String>,
    normalColorRes: Int = R.color.attr_color_txt_b_e1,
    selectedColorRes: Int = R.color.attr_color_step,
    normalTextSize: Float = 16f,
    selectedTextSize: Float = 24f,
    adjustMode: Boolean = false,
    indicator: () -> IPagerIndicator = { LinePagerIndicator(BaseApplication.instance) },
    onPageSelected: ((position: Int) -> Unit)? = null
) {
    // 绑定 ViewPager2 Fragment 适配器
    viewPager.adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]()
    }

    setupIndicator(
        viewPager, titleList,
        normalColorRes,
        selectedColorRes,
        normalTextSize,
        selectedTextSize,
        adjustMode, indicator,
        onPageSelected
    )
}

/**
 * type is captured at bind time and checked on each tap. Types 2, 3 and 4 each need real-name
 * verification first; otherwise a dialog opens on the current activity, if there is one. Type 2
 * also needs a bound phone. Type 3 opens a web page. Types 2 and 4 navigate to the same route with
 * different postcard info. Any other type makes the tap do nothing.
 */
fun View.setWalletBindClick(type: Int) {
    setOnClickListener {
        when (type) {
            2 -> { // 微信绑定
                if (!UserManager.instance.isRealNameVerified) {
                    ActivityStackManager.instance.currentActivity?.let { activity ->
                        AppDialogs.showCompletedVerifyDialog(
                            activity, "需先进行实名认证"
                        ) {}
                    }
                } else {
                    if (!UserManager.instance.hasPhone) {
                        ActivityStackManager.instance.currentActivity?.let { activity ->
                            BaseDialog.show(
                                activity,
                                content = "需先绑定手机号才可解绑微信",
                                showCancel = false,
                                onConfirm = {}
                            )
                        }
                    } else {
                        Router.navigateWithInfo("/wallet/teller/bind", PostcardTellerType1)
                    }
                }
            }

            3 -> {
                if (!UserManager.instance.isRealNameVerified) {
                    ActivityStackManager.instance.currentActivity?.let { activity ->
                        AppDialogs.showCompletedVerifyDialog(
                            activity, "需先进行实名认证"
                        ) {}
                    }
                } else {
                    WebNavigator.openWebPage(H5Routes.getBindAlipayUrl())
                }
            }

            4 -> {
                if (!UserManager.instance.isRealNameVerified) {
                    ActivityStackManager.instance.currentActivity?.let { activity ->
                        AppDialogs.showCompletedVerifyDialog(
                            activity, "需先进行实名认证"
                        ) {}
                    }
                } else {
                    Router.navigateWithInfo("/wallet/teller/bind", PostcardTellerType5)
                }
            }
        }
    }
}

/**
 * Activity-scoped counterpart of bindIndicatorWithFragment, with the same delegation to
 * setupIndicator.
 */
fun MagicIndicator.bindIndicatorWithActivity(
    fragmentActivity: FragmentActivity,
    viewPager: ViewPager2,
    fragments: List<() -> Fragment>,
    titleList: List<String>,
    normalColorRes: Int = R.color.attr_color_txt_b_e1,
    selectedColorRes: Int = R.color.attr_color_step,
    normalTextSize: Float = 16f,
    selectedTextSize: Float = 24f,
    adjustMode: Boolean = false,
    indicator: () -> IPagerIndicator = { LinePagerIndicator(BaseApplication.instance) },
    onPageSelected: ((position: Int) -> Unit)? = null
) {
    // ViewPager2 绑定 Fragment 适配器
    viewPager.adapter = object : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]()
    }

    setupIndicator(
        viewPager,
        titleList,
        normalColorRes,
        selectedColorRes,
        normalTextSize,
        selectedTextSize,
        adjustMode,
        indicator,
        onPageSelected
    )

}

/**
 * 设置手机号
 */
fun TextView.setPhoneText(type: Int) {
    // Types 1 and 2 take the same path. Without a bound phone, the bind prompt is shown. Otherwise
    // the stored phone is shown, or null text when userInfo is null. Other types leave the text
    // untouched.
    when (type) {
        1 -> {
            // 若未绑定手机号
            if (!UserManager.instance.hasPhone) {
                text = "去绑定"
            } else {
                // 从用户信息中获取手机号
                val userInfo =
                    UserManager.instance.userInfo
                text = userInfo?.phone
            }
        }

        2 -> {
            if (!UserManager.instance.hasPhone) {
                text = "去绑定"
            } else {
                // 从用户信息中获取手机号
                val userInfo =
                    UserManager.instance.userInfo
                text = userInfo?.phone
            }
        }
    }
}

/**
 * 初始化麦克风状态按钮
 *
 * @param vgaManager BaseVgaManager 实例，用于控制麦克风状态
 */
fun TextView.setCallMic(vgaManager: BaseVgaManager) {
    // The initial label and mic call are fixed and do not read vgaManager. Only clicks branch on
    // isMicMuted.
    vgaManager.setMicMuted(false)

    // 设置初始 UI 状态
    setDrawableTop(R.mipmap.vga_mic_open)
    text = "麦克风已开"

    // 设置点击事件
    setOnClickListener {
        // Example: setup leaves mute false, so the first tap mutes and shows the closed label, and
        // the second tap unmutes.
        if (vgaManager.isMicMuted) {
            setDrawableTop(R.mipmap.vga_mic_open)
            text = "麦克风已开"
            vgaManager.setMicMuted(false)
        } else {
            setDrawableTop(R.mipmap.vga_mic_opened)
            text = "麦克风已关"
            vgaManager.setMicMuted(true)
        }
    }
}


/**
 * Builds and attaches the navigator without touching the pager adapter, so callers set the adapter
 * first, as both wrappers above do.
 */
fun MagicIndicator.setupIndicator(
    viewPager: ViewPager2,
    titleList: List<String>,
    normalColorRes: Int = R.color.attr_color_txt_b_e1,
    selectedColorRes: Int = R.color.attr_color_step,
    normalTextSize: Float = 16f,
    selectedTextSize: Float = 24f,
    adjustMode: Boolean = false,
    indicator: () -> IPagerIndicator = { LinePagerIndicator(BaseApplication.instance) },
    onPageSelected: ((position: Int) -> Unit)? = null
) {
    val selectedColor = ContextCompat.getColor(context, selectedColorRes)
    val normalColor = ContextCompat.getColor(context, normalColorRes)

    val commonNavigator = CommonNavigator(context).apply {
        setScrollPivotX(0.25f)
        setAdjustMode(adjustMode)
        setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titleList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return StrokedTextView(context, selectedTextSize, normalTextSize).apply {
                    text = titleList[index]
                    setNormalColor(normalColor)
                    setSelectedColor(selectedColor)
                    setTextSize(normalTextSize)
                    setOnClickListener { viewPager.currentItem = index }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val custom = indicator()
                // The factory runs once per getIndicator. A LinePagerIndicator result gets a 15 x
                // 4 dp exact-width line, 1 dp above the bottom. Any other indicator type is
                // returned unchanged.
                if (custom !is LinePagerIndicator) return custom
                return custom.apply {
                    setMode(2)
                    setLineHeight(dp2px(4).toFloat())
                    setLineWidth(dp2px(15).toFloat())
                    setRoundRadius(dp2px(2).toFloat())
                    setStartInterpolator(AccelerateInterpolator())
                    setEndInterpolator(DecelerateInterpolator(2.0f))
                    setYOffset(dp2px(1).toFloat())
                    setColors(BaseApplication.instance.getColor(R.color.attr_color_indicator_start))
                }
            }
        })
    }

    this@setupIndicator.navigator = commonNavigator
    this@setupIndicator.bindPageChangeListener(viewPager, onPageSelected)
}

/**
 * 将 ViewPager2 的滑动状态同步到 MagicIndicator
 */
fun MagicIndicator.bindPageChangeListener(
    viewPager: ViewPager2,
    onPageSelected: ((position: Int) -> Unit)? = null
) {
    // Every call registers another callback, so binding the same pager twice forwards each event
    // twice.
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Scroll state and offsets are passed through unchanged, so the indicator moves in
            // step with the drag.
            this@bindPageChangeListener.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            this@bindPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            this@bindPageChangeListener.onPageSelected(position)
            // The caller's callback runs after the indicator has been notified of the same
            // position.
            onPageSelected?.invoke(position)
        }
    })
}

/**
 * Unlike refreshCallSpeaker, the start label and icon are always the open ones after
 * resetStreamState, without reading isSpeakerOn. Taps then read isSpeakerOn and invert it.
 */
fun TextView.setCallSpeaker(vgaManager: BaseVgaManager) {
    fun refreshSpeakerState(textView: TextView) {
        if (!vgaManager.isSpeakerOn) {
            textView.setDrawableTop(R.mipmap.vga_speaker_open)
            textView.text = "扬声器已开"
            vgaManager.setSpeakerOn(true)
        } else {
            textView.setDrawableTop(R.mipmap.vga_speaker_opened)
            textView.text = "扬声器已关"
            vgaManager.setSpeakerOn(false)
        }
    }

    // 初始化状态
    vgaManager.resetStreamState()
    setDrawableTop(R.mipmap.vga_speaker_open)
    text = "扬声器已开"

    // 设置点击事件
    setOnClickListener {
        refreshSpeakerState(this)
    }
}

/**
 * Newest entries go to the front. A bean equal to a stored one, by equals, leaves storage
 * untouched and is not moved up. With count 10 and 10 already stored, a new bean drops the last,
 * oldest entry and is inserted at index 0, which keeps 10.
 */
fun saveSearchHistory(hisKey: String, hisBean: HistoryBean, count: Int = 10) {
    val historyJson = SpUtil.helper.getString(hisKey, "")
    var searchHistoryList = mutableListOf<HistoryBean>()
    val type = object : TypeToken<List<HistoryBean>>() {}.type
    if (!historyJson.isNullOrEmpty()) {
        searchHistoryList =
            JsonMapper.plainGson.fromJson<List<HistoryBean>>(historyJson, type) as MutableList<HistoryBean>
    }
    if (!searchHistoryList.contains(hisBean)) {
        if (searchHistoryList.size >= count) {
            searchHistoryList.remove(searchHistoryList.last()) // 移除最早的记录
        }
        searchHistoryList.add(0, hisBean) // 在列表头部添加最新的搜索历史
        // 持久化保存
        SpUtil.helper.putStringSync(
            hisKey,
            JsonMapper.plainGson.toJson(searchHistoryList)
        )
    }
}

/**
 * Wraps the whole content in one span that keeps the current text color and adds a 0.8 px stroke
 * over the fill in the default typeface. With the default argument, it restyles the existing text
 * as a plain string, dropping its spans.
 */
fun TextView.setHighlightText(content: String = this.text.toString()) {
    val spannable = SpannableString.valueOf(content)
    val defaultColor = currentTextColor

    spannable.setSpan(
        object : ForegroundColorSpan(defaultColor) {
            override fun updateDrawState(tp: TextPaint) {
                super.updateDrawState(tp)
                tp.typeface = Typeface.DEFAULT
                tp.style = Paint.Style.FILL_AND_STROKE
                tp.strokeWidth = 0.8f
            }
        },
        0, content.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    this.text = spannable
}

/**
 * 设置状态背景
 */
fun View.setStatusBackground(status: Int) {
    when (status) {
        // Statuses 2, 1 and -1 choose the finished drawable, the interaction drawable and
        // transparency. Every other value, 0 included, uses the waiting drawable.
        2 -> setBackgroundResource(R.drawable.group_call_finished_bg)
        1 -> setBackgroundResource(R.drawable.group_call_interaction_bg)
        -1 -> setBackgroundColor(Color.TRANSPARENT)
        else -> setBackgroundResource(R.drawable.group_call_wating_bg)
    }
}

/**
 * 设置关键字加粗
 */
fun TextView.setBoldKeywords(data: String, isLast: Boolean = false, vararg key: String) {
    // Each key makes one occurrence bold: the first, or the last when isLast is true. StyleSpan
    // changes only the style, not the color or size. Keys not found are skipped.
    val spannableString = SpannableString(data)
    key.forEach {
        // 查找关键字的起始位置
        val start =
            if (isLast) {
                data.lastIndexOf(it)
            } else {
                data.indexOf(it, 0, false)
            }
        if (start >= 0) {
            // 设置加粗样式，从 start 到 start + it.length
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),  // 加粗
                start, start + it.length,  // 设置关键字的范围
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    text = spannableString
}

fun ImageView.setStatusImage(status: Int) {
    // Uses the same status mapping as setStatusBackground. A status of -1 clears the image instead
    // of setting a transparent color.
    when (status) {
        2 -> setImageResource(R.mipmap.group_call_finished)
        1 -> setImageResource(R.mipmap.group_call_interaction)
        -1 -> setImageDrawable(null)  // 清空图片
        else -> setImageResource(R.mipmap.group_call_wating)
    }
}

/**
 * An empty list leaves any earlier adapter in place. Each tag is a new TextView with textSize in
 * sp, and padding, height and margin in dp converted by dp2px. textColor and background are
 * resource ids.
 */
fun TagFlowLayout.setTagAdapter(
    list: List<String>,
    textColor: Int = R.color.attr_color_7E7E7E,
    textSize: Int = 10,
    paddingH: Int = 4,
    paddingV: Int = 2,
    background: Int = R.drawable.drawable_gradient_text,
    height: Int = 20,
    marginEnd: Int = 4
) {
    if (list.isNotEmpty()) {
        val tagAdapter = object : TagAdapter<String>(list) {
            override fun getView(
                parent: FlowLayout?, position: Int, item: String?
            ): View {
                // The context comes from the flow layout itself, not from the parent argument,
                // which is nullable.
                val tv = TextView(this@setTagAdapter.context).apply {
                    text = item
                    setTextColor(ContextCompat.getColor(context, textColor))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                    setPadding(dp2px(paddingH), dp2px(paddingV), dp2px(paddingH), dp2px(paddingV))
                    setBackgroundResource(background)
                    // Width wraps the text while height is fixed. MarginLayoutParams is what
                    // carries the end margin that spaces the tags apart.
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        dp2px(height)
                    ).apply {
                        setMarginEnd(dp2px(marginEnd))
                    }
                }
                return tv
            }
        }
        this.adapter = tagAdapter
    }
}

fun clearSearchHistory(hisKey: String) {
    // Writes an empty string, which getSearchHistory reads as no history.
    SpUtil.helper.putStringSync(hisKey, "")
}
