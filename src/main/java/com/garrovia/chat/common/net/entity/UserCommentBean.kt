/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.garrovia.chat.common.net.entity

class UserCommentBean
