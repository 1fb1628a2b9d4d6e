package com.garrovia.chat.home.ui.detail

import com.garrovia.chat.common.net.entity.UserDetailBean

/*
 * The checks of UserDetailBean (isMale(), isFollow(), ...) read as properties, the way the profile
 * pages of this package read them.
 */

internal val UserDetailBean.isMale: Boolean get() = isMale()

internal val UserDetailBean.isFollow: Boolean get() = isFollow()

internal val UserDetailBean.isBlack: Boolean get() = isBlack()

internal val UserDetailBean.isRealPortrait: Boolean get() = isRealPortrait()
