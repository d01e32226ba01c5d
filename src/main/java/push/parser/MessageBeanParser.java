package push.parser;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.me.module.other.notification.bean.MessageBean;

/**
 * Reads a push payload {"notificationId", "notification", "extras", "num"}: the extras object
 * holds the message fields, notificationId becomes the bean's notifyId.
 */
public class MessageBeanParser {

    /** The message, or null when the text is not such a payload. */
    public static MessageBean parse(String json) {
        try {
            JsonObject root = JsonParser.parseString(json).getAsJsonObject();
            JsonElement extras = root.get("extras");
            MessageBean bean = extras != null && extras.isJsonObject()
                    ? new Gson().fromJson(extras, MessageBean.class)
                    : new MessageBean();
            JsonElement notifyId = root.get("notificationId");
            if (notifyId != null && !notifyId.isJsonNull()) {
                bean.setNotifyId(notifyId.getAsString());
            }
            return bean;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
