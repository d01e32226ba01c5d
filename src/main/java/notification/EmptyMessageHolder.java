/*
 * Placeholder notification row that registers under the plain text view type and always shows the
 * same empty-state layout. refresh and init do nothing, so the bound message never changes what is
 * shown.
 */
package notification;

import com.daldavex.norvano.R;
import android.content.Context;
import android.view.View;

import com.me.module.other.notification.bean.MessageBean;

import ui.adapter.BaseViewHolder2;

import notification.adapter.NotificationAdapter;

public class EmptyMessageHolder extends BaseViewHolder2<MessageBean> {



    public EmptyMessageHolder(Context context) {
        super(context);
        setType(NotificationAdapter.TYPE_TEXT);
    }

    @Override
    public View createView() {
        View v = View.inflate(getContext(), R.layout.list_item_notification_empty, null);

        return v;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void init() {

    }


}
