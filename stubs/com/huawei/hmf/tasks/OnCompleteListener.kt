// Stand-in for Huawei HMF tasks (com.huawei.hmf.tasks.OnCompleteListener), part of the HMS SDK that
// no registry here serves: called with the finished task.
package com.huawei.hmf.tasks

fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}
