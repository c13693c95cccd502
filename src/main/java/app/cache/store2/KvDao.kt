/*
 * Room access object for kvlite offering single-key lookup, row count, plain insert, update and
 * delete calls, and upsert helpers that stamp timestamps and keep a row's first creation time
 * across rewrites.
 */
package app.cache.store2

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
abstract class KvDao {
    @Query("SELECT * FROM kvlite WHERE keys = :key LIMIT 1")
    abstract fun findByKey(key: String): KeyValueEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: KeyValueEntity)

    @Update
    abstract fun update(entity: KeyValueEntity)

    @Query("SELECT COUNT(*) FROM kvlite")
    abstract fun count(): Int

    @Transaction
    open fun upsert(entity: KeyValueEntity): KeyValueEntity {
        // Zero means unset, so only zero timestamps take the current time; a caller-supplied
        // nonzero value is kept.
        val now = System.currentTimeMillis()
        if (entity.createdAt == 0L) {
            entity.createdAt = now
        }
        if (entity.updatedAt == 0L) {
            entity.updatedAt = now
        }
        val existing = findByKey(entity.key)
        if (existing == null) {
            insert(entity)
        } else {
            // An existing row's creation time wins over the entity's, e.g. stored 500 with an
            // entity stamped 1000 saves 500.
            entity.createdAt = existing.createdAt
            update(entity)
        }
        return entity
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(entities: List<KeyValueEntity>)

    /**
     * Runs every upsert inside one transaction and returns the same list, whose entities were
     * updated in place.
     */
    @Transaction
    open fun upsertAll(list: List<KeyValueEntity>): List<KeyValueEntity> {
        list.forEach { upsert(it) }
        return list
    }

    @Update
    abstract fun updateAll(entities: List<KeyValueEntity>): Int

    @Delete
    abstract fun delete(entity: KeyValueEntity): Int
}
