// Stand-in for Honor Push (com.hihonor.push.sdk.tasks.OnCompleteListener), which no registry here
// serves: called with the finished task.
package com.hihonor.push.sdk.tasks

fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>?)
}
