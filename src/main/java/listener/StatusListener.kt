/*
 * Callbacks that follow a process from its start, through progress updates and messages, to a
 * finish and a result paired with its status.
 */
package listener

import model.ResultData
import model.ResultStatus
import model.StatusMessage

interface StatusListener {
    fun onStart()
    fun onUpdate(frintMax: Int, curPosition: Int)
    fun onFinish()
    fun onMessage(msg: StatusMessage?)
    fun onReset()
    fun onResult(status: ResultStatus, result: ResultData)
}
