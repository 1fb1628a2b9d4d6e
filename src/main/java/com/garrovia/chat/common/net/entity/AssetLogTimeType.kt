/*
 * Pairs an integer type code with its name.
 */
package com.garrovia.chat.common.net.entity

class AssetLogTimeType(val type: Int, val name: String)
