package converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.me.mvvm.data.model.bean.MakeComplaintsBean

/**
 * Room type converter: stores a list of MakeComplaintsBean as one JSON text column.
 */
class ComplaintListConverter {

    private val gson = Gson()

    @TypeConverter
    fun fromList(list: List<MakeComplaintsBean>?): String? = list?.let { gson.toJson(it) }

    @TypeConverter
    fun toList(json: String?): MutableList<MakeComplaintsBean>? {
        if (json.isNullOrEmpty()) return null
        return gson.fromJson(json, object : TypeToken<MutableList<MakeComplaintsBean>>() {}.type)
    }
}
