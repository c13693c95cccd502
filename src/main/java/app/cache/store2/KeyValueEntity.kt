/*
 * Room row for the "kvlite" table, keyed by a unique string and holding optional text, an int that
 * also serves as a 0/1 flag, a long amount, and created and updated timestamps that KvDao.upsert
 * fills in.
 */
package app.cache.store2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.crypto2.Decryptor
import com.strings.codec.StringDecoder

@Entity(tableName = "kvlite")
data class KeyValueEntity(
    @PrimaryKey
    @ColumnInfo(name = "keys")
    val key: String,
    @ColumnInfo(name = "text1", defaultValue = "''")
    var text: String? = null,
    @ColumnInfo(name = "int1", defaultValue = "0")
    var countValue: Int = 0,
    @ColumnInfo(name = "int2", defaultValue = "0")
    var amount: Long = 0L,
    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0L,
    @ColumnInfo(name = "update_at", defaultValue = "0")
    var updatedAt: Long = 0L
) {
    /**
     * Stores 1 for true and 0 for false, while isCountSet treats any nonzero value as set, so a
     * count of 5 also reads as true.
     */
    fun setCountFlag(flag: Boolean) { countValue = if (flag) 1 else 0 }
    fun isCountSet(): Boolean = countValue != 0

    override fun toString(): String {
        // Joins decoded label strings with each field value in order and closes with ")".
        return StringDecoder.decode(byteArrayOf(), 143) + key +
            Decryptor.decrypt2(byteArrayOf(), 139) + text +
            StringDecoder.decode(byteArrayOf(), 170) + countValue +
            Decryptor.decrypt2(byteArrayOf(), 252) + amount +
            Decryptor.decrypt2(byteArrayOf(), 109) + createdAt +
            StringDecoder.decode(byteArrayOf(), 54) + updatedAt +
            ")"
    }
}
