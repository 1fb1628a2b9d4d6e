// Stand-in for the FaceUnity Nama SDK (com.faceunity), a native beauty/effects engine that no Maven registry here serves and that cannot run on the JVM.
package com.faceunity.nama.data

class FaceUnityDataFactory(val index: Int) {
    var released = false
        private set

    fun release() {
        released = true
    }
}
