package me.norvano.jetpackmvvm.network

/**
 * The error handed to the error callbacks of request/requestNoCheck: a server code with its
 * message, or a failure of the call itself (then [throwable] holds the cause).
 */
class AppException : Exception {

    var errorMsg: String
    var errCode: Int = 0
    var errorLog: String?
    var throwable: Throwable? = null

    constructor(errCode: Int, error: String?, errorLog: String? = "", throwable: Throwable? = null) : super(error) {
        this.errorMsg = error ?: "请求失败，请稍后再试"
        this.errCode = errCode
        this.errorLog = errorLog ?: this.errorMsg
        this.throwable = throwable
    }

    constructor(throwable: Throwable?) : super(throwable) {
        this.errCode = ERROR_UNKNOWN
        this.errorMsg = throwable?.message ?: "请求失败，请稍后再试"
        this.errorLog = throwable?.message
        this.throwable = throwable
    }

    companion object {
        const val ERROR_UNKNOWN = 1000
    }
}
