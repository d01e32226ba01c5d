/*
 * Base for holders that build their own View, bind it with ButterKnife, and redraw through refresh
 * when the data or the timestamp changes.
 */
package ui.adapter;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseViewHolder2<T> {
    protected int mode = 0;
    protected int status = 0;
    public int type;

    protected Context context;
    protected View view;
    public T data;
    private long timestamp = 0;
    public BaseViewHolder2(Context context){
        this.context = context;
        // createView runs from this constructor before a subclass's own field initializers, so it
        // must not depend on them; the tag lets code find the holder from its View.
        view = createView();
        ButterKnife.bind(this,view);
        view.setTag(this);
    }

    public abstract void init();

    public View getView2(){
        return view;
    }

    public Context getContext() {
        return context;
    }

    public abstract View createView();

    public abstract void refresh();

    public T getData(){
        return data;
    }

    public void setTimestamp(long timestamp){
        this.timestamp = timestamp;
        refresh();
    }

    public int getType(){
        return type;
    }

    /**
     * Unlike setType and setStatus, this and setTimestamp redraw at once.
     */
    public void setData(T data) {
        this.data = data;
        refresh();
    }

    public void setSelected(boolean isSelected){

    }

    public void setType(int type){
        this.type = type;
    }

    public void setStatus(int status){
        this.status = status;
    }
}
