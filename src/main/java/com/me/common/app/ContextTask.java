/*
 * Runnable base that hands its stored Context to the subclass's execute.
 */
package com.me.common.app;

import android.content.Context;

import utils.LogUtils;

public abstract class ContextTask implements Runnable{
    private Context context;

    public ContextTask(Context context){
        this.context = context;
    }


    @Override
    public void run() {
        // Catches any Exception from execute and logs it, so run never lets it escape.
        try {
            execute(context);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    public abstract void execute(Context context);

}
