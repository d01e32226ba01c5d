/*
 * Opens a news list for one trending topic. start puts the NewsDetailBean into the intent, and
 * initView reads it back. initView then builds a TopicNewsListFrg from the bean's newsId and the
 * Trending article type, passes the bean on in the fragment's arguments and places the fragment in
 * flTrendingList.
 */
package com.me.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.AtyTrendingListBinding
import com.me.mvvm.app.base.BaseActivity
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.data.model.enums.ArticleType
import com.me.mvvm.ui.fragment.topic.TopicNewsListFrg
import me.norvano.jetpackmvvm.base.viewmodel.BaseViewModel
import statusbar.StatusBarStyler

/**
 * 普通新闻主题列表跳转
 *
 */
class TrendingListAty : BaseActivity<BaseViewModel, AtyTrendingListBinding>() {

    companion object {
        /**
         * The same key names both the intent extra and the fragment argument, so start and
         * initView must keep using this constant.
         */
        const val TRENDING_BEAN = "newsBean"
        fun start(mContext: Context, newsDetailBean: NewsDetailBean) {
            val intent = Intent(mContext, TrendingListAty::class.java)
            intent.putExtra(TRENDING_BEAN, newsDetailBean)
            mContext.startActivity(intent)
        }
    }

    override fun layoutId(): Int {
        return R.layout.aty_trending_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarStyler.setStatusBar(this,true,R.color.white)

        // If the extra is absent, newsBean is null: newsId falls back to 0 and the fragment's
        // arguments hold a null bean.
        val newsBean = intent.getParcelableExtra(TRENDING_BEAN) as NewsDetailBean?
        val newsId = newsBean?.newsId ?: 0
        val type = ArticleType.Trending.type

        val fragment = TopicNewsListFrg(newsId, type)
        val bundle = Bundle()
        bundle.putParcelable(TRENDING_BEAN,newsBean)
        fragment.arguments = bundle
        /* 获取FragmentManager */
        val fm = supportFragmentManager
        /* 获取FragmentTransaction */
        val fragmentTransaction: FragmentTransaction = fm.beginTransaction()
        // Unlike commit, this does not throw if state was already saved; the replace can then be
        // lost on restore.
        fragmentTransaction.replace(R.id.flTrendingList, fragment).commitAllowingStateLoss()

    }

}
