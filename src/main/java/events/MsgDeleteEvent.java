package events;

/**
 * Posted on the EventBus when a message was deleted: its list position and id.
 */
public class MsgDeleteEvent {
    public final int position;
    public final int id;

    public MsgDeleteEvent(int position, int id) {
        this.position = position;
        this.id = id;
    }
}
