/*
 * Holds one user entry's profile and follow fields; var properties like isFollowed can change in
 * place, and decoration may be null.
 */
package com.garrovia.chat.common.net.entity

data class FriendsFollowFansBean(val uid:String, val nickname:String, val remark:String, val avatar:String,
                                 val age:Int, val sex:Int, var isFollowed:Int, var followState:Int, var isVip:Boolean,
                                 var sign:String, val decoration: DecorationBean?, var isActive:Int, val callButton:Int)
