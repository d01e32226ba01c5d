package app.activityresult;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.me.common.bean.ShareBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Sharing through the system (the share dialog's "more" choice) opens the chooser with the
 * article's share text and tells the caller the share went out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SocialShareManagerTest {

    @Test
    public void shareOpensTheChooserWithTheText() {
        FragmentActivity shown = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int[] shared = {0};
        SocialShareManager.getInstance().setCallback(new SocialShareManager.ShareCallback() {
            @Override
            public void onShareSuccess(int type) {
                shared[0] = type;
            }

            @Override
            public void onShareError(Throwable e) {
            }
        });
        ShareBean bean = new ShareBean();
        bean.articleId = 5;
        bean.articleType = 1;
        bean.NotFaceBookContent = "Banjir di Jakarta https://m.newsapp.example/share/5";

        SocialShareManager.getInstance().shareViaIntent(shown, bean);
        Intent chooser = shadowOf(shown).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(bean.NotFaceBookContent, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(16, shared[0]);
    }
}
