/*
 * Wraps a ReportBean list so that coroutines add, remove and drain it under one Mutex. removeList
 * hands back everything held at that moment and leaves the list empty.
 */
package com.garrovia.chat.common.net.entity

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A list passed in here must not be changed directly, because that bypasses the lock.
 */
class ThreadSafeList(private val list : MutableList<ReportBean> = mutableListOf()) {
    private val mutex = Mutex()

    suspend fun addItem(value: ReportBean){
        mutex.withLock { list.add(value) }
    }

    suspend fun removeItem(value: ReportBean){
        mutex.withLock { list.remove(value) }
    }

    suspend fun removeList() : MutableList<ReportBean> {
        return mutex.withLock {
            // Snapshot the items before clearing so the caller receives what was removed
            var result =  list.toMutableList()
            // removeAll on a full copy empties the list, duplicates included.
            list.removeAll(result)
            result
        }
    }
}
