package netcore

/**
 * A reply body in the server's shape (code and message), for failures made up on the client.
 */
data class ErrorBean(val code: Int, val message: String)
