package converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.me.mvvm.data.model.bean.RecommendMediaBean

/**
 * Room type converter: stores a list of RecommendMediaBean as one JSON text column.
 */
class MediaListConverter {

    private val gson = Gson()

    @TypeConverter
    fun fromList(list: List<RecommendMediaBean>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun toList(json: String?): MutableList<RecommendMediaBean>? {
        if (json.isNullOrEmpty()) return null
        return gson.fromJson(json, object : TypeToken<MutableList<RecommendMediaBean>>() {}.type)
    }
}
