/*
 * Base for the app's data-binding screens on BaseVmDbActivity. Subclasses still supply layoutId
 * and initView, while createObserver subscribes to the app-wide isDarkModel value so the status
 * bar style follows each change while the activity is started.
 */
package com.me.mvvm.app.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.me.common.app.getAppViewModel
import com.me.mvvm.app.ext.dismissActivityLoading
import com.me.mvvm.app.ext.showActivityLoading
import me.norvano.jetpackmvvm.base.activity.BaseVmDbActivity
import me.norvano.jetpackmvvm.base.viewmodel.BaseViewModel
import statusbar.StatusBarStyler

/**
 *
 *Describe:这个BaseActivity除了继承框架的，还会在里面做公用的操作，比如接收全局的深色模式状态
 *
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

    abstract override fun initView(savedInstanceState: Bundle?)

    abstract override fun layoutId(): Int

    override fun createObserver() {
        //全局观察一些状态，如深色模式状态
        getAppViewModel().isDarkModel.observe(this, Observer { background ->
            StatusBarStyler.setDarkStatusBar(this, background)
        })
    }

    /**
     * 隐藏加载
     */
    override fun dismissLoading() {
        // Both loading calls go to the one shared dialog kept in the loading-dialog helpers.
        dismissActivityLoading()
    }

    /**
     * 展示加载
     */
    override fun showLoading(message: String) {
        showActivityLoading(message)
    }
}
