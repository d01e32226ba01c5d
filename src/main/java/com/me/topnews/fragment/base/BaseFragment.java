package com.me.topnews.fragment.base;

import android.support.v4.app.Fragment;

/**
 * Base of the old screens' fragments.
 */
public class BaseFragment extends Fragment {
}
