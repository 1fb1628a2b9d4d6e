package pinyin

import com.garrovia.chat.common.net.entity.BaseIndexPinyinBean

/** One entry of an A–Z indexed list; its index letter comes from [text]. */
data class PinyinItem(val text: String) : BaseIndexPinyinBean() {
    override fun getTarget(): String = text
}
