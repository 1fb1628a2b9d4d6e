// Stand-in for Honor Push (com.hihonor.push.sdk.tasks.Task), which no registry here serves: a task
// that is complete when made; it failed when it holds an exception, and each listener added is
// called with it at once.
package com.hihonor.push.sdk.tasks

class Task<TResult>(val exception: Exception?) {

    val isSuccessful: Boolean get() = exception == null

    fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult> {
        listener.onComplete(this)
        return this
    }
}
