package com.garrovia.chat.common.net.entity

/**
 * One entry of the reward and message-window lists. No field of it is read anywhere in the app, so it declares none.
 */
class RewardListResponse
