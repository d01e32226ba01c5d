package event;

/**
 * Posted on the EventBus when a comment was deleted, so lists showing it can drop it.
 */
public class CommentDeleteEvent {
    private final int commentId;

    public CommentDeleteEvent(int commentId) {
        this.commentId = commentId;
    }

    public int getCommentId() {
        return commentId;
    }
}
