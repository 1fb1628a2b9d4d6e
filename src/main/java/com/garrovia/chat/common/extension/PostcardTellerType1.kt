/*
 * Tags an ARouter Postcard with teller_bind_type 1 and MORE_CARD 0, and returns the Postcard so
 * the builder chain can go on.
 */
package com.garrovia.chat.common.extension

import com.alibaba.android.arouter.facade.Postcard

object PostcardTellerType1 : ((Postcard) -> Postcard) {
    override fun invoke(postCard: Postcard): Postcard {
        return postCard.withInt("teller_bind_type", 1).withInt("MORE_CARD", 0)
    }
}
