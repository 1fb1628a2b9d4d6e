/*
 * Decides from a VersionBean whether to show the update dialog, a toast or nothing, and fetches
 * that bean through VersionRepo into versionState. The three check methods share one gate: a blank
 * version stops them, and a boolean stored under the version string, which is true when absent,
 * allows a non-forced dialog.
 */
package app.chat.ui

import androidx.activity.ComponentActivity
import app.util.SpUtil
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.dialog.UpdateDialog
import com.garrovia.chat.common.net.entity.VersionBean
import com.garrovia.chat.common.util.AppToast
import unnamed.ResultLiveData

class UpdateChecker : BaseViewModel() {

    /**
     * lazy uses ViewModelFactory as its initializer, so a VersionRepo is created on the first use
     * of viewModel.
     */
    val viewModel by lazy(ViewModelFactory)
    val versionState = ResultLiveData<VersionBean>()

    fun checkVersion(activity: ComponentActivity, bean: VersionBean, hand: Boolean, onUpdate: (bean: VersionBean) -> Unit, onNext: () -> Unit) {

        val newVersion = bean.version
        if (newVersion.isNullOrBlank()) {
            if (hand) {
                onNext.invoke()
                AppToast.show("当前已是最新版本")
            } else {
                onNext.invoke()
            }
            return
        }

        // A manual check (hand) always passes this gate. Example: hand false, isForce false,
        // isUpdate true and a stored false give no dialog, then onNext, then onUpdate.
        val isShowDialog = hand || SpUtil.helper.getBoolean(bean.version, true)
        if (bean.isForce || (isShowDialog && bean.isUpdate)) {
            UpdateDialog.show(activity, bean, onNext)
        } else {
            if (hand && !bean.isUpdate) {
                AppToast.show("当前已是最新版本")
                onNext.invoke()
            } else {
                onNext.invoke()
            }
        }
        // Runs after either branch whenever isUpdate is set, whether or not a dialog appeared.
        if (bean.isUpdate) {
            onUpdate.invoke(bean)
        }
    }

    fun showUpdateDialog(activity: ComponentActivity, bean: VersionBean) {
        val newVersion = bean.version
        if (newVersion.isNullOrBlank()) {
            return
        }

        val isShowDialog = SpUtil.helper.getBoolean(bean.version, true)
        if (bean.isForce || isShowDialog) {
            UpdateDialog.show(activity, bean)
        }
    }

    fun handleUpdate(activity: ComponentActivity, bean: VersionBean, onUpdate: (bean: VersionBean) -> Unit) {
        val newVersion = bean.version
        if (newVersion.isNullOrBlank()) {
            return
        }

        val isShowDialog = SpUtil.helper.getBoolean(bean.version, true)
        if (bean.isUpdate) {
            onUpdate.invoke(bean)
        }
    }

    fun fetchVersion() {
        // The repository call runs inside the base class's launch, and its result is stored in
        // versionState for observers.
        launch(block = { viewModel.getVersion() }) {
            versionState.value = it
        }
    }

    private object ViewModelFactory : () -> VersionRepo {
        override fun invoke() = VersionRepo()
    }

}
