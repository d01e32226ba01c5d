package uistate

/**
 * The result of an action on a comment or news item (like, delete): the id acted on, whether it
 * was a reply, or the error text.
 */
data class ActionUiState(
    val isSuccess: Boolean,
    val isUp: Boolean = false,
    val isReply: Boolean = false,
    val id: Int = 0,
    val errorMsg: String = ""
)
