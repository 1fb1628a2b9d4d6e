/*
 * Immutable share payload whose four text fields are required, while imageBase64 and copy default
 * to null and type to 0.
 */
package com.garrovia.chat.common.net.entity

data class ShareBean(
    val shareTitle:String,
    val sharedSubtitle:String,
    val sharePic:String,
    val shareUrl:String,
    val imageBase64:String? = null,
    val copy: String? = null,
    val type:Int = 0,
)
{
    companion object
    {
        // Copies only the four required share fields from the UserDetailBean and leaves the rest
        // at their defaults.
        fun get(bean:UserDetailBean) : ShareBean
        {
            return ShareBean(
                    shareTitle = bean.shareTitle,
                    sharedSubtitle = bean.sharedSubtitle,
                    sharePic = bean.sharePic,
                    shareUrl = bean.shareUrl
            )
        }
    }
}
