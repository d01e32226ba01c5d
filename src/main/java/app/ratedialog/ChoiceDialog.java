package app.ratedialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A dialog listing choices, with an optional title; picking a choice closes it and tells the
 * listener the position picked.
 */
public class ChoiceDialog extends Dialog {

    private final CharSequence title;
    private final CharSequence[] items;
    private final AdapterView.OnItemClickListener listener;

    /** titleRes 0 means no title. */
    public ChoiceDialog(Context context, int titleRes, int[] itemRes, AdapterView.OnItemClickListener listener) {
        this(context, titleRes == 0 ? null : context.getString(titleRes), texts(context, itemRes), listener);
    }

    public ChoiceDialog(Context context, String title, String[] items, AdapterView.OnItemClickListener listener) {
        this(context, (CharSequence) title, items, listener);
    }

    private ChoiceDialog(Context context, CharSequence title, CharSequence[] items,
                         AdapterView.OnItemClickListener listener) {
        super(context);
        this.title = title;
        this.items = items;
        this.listener = listener;
    }

    private static CharSequence[] texts(Context context, int[] resIds) {
        CharSequence[] texts = new CharSequence[resIds.length];
        for (int i = 0; i < resIds.length; i++) {
            texts[i] = context.getString(resIds[i]);
        }
        return texts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (title != null && title.length() > 0) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(18);
            titleView.setPadding(padding, padding, padding, padding / 2);
            root.addView(titleView);
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (listener != null) {
                    listener.onItemClick(parent, view, position, id);
                }
            }
        });
        root.addView(listView);
        setContentView(root);
    }

    public void showDialog() {
        show();
    }
}
