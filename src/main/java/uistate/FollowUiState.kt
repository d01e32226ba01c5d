package uistate

/**
 * The result of following or unfollowing a user or media: the follow state to show and the id
 * it is for, or the error text.
 */
data class FollowUiState(
    val isSuccess: Boolean,
    val isFollow: Boolean = false,
    val userId: Int = 0,
    val errorMsg: String = ""
)
