/*
 * Holds a list of contacts together with a reassignable total count.
 */
package com.garrovia.chat.common.net.entity

data class ContactUserResponse(val list: List<ContactUserBean>, var total: Int)
