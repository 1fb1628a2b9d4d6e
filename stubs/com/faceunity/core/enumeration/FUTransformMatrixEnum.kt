// Stand-in for the FaceUnity Nama SDK (com.faceunity), a native beauty/effects engine that no Maven registry here serves and that cannot run on the JVM.
package com.faceunity.core.enumeration

enum class FUTransformMatrixEnum { CCROT0_FLIPVERTICAL }
