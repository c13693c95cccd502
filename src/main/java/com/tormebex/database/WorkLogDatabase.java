package com.tormebex.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.data.local.DataRecord;
import app.data.local.WorkLogDao;

/** The Room database of the work log: {@link DataRecord} rows, read and written through {@link WorkLogDao}. */
@Database(
        entities = {
            DataRecord.class,
        },
        version = 1,
        exportSchema = false
)
public abstract class WorkLogDatabase extends RoomDatabase {

    public abstract WorkLogDao workDao();
}
