package com.daldavex.norvano;

import static org.junit.Assert.assertTrue;

import me.norvano.cpframe.ui.BaseApplication;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import org.robolectric.RuntimeEnvironment;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Inflates every layout of src/main/res/layout by its R id and checks that the views the code looks up in it
 * (src/test/resources/layout-ids.txt) are there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LayoutsInflateTest {
    /**
     * Layouts that don't inflate yet because a view class they name is not in the build: the layout name and the
     * class it waited for, as seen on the resources branch, where the project's own sources were all left out.
     * The test prints the entries that inflate by now; drop those from the list.
     */
    private static final Set<String> SKIP = new HashSet<>(Arrays.asList(
            // SKIP-LIST-START
            // the old version's screens that declare a support-library <fragment>, which only their support FragmentActivity inflates
            "activity_feedback_ordetail", "application_setting_layout", "friends_activity_layout", "my_collection_news_layout",
            "my_welcome_fragment"
            // SKIP-LIST-END
    ));

    @Test
    public void everyLayoutInflatesWithTheViewsTheCodeLooksUp() throws Exception {
        // An activity, as the app inflates them: the video views take their context as one.
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> controller =
                org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        android.app.Activity context = controller.create().get();
        LayoutInflater inflater = LayoutInflater.from(context);
        Map<String, List<String>> lookups = readLookups();
        Set<String> names = new TreeSet<>();
        for (String f : new File("src/main/res/layout").list()) names.add(f.replaceFirst("\\.xml$", ""));
        List<String> failures = new ArrayList<>();
        List<String> skippedButFine = new ArrayList<>();
        for (String name : names) {
            String problem = check(inflater, context, name, lookups.get(name));
            if (SKIP.contains(name)) {
                if (problem == null) skippedButFine.add(name);
            } else if (problem != null) {
                failures.add(name + ": " + problem);
            }
        }
        if (!skippedButFine.isEmpty()) System.out.println("Skipped layouts that now inflate: " + skippedButFine);
        assertTrue(failures.size() + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    private static String check(LayoutInflater inflater, Context context, String name, List<String> ids) {
        View root;
        try {
            int id = R.layout.class.getField(name).getInt(null);
            root = inflater.inflate(id, new FrameLayout(context), false);
        } catch (Throwable t) {
            Throwable c = t;
            while (c.getCause() != null && c.getCause() != c) c = c.getCause();
            return "inflate: " + c;
        }
        if (ids == null) return null;
        List<String> missing = new ArrayList<>();
        for (String idName : ids) {
            try {
                if (root.findViewById(R.id.class.getField(idName).getInt(null)) == null) missing.add(idName);
            } catch (ReflectiveOperationException e) {
                missing.add(idName + " (no R.id)");
            }
        }
        return missing.isEmpty() ? null : "missing views " + missing;
    }

    private static Map<String, List<String>> readLookups() throws Exception {
        Map<String, List<String>> map = new HashMap<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                LayoutsInflateTest.class.getResourceAsStream("/layout-ids.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                if (line.startsWith("#") || !line.contains(":")) continue;
                String[] parts = line.split(":", 2);
                map.put(parts[0].trim(), Arrays.asList(parts[1].trim().split("\\s+")));
            }
        }
        return map;
    }
}
