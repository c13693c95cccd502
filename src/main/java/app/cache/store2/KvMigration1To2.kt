/*
 * Moves the database schema from version 1 to 2 by executing one decoded SQL statement.
 */
package app.cache.store2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.strings.codec.StringDecoder

class KvMigration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(StringDecoder.decode(byteArrayOf(), 212))
    }
}
