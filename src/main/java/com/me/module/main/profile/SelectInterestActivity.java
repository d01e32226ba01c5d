/*
 * Lets the user pick up to three interests from nine tappable tiles and returns the choice to the
 * caller. initWidget reads a "/"-joined "interest" extra, adds each piece to interestList and
 * darkens the matching tile. onClick toggles tiles against that shared list: a selected tile is
 * removed, and a new one is added only while fewer than three are held. Save joins the list back
 * with "/" and returns it with result code 12. The toggle code compares against each tile's
 * trimmed text, so the fixed labels in initWidget must equal those texts for a preloaded tile to
 * deselect when tapped.
 */
package com.me.module.main.profile;

import com.daldavex.norvano.R;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.me.common.activity.BaseVideoActivity;
import com.me.common.util.ToastUtils;
import com.me.common.view.textview.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class SelectInterestActivity extends BaseVideoActivity implements View.OnClickListener {

    /**
     * Never assigned. The back button's listener is attached directly in initWidget instead.
     */
    private ImageView imgBack;

    private FontTextView txtInterest1;
    private FontTextView txtInterest2;
    private FontTextView txtInterest3;
    private FontTextView txtInterest4;
    private FontTextView txtInterest5;
    private FontTextView txtInterest6;
    private FontTextView txtInterest7;
    private FontTextView txtInterest8;
    private FontTextView txtInterest9;

    /**
     * Selected interests in the order they were loaded or tapped. That order is kept in the string
     * returned on save.
     */
    private List<String> interestList = new ArrayList<>();
    /**
     * The raw extra exactly as received. It is only read in initWidget.
     */
    private String interest;

    /**
     * All findViewById calls in initWidget rely on this layout containing the nine tile ids plus
     * img_back and txt_save.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_interest;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        txtInterest1 = findViewById(R.id.txt_interest_1);
        txtInterest2 = findViewById(R.id.txt_interest_2);
        txtInterest3 = findViewById(R.id.txt_interest_3);
        txtInterest4 = findViewById(R.id.txt_interest_4);
        txtInterest5 = findViewById(R.id.txt_interest_5);
        txtInterest6 = findViewById(R.id.txt_interest_6);
        txtInterest7 = findViewById(R.id.txt_interest_7);
        txtInterest8 = findViewById(R.id.txt_interest_8);
        txtInterest9 = findViewById(R.id.txt_interest_9);

        // Back and save need only a listener, so they are not kept in fields.
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.txt_save).setOnClickListener(this);
        txtInterest1.setOnClickListener(this);
        txtInterest2.setOnClickListener(this);
        txtInterest3.setOnClickListener(this);
        txtInterest4.setOnClickListener(this);
        txtInterest5.setOnClickListener(this);
        txtInterest6.setOnClickListener(this);
        txtInterest7.setOnClickListener(this);
        txtInterest8.setOnClickListener(this);
        txtInterest9.setOnClickListener(this);

        // The incoming selection, for example "Sehat/Humor", which preloads two tiles.
        interest = getIntent().getStringExtra("interest");
        // With a null or empty extra nothing is preloaded and interestList stays empty.
        if (TextUtils.isEmpty(interest)) return;
        // Mark the interests passed in as "/"-separated text as selected
        String[] interestArray = interest.split("/");
        // The three-item cap is not applied here. If four entries arrive, all four are kept, new
        // taps then only show the toast, and taps on selected tiles still remove them.
        for (int i = 0; i < interestArray.length; i++) {
            // Each piece is added even if it matches no tile. Such a piece gets no highlight but
            // is still written back on save, and duplicate pieces are kept as separate entries.
            interestList.add(interestArray[i]);
            // The string switch matches exactly and is case-sensitive, with no trimming, so "
            // Sehat" with a leading space highlights nothing.
            switch (interestArray[i]) {
                case "Politik":
                    txtInterest1.setBackgroundResource(R.drawable.bg_select_black);
                    break;
                case "Gaya Hidup":
                    txtInterest2.setBackgroundResource(R.drawable.bg_select_black);
                    break;
                case "Sehat":
                    txtInterest3.setBackgroundResource(R.drawable.bg_select_black);
                    break;
                case "Tekno":
                    txtInterest4.setBackgroundResource(R.drawable.bg_select_black);
                    break;
                case "Ekonomi":
                    txtInterest5.setBackgroundResource(R.drawable.bg_select_black);
                    break;
                case "Humor":
                    txtInterest6.setBackgroundResource(R.drawable.bg_select_black);
                    break;
                case "Wisata":
                    txtInterest7.setBackgroundResource(R.drawable.bg_select_black);
                    break;
                // The label includes the space, so "Dunia World" must arrive whole. Splitting on
                // "/" never breaks it apart.
                case "Dunia World":
                    txtInterest8.setBackgroundResource(R.drawable.bg_select_black);
                    break;
                case "Lain":
                    txtInterest9.setBackgroundResource(R.drawable.bg_select_black);
                    break;
            }
        }
    }

    /**
     * One listener serves all eleven clickable views and tells them apart by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_save:
                // With nothing selected the activity closes without calling setResult, so the
                // caller gets the default cancelled result and no extra.
                if (interestList.size() == 0) {
                    finish();
                    return;
                } else {
                    // The join starts from the first item and prefixes "/" to each later one. For
                    // example ["Tekno","Humor","Lain"] gives "Tekno/Humor/Lain", with no separator
                    // at either end.
                    String interestSelect = interestList.get(0);
                    for (int i = 1; i < interestList.size(); i++) {
                        interestSelect += "/" + interestList.get(i);
                    }
                    // The launching intent is reused, so any other extras it carried go back to
                    // the caller along with the new "interest" value.
                    Intent intent = getIntent();
                    intent.putExtra("interest", interestSelect);
                    // The caller has to check for result code 12, not RESULT_OK, to pick up the
                    // saved interests.
                    setResult(12, intent);
                    finish();
                }
                break;
            case R.id.txt_interest_1:
                // The removal pass runs before the cap check, so a selected tile can always be
                // cleared even when three are held. The return skips adding it back.
                for (int i = 0; i < interestList.size(); i++) {
                    if (interestList.get(i).equals(txtInterest1.getText().toString().trim())) {
                        // Removes only the first matching entry and returns right away, because
                        // the loop would otherwise skip the next element after the shift.
                        interestList.remove(i);
                        txtInterest1.setBackgroundResource(R.drawable.bg_select_white);
                        return;
                    }
                }
                // A size above 2 means three are already chosen. For example, with "Politik",
                // "Sehat" and "Humor" held, a tap on "Tekno" shows the toast and leaves the list
                // and the tile unchanged.
                if (interestList != null && interestList.size() > 2) {
                    ToastUtils.postToastText("Interests choose up to 3");
                    return;
                }
                // The stored value is the tile's trimmed text, which must match the strings that
                // initWidget and callers use.
                interestList.add(txtInterest1.getText().toString().trim());
                txtInterest1.setBackgroundResource(R.drawable.bg_select_black);
                break;
            // Tiles 2 to 9 repeat tile 1's toggle exactly, each reading its own text. A change to
            // the rule has to be made in all nine cases.
            case R.id.txt_interest_2:
                for (int i = 0; i < interestList.size(); i++) {
                    if (interestList.get(i).equals(txtInterest2.getText().toString().trim())) {
                        interestList.remove(i);
                        txtInterest2.setBackgroundResource(R.drawable.bg_select_white);
                        return;
                    }
                }
                if (interestList != null && interestList.size() > 2) {
                    ToastUtils.postToastText("Interests choose up to 3");
                    return;
                }
                interestList.add(txtInterest2.getText().toString().trim());
                txtInterest2.setBackgroundResource(R.drawable.bg_select_black);
                break;
            case R.id.txt_interest_3:
                for (int i = 0; i < interestList.size(); i++) {
                    if (interestList.get(i).equals(txtInterest3.getText().toString().trim())) {
                        interestList.remove(i);
                        txtInterest3.setBackgroundResource(R.drawable.bg_select_white);
                        return;
                    }
                }
                if (interestList != null && interestList.size() > 2) {
                    ToastUtils.postToastText("Interests choose up to 3");
                    return;
                }
                interestList.add(txtInterest3.getText().toString().trim());
                txtInterest3.setBackgroundResource(R.drawable.bg_select_black);
                break;
            case R.id.txt_interest_4:
                for (int i = 0; i < interestList.size(); i++) {
                    if (interestList.get(i).equals(txtInterest4.getText().toString().trim())) {
                        interestList.remove(i);
                        txtInterest4.setBackgroundResource(R.drawable.bg_select_white);
                        return;
                    }
                }
                if (interestList != null && interestList.size() > 2) {
                    ToastUtils.postToastText("Interests choose up to 3");
                    return;
                }
                interestList.add(txtInterest4.getText().toString().trim());
                txtInterest4.setBackgroundResource(R.drawable.bg_select_black);
                break;
            case R.id.txt_interest_5:
                for (int i = 0; i < interestList.size(); i++) {
                    if (interestList.get(i).equals(txtInterest5.getText().toString().trim())) {
                        interestList.remove(i);
                        txtInterest5.setBackgroundResource(R.drawable.bg_select_white);
                        return;
                    }
                }
                if (interestList != null && interestList.size() > 2) {
                    ToastUtils.postToastText("Interests choose up to 3");
                    return;
                }
                interestList.add(txtInterest5.getText().toString().trim());
                txtInterest5.setBackgroundResource(R.drawable.bg_select_black);
                break;
            case R.id.txt_interest_6:
                for (int i = 0; i < interestList.size(); i++) {
                    if (interestList.get(i).equals(txtInterest6.getText().toString().trim())) {
                        interestList.remove(i);
                        txtInterest6.setBackgroundResource(R.drawable.bg_select_white);
                        return;
                    }
                }
                if (interestList != null && interestList.size() > 2) {
                    ToastUtils.postToastText("Interests choose up to 3");
                    return;
                }
                interestList.add(txtInterest6.getText().toString().trim());
                txtInterest6.setBackgroundResource(R.drawable.bg_select_black);
                break;
            case R.id.txt_interest_7:
                for (int i = 0; i < interestList.size(); i++) {
                    if (interestList.get(i).equals(txtInterest7.getText().toString().trim())) {
                        interestList.remove(i);
                        txtInterest7.setBackgroundResource(R.drawable.bg_select_white);
                        return;
                    }
                }
                if (interestList != null && interestList.size() > 2) {
                    ToastUtils.postToastText("Interests choose up to 3");
                    return;
                }
                interestList.add(txtInterest7.getText().toString().trim());
                txtInterest7.setBackgroundResource(R.drawable.bg_select_black);
                break;
            case R.id.txt_interest_8:
                for (int i = 0; i < interestList.size(); i++) {
                    if (interestList.get(i).equals(txtInterest8.getText().toString().trim())) {
                        interestList.remove(i);
                        txtInterest8.setBackgroundResource(R.drawable.bg_select_white);
                        return;
                    }
                }
                if (interestList != null && interestList.size() > 2) {
                    ToastUtils.postToastText("Interests choose up to 3");
                    return;
                }
                interestList.add(txtInterest8.getText().toString().trim());
                txtInterest8.setBackgroundResource(R.drawable.bg_select_black);
                break;
            // The last tile follows the same remove-first, then cap, then add order.
            case R.id.txt_interest_9:
                for (int i = 0; i < interestList.size(); i++) {
                    if (interestList.get(i).equals(txtInterest9.getText().toString().trim())) {
                        interestList.remove(i);
                        txtInterest9.setBackgroundResource(R.drawable.bg_select_white);
                        return;
                    }
                }
                if (interestList != null && interestList.size() > 2) {
                    ToastUtils.postToastText("Interests choose up to 3");
                    return;
                }
                interestList.add(txtInterest9.getText().toString().trim());
                // The dark background marks a selected tile and the white one in the removal
                // branch marks an unselected one. These two drawables carry the whole visual
                // state.
                txtInterest9.setBackgroundResource(R.drawable.bg_select_black);
                break;
        }
    }

    /**
     * An empty override, so any status bar setup that BaseVideoActivity does in its own
     * setStatusBar does not run through this call.
     */
    @Override
    public void setStatusBar() {

    }

    /**
     * Adds nothing to the base teardown. interestList is held only by this instance, so it is not
     * cleared here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
