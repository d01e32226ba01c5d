/*
 * Keeps the Context passed at construction in a private field.
 */
package data.humor;

import android.content.Context;

public class AppContextHolder {
    private Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
