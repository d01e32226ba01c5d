package score;

import android.content.Context;
import android.widget.Toast;

import com.me.common.util.DateUtils;

import me.norvano.cpframe.ui.BaseApplication;

/**
 * Shows the points a user action earned and keeps the last score, level and honour the server
 * returned, so that later screens can read them.
 */
public class ScoreToast {
    private static int savedScore;
    private static int savedLevel;
    private static String savedHonor = "";

    /**
     * Saves the values and shows "+score" when it is positive and showToast is set. Returns true
     * when the level is higher than the one saved before.
     */
    public static boolean show(Context context, Integer score, Integer level, String honor, boolean showToast) {
        int newScore = score == null ? 0 : score;
        int newLevel = level == null ? savedLevel : level;
        boolean levelUp = savedLevel > 0 && newLevel > savedLevel;
        savedScore = newScore;
        savedLevel = newLevel;
        savedHonor = honor == null ? "" : honor;
        if (showToast && newScore > 0 && context != null) {
            Toast.makeText(context, "+" + newScore, Toast.LENGTH_SHORT).show();
        }
        return levelUp;
    }

    public static boolean show(Context context, Integer score, Integer level, String honor) {
        return show(context, score, level, honor, true);
    }

    public static boolean showScore(Context context, Integer score, Integer level, String honor) {
        return show(context, score, level, honor);
    }

    public static boolean showScoreToast(Context context, Integer score, Integer level, String honor) {
        return show(context, score, level, honor);
    }

    public static boolean showSaved(Context context, Integer score, Integer level, String honor) {
        return show(context, score, level, honor);
    }

    public static boolean showUserScore(Integer score, Integer level, String honor) {
        return show(BaseApplication.getContext(), score, level, honor);
    }

    public static int getSavedScore() {
        return savedScore;
    }

    public static int getSavedLevel() {
        return savedLevel;
    }

    public static String getSavedHonor() {
        return savedHonor;
    }

    public static int getLevelIcon(int level) {
        return DateUtils.getLevelIconRes(level);
    }
}
