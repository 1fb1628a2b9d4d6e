/*
 * Tags an ARouter Postcard with teller_bind_type 5 and MORE_CARD 0, and returns it so more calls
 * can be chained.
 */
package com.garrovia.chat.common.extension

import com.alibaba.android.arouter.facade.Postcard

object PostcardTellerType5 : ((Postcard) -> Postcard) {
    override fun invoke(postCard: Postcard): Postcard {
        return postCard.withInt("teller_bind_type", 5).withInt("MORE_CARD", 0)
    }
}
