package com.garrovia.chat.feed.dialog

import android.content.Context
import app.user.AppDialogs
import app.user.UserManager
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.net.entity.LifeMoment

/**
 * The "more" menu of a moment shown in the picture popup. On the viewer's own moment it offers
 * changing who may see it (onPermission) and deleting it (onDelete, after a confirm); on another
 * user's moment it is the app's usual moment menu.
 */
fun AppDialogs.Companion.showMoreDialog(
    context: Context,
    moment: LifeMoment,
    onDelete: () -> Unit,
    onPermission: () -> Unit
) {
    if (moment.uid != UserManager.getInstance().userId) {
        showMomentMenu(context, moment, onDelete)
        return
    }
    showOptionListDialog(context, listOf("修改可见范围", "删除")) { index ->
        if (index == 0) onPermission()
        else BaseDialog.showDialog(context, content = "删除该条动态？", confirmText = "删除", onConfirm = onDelete)
    }
}
