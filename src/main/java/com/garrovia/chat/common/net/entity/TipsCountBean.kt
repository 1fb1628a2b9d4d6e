package com.garrovia.chat.common.net.entity

/**
 * Reply of the free paper-tape count call. No field of it is read anywhere in the app, so it declares none.
 */
class TipsCountBean
