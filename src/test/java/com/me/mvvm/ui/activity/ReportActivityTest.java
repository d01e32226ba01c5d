package com.me.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.NewsCommentBean;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import host.AppHost;
import host.Screens;
import host.ShadowMMKV;

/**
 * Reporting a user: from an article's comment to its writer's page, Report opens ReportActivity;
 * a reason ticked and Report tapped confirm the report and close the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class ReportActivityTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @After
    public void signOut() {
        Screens.signOut();
    }

    @Test
    public void aReasonTickedAndReportTappedConfirmsTheReport() throws Exception {
        Screens.signIn();
        NewsDetailAty article = (NewsDetailAty) Screens.open("norvano://?type=1&id=1001");
        assertTrue(Screens.waitFor(() -> commentRow(article) >= 0));
        RecyclerView list = article.findViewById(R.id.mRv);
        int row = commentRow(article) + article.getMAdapter().getHeaderLayoutCount();
        list.scrollToPosition(row);
        assertTrue(Screens.waitFor(() -> list.findViewHolderForAdapterPosition(row) != null));
        Screens.press(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.mTvUserName));
        Activity user = Screens.next();
        Screens.press(user.findViewById(R.id.tv_report));
        Activity report = Screens.next();
        assertTrue(report instanceof ReportActivity);

        List<SemanticsNode> boxes = nodes(report, "Checkbox");
        assertEquals(5, boxes.size());
        click(boxes.get(3));
        assertTrue(Screens.waitFor(() -> nodes(report, "Checkbox").get(3)
                .getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState())
                && "On".equals(nodes(report, "Checkbox").get(3).getConfig()
                .get(SemanticsProperties.INSTANCE.getToggleableState()).name())));
        click(nodes(report, "Button").get(0));
        assertTrue(Screens.waitFor(report::isFinishing));
        assertEquals(report.getString(R.string.toast_report), ShadowToast.getTextOfLatestToast());
    }

    private static int commentRow(NewsDetailAty screen) {
        List<?> data = screen.getMAdapter().getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof NewsCommentBean && ((NewsCommentBean) data.get(i)).commentUserId() > 0) return i;
        }
        return -1;
    }

    /** The Compose nodes of the screen with the given role, in order. */
    private static List<SemanticsNode> nodes(Activity screen, String role) {
        View content = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        RootForTest root = (RootForTest) ((ViewGroup) content).getChildAt(0);
        List<SemanticsNode> out = new ArrayList<>();
        for (SemanticsNode n : SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true)) {
            if (n.getConfig().contains(SemanticsProperties.INSTANCE.getRole())
                    && role.equals(String.valueOf(n.getConfig().get(SemanticsProperties.INSTANCE.getRole())))) {
                out.add(n);
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static void click(SemanticsNode node) {
        AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> action =
                (AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        action.getAction().invoke();
    }
}
