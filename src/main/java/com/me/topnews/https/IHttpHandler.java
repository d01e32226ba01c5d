/*
 * Callback interface whose single method Respose receives a result as an untyped Object.
 */
package com.me.topnews.https;

public interface IHttpHandler
{
public void Respose(Object result);
}
