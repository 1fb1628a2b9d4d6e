package com.garrovia.chat.common.net.entity

/**
 * Item held by ThreadSafeList. Nothing reads a field of it, so it declares none; equality is identity.
 */
class ReportBean
