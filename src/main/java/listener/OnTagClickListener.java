package listener;

/**
 * Called when a search hot-word tag is tapped, with the tag's text.
 */
public interface OnTagClickListener {
    void onTagClick(String content);
}
