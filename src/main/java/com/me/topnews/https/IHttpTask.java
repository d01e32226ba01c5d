/*
 * Task contract: AddParameters supplies a UrlParameterCollection, and DoTask returns an untyped
 * result.
 */
package com.me.topnews.https;

public interface IHttpTask
{
 public void AddParameters(UrlParameterCollection parameters) ;
 public Object DoTask();
}
