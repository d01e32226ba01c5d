/*
 * Runnable that deletes every row in youmi_package_intent that matches its package name, whatever
 * the user id. It gets the writable database from DatabaseManager and logs and swallows any
 * failure. It always releases the database in finally, so each acquire is paired with a release.
 */
package youmi.packageintent;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import dao.PackageIntentDao;
import ads.storage.DatabaseManager;
import text.TextBuilder;

public final class PackageIntentDeleter implements Runnable {

    public final String packageName;

    public PackageIntentDeleter(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public final void run() {
        Log.i("YoumiOverseasOffers", TextBuilder.create("Delete package and intent record: ").append(this.packageName).toString());
        SQLiteDatabase database = DatabaseManager.getInstance().acquireWritable();
        try {
            database.delete("youmi_package_intent", "packageName=?", new String[]{this.packageName});
        } catch (Exception e) {
            Log.e("YoumiOverseasOffers", "ym_continue.ym_double", e);
        } finally {
            DatabaseManager.getInstance().release();
        }
    }
}
