/*
 * Carries the outcome of an asynchronous request and posts itself on the default EventBus; each
 * post method sets the success flag, type code and data first, so subscribers see them.
 */
package app.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 异步请求结果反馈
 */

public class ResultEvent<T> {

    public boolean isSuccess;

    public int type;//type 代表请求类型码
    public T data;//携带这次请求返回的数据

    public void postSuccess(){
        this.isSuccess=true;
        this.type=-1;
        EventBus.getDefault().post(this);
    }

    public void postSuccessEvent(int type,T data){
        this.isSuccess=true;
        this.type=type;
        this.data=data;
        EventBus.getDefault().post(this);
    }

    public void postFailedEvent(int type,T data){
        this.isSuccess=false;
        this.type=type;
        this.data=data;
        EventBus.getDefault().post(this);
    }

}
