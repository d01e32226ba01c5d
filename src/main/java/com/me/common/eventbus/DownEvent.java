/*
 * Result event that carries only an article type, which the build factory sets; it declares no
 * constructor of its own.
 */
package com.me.common.eventbus;

import app.event.ResultEvent;

public class DownEvent extends ResultEvent{

    public int articleType;

    public static DownEvent build(int articleType){
        DownEvent down = new DownEvent();
        down.articleType = articleType;
        return down;

    }
}
