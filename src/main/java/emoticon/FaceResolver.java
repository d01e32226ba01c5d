/*
 * Maps emoticon names to sticker drawable ids in two static steps. resolveFaceId turns a name,
 * bare or wrapped as "[face=Name]", into a slot from 0 to 9. getFaceResId turns that slot into a
 * drawable, and 0 means no match at either step.
 */
package emoticon;

import com.daldavex.norvano.R;
import android.text.TextUtils;
import android.widget.BaseAdapter;

public abstract class FaceResolver extends BaseAdapter{

    public static int resolveFaceId(String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        // Unwraps the tag form, e.g. "[face=Sedih]" becomes "Sedih", which maps to slot 3 and
        // sticker_07; "[face=]" becomes "" and yields 0.
        if (name.startsWith("[face=") && name.endsWith("]")) {
            name = name.substring(6, name.length() - 1);
        }
        // Matching is exact and case-sensitive, including the punctuation in "Oke!" and
        // "Bosan...".
        switch (name) {
            case "Oke!":
                return getFaceResId(0);
            case "Semangat!":
                return getFaceResId(1);
            case "Ketawa":
                return getFaceResId(2);
            case "Sedih":
                return getFaceResId(3);
            case "Halo!":
                return getFaceResId(4);
            case "Wow!":
                return getFaceResId(5);
            case "Bosan...":
                return getFaceResId(6);
            case "Netral":
                return getFaceResId(7);
            case "Marah":
                return getFaceResId(8);
            case "Takut":
                return getFaceResId(9);
        }
        return 0;
    }

    public static int getFaceResId(int position) {
        // Slots outside 0 to 9 keep id 0, which Android never assigns to a resource, so callers
        // can test for it.
        int id = 0;
        switch (position) {
            case 0:
                id = R.drawable.sticker_06;
                break;

            case 1:
                id = R.drawable.sticker_02;
                break;

            case 2:
                id = R.drawable.sticker_04;
                break;

            case 3:
                id = R.drawable.sticker_07;
                break;
            case 4:
                id = R.drawable.sticker_03;
                break;

            case 5:
                id = R.drawable.sticker_09;
                break;

            case 6:
                id = R.drawable.sticker_01;
                break;

            case 7:
                id = R.drawable.sticker_05;
                break;

            case 8:
                id = R.drawable.sticker_00;
                break;

            case 9:
                id = R.drawable.sticker_08;
                break;

            default:
                break;
        }

        return id;
    }
}
