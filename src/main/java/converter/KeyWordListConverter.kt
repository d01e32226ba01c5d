package converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.me.mvvm.data.model.bean.RecommendKeyWordBean

/**
 * Room type converter: stores a list of RecommendKeyWordBean as one JSON text column.
 */
class KeyWordListConverter {

    private val gson = Gson()

    @TypeConverter
    fun fromList(list: List<RecommendKeyWordBean>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun toList(json: String?): MutableList<RecommendKeyWordBean>? {
        if (json.isNullOrEmpty()) return null
        return gson.fromJson(json, object : TypeToken<MutableList<RecommendKeyWordBean>>() {}.type)
    }
}
