package com.garrovia.chat.common.net.entity

/**
 * Reply of /app/gather/device. No field of it is read anywhere in the app, so it declares none.
 */
class DeviceResponse
