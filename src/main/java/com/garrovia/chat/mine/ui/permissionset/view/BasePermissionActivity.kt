/*
 * Shared base for permission setting screens that loads permissions through PermissionViewModel in
 * initData. Subclasses can attach one click listener to many views, and they forward edits of a
 * SetPermissionInfoRequest to submitChange.
 */
package com.garrovia.chat.mine.ui.permissionset.view

import android.view.View
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import permission.PermissionViewModel
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.net.entity.SetPermissionInfoRequest
import res.R

abstract class BasePermissionActivity<T:ViewBinding> :
    BaseActivity<T>(), View.OnClickListener {

    val viewModel: PermissionViewModel by viewModels()

    override fun initData(){
        viewModel.loadPermission()
    }

    override fun getLayoutId(): Int {
        return R.color.O
    }

    fun bindClickListeners(listener: View.OnClickListener, vararg views: View) {
        views.forEach { it.setOnClickListener(listener) }
    }

    override fun onClick(view: View?) {

    }

    /**
     * The block only describes the change and is handed unchanged to submitChange.
     */
    fun onItemSelect(value: SetPermissionInfoRequest.() -> Unit){
        viewModel.submitChange(value)
    }
}
