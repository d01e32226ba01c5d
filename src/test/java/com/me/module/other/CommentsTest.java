package com.me.module.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daldavex.norvano.R;
import com.me.module.other.comment.view.CommentDialogFragment;
import com.me.module.other.webview.WebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import host.AppHost;
import host.Screens;
import host.ShadowMMKV;

/** A signed-in reader comments on a joke: the comment screen sends it and the joke's screen shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class CommentsTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Before
    public void freshProcess() {
        Screens.freshProcess();
    }

    @Test
    public void commentOnHumorIsSentAndShown() throws Exception {
        commentOnHumor("Lucu sekali, saya tertawa terus");
    }

    /** Signs in, writes the text as a comment on joke 1016 and returns the joke's screen once its list shows it. */
    private static Activity commentOnHumor(String text) throws Exception {
        Screens.signIn("628111111111", "rahasia1");
        Activity humor = Screens.open("norvano://?type=8&id=1016");
        assertTrue(Screens.waitFor(() -> humor.findViewById(R.id.bt_Comment) != null, 20_000));

        Activity write = Screens.tap(humor.findViewById(R.id.bt_Comment));
        assertEquals("com.me.module.other.writer.WriteCommentActivity", write.getClass().getName());
        ((EditText) write.findViewById(R.id.et_content)).setText(text);
        Thread.sleep(1_100); // typing takes longer than the screen's one-second double-tap guard
        write.findViewById(R.id.tv_publish).performClick();
        assertTrue(Screens.waitFor(write::isFinishing, 20_000));
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());

        shadowOf(humor).receiveResult(write.getIntent(), Activity.RESULT_OK, shadowOf(write).getResultIntent());
        assertTrue(Screens.waitFor(() -> OtherLinksTest.listShows(humor, text), 5_000));
        return humor;
    }

    /** A link in a comment, tapped where the list shows the comment, opens its page once. */
    @Test
    public void linkInACommentOpensItsPageOnce() throws Exception {
        String text = "Lihat www.contoh.com";
        Activity humor = commentOnHumor(text);

        // The row as the list's adapter makes it, laid out at the screen's width, and a tap on the link.
        View row = rowWith(humor.getWindow().getDecorView(), text);
        int width = humor.getWindow().getDecorView().getWidth();
        row.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, width, row.getMeasuredHeight());
        TextView comment = row.findViewById(R.id.content_view);
        int offset = text.indexOf("www") + 2;
        float x = comment.getTotalPaddingLeft() + comment.getLayout().getPrimaryHorizontal(offset);
        float y = comment.getTotalPaddingTop() + comment.getLayout().getLineTop(comment.getLayout().getLineForOffset(offset)) + 1;
        comment.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        comment.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        int pages = 0;
        for (Intent next; (next = shadowOf(Screens.app()).getNextStartedActivity()) != null; ) {
            if (WebViewActivity.class.getName().equals(next.getComponent().getClassName())) pages++;
        }
        assertEquals(1, pages);
    }

    /** A reader reports a comment from its long-press menu; the server takes the report and the screen closes. */
    @Test
    public void commentIsReported() throws Exception {
        Screens.signIn("628111111111", "rahasia1");
        Activity news = Screens.open("norvano://?type=1&id=1001");
        assertTrue(Screens.waitFor(() -> OtherLinksTest.scrollShows(news, "Semoga cepat reda"), 20_000));
        OtherLinksTest.rowShowing(news, "Semoga cepat reda").findViewById(R.id.mTvCommentContent).performLongClick();
        Thread.sleep(1_100); // past the menu's fast-click guard
        Activity report = Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.report));
        assertEquals("com.me.module.other.comment.view.ReportCommentActivity", report.getClass().getName());

        ViewGroup reasons = report.findViewById(R.id.flow_layout);
        reasons.getChildAt(0).performClick();
        ((EditText) report.findViewById(R.id.et_remark)).setText("Kata-kata kasar");
        report.findViewById(R.id.tv_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit).performClick();
        assertTrue(Screens.waitFor(report::isFinishing, 10_000));
    }

    /** A reply under a joke's comment, reported from its menu, is reported as the reply (Sari's reply 2 to comment 5). */
    @Test
    public void replyIsReportedUnderItsOwnId() throws Exception {
        Screens.signIn("628111111111", "rahasia1");
        Activity humor = Screens.open("norvano://?type=8&id=1016");
        assertTrue(Screens.waitFor(() -> OtherLinksTest.listShows(humor, "Iya, lucu banget"), 20_000));
        View row = rowWith(humor.getWindow().getDecorView(), "Iya, lucu banget");
        row.findViewById(R.id.recomment_more_btn).performClick();
        Activity report = Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.report_view));
        assertEquals("com.me.module.other.comment.view.ReportCommentActivity", report.getClass().getName());
        assertEquals(2, report.getIntent().getExtras().getInt("report_id"));
        assertEquals(4, report.getIntent().getExtras().getInt("comment_type"));
    }

    /** Replying to a reply (one that mentions nobody) from its menu opens the comment dialog. */
    @Test
    public void replyToAReplyOpensTheCommentDialog() throws Exception {
        Screens.signIn("628111111111", "rahasia1");
        Activity humor = Screens.open("norvano://?type=8&id=1016");
        assertTrue(Screens.waitFor(() -> OtherLinksTest.listShows(humor, "Iya, lucu banget"), 20_000));
        rowWith(humor.getWindow().getDecorView(), "Iya, lucu banget").findViewById(R.id.recomment_more_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.reply_view).performClick();
        FragmentManager fm = ((FragmentActivity) humor).getSupportFragmentManager();
        assertTrue(Screens.waitFor(() -> Screens.find(fm, CommentDialogFragment.class) != null, 5_000));
    }

    /** Budi votes his comment under a joke down: the joke opened again still shows the comment, with the down vote. */
    @Test
    public void commentVotedDownUnderAJokeStaysWithItsVote() throws Exception {
        Screens.signIn("628111111111", "rahasia1");
        Activity humor = Screens.open("norvano://?type=8&id=1016");
        assertTrue(Screens.waitFor(() -> OtherLinksTest.listShows(humor, "Jawabannya bikin ngakak"), 20_000));
        Screens.press(rowWith(humor.getWindow().getDecorView(), "Jawabannya bikin ngakak").findViewById(R.id.down_view));

        Activity again = Screens.open("norvano://?type=8&id=1016");
        assertTrue(Screens.waitFor(() -> OtherLinksTest.listShows(again, "Jawabannya bikin ngakak"), 20_000));
        TextView down = rowWith(again.getWindow().getDecorView(), "Jawabannya bikin ngakak").findViewById(R.id.down_view);
        assertEquals("1", down.getText().toString());
    }

    /** The row of the screen's first list view (as its adapter makes it) with a text holding the given text. */
    private static View rowWith(View view, String text) {
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                if (OtherLinksTest.contains(row, text)) {
                    return row;
                }
            }
            return null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = rowWith(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
