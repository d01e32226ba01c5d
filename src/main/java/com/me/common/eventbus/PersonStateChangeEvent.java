/*
 * Carries one of two page states, Scrolling or Motionless, in a final field set by the
 * constructor.
 */
package com.me.common.eventbus;

public class PersonStateChangeEvent {

    public enum PageState {
        Scrolling,Motionless
    }

    public final PageState pageState;

    public PersonStateChangeEvent(PageState pageState) {
        super();
        this.pageState = pageState;
    }
}
