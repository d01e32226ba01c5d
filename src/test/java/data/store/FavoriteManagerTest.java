package data.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.me.common.entity.FavoriteEntity;
import com.me.common.entity.UserBean;

import host.AppRestart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.userprofile.UserSession;

/**
 * The favorites a user saves are read back after the app restarts (the store opened anew over the
 * same database file), and a deleted favorite stays gone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FavoriteManagerTest {

    @Test
    public void savedFavoritesAreReadBackAfterRestart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signInAfterStart(app, "42");
        FavoriteEntity favorite = new FavoriteEntity();
        favorite.setNewsId(7);
        favorite.setNewsTitle("Banjir di Jakarta");
        FavoriteManager.getInstance().saveFavorite(favorite);
        FavoriteEntity other = new FavoriteEntity();
        other.setNewsId(8);
        FavoriteManager.getInstance().saveFavorite(other);
        FavoriteManager.getInstance().deleteByNewsId(8);

        AppRestart.restart(app);
        List<FavoriteEntity> favorites = FavoriteManager.getInstance().loadFavorites();
        assertEquals(1, favorites.size());
        assertEquals("Banjir di Jakarta", favorites.get(0).getNewsTitle());
        assertNull(FavoriteManager.getInstance().findByNewsId("8"));
    }

    @Test
    public void savingAFavoriteAgainKeepsItInTheUsersList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signInAfterStart(app, "43");
        FavoriteEntity favorite = new FavoriteEntity();
        favorite.setNewsId(9);
        favorite.setNewsTitle("Gempa di Bandung");
        FavoriteManager.getInstance().saveFavorite(favorite);
        FavoriteEntity again = new FavoriteEntity();
        again.setNewsId(9);
        again.setNewsTitle("Gempa di Bandung, update");
        FavoriteManager.getInstance().saveFavorite(again);

        List<FavoriteEntity> favorites = FavoriteManager.getInstance().loadFavorites();
        assertEquals(1, favorites.size());
        assertEquals("Gempa di Bandung, update", favorites.get(0).getNewsTitle());
    }

    private static void signInAfterStart(Application app, String userId) throws Exception {
        AppRestart.restart(app);
        UserBean user = new UserBean();
        user.setUserId(userId);
        user.setLoginType(1);
        UserSession.getInstance().setUser(user);
    }
}
