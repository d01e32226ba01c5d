package uistate

/**
 * The state of one page request of a list: whether it worked, the error text, whether it was a
 * refresh or a load-more page, the empty and loading flags the screen shows, and the page data.
 */
data class ListUiState<T>(
    val isSuccess: Boolean,
    val errorMessage: String = "",
    val isRefresh: Boolean = false,
    val isEmpty: Boolean = false,
    val isFirstEmpty: Boolean = false,
    val isLoadMore: Boolean = false,
    val hasMore: Boolean = false,
    val showEmpty: Boolean = false,
    val showSuccess: Boolean = false,
    val showHeaderLoading: Boolean = false,
    val showFooterLoading: Boolean = false,
    val data: ArrayList<T> = arrayListOf()
)
