package com.garrovia.chat.common.net.entity

/**
 * Every field defaults to 0 or empty text, so no-argument construction works.
 */
data class CusViewBean(
    val width: Int = 0,
    val height: Int = 0,
    val marginStart: Int = 0,
    val marginEnd: Int = 0,
    val marginTop: Int = 0,
    val marginBottom: Int = 0,
    val textColor: Int = 0,
    val textStr: String = "",
    val textSize: Int = 0,
    val textStyle: Int = 0,
    val imgSrc: Int = 0,
    val layoutGravity: Int = 0,
) {
    /** A text piece: value in the colour resource fontColor at fontSize sp, bold when fontWeight is 1. */
    constructor(
        value: String = "",
        fontColor: Int = 0,
        fontSize: Int = 0,
        fontWeight: Int = 0,
        marginLeft: Int = 0
    ) : this(marginStart = marginLeft, textColor = fontColor, textStr = value, textSize = fontSize, textStyle = fontWeight)
}
