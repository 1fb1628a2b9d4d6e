package com.garrovia.chat.wallet.ui.teller.fragment

import android.widget.EditText

/** The entered text without the spaces that group a card number, e.g. "6222 0201" -> "62220201". */
fun EditText.inputCleaner(): String = text.toString().filterNot { it.isWhitespace() }
