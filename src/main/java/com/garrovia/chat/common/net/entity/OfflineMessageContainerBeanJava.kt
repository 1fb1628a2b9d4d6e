package com.garrovia.chat.common.net.entity

/**
 * The JSON carried in an offline push's ext; entity holds the message details.
 */
data class OfflineMessageContainerBeanJava(
    val entity: OfflineMessageBean? = null
)
