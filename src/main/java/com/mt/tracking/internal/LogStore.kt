/*
 * Keeps a SQLite queue of serialized log JSON strings waiting for upload, each row with a retry
 * count and an insert timestamp. saveLog inserts a row and then trims the table to the newest 500
 * rows by created_at. loadPendingLogs returns the rows oldest first as PendingLog values, whose
 * ids callers pass back to updateRetryCount and deleteLog. Every public operation catches
 * exceptions and reports them through TrackingClient.logError. On failure it returns null, returns
 * an empty or partly filled list, or does nothing.
 */
package com.mt.tracking.internal

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.mt.tracking.TrackingClient

/**
 * 集中管理所有 SQLite 操作
 */
class LogStore(context: Context) : SQLiteOpenHelper(context, "tracking_core.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // 表结构：存储待上传的 JSON payload
        db.execSQL(
            """
            CREATE TABLE pending_logs (
                id INTEGER PRIMARY KEY AUTOINCREMENT,
                log_json TEXT NOT NULL,
                retry_count INTEGER NOT NULL DEFAULT 0,
                created_at INTEGER NOT NULL
            )
        """.trimIndent()
        )
    }

    /**
     * On any schema upgrade the table is dropped and recreated, so pending rows are discarded
     * rather than migrated.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS pending_logs")
        onCreate(db)
    }

    fun saveLog(logJson: String, retryCount: Int): Long? {
        try {
            val db = writableDatabase
            val cv = ContentValues().apply {
                put("log_json", logJson)
                put("retry_count", retryCount)
                put("created_at", System.currentTimeMillis())
            }
            val id = db.insert("pending_logs", null, cv)
            // Trimming runs after every insert attempt, including one that failed. The new row
            // carries the latest created_at, so it sorts last and is normally not among the rows
            // removed.
            trimPendingLogs(db)
            // SQLiteDatabase.insert reports failure as -1, which becomes null here, so callers get
            // either a real row id or null.
            return if (id != -1L) id else null
        } catch (e: Exception) {
            TrackingClient.logError("保存日志到本地失败", e)
            return null
        }
    }

    fun loadPendingLogs(): List<PendingLog> {
        val result = mutableListOf<PendingLog>()
        try {
            val db = readableDatabase
            // Sorting by created_at gives oldest-first delivery; rows saved within the same
            // millisecond have no defined order among themselves.
            val cursor = db.query(
                "pending_logs",
                arrayOf("id", "log_json", "retry_count"),
                null,
                null,
                null,
                null,
                "created_at ASC"
            )


            // use closes the cursor even if a read throws; rows already added stay in the returned
            // list.
            cursor.use {
                while (it.moveToNext()) {
                    result.add(
                        PendingLog(
                            id = it.getLong(it.getColumnIndexOrThrow("id")),
                            // 直接读取序列化好的 JSON 字符串
                            logJson = it.getString(it.getColumnIndexOrThrow("log_json")),
                            retryCount = it.getInt(it.getColumnIndexOrThrow("retry_count"))
                        )
                    )
                }
            }
        } catch (e: Exception) {
            TrackingClient.logError("读取本地待发日志失败", e)
        }
        return result
    }

    fun updateRetryCount(id: Long, retryCount: Int) {
        try {
            val db = writableDatabase
            val cv = ContentValues().apply {
                put("retry_count", retryCount)
            }
            // If no row has this id, the update matches nothing and nothing changes.
            db.update("pending_logs", cv, "id = ?", arrayOf(id.toString()))
        } catch (e: Exception) {
            TrackingClient.logError("更新重试次数失败 | id=$id", e)
        }
    }

    fun deleteLog(id: Long) {
        try {
            val db = writableDatabase
            // Deleting an id that is already gone affects zero rows and raises no error.
            db.delete("pending_logs", "id = ?", arrayOf(id.toString()))
        } catch (e: Exception) {
            TrackingClient.logError("删除本地日志失败 | id=$id", e)
        }
    }

    /**
     * 当表中超出极限时，清理最旧的记录
     * @param db 当前可写的数据库实例
     */
    fun trimPendingLogs(db: SQLiteDatabase) {
        try {
            // 1. 快速统计总数
            var total = 0
            // The count and the delete run on the db passed in by saveLog, the same handle used
            // for the insert.
            db.rawQuery("SELECT COUNT(*) FROM pending_logs", null).use { cursor ->
                if (cursor.moveToFirst()) {
                    total = cursor.getInt(0)
                }
            }

            // 2. 如果超过 500 条，删除最旧的一些（减去超出的数量）
            if (total > MAX_PENDING_LOGS) {
                // Example: 503 rows gives diff 3, so the three rows with the smallest created_at
                // are deleted and 500 remain; diff is a locally computed Int placed directly in
                // the SQL.
                val diff = total - MAX_PENDING_LOGS
                db.execSQL("""
                    DELETE FROM pending_logs WHERE id IN (
                        SELECT id FROM pending_logs 
                        ORDER BY created_at ASC LIMIT $diff
                    )
                    """.trimIndent())
                TrackingClient.log("本地缓存超限，已淘汰 $diff 条旧日志")
            }
        } catch (e: Exception) {
            TrackingClient.logError("清理本地缓存失败", e)
        }
    }

    companion object {
        private const val MAX_PENDING_LOGS = 500
    }
}
