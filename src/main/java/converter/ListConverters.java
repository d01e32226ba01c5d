package converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.me.mvvm.data.model.bean.VoteDetailBean;

import java.util.List;

/**
 * Room column converter: a news item's vote details are kept in one text column as a JSON array.
 */
public class ListConverters {

    private final Gson gson = new Gson();

    public String fromList(List<VoteDetailBean> list) {
        return list == null ? null : gson.toJson(list);
    }

    public List<VoteDetailBean> toList(String json) {
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, new TypeToken<List<VoteDetailBean>>() { }.getType());
    }
}
