/*
 * Single-method contract through which an implementer supplies a View via setFragmentView.
 */
package com.me.topnews.interfaces;

import android.view.View;

public interface FragmentInitInterface {
    View setFragmentView();
}
