/*
 * Implements the work log DAO by hand against a RoomDatabase. Reads copy cursor columns into new
 * DataRecord objects, and inserts go through one shared insertion adapter inside a transaction.
 * Each read acquires a pooled RoomSQLiteQuery and looks up column indexes by name before it walks
 * the rows. It closes the cursor and releases the statement in finally, so the statement goes back
 * to the pool even when mapping throws.
 */
package app.data.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.text.codec.StringDecoder;
import app.crypto2.Decryptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WorkLogDaoImpl implements WorkLogDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<DataRecord> insertAdapter;

    public WorkLogDaoImpl(RoomDatabase database) {
        this.database = database;
        // The adapter is built once per DAO. Room prepares the text from createQuery and reuses
        // that prepared statement on every insert call.
        this.insertAdapter = new EntityInsertionAdapter<DataRecord>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[]{}, 6);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DataRecord value) {
                // Parameters are bound by position 1 to 3, so the statement text must take the
                // record id, title and created-at values in that order. A null string is bound as
                // SQL NULL, not skipped.
                stmt.bindLong(1, value.getRecordId());
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }

                if (value.getCreatedAt() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCreatedAt());
                }

            }
        };
    }

    /**
     * No type converters are needed because every mapped field is an int or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<DataRecord> getRecent(int limit) {
        // decoded value is not used
        Decryptor.decrypt2(new byte[]{}, 24);
        String _sql = StringDecoder.decode(new byte[]{}, 39);
        // The second argument is the parameter count. Position 1 receives the row limit, so a
        // limit of 5 returns at most five records.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, limit);
        // Room rejects blocking queries inside a suspending transaction, so this check runs before
        // the cursor opens.
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        List<DataRecord> _result;
        try {
            // getColumnIndexOrThrow throws if a column is absent, so a schema mismatch fails
            // before any row is read.
            int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor,
                    Decryptor.decrypt2(new byte[]{}, 81));
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode(new byte[]{}, 240));
            int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor,
                    Decryptor.decrypt2(new byte[]{}, 41));

            // The list is presized from the row count. An empty cursor gives an empty list, not
            // null.
            _result = new ArrayList<DataRecord>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                DataRecord _item = new DataRecord();
                // Text columns are checked with isNull so that a stored NULL is set as null
                // explicitly.
                _item.setRecordId(_cursor.getInt(_cursorIndexOfWid));
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.setTitle(null);
                } else {
                    _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
                }

                if (_cursor.isNull(_cursorIndexOfCreated)) {
                    _item.setCreatedAt(null);
                } else {
                    _item.setCreatedAt(_cursor.getString(_cursorIndexOfCreated));
                }

                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    @Override
    public void insert(DataRecord entity) {

        this.database.assertNotSuspendingTransaction();
        // endTransaction runs in finally. If the insert throws before setTransactionSuccessful,
        // the write is rolled back.
        this.database.beginTransaction();

        try {
            this.insertAdapter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public DataRecord getLatest() {
        // decoded value is not used
        StringDecoder.decode(new byte[]{}, 192);
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                Decryptor.decrypt2(new byte[]{}, 70),
                0
        );
        this.database.assertNotSuspendingTransaction();
        // This stays null when the query returns no rows, so callers must handle a null result.
        DataRecord _result = null;
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

        try {
            int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor,
                    Decryptor.decrypt2(new byte[]{}, 45));
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor,
                    StringDecoder.decode(new byte[]{}, 232));
            int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor,
                    Decryptor.decrypt2(new byte[]{}, 3));

            // Only the first row is mapped, and any further rows are ignored.
            if (_cursor.moveToFirst()) {
                DataRecord _tmp = new DataRecord();
                _tmp.setRecordId(_cursor.getInt(_cursorIndexOfWid));
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmp.setTitle(null);
                } else {
                    _tmp.setTitle(_cursor.getString(_cursorIndexOfTitle));
                }

                if (_cursor.isNull(_cursorIndexOfCreated)) {
                    _tmp.setCreatedAt(null);
                } else {
                    _tmp.setCreatedAt(_cursor.getString(_cursorIndexOfCreated));
                }

                _result = _tmp;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

}
