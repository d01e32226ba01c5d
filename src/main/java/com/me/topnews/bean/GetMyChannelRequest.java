/*
 * Request with a single package-private user id field and no accessors.
 */
package com.me.topnews.bean;

public class GetMyChannelRequest extends BaseRequest {
    String userId;
}
