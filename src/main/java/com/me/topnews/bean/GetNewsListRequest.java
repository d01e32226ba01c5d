/*
 * Request with channel id, from, count, client id and user id, all package-private strings.
 */
package com.me.topnews.bean;

public class GetNewsListRequest extends BaseRequest {
    String channelId;
    String from;
    String count;
    String clientId;
    String userId;
}
