package com.garrovia.chat.wallet.ui.topup

import unnamed.ResultCallbacks

/** TopupNewActivity's name for onFailed: block gets the backend's code and message. */
internal fun <T> ResultCallbacks<T>.onFailure(block: (Int, String) -> Unit) = onFailed(block)
