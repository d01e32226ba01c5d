/*
 * Response holder with int Ret, text msg and a payload of type T; toString appends Info right
 * after msg.
 */
package com.me.topnews.https;

public class ResponseJSON <T>
{
 public int Ret;
 public String msg;
 public T    Info;

    @Override
    public String toString() {
     return "Ret:" +Ret+  " msg:" +msg+  Info;
    }
}
