package converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.me.mvvm.data.model.bean.MakeComplaintsBean;

import java.util.List;

/**
 * Room column converter: a news item's complaint comments are kept in one text column as a JSON array.
 */
public class ComplaintListConverter {

    private final Gson gson = new Gson();

    public String fromList(List<MakeComplaintsBean> list) {
        return list == null ? null : gson.toJson(list);
    }

    public List<MakeComplaintsBean> toList(String json) {
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, new TypeToken<List<MakeComplaintsBean>>() { }.getType());
    }
}
