package converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.me.mvvm.data.model.bean.VoteDetailBean

/**
 * Room type converter: stores a list of VoteDetailBean as one JSON text column.
 */
class ListConverters {

    private val gson = Gson()

    @TypeConverter
    fun fromList(list: List<VoteDetailBean>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun toList(json: String?): MutableList<VoteDetailBean>? {
        if (json.isNullOrEmpty()) return null
        return gson.fromJson(json, object : TypeToken<MutableList<VoteDetailBean>>() {}.type)
    }
}
