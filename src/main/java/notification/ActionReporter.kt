package notification

import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import me.norvano.cpframe.ui.BaseApplication

/**
 * Whether the app may show notifications, and the way to the system page that allows them.
 */
class ActionReporter private constructor() {

    fun isNotificationEnabled(): Boolean =
        NotificationManagerCompat.from(BaseApplication.getContext()).areNotificationsEnabled()

    companion object {
        val instance: ActionReporter by lazy { ActionReporter() }

        /** The user agreed to turn notifications on: opens the app's notification settings. */
        fun onNotificationOk() {
            val context = BaseApplication.getContext()
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
