/*
 * Runs a block inside a SQLite transaction and commits only if the block returns normally.
 */
package db.transaction

import android.database.sqlite.SQLiteDatabase

/**
 * 在事务中执行 [body]：正常返回时提交事务，抛出异常时事务回滚。
 */
inline fun <T> SQLiteDatabase.runInTransaction(
    exclusive: Boolean = true,
    body: SQLiteDatabase.() -> T
): T {
    if (exclusive) {
        beginTransaction()
    } else {
        beginTransactionNonExclusive()
    }
    // endTransaction in finally rolls back when body throws before setTransactionSuccessful.
    return try {
        val result = body()
        setTransactionSuccessful()
        result
    } finally {
        endTransaction()
    }
}
