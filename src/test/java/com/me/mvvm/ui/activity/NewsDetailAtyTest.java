package com.me.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.NewsCommentBean;
import com.me.mvvm.data.model.bean.NewsDetailBean;
import com.me.mvvm.ui.dialog.CommentDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import host.AppHost;
import host.Screens;
import host.ShadowMMKV;
import ui.dialog.ShareDialog2;

/**
 * Article link (type 1): the article shows; like, follow, collect and share answer; a comment posted
 * through CommentDialog is listed, and listed again, with the article still a favorite, when the article
 * is opened anew (the server keeps both); reading it for the read time is reported, and the task center
 * counts the read. A guest's comment is posted as a visitor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class NewsDetailAtyTest {
    private static final String LINK = "norvano://?type=1&id=1001";
    private static final String COMMENT = "Semoga hujannya cepat reda";
    private static final String GUEST = "Hati-hati di jalan semuanya";

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
        stubserver.StubServer.reset();
        // A new process has read nothing yet (Robolectric keeps the reads of earlier tests' articles).
        com.me.common.app.NewsReadCache.readNewsList.clear();
        com.me.common.app.NewsReadCache.pendingReadNews.clear();
    }

    @After
    public void signOut() {
        Screens.signOut();
    }

    @Test
    public void articleLinkShowsTheArticleAndKeepsAPostedComment() throws Exception {
        Screens.signIn();
        NewsDetailAty shown = (NewsDetailAty) Screens.open(LINK);
        assertTrue(Screens.waitFor(() -> shown.getMAdapter().getData().stream().anyMatch(n -> n instanceof NewsDetailBean
                && "Hujan deras melanda Jakarta sore ini".equals(((NewsDetailBean) n).newsTitle()))));

        TextView ups = shown.findViewById(R.id.mTvUpCount);
        Screens.press(shown.findViewById(R.id.mIvUp));
        assertTrue(Screens.waitFor(() -> "1".contentEquals(ups.getText())));

        TextView follow = shown.findViewById(R.id.mTvAttentionStatus);
        Screens.press(follow);
        assertTrue(Screens.waitFor(() -> shown.getString(R.string.Following).contentEquals(follow.getText())));

        Screens.press(shown.getMBind().mIvCollection);
        assertTrue(Screens.waitFor(() -> collected(shown)));

        Screens.press(shown.findViewById(R.id.mIvShare));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog2);
        ShadowDialog.getLatestDialog().dismiss();

        Screens.press(shown.findViewById(R.id.mTvWriteComment));
        CommentDialog dialog = (CommentDialog) shown.getSupportFragmentManager().findFragmentByTag(CommentDialog.SHOW_TAG);
        dialog.getBinding().mEtContent.setText(COMMENT);
        Screens.press(dialog.getBinding().mTvCommit);
        assertTrue(Screens.waitFor(() -> lists(shown, COMMENT)));

        // Reading: a drag starts the reading timer, and once the read time is up the read is reported.
        RecyclerView list = shown.findViewById(R.id.mRv);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 250, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));

        NewsDetailAty again = (NewsDetailAty) Screens.open(LINK);
        assertTrue(Screens.waitFor(() -> lists(again, COMMENT)));
        assertEquals("1", ((TextView) again.findViewById(R.id.mTvUpCount)).getText().toString());
        assertTrue(collected(again));
        assertNotEquals(shown, again);

        TaskCenterActivity tasks = (TaskCenterActivity) Screens.open("norvano://?type=3002&id=0");
        assertTrue(Screens.waitFor(() -> tasks.getMAdapter().getData().stream()
                .anyMatch(task -> "Baca berita".equals(task.getTitle()) && task.getActionTimes() == 1)));
    }

    /** A guest's first post makes the guest a visitor; the next posts the comment as the visitor, and it is listed. */
    @Test
    public void guestCommentIsPostedAsVisitor() throws Exception {
        Screens.signOut();
        NewsDetailAty shown = (NewsDetailAty) Screens.open(LINK);
        for (int post = 0; post < 2; post++) { // the first post signs the visitor in and closes the dialog
            Screens.press(shown.findViewById(R.id.mTvWriteComment));
            CommentDialog dialog = (CommentDialog) shown.getSupportFragmentManager().findFragmentByTag(CommentDialog.SHOW_TAG);
            dialog.getBinding().mEtContent.setText(GUEST);
            Screens.press(dialog.getBinding().mTvCommit);
            assertTrue(Screens.waitFor(() -> !app.userprofile.UserSession.getInstance().isUserIdEmpty()));
        }
        assertTrue(Screens.waitFor(() -> lists(shown, GUEST)));
    }

    /**
     * At the end of the comments no further page is left and the empty page shows; a tap on it loads the
     * article anew, and the article is listed again.
     */
    @Test
    public void reloadFromTheEmptyPageListsTheArticle() throws Exception {
        NewsDetailAty shown = (NewsDetailAty) Screens.open(LINK);
        assertTrue(Screens.waitFor(() -> showsArticle(shown)));
        View list = shown.getMBind().mSmartRefresh;
        shown.getMBind().mSmartRefresh.autoLoadMore();
        assertTrue(Screens.waitFor(() -> list.getVisibility() != View.VISIBLE));
        ViewGroup page = (ViewGroup) list.getParent();
        View empty = page.getChildAt(page.getChildCount() - 1);
        assertNotEquals(list, empty);
        Screens.press(empty);
        assertTrue(Screens.waitFor(() -> list.getVisibility() == View.VISIBLE));
        assertTrue(showsArticle(shown));
    }

    private static boolean showsArticle(NewsDetailAty screen) {
        return screen.getMAdapter().getData().stream().anyMatch(n -> n instanceof NewsDetailBean
                && ((NewsDetailBean) n).getNewsDetailContentType() == com.me.mvvm.data.model.enums.NewsDetailType.NewsDetailWebView.getType()
                && "Hujan deras melanda Jakarta sore ini".equals(((NewsDetailBean) n).newsTitle()));
    }

    /** With a second article opened and closed, a reply to a comment of the first opens on the first article. */
    @Test
    public void commentReplyOpensOnItsArticleAfterASecondArticle() throws Exception {
        Screens.signIn();
        NewsDetailAty first = (NewsDetailAty) Screens.open(LINK);
        assertTrue(Screens.waitFor(() -> lists(first, "Semoga cepat reda")));
        NewsDetailAty second = (NewsDetailAty) Screens.open("norvano://?type=1&id=1006");
        assertTrue(Screens.waitFor(() -> lists(second, "Selamat timnas!")));
        second.onBackPressed();
        assertTrue(second.isFinishing());

        // Sari's comment: tapping its text offers Budi a reply.
        RecyclerView list = first.findViewById(R.id.mRv);
        java.util.List<?> rows = first.getMAdapter().getData();
        int row = first.getMAdapter().getHeaderLayoutCount() + rows.indexOf(rows.stream()
                .filter(n -> n instanceof NewsCommentBean && "Semoga cepat reda".equals(((NewsCommentBean) n).getComment()))
                .findFirst().get());
        list.scrollToPosition(row);
        assertTrue(Screens.waitFor(() -> list.findViewHolderForAdapterPosition(row) != null));
        Screens.press(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.mTvCommentContent));
        assertTrue(first.getSupportFragmentManager().findFragmentByTag(CommentDialog.SHOW_TAG) instanceof CommentDialog);
        // The two articles were opened, not read: the next case starts with no read pending.
        com.me.common.app.NewsReadCache.readNewsList.clear();
        com.me.common.app.NewsReadCache.pendingReadNews.clear();
    }

    /** The collect icon shows the article as a favorite. */
    private static boolean collected(NewsDetailAty screen) {
        return shadowOf(screen.getMBind().mIvCollection.getDrawable()).getCreatedFromResId() == R.mipmap.home_newdetail_ic_collect_selected;
    }

    private static boolean lists(NewsDetailAty screen, String comment) {
        return screen.getMAdapter().getData().stream()
                .anyMatch(n -> n instanceof NewsCommentBean && comment.equals(((NewsCommentBean) n).getComment()));
    }
}
