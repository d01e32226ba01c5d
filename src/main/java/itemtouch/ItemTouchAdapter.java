package itemtouch;

/**
 * An adapter whose rows can be dragged to a new place.
 */
public interface ItemTouchAdapter {
    void onItemMove(int fromPosition, int toPosition);
}
