package com.tormebex.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;
import app.data.local.WorkLogDao;
import app.data.local.WorkLogDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkLogDatabase_Impl extends WorkLogDatabase {
  private volatile WorkLogDao _workLogDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL(StringDecoder.decode(new byte[] {},100));
        db.execSQL(Decryptor.decrypt2(new byte[] {},228));
        db.execSQL(StringDecoder.decode(new byte[] {},247));
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL(Decryptor.decrypt2(new byte[] {},165));
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsKeyValueEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsKeyValueEntity.put(StringDecoder.decode(new byte[] {},7), new TableInfo.Column(StringDecoder.decode(new byte[] {},56), Decryptor.decrypt2(new byte[] {},128), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyValueEntity.put(StringDecoder.decode(new byte[] {},108), new TableInfo.Column(StringDecoder.decode(new byte[] {},54), Decryptor.decrypt2(new byte[] {},63), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyValueEntity.put(Decryptor.decrypt2(new byte[] {},121), new TableInfo.Column(StringDecoder.decode(new byte[] {},204), Decryptor.decrypt2(new byte[] {},127), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyValueEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeyValueEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeyValueEntity = new TableInfo(StringDecoder.decode(new byte[] {},183), _columnsKeyValueEntity, _foreignKeysKeyValueEntity, _indicesKeyValueEntity);
        final TableInfo _existingKeyValueEntity = TableInfo.read(db, StringDecoder.decode(new byte[] {},25));
        if (!_infoKeyValueEntity.equals(_existingKeyValueEntity)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[] {},92) + _infoKeyValueEntity + Decryptor.decrypt2(new byte[] {}, 202) + _existingKeyValueEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode(new byte[] {},158), Decryptor.decrypt2(new byte[] {},229));
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(new byte[] {},148));
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL(Decryptor.decrypt2(new byte[] {},110));
      super.setTransactionSuccessful();
    } catch (Throwable e) {
      super.endTransaction();
      _db.query(StringDecoder.decode(new byte[] {},123)).close();
      if (!_db.inTransaction()) {
        _db.execSQL(Decryptor.decrypt2(new byte[] {},136));
      }
      throw e;
    }
    super.endTransaction();
    _db.query(StringDecoder.decode(new byte[] {},186)).close();
    if (!_db.inTransaction()) {
      _db.execSQL(StringDecoder.decode(new byte[] {},110));
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WorkLogDao.class, WorkLogDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public WorkLogDao workDao() {
    if (_workLogDao != null) {
      return _workLogDao;
    } else {
      synchronized(this) {
        if(_workLogDao == null) {
          _workLogDao = new WorkLogDaoImpl(this);
        }
        return _workLogDao;
      }
    }
  }
}
