package com.tormebex.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.cache.store2.KeyValueEntity;
import app.cache.store2.KvDao;

@Database(
        entities = {
            KeyValueEntity.class,
        },
        version = 2,
        exportSchema = false
)
public abstract class KvDatabase extends RoomDatabase {

    public abstract KvDao kvDao();
}
