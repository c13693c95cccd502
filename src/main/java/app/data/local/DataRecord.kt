package app.data.local

import android.annotation.SuppressLint
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.text.codec.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 缓存记录，使用 Room 存储。
 *
 * 字段与 Gson 序列化名称对应：
 * - wid: 记录主键（自增）
 * - name: 记录名称
 * - time: 记录时间
 */
@SuppressLint("SimpleDateFormat")
@Entity(tableName = "WorkLogEntity")
class DataRecord {

    /** 记录主键（自增）。 */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "wid")
    @SerializedName("wid")
    var recordId: Int = 0

    /** 记录名称。 */
    @ColumnInfo(name = "name")
    @SerializedName("name")
    var title: String = ""

    /** 记录时间，创建时按当前时间自动生成。 */
    @ColumnInfo(name = "time")
    @SerializedName("time")
    var createdAt: String = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 219)).format(Date())
}
