package converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.me.mvvm.data.model.bean.RecommendMediaBean;

import java.util.List;

/**
 * Room column converter: a news item's recommended media are kept in one text column as a JSON array.
 */
public class MediaListConverter {

    private final Gson gson = new Gson();

    public String fromList(List<RecommendMediaBean> list) {
        return list == null ? null : gson.toJson(list);
    }

    public List<RecommendMediaBean> toList(String json) {
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, new TypeToken<List<RecommendMediaBean>>() { }.getType());
    }
}
