package com.daldavex.norvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

/** Every id pinned in src/build/stable-ids.txt (the ids the first commit's code holds) is the one aapt2 generated. */
public class StableIdsTest {
    private static final Pattern LINE = Pattern.compile("^([\\w.]+):(\\w+)/(\\S+) = 0x([0-9a-fA-F]{8})$");

    @Test
    public void pinnedIdsMatchGeneratedR() throws Exception {
        List<String> lines = Files.readAllLines(Paths.get("src/build/stable-ids.txt"), StandardCharsets.UTF_8);
        List<String> wrong = new ArrayList<>();
        int checked = 0;
        for (String line : lines) {
            if (line.trim().isEmpty()) continue;
            Matcher m = LINE.matcher(line.trim());
            assertTrue("bad line: " + line, m.matches());
            String field = m.group(3).replace('.', '_');
            int expected = (int) Long.parseLong(m.group(4), 16);
            try {
                int actual = Class.forName(m.group(1) + ".R$" + m.group(2)).getField(field).getInt(null);
                if (actual != expected) wrong.add(line + " but R has 0x" + Integer.toHexString(actual));
            } catch (ReflectiveOperationException e) {
                wrong.add(line + " but R has no such field");
            }
            checked++;
        }
        assertEquals("moved or missing: " + wrong, 0, wrong.size());
        assertTrue(checked > 0);
    }
}
