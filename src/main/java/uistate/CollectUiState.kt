package uistate

/**
 * The result of collecting (bookmarking) a news item.
 */
data class CollectUiState(
    val isSuccess: Boolean,
    val isCollect: Boolean = false,
    val newId: Int = 0,
    val errorMsg: String = ""
)
