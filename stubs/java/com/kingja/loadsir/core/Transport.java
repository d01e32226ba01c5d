// Stand-in for LoadSir (com.kingja.loadsir:loadsir): lets a caller reach into a state's view.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
