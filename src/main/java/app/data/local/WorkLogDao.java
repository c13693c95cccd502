/*
 * Room data access interface for work log rows. It reads the newest rows by descending wid and
 * inserts single records.
 */
package app.data.local;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WorkLogDao {

    @Query("SELECT  * FROM WorkLogEntity order by wid desc limit :limit")
    List<DataRecord> getRecent(int limit);

    @Insert
    void insert(DataRecord entity);

    @Query("select * from WorkLogEntity order by wid DESC limit 1")
    DataRecord getLatest();

}
