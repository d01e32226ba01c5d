/*
 * Search screen with a text field, a hot-words/history fragment added at start, and a result
 * fragment that replaces it on the back stack. A query comes from the keyboard search action, the
 * data-bound ClickHandler, or the view model's fragmentContent. Each query first saves history and
 * then calls intentActivity, which creates a result fragment only when none is stacked yet. Back
 * navigation pops the result fragment first. When this is the only tracked activity, back starts
 * the launcher instead of just closing.
 */
package com.me.mvvm.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import statusbar.StatusBarStyler
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.AtySearchBinding
import com.me.common.app.appViewModel
import com.me.common.util.ToastUtils
import com.me.module.other.search.fragment.SearchHotWordAndHistoryFrg
import com.me.module.other.search.fragment.SearchResultFragment
import com.me.mvvm.app.base.BaseActivity
import com.me.mvvm.ui.activity.splash.LauncherActivity
import com.me.mvvm.viewmodel.state.SearchViewModel
import analytics.AnalyticsTracker
import me.norvano.cpframe.ui.ActivityTracker

class SearchAty : BaseActivity<SearchViewModel, AtySearchBinding>() {
    private val fragmentManager by lazy { supportFragmentManager }
    private val mSearchHotWordAndHistoryFrg by lazy { SearchHotWordAndHistoryFrg() }
    /**
     * Assigned by intentActivity and cleared in onDestroy.
     */
    private var mSearchResultFragment:SearchResultFragment? = null

    override fun layoutId(): Int = R.layout.aty_search
    override fun onDestroy() {
        mSearchResultFragment = null
        super.onDestroy()

    }

    private fun clickSearchContentShow() {
        // trim with it <= ' ' strips spaces and control characters, so "   " counts as empty and
        // the hint path is taken.
        if (mBind.mEtContent.text.toString().trim { it <= ' ' }.isEmpty()) {
            if (mBind.mEtContent.hint.toString().trim { it <= ' ' }.isNotEmpty()) {
                // An empty field with a non-blank hint searches the hint, which initView fills
                // from the "keyword" extra, making it the default query.
                mBind.mEtContent.setText(mBind.mEtContent.hint.toString())
                saveHistory(mBind.mEtContent.text.toString())
                intentActivity(mBind.mEtContent.text.toString())
            } else {
                ToastUtils.postToast(R.string.search_null_toast)
            }
        } else {
            saveHistory(mBind.mEtContent.text.toString())
            intentActivity(mBind.mEtContent.text.toString())
        }
        // Logged on every call, including the empty-toast path.
        AnalyticsTracker.getInstance().onEvent("Search News","Search","Search Search Button")
    }
    /**
     * 初始化监听
     */
    private fun initListener() {
        mBind.mEtContent.setOnClickListener {
            // A click only logs an event, and only while the field is blank.
            if(mBind.mEtContent.text.toString().trim { it <= ' ' }.isEmpty())
            {
                AnalyticsTracker.getInstance().onEvent("Search News","Search","Search Search Button")
            }
        }
        /**
         * 按下完成、搜索按钮的回调
         */
        mBind.mEtContent.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Either the IME search action or an Enter key event runs the search. Returning
                // true consumes the event, and false leaves it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
                ) {  //虚拟键盘事件  搜索
                    hideSoftKeyboard()
                    clickSearchContentShow()
                    return true
                }
                return false
            }
        })
    }


    /**
     * 显示搜索结果页面
     */
    private fun intentActivity(searchData: String) {
        // initView leaves one back-stack entry for the history fragment, so 2 or more means a
        // result fragment is already stacked. In that case no transaction runs and searchData is
        // not passed on; the existing fragment is only looked up.
        if (supportFragmentManager.backStackEntryCount >= 2) {
            for (i in 0 until supportFragmentManager.fragments.size) { //更新fragment
                // Matched by class name; if several match, the last one in the list is kept.
                if (supportFragmentManager.fragments[i].javaClass.name == SearchResultFragment::class.java.name) {
                    mSearchResultFragment = supportFragmentManager.fragments[i] as SearchResultFragment
                }
            }
        } else {
            mSearchResultFragment = SearchResultFragment()
            val bundle = Bundle()
            // The new fragment receives the query under the "keyWord" argument.
            bundle.putString("keyWord", searchData)
            mSearchResultFragment!!.arguments = bundle
            val beginTransaction = fragmentManager.beginTransaction()
            beginTransaction.replace(
                R.id.fl_fragmentHistory,
                mSearchResultFragment!!
            )
            beginTransaction.addToBackStack(null)
            beginTransaction.commitAllowingStateLoss()
        }

    }

    private fun saveHistory(searchData: String) {
        if (searchData.isNotBlank()) {
            // History is saved only while the history fragment is attached; otherwise the keyword
            // is dropped.
            if (mSearchHotWordAndHistoryFrg.isAdded) {
                mSearchHotWordAndHistoryFrg.saveKeyWord(searchData)
            }
        }
    }



    private fun setSearchEditText(searchData: String) {
        if (searchData.isNotBlank()) {
            mBind.mEtContent.setText(searchData)
            // Puts the cursor after the inserted text.
            mBind.mEtContent.setSelection(searchData.length)
        }
    }


    override fun createObserver() {
        super.createObserver()
        mViewModel.inputContent.observe(this){

        }

        mViewModel.fragmentContent.observe(this){
            // A non-blank value from a fragment follows the same save-then-show path as a typed
            // query, and is then written into the field.
            if(!it.isNullOrBlank())
            {
                saveHistory(it)
                intentActivity(it)
                setSearchEditText(it)
            }
        }
    }

    fun showSoftKeyboard() {
        val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // A null text gives position 0.
        mBind.mEtContent.setSelection(mBind.mEtContent.text?.length ?: 0)
        mBind.mEtContent.requestFocus()
        imm.showSoftInput(mBind.mEtContent, 0)

    }
    inner class ClickHandler {
        fun goBack() {
            onBackPressed()
        }
        fun clearInput() {
            mBind.mEtContent.setText(null)
        }
        fun search() {
            hideSoftKeyboard()
            clickSearchContentShow()
        }
    }


    /**
     * 强制隐藏软键盘
     */
    fun hideSoftKeyboard() {
        val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mBind.mEtContent.windowToken,0)

    }


    override fun initView(savedInstanceState: Bundle?) {
        StatusBarStyler.setStatusBar(this,true,R.color.white)
        mBind.click = ClickHandler()
        mBind.viewModel = mViewModel
        mBind.executePendingBindings()
        AnalyticsTracker.getInstance().pageStart("Search News")
        // A plain commit adds the history fragment with a back-stack entry, giving the count of 1
        // that intentActivity and onBackPressed compare against.
        val beginTransaction = fragmentManager.beginTransaction()
        beginTransaction.add(
            R.id.fl_fragmentHistory,
            mSearchHotWordAndHistoryFrg
        )
        beginTransaction.addToBackStack(null)
        beginTransaction.commit()
        if (intent.hasExtra("keyword")) {
            val keyword = intent.getStringExtra("keyword")
            if (!keyword.isNullOrBlank()) {
                mBind.mEtContent.hint = keyword
            }
        }

        // Must run after the hint is set above, because clickSearchContentShow falls back to that
        // hint when the field is empty.
        if (intent.hasExtra("type")) {
            val type = intent.getStringExtra("type")
            if (!type.isNullOrBlank()) {
                clickSearchContentShow()
            }
        }

        // Ten hot words are requested only when this is the only tracked activity.
        if(ActivityTracker.getInstance().getActivityCount() == 1)
        {
            appViewModel.getHotWordData(10)
        }
        initListener()
    }

    override fun onBackPressed() {
        hideSoftKeyboard()
        // With a result fragment stacked, back pops it and returns to the history view. With only
        // the history entry, back leaves the activity instead.
        if (supportFragmentManager.backStackEntryCount >= 2) {
            supportFragmentManager.popBackStack()
        } else {
            if(ActivityTracker.getInstance().getActivityCount() == 1)
            {
                // As the sole activity, it starts the launcher and then finishes.
                startActivity(Intent(this ,LauncherActivity::class.java))
                finish()
            }else{
                super.onBackPressed()
                finish()
            }
        }
    }

}
