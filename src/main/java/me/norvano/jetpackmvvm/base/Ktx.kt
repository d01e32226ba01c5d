package me.norvano.jetpackmvvm.base

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * The application, for code that has no Context at hand. Set once at start by [Ktx] (declared as
 * a provider in the manifest) or by the application through [Ktx.init].
 */
val appContext: Application
    get() = Ktx.app

class Ktx : ContentProvider() {

    companion object {
        lateinit var app: Application

        fun init(application: Application) {
            if (!::app.isInitialized) {
                app = application
            }
        }
    }

    override fun onCreate(): Boolean {
        val application = context!!.applicationContext as Application
        init(application)
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor? = null

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?
    ): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun getType(uri: Uri): String? = null
}
