/*
 * Single callback the fragment invokes to request feedback details.
 */
package com.me.module.main.profile.feedback;

public interface FeedbackPresenter {
    void requestDetails();
}
