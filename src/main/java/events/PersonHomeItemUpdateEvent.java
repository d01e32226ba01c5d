package events;

import com.me.module.main.profile.personal.bean.PersonHomeItemBean;

/**
 * Posted on the EventBus when an item of a profile's list changed: its position and new data.
 */
public class PersonHomeItemUpdateEvent {
    public final int position;
    public final PersonHomeItemBean data;

    public PersonHomeItemUpdateEvent(int position, PersonHomeItemBean data) {
        this.position = position;
        this.data = data;
    }
}
