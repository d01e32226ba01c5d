package com.me.module.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.daldavex.norvano.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.time.Duration;

import app.userprofile.UserSession;
import host.AppHost;
import host.Screens;
import host.ShadowMMKV;

/** Replies and comments written in the comment dialog, and an article read by a guest. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class RepliesTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Before
    public void freshProcess() {
        Screens.freshProcess();
    }

    /** "More comment" under a reply opens the replies screen; a reply written there reaches the server. */
    @Test
    public void replyWrittenOnTheRepliesScreenIsShown() throws Exception {
        Screens.signIn("628111111111", "rahasia1");
        Activity news = Screens.open("norvano://?type=1&id=1001");
        assertTrue(Screens.waitFor(() -> OtherLinksTest.scrollShows(news, "Amin"), 20_000));
        View more = OtherLinksTest.rowShowing(news, "Amin").findViewById(R.id.mTvMoreComment);
        Thread.sleep(600); // past the app's fast-click guard
        Activity replies = Screens.tap(more);
        assertEquals("com.me.module.other.comment.RecommentActivity", replies.getClass().getName());
        assertTrue(Screens.waitFor(() -> OtherLinksTest.scrollShows(replies, "Amin"), 20_000));

        String text = "Semoga semua selamat";
        replies.findViewById(R.id.ll_add_recomment).performClick();
        send((FragmentActivity) replies, text);
        assertTrue(Screens.waitFor(() -> OtherLinksTest.scrollShows(replies, text), 10_000));

        Thread.sleep(600);
        Activity again = Screens.tap(more);
        assertTrue(Screens.waitFor(() -> OtherLinksTest.scrollShows(again, text), 20_000));
    }

    /** A guest's reply, which the server takes only from a signed-in user, is refused: the dialog opened again still holds its text. */
    @Test
    public void replyRefusedByTheServerKeepsItsText() throws Exception {
        Screens.signOut();
        Activity news = Screens.open("norvano://?type=1&id=1001");
        assertTrue(Screens.waitFor(() -> OtherLinksTest.scrollShows(news, "Amin"), 20_000));
        Thread.sleep(600); // past the app's fast-click guard
        Activity replies = Screens.tap(OtherLinksTest.rowShowing(news, "Amin").findViewById(R.id.mTvMoreComment));
        assertTrue(Screens.waitFor(() -> OtherLinksTest.scrollShows(replies, "Amin"), 20_000));
        String text = "Semoga semua selamat";
        for (int post = 0; post < 2; post++) { // the first send signs the guest in as a visitor and closes the dialog
            Thread.sleep(600);
            replies.findViewById(R.id.ll_add_recomment).performClick();
            send((FragmentActivity) replies, text);
            assertTrue(Screens.waitFor(() -> !UserSession.getInstance().isUserIdEmpty()));
        }
        assertTrue(ShadowToast.getTextOfLatestToast(), Screens.waitFor(() -> "login required".equals(ShadowToast.getTextOfLatestToast()), 15_000));
        Thread.sleep(600);
        replies.findViewById(R.id.ll_add_recomment).performClick(); // the dialog, closed with the refusal, opens again
        FragmentActivity screen = (FragmentActivity) replies;
        assertTrue(Screens.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("CommentDialogFragment") != null, 5_000));
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CommentDialogFragment");
        assertEquals(text, ((EditText) dialog.getDialog().findViewById(R.id.small_comment_edit)).getText().toString());
    }

    /** Sari votes her comment down on its replies screen: opened again from the article, it shows with the down vote. */
    @Test
    public void commentVotedDownOnTheRepliesScreenStaysWithItsVote() throws Exception {
        Screens.signIn("628222222222", "rahasia2");
        Activity news = Screens.open("norvano://?type=1&id=1001");
        assertTrue(Screens.waitFor(() -> OtherLinksTest.scrollShows(news, "Amin"), 20_000));
        Thread.sleep(600); // past the app's fast-click guard
        Activity replies = Screens.tap(OtherLinksTest.rowShowing(news, "Amin").findViewById(R.id.mTvMoreComment));
        assertTrue(Screens.waitFor(() -> OtherLinksTest.scrollShows(replies, "Semoga cepat reda"), 20_000));
        Screens.press(OtherLinksTest.rowShowing(replies, "Semoga cepat reda").findViewById(R.id.ltv_down));

        Activity again = Screens.open("norvano://?type=1&id=1001");
        assertTrue(Screens.waitFor(() -> OtherLinksTest.scrollShows(again, "Amin"), 20_000));
        Thread.sleep(600);
        Activity repliesAgain = Screens.tap(OtherLinksTest.rowShowing(again, "Amin").findViewById(R.id.mTvMoreComment));
        assertTrue(Screens.waitFor(() -> OtherLinksTest.scrollShows(repliesAgain, "Semoga cepat reda"), 20_000));
        TextView down = OtherLinksTest.rowShowing(repliesAgain, "Semoga cepat reda").findViewById(R.id.ltv_down);
        assertEquals("1", down.getText().toString());
    }

    /** The pen of a ngobrol opens the comment dialog; the comment sent there shows under the ngobrol. */
    @Test
    public void commentWrittenInTheDialogShowsUnderTheNgobrol() throws Exception {
        Screens.signIn("628111111111", "rahasia1");
        Activity ngobrol = Screens.open("norvano://?type=2048&id=1");
        assertTrue(Screens.waitFor(() -> OtherLinksTest.shows(ngobrol, "Piala Dunia"), 20_000));
        String text = "Semoga tim kita juara";
        ngobrol.findViewById(R.id.tool_bar_humor_container).performClick();
        send((FragmentActivity) ngobrol, text);
        assertTrue(Screens.waitFor(() -> OtherLinksTest.listShows(ngobrol, text), 10_000));
    }

    /** The enlarge button of the comment dialog switches from the small editor to the large one. */
    @Test
    public void enlargeButtonShowsTheLargeEditor() throws Exception {
        Dialog dialog = ngobrolCommentDialog().getDialog();
        ((EditText) dialog.findViewById(R.id.small_comment_edit)).setText("Semoga tim kita juara");
        Thread.sleep(1_100); // typing takes longer than the dialog's one-second double-tap guard
        dialog.findViewById(R.id.amplification).performClick();
        assertEquals(View.GONE, dialog.findViewById(R.id.small_comment_view).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.big_comment_view).getVisibility());
    }

    /** The photo button of the comment dialog asks whether to take the picture with the camera or from the gallery. */
    @Test
    public void photoButtonOffersCameraAndGallery() throws Exception {
        Dialog dialog = ngobrolCommentDialog().getDialog();
        Thread.sleep(1_100); // past the dialog's one-second double-tap guard
        dialog.findViewById(R.id.pic).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice instanceof AlertDialog);
        assertEquals(Screens.app().getString(R.string.tostu_app_dialog_gallery), ((AlertDialog) choice).getListView().getAdapter().getItem(1));
    }

    /** A picture the gallery hands to the comment dialog goes again with its delete button. */
    @Test
    public void pictureAddedInTheCommentDialogIsRemovedWithItsDeleteButton() throws Exception {
        DialogFragment comment = ngobrolCommentDialog();
        Dialog dialog = comment.getDialog();
        Activity ngobrol = comment.requireActivity();
        shadowOf(Screens.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Thread.sleep(1_100); // past the dialog's one-second double-tap guard
        dialog.findViewById(R.id.pic).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(ngobrol).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(ngobrol.getContentResolver()).registerInputStream(picked, new FileInputStream(Screens.picture("gallery.png")));
        shadowOf(ngobrol).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        View picture = dialog.findViewById(R.id.small_comment_pic);
        assertTrue(picture.getTag(R.id.photo_tag) != null);

        Thread.sleep(1_100);
        dialog.findViewById(R.id.small_pic_delete).performClick();
        assertEquals(View.GONE, picture.getVisibility());
        assertEquals(null, picture.getTag(R.id.photo_tag));
    }

    /** The ngobrol screen turned (recreated) while its comment dialog is open shows again. */
    @Test
    public void ngobrolTurnedWithTheCommentDialogOpenShowsAgain() throws Exception {
        Activity ngobrol = ngobrolCommentDialog().requireActivity();
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(ngobrol, state);
        Activity turned = Robolectric.buildActivity(ngobrol.getClass(), ngobrol.getIntent()).setup(state).get();
        assertTrue(Screens.waitFor(() -> OtherLinksTest.shows(turned, "Piala Dunia"), 20_000));
    }

    /** A guest (nobody signed in) reads an article with its comments. */
    @Test
    public void guestReadsAnArticleWithItsComments() throws Exception {
        host.AppRestart.restart(Screens.app());
        UserSession.getInstance().setUser(null);
        Activity news = Screens.open("norvano://?type=1&id=1001");
        assertTrue(Screens.waitFor(() -> OtherLinksTest.scrollShows(news, "Semoga cepat reda"), 20_000));
    }

    /** The comment dialog that the pen of ngobrol 1 opens for Budi. */
    private static DialogFragment ngobrolCommentDialog() throws Exception {
        Screens.signIn("628111111111", "rahasia1");
        Activity ngobrol = Screens.open("norvano://?type=2048&id=1");
        assertTrue(Screens.waitFor(() -> OtherLinksTest.shows(ngobrol, "Piala Dunia"), 20_000));
        ngobrol.findViewById(R.id.tool_bar_humor_container).performClick();
        FragmentActivity screen = (FragmentActivity) ngobrol;
        assertTrue(Screens.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("CommentDialogFragment") != null, 5_000));
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CommentDialogFragment");
    }

    /** Types the text into the comment dialog on the screen and taps send. */
    private static void send(FragmentActivity screen, String text) throws Exception {
        assertTrue(Screens.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("CommentDialogFragment") != null, 5_000));
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CommentDialogFragment");
        ((EditText) dialog.getDialog().findViewById(R.id.small_comment_edit)).setText(text);
        Thread.sleep(1_100); // typing takes longer than the dialog's one-second double-tap guard
        dialog.getDialog().findViewById(R.id.send).performClick();
    }
}
