// Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid.IGetter), which no registry here
// serves: told the OAID, or why it could not be had.
package com.github.gzuliyujiang.oaid

interface IGetter {
    fun onOAIDGetComplete(result: String)
    fun onOAIDGetError(error: Exception)
}
