/*
 * Wraps a list of FriendsFollowFansBean entries in one response object.
 */
package com.garrovia.chat.common.net.entity

data class FriendsFollowFansResponse(val list:List<FriendsFollowFansBean>)
