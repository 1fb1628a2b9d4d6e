package com.garrovia.chat.common.net.entity

/**
 * Reply of the Ali face and id-card verify calls. No field of it is read anywhere in the app, so it declares none.
 */
class RealPeopleCertifyIdResponse
