package converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.me.mvvm.data.model.bean.RecommendKeyWordBean;

import java.util.List;

/**
 * Room column converter: a news item's recommended key words are kept in one text column as a JSON array.
 */
public class KeyWordListConverter {

    private final Gson gson = new Gson();

    public String fromList(List<RecommendKeyWordBean> list) {
        return list == null ? null : gson.toJson(list);
    }

    public List<RecommendKeyWordBean> toList(String json) {
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, new TypeToken<List<RecommendKeyWordBean>>() { }.getType());
    }
}
