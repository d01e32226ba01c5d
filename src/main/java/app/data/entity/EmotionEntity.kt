package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One emotion (sticker) picture offered in the comment box, a row of the emotion table.
 */
@Entity(tableName = "emotion", indices = [Index(value = ["pic_url"], unique = true)])
class EmotionEntity {
    @PrimaryKey(autoGenerate = true)
    var uid: Int = 0

    @ColumnInfo(name = "pic_url")
    var picUrl: String = ""
}
