package com.me.topnews.fragment.base;

import android.support.v4.app.Fragment;

/**
 * Base of the old screens' fragments.
 */
public class BaseFragment extends Fragment {

    /** The kind of update this fragment listens for in OberservalCenter; none by default. */
    public String getFunctionDescription() {
        return "";
    }

    /** Names this fragment instance, e.g. as the owner of a CommunicationReceiver. */
    public String getIdentification() {
        return getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }
}
