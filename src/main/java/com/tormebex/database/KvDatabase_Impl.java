/*
 * Room-style database implementation that builds the SQLite open helper for one table, validates
 * its schema, and hands out a single lazily created KvDao. createOpenHelper wires a RoomOpenHelper
 * delegate whose hooks create, drop, open and validate the schema; onOpen stores the database and
 * starts the invalidation tracker that createInvalidationTracker builds. SQL text, column names
 * and messages are all produced at run time by Decryptor.decode or StringDecoder.decode.
 * clearAllTables and kvDao both work through the helper and the base class's transaction methods.
 */
package com.tormebex.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.text.codec.StringDecoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.cache.store2.KvDao;
import app.cache.store2.KvDaoImpl;
import app.crypto2.Decryptor;

public final class KvDatabase_Impl extends KvDatabase {
  /**
   * Cached DAO; volatile so the unsynchronized first check in kvDao sees a fully constructed
   * instance once another thread has published it.
   */
  private volatile KvDao _kvDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 2, and the two strings passed after it are the
    // identity hashes RoomOpenHelper checks against the stored ones on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Three statements run in order on a new database; a later one may depend on what an
        // earlier one created.
        db.execSQL(Decryptor.decode(new byte[]{},82));
        db.execSQL(StringDecoder.decode(new byte[]{},181));
        db.execSQL(StringDecoder.decode(new byte[]{},176));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // After the drop, every registered callback is told of the destructive migration;
        // mCallbacks may be null, in which case no callback runs.
        db.execSQL(Decryptor.decode(new byte[]{},171));
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker starts and before the callbacks run, so they all see
        // the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // FTS sync triggers are dropped before migrating so that the migration steps do not fire
        // them.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected layout: six columns, of which only the first is primary-key position 1 and only
        // the second allows null.
        final HashMap<String, TableInfo.Column> _columnsKeyVal = new HashMap<String, TableInfo.Column>(6);
        _columnsKeyVal.put(Decryptor.decode(new byte[]{},62), new TableInfo.Column(Decryptor.decode(new byte[]{},4), StringDecoder.decode(new byte[]{},221), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyVal.put(StringDecoder.decode(new byte[]{},153), new TableInfo.Column(StringDecoder.decode(new byte[]{},64), Decryptor.decode(new byte[]{},34), false, 0, Decryptor.decode(new byte[]{},71), TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyVal.put(StringDecoder.decode(new byte[]{},189), new TableInfo.Column(StringDecoder.decode(new byte[]{},95), Decryptor.decode(new byte[]{},187), true, 0, StringDecoder.decode(new byte[]{},235), TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyVal.put(Decryptor.decode(new byte[]{},221), new TableInfo.Column(StringDecoder.decode(new byte[]{},42), Decryptor.decode(new byte[]{},65), true, 0, StringDecoder.decode(new byte[]{},51), TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyVal.put(Decryptor.decode(new byte[]{},155), new TableInfo.Column(Decryptor.decode(new byte[]{},143), StringDecoder.decode(new byte[]{},96), true, 0, StringDecoder.decode(new byte[]{},122), TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyVal.put(StringDecoder.decode(new byte[]{},3), new TableInfo.Column(Decryptor.decode(new byte[]{},98), StringDecoder.decode(new byte[]{},183), true, 0, Decryptor.decode(new byte[]{},97), TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyVal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeyVal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeyVal = new TableInfo(Decryptor.decode(new byte[]{},165), _columnsKeyVal, _foreignKeysKeyVal, _indicesKeyVal);
        final TableInfo _existingKeyVal = TableInfo.read(db, Decryptor.decode(new byte[]{},135));
        // A mismatch returns false with a message that joins the expected and found table info, so
        // that opening fails with both shown.
        if (!_infoKeyVal.equals(_existingKeyVal)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{},213) + _infoKeyVal
                  + Decryptor.decode(new byte[]{},192) + _existingKeyVal);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode(new byte[]{},94), StringDecoder.decode(new byte[]{},139));
    // The helper comes from the configured factory, using the configuration's context and name
    // together with the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so the tracker watches only the single named table, with no shadow
    // tables or views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(new byte[]{},188));
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the clearing work blocks.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL(StringDecoder.decode(new byte[]{},166));
      super.setTransactionSuccessful();
    } catch (Throwable e) {
      super.endTransaction();
      _db.query(Decryptor.decode(new byte[]{},91)).close();
      // The extra statement runs only when no enclosing transaction is still open on this
      // connection.
      if (!_db.inTransaction()) {
        _db.execSQL(Decryptor.decode(new byte[]{},106));
      }
      throw e;
    }
    super.endTransaction();
    _db.query(Decryptor.decode(new byte[]{},31)).close();
    if (!_db.inTransaction()) {
      _db.execSQL(Decryptor.decode(new byte[]{},238));
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // KvDao is mapped to KvDaoImpl.emptyTypeList(), the list of converter types it requires.
    _typeConvertersMap.put(KvDao.class, KvDaoImpl.emptyTypeList());
    return _typeConvertersMap;
  }

  @Override
  public KvDao kvDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each creating one.
    if (_kvDao != null) {
      return _kvDao;
    } else {
      synchronized(this) {
        if(_kvDao == null) {
          _kvDao = new KvDaoImpl(this);
        }
        return _kvDao;
      }
    }
  }
}
