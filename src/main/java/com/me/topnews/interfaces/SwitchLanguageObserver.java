package com.me.topnews.interfaces;

import java.util.Observable;
import java.util.Observer;

/**
 * Registers itself with a SwitchLanguageObservable and passes each language switch on to its
 * ObserverChange.
 */
public class SwitchLanguageObserver implements Observer {

    public interface ObserverChange {
        void observerChange();
    }

    private ObserverChange observerChange;

    public SwitchLanguageObserver(Observable observable) {
        if (observable != null) {
            observable.addObserver(this);
        }
    }

    public void setOnObserverChange(ObserverChange observerChange) {
        this.observerChange = observerChange;
    }

    @Override
    public void update(Observable observable, Object data) {
        if (observerChange != null) {
            observerChange.observerChange();
        }
    }
}
