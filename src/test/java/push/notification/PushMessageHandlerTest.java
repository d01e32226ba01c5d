package push.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.me.module.other.notification.bean.MessageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A tapped push (its extras, as MainActivity and LauncherActivity hand them on) opens the article
 * it names; other message types open the message list of their kind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PushMessageHandlerTest {

    @Test
    public void tappedPushOpensItsScreen() {
        FragmentActivity shown = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        MessageBean news = PushMessageHandler.handleNotification(shown, push("{\"Type\":1,\"OperationType\":0,\"MessageId\":5}"));
        assertEquals("n-1", news.getNotifyId());
        Intent article = shadowOf(shown).getNextStartedActivity();
        assertNotNull(article);
        assertEquals("com.me.mvvm.ui.activity.NewsDetailAty", article.getComponent().getClassName());
        assertEquals(5, article.getIntExtra("detail_news_id", 0));

        PushMessageHandler.handleNotification(shown, push("{\"Type\":8,\"OperationType\":1,\"MessageId\":6}"));
        Intent messages = shadowOf(shown).getNextStartedActivity();
        assertEquals(2048, messages.getIntExtra("MESSAGE_INTENT_TYPE", 0));
    }

    private static Bundle push(String extras) {
        Bundle bundle = new Bundle();
        bundle.putString("extras", extras);
        bundle.putString("alert", "Berita baru");
        bundle.putString("notificationId", "n-1");
        return bundle;
    }
}
