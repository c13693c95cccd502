/*
 * Room DAO implementation that stores KeyValueEntity rows with six columns: key, text, count,
 * amount, created time and updated time. Three statement adapters built in the constructor handle
 * insert, delete by key, and update with the key bound twice. Each adapter binds entity fields by
 * position, and its SQL comes from Decryptor.decrypt. Each write method wraps its adapter call in
 * a transaction that is marked successful only if the call returns, so an exception rolls the work
 * back. Queries acquire a pooled RoomSQLiteQuery, read a cursor, and release both in finally,
 * while upsert and upsertAll run the base KvDao logic inside one transaction.
 */
package app.cache.store2;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.s.j.StringDecoder;

import java.util.Collections;
import java.util.List;

import app.crypto2.Decryptor;

public final class KvDaoImpl extends KvDao {
  /**
   * Runs every query and transaction in this DAO, and all three adapters are created against this
   * same instance.
   */
  private final RoomDatabase database;

  /**
   * Binds six positional parameters in the order key, text, count, amount, createdAt, updatedAt,
   * so the insert SQL must list its columns in that same order.
   */
  private final EntityInsertionAdapter<KeyValueEntity> __insertionAdapterOfKeyValueEntity;

  /**
   * Binds only the key at position 1, so a row is matched for deletion by its key alone and the
   * other fields are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<KeyValueEntity> __deletionAdapterOfKeyValueEntity;

  /**
   * Binds the six column values at positions 1 to 6 and the key again at 7, so its SQL needs
   * exactly seven placeholders.
   */
  private final EntityDeletionOrUpdateAdapter<KeyValueEntity> __updateAdapterOfKeyValueEntity;

  public KvDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfKeyValueEntity = new EntityInsertionAdapter<KeyValueEntity>(__db) {
      @Override
      public String createQuery() {
        final byte[] encodedText = new byte[]{};
        final String decodedText = Decryptor.decrypt(encodedText, 137);
        return decodedText;
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final KeyValueEntity entity) {
        // Null key or text is bound as SQL NULL through bindNull, because bindString does not
        // accept null.
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getText());
        }
        // Numeric fields are bound directly with bindLong and have no null branch.
        statement.bindLong(3, entity.getCountValue());
        statement.bindLong(4, entity.getAmount());
        statement.bindLong(5, entity.getCreatedAt());
        statement.bindLong(6, entity.getUpdatedAt());
      }
    };
    this.__deletionAdapterOfKeyValueEntity = new EntityDeletionOrUpdateAdapter<KeyValueEntity>(__db) {
      @Override
      public String createQuery() {
        final byte[] encodedText = new byte[]{};
        final String decodedText = Decryptor.decrypt(encodedText, 71);
        return decodedText;
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final KeyValueEntity entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
      }
    };
    this.__updateAdapterOfKeyValueEntity = new EntityDeletionOrUpdateAdapter<KeyValueEntity>(__db) {
      @Override
      public String createQuery() {
        final byte[] encodedText = new byte[]{};
        final String decodedText = Decryptor.decrypt(encodedText, 81);
        return decodedText;
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final KeyValueEntity entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getText());
        }
        statement.bindLong(3, entity.getCountValue());
        statement.bindLong(4, entity.getAmount());
        statement.bindLong(5, entity.getCreatedAt());
        statement.bindLong(6, entity.getUpdatedAt());
        // Key again for the WHERE clause of the update
        if (entity.getKey() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getKey());
        }
      }
    };
  }

  // No type converters are required by this DAO
  public static List<Class<?>> emptyTypeList() {
      return Collections.emptyList();
  }

  @Override
  public KeyValueEntity findByKey(final String key) {
    final byte[] encodedText = new byte[]{};
    final int keyInt = 10;
    // Result is discarded
    StringDecoder.decode(encodedText, keyInt);
    final byte[] encodedSql = new byte[]{};
    final String _sql = Decryptor.decrypt(encodedSql, 49);
    // Declares one bind argument, which matches the single key parameter bound at index 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Throws if called from inside a suspending Room transaction, where blocking queries are not
    // allowed.
    database.assertNotSuspendingTransaction();
    // Passing false skips copying the cursor into memory first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final byte[] encode1 = new byte[]{};
      final String decode1 = Decryptor.decrypt(encode1, 165);
      // Column indexes are resolved by name once before any row is read, and getColumnIndexOrThrow
      // throws if a column is missing from the result.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, decode1);
      final byte[] encode2 = new byte[]{};
      final String decode2 = Decryptor.decrypt(encode2, 29);
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, decode2);
      final byte[] encode3 = new byte[]{};
      final int keyInt1 = 0;
      final String decode3 = StringDecoder.decode(encode3, keyInt1);
      final int _cursorIndexOfCountValue = CursorUtil.getColumnIndexOrThrow(_cursor, decode3);
      final byte[] encode4 = new byte[]{};
      final int keyInt2 = 128;
      final String decode4 = StringDecoder.decode(encode4, keyInt2);
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, decode4);
      final byte[] encode5 = new byte[]{};
      final String decode5 = Decryptor.decrypt(encode5, 1);
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, decode5);
      final byte[] encode6 = new byte[]{};
      final String decode6 = Decryptor.decrypt(encode6, 241);
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, decode6);
      final KeyValueEntity _result;
      // Only the first row is read, and when no row matches the method returns null rather than
      // throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final int _tmpCount;
        // Count, amount and the timestamps are read without isNull checks, unlike key and text.
        _tmpCount = _cursor.getInt(_cursorIndexOfCountValue);
        final long _tmpAmount;
        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result = new KeyValueEntity(_tmpKey,_tmpText,_tmpCount,_tmpAmount,_tmpCreatedAt,_tmpUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    final byte[] encodedText = new byte[]{};
    final int keyInt = 36;
    // Result is discarded
    Decryptor.decrypt(encodedText, keyInt);
    final byte[] encode = new byte[]{};
    final int keyInt1 = 99;
    final String decodedText = StringDecoder.decode(encode, keyInt1);
    final String _sql = decodedText;
    // Declares zero bind arguments because the count query takes no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // An empty result gives 0; otherwise the first column of the first row is returned as the
      // count.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final KeyValueEntity item) {
    database.assertNotSuspendingTransaction();
    // setTransactionSuccessful runs only if the adapter call does not throw, and endTransaction in
    // finally then commits or rolls back.
    database.beginTransaction();
    try {
      __insertionAdapterOfKeyValueEntity.insert(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<KeyValueEntity> items) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so a failure partway through rolls back
      // the entire batch.
      __insertionAdapterOfKeyValueEntity.insert(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int delete(final KeyValueEntity item) {
    int _total = 0;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle returns the number of rows affected, which is 0 when no row has the entity's key.
      _total +=__deletionAdapterOfKeyValueEntity.handle(item);
      database.setTransactionSuccessful();
      // Returning inside try still runs finally, so the transaction is ended after the total is
      // computed.
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int updateAll(final List<KeyValueEntity> items) {
    int _total = 0;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple adds up the affected rows across the list, and the whole list shares one
      // transaction.
      _total +=__updateAdapterOfKeyValueEntity.handleMultiple(items);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final KeyValueEntity item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The affected-row count from handle is dropped here, unlike in updateAll.
      __updateAdapterOfKeyValueEntity.handle(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public KeyValueEntity upsert(final KeyValueEntity entity) {
    // Whatever database work the base upsert does runs inside this transaction and commits only if
    // it returns normally.
    database.beginTransaction();
    try {
      KeyValueEntity _result = super.upsert(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<KeyValueEntity> upsertAll(final List<KeyValueEntity> entities) {
    database.beginTransaction();
    try {
      // Same wrapping for the list form, and the base method's result list is returned as is.
      List<KeyValueEntity> _result = super.upsertAll(entities);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }
}
