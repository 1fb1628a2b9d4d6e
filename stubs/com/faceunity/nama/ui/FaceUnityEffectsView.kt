// Stand-in for the FaceUnity Nama SDK (com.faceunity), a native beauty/effects engine that no Maven registry here serves and that cannot run on the JVM.
package com.faceunity.nama.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.faceunity.nama.data.FaceUnityDataFactory

class FaceUnityEffectsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var dataFactory: FaceUnityDataFactory? = null
        private set

    fun bindDataFactory(factory: FaceUnityDataFactory) {
        dataFactory = factory
    }
}
