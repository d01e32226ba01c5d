/*
 * Country picker that loads the list from CountryCodes and shows it through CountryCodeAdapter.
 * The code passed in under the extra "SMS_LOGIN_COUNTRY_CODE" is marked, and the list is filtered
 * as the user types. Tapping a row returns its dialling code under the same extra key with
 * RESULT_OK and closes the screen. The clear button empties the search field, which restores the
 * full list through the text watcher.
 */
package com.me.module.other.login.sms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavex.norvano.R;
import com.me.common.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectCountyActivity extends BaseActivity {

    private EditText mSearchEdit;
    private View mSearchClear;
    private View mEmptyResult;
    private RecyclerView mResultRecycle;
    private CountryCodeAdapter mAdapter;
    /**
     * Replaced by the caller's extra in initViews; it becomes null when that extra is absent, and
     * then no row is marked.
     */
    private String mLastCode = "";
    /**
     * The full unfiltered list; each search builds its result from this list, not from the
     * previous result.
     */
    private List<CountryCodes.CountryInfo> mData;
    private View theEditTextBg;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_selectcountry;
    }

    @Override
    protected void initVariables() {
        super.initVariables();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        if (getIntent() != null) {
            // Read before the adapter is created, because setLastCode further down copies this
            // value into it.
            mLastCode = getIntent().getStringExtra("SMS_LOGIN_COUNTRY_CODE");
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.select_country_title);
        }
        toolbar.setNavigationIcon(R.mipmap.ic_back);

        mSearchEdit = findViewById(R.id.country_search_text);
        mSearchClear = findViewById(R.id.country_search_clear);
        mSearchClear.setVisibility(View.INVISIBLE);
        // Taps go to onClick below, which clears the text.
        mSearchClear.setOnClickListener(this);

        mEmptyResult = findViewById(R.id.empty_container);
        mEmptyResult.setVisibility(View.INVISIBLE);

        mResultRecycle = findViewById(R.id.country_recycler);
        mResultRecycle.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mResultRecycle.setLayoutManager(layoutManager);
        theEditTextBg = findViewById(R.id.country_search_input);



        // The watcher uses mAdapter and mData, which are assigned further down. This works because
        // afterTextChanged fires only on later edits, after initViews has finished.
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                List<CountryCodes.CountryInfo> result = null;

                // Empty text brings back the full list and hides the empty state.
                if (mSearchEdit.getText().toString().equals("")) {
                    mAdapter.setNewDate(mData, mSearchEdit.getText().toString());
                    mEmptyResult.setVisibility(View.INVISIBLE);
                } else {
                    final String searchId = mSearchEdit.getText().toString();
                    result = new ArrayList<>();
                    for (CountryCodes.CountryInfo bean : mData) {
                        // Case-insensitive substring match on the name only, since codes are not
                        // searched. Typing "land" keeps Finland, Ireland, Netherlands, New Zealand
                        // and Thailand, while "+44" finds nothing.
                        if(bean.getName().toLowerCase().contains(searchId.toLowerCase())){
                            result.add(bean);
                        }
                    }
                    mAdapter.setNewDate(result, searchId);
                    // The empty view shows only when a non-empty search matched nothing.
                    if (result.size() > 0) {
                        mEmptyResult.setVisibility(View.INVISIBLE);
                    } else {
                        mEmptyResult.setVisibility(View.VISIBLE);
                    }
                }

                // The clear button is visible only while the field has text.
                int strLength = s.length();
                if (strLength <= 0) {
                    mSearchClear.setVisibility(View.INVISIBLE);
                } else {
                    mSearchClear.setVisibility(View.VISIBLE);
                }
            }
        });
        mAdapter = new CountryCodeAdapter(this, new CountryCodeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CountryCodes.CountryInfo country) {
                Intent intent = new Intent();
                // The caller reads the chosen code back under the same key it sent.
                intent.putExtra("SMS_LOGIN_COUNTRY_CODE", country.getCode());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

        });

        mAdapter.setLastCode(mLastCode);
        mResultRecycle.setAdapter(mAdapter);
        mData = CountryCodes.getCountries();
        // This first call gives the adapter its list before any layout asks for the item count.
        mAdapter.setNewDate(mData, "");
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.country_search_clear) {
            // Setting null empties the field, which fires the watcher and restores the full list.
            mSearchEdit.setText(null);
        }
    }

    /**
     * Changes only this field; initViews copies mLastCode into the adapter once, so a later call
     * does not change the marked row.
     */
    public void setLastCode(String lastCode) {
        mLastCode = lastCode;
    }

    @Override
    protected void onDestroy() {
        // Releases the adapter's listener and context before the base teardown runs.
        if (mAdapter != null) {
            mAdapter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow arrives as android.R.id.home and closes the screen; the base
        // handler still runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
