package com.me.topnews.https;

import java.util.LinkedHashMap;

/**
 * The named parameters of a request (IHttpTask.AddParameters), in the order they were put.
 */
public class UrlParameterCollection extends LinkedHashMap<String, String> {
}
