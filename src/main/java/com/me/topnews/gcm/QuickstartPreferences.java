/*
 * Key names for the token-sent preference and the registration-complete broadcast.
 */
package com.me.topnews.gcm;

public class QuickstartPreferences {

    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
}
