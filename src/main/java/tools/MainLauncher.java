package tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.me.mvvm.ui.activity.MainActivity;

/**
 * Starts the main screen, for screens opened from a notification or link with nothing below them.
 */
public class MainLauncher {

    public static void launch(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
