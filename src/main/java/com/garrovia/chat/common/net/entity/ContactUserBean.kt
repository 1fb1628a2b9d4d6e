/*
 * A contact entry whose nickname is returned as the target string for BaseIndexPinyinBean.
 */
package com.garrovia.chat.common.net.entity

data class ContactUserBean(
        val uid: String,
        val nickname: String,
        val remark: String,
        val avatar: String) : BaseIndexPinyinBean() {


    override fun getTarget(): String  =nickname

}
