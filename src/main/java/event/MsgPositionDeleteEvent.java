package event;

/**
 * Posted on the EventBus when the message at a list position was deleted.
 */
public class MsgPositionDeleteEvent {
    private final int position;

    public MsgPositionDeleteEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
