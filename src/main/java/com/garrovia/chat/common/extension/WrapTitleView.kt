package com.garrovia.chat.common.extension

/** The tab title of the filled (wrap) indicator: stroked and fake-bold when selected. */
typealias WrapTitleView = StrokedBoldTextView
