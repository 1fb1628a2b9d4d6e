/*
 * Mutable data holder pairing a user id with two integer follow fields.
 */
package com.garrovia.chat.common.net.entity

data class FollowStatusChangeBean(var uid: String, var isFollowed: Int,
                                  var followStatus: Int)
