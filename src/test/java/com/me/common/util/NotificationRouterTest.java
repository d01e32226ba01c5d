package com.me.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

import app.userprofile.UserSession;

/**
 * A notification's deep link opens the screen its type names, with the id it carries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NotificationRouterTest {

    @Test
    public void eachTypeOpensItsScreen() {
        UserSession.getInstance().init(RuntimeEnvironment.getApplication());
        FragmentActivity shown = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        Intent discuss = open(shown, "norvano://open?type=2048&id=5");
        assertEquals("com.me.module.main.discuss.activity.NgobrolDetailActivity", discuss.getComponent().getClassName());
        assertEquals(5, discuss.getIntExtra("INTENT_NG_DETAIL_ID", 0));

        Intent topic = open(shown, "norvano://open?type=1024&id=9");
        assertEquals("com.me.module.main.discuss.activity.TopicDetailActivity", topic.getComponent().getClassName());
        assertEquals(9, topic.getIntExtra("NGOBROALTypeDetailId", 0));

        assertEquals("com.me.module.main.profile.collection.FavoriteActivity",
                open(shown, "norvano://open?type=3005&id=1").getComponent().getClassName());
        assertEquals("com.me.mvvm.ui.activity.SettingAty",
                open(shown, "norvano://open?type=3006&id=1").getComponent().getClassName());
    }

    private static Intent open(FragmentActivity shown, String link) {
        NotificationRouter.handleDeepLink(shown, null, link, "");
        Intent next = shadowOf(shown).getNextStartedActivity();
        assertNotNull(link, next);
        return next;
    }
}
