package app.data.local

import androidx.room.Room
import app.base.support.AppContextHolder
import app.crypto2.Decryptor
import com.tormebex.database.WorkLogDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 缓存记录的数据访问封装。
 *
 * 数据库实例通过懒加载获取，所有读写均切到 IO 调度器执行。
 */
object CacheWorker {

    private val database: Lazy<WorkLogDatabase> = lazy {
        Room.databaseBuilder(
            AppContextHolder.getApplication(),
            WorkLogDatabase::class.java,
            Decryptor.decrypt2(byteArrayOf(), 7)
        )
            .enableMultiInstanceInvalidation()
            .fallbackToDestructiveMigration()
            .build()
    }

    private fun getDatabase(): WorkLogDatabase = database.value

    /** 按页读取缓存记录，查询参数为 page * pageSize。 */
    suspend fun fetchRecords(page: Int, pageSize: Int): List<DataRecord> {
        return withContext(Dispatchers.IO) {
            getDatabase().workDao().getRecent(page * pageSize)
        }
    }

    /** 添加一条缓存记录。 */
    suspend fun insertRecord(record: DataRecord) {
        withContext(Dispatchers.IO) {
            getDatabase().workDao().insert(record)
        }
    }

    /** 读取一条缓存记录。 */
    suspend fun fetchAllRecords(): DataRecord? {
        return withContext(Dispatchers.IO) {
            getDatabase().workDao().getLatest()
        }
    }
}
