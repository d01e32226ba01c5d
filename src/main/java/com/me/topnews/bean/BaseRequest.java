package com.me.topnews.bean;

import java.io.Serializable;

/**
 * 基请求类
 *
 */
public class BaseRequest implements Serializable {

    /**
     * 语言
     */
    public String lang;
}
