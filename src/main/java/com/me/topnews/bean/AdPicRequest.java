package com.me.topnews.bean;

/**
 * 广告请求类
 *
 */
public class AdPicRequest extends BaseRequest{
}
