// Stand-in for the FaceUnity Nama SDK (com.faceunity), a native beauty/effects engine that no Maven registry here serves and that cannot run on the JVM.
package com.faceunity.nama.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import com.faceunity.nama.data.FaceUnityDataFactory

class FaceUnityEffectsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        // The panel's beauty on/off item (fu_effect_item_checked) with its switch, which the app looks up.
        addView(FrameLayout(context).apply {
            id = app.domain.R.id.fuEffectItemChecked
            addView(SwitchCompat(context).apply { id = app.domain.R.id.switch_compat; showText = false })
        })
    }

    var dataFactory: FaceUnityDataFactory? = null
        private set

    fun bindDataFactory(factory: FaceUnityDataFactory) {
        dataFactory = factory
    }
}
