package com.garrovia.chat.common.extension

import android.widget.TextView

/** Clears the text (the layout's placeholder) until the real one arrives. */
fun TextView.setEmptyText() {
    text = ""
}

/** A dialog title: drawn bold (fake bold, so any font weight works). */
fun TextView.applyTitleStyle() {
    paint.isFakeBoldText = true
    invalidate()
}

/** A nickname in the user's nickname colours (a gradient of the first two), else plainly. */
fun TextView.setNameWithColors(name: String, colors: List<String>?) = setGradientText(name, colors)

/** The feed pages' names for setGradientText: a nickname in its colours. */
fun TextView.setNicknameColor(name: String?, colors: List<String>?, useLightColor: Boolean = true) =
    setGradientText(name.orEmpty(), colors, useLightColor)

fun TextView.setNicknameText(name: String?, colors: List<String>?, useLightColor: Boolean = true) =
    setGradientText(name.orEmpty(), colors, useLightColor)

fun setNicknameStyle(view: TextView, name: String?, colors: List<String>?) = view.setGradientText(name.orEmpty(), colors)
