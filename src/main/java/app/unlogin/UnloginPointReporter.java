/*
 * Sends the points stored under "SP_UNLOGIN_SAVE" to AnalyticsReporter as a string, but only when
 * the key exists and its value is above zero.
 */
package app.unlogin;

import com.me.common.util.SharedPrefs;

import helper.AnalyticsReporter;

public class UnloginPointReporter {


    //===============================================Report================================================================
    public static void reportUnloginPoints() {
        try {
            if (SharedPrefs.containsPref("SP_UNLOGIN_SAVE")) {
                // The default of -1 and any stored zero fail the check below. A value that is not
                // an Integer throws during the cast, and the catch swallows that error.
                int accumulatedPoints = (Integer) SharedPrefs.getPref("SP_UNLOGIN_SAVE", -1);
                if (accumulatedPoints > 0)
                    AnalyticsReporter.report(4,
                            String.valueOf(accumulatedPoints));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
