package com.me.topnews.interfaces;

import java.util.Observable;

/**
 * Tells the registered screens that the app language was switched.
 */
public class SwitchLanguageObservable extends Observable {

    @Override
    public void notifyObservers() {
        setChanged();
        super.notifyObservers();
    }

    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
