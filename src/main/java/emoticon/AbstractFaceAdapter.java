/*
 * Empty abstract BaseAdapter base that adds no members of its own.
 */
package emoticon;

import android.widget.BaseAdapter;

public abstract class AbstractFaceAdapter extends BaseAdapter  {

}
