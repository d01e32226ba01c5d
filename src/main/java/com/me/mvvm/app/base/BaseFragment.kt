package com.me.mvvm.app.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.me.mvvm.app.ext.dismissFragmentLoading
import com.me.mvvm.app.ext.showFragmentLoading
import me.norvano.jetpackmvvm.base.activity.viewModelClass
import me.norvano.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Fragment counterpart of BaseActivity: binds [layoutId], creates [mViewModel] of the class given
 * as first type argument, runs [initView], [createObserver] and [initData] once the view exists,
 * and [lazyLoadData] the first time the fragment is resumed (that is, first shown).
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var mBind: DB

    lateinit var mActivity: AppCompatActivity

    private var mFirstLoad = true

    private val mLoadHandler = Handler(Looper.getMainLooper())

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initData() {}

    /** Loads the data when the fragment is first shown. */
    open fun lazyLoadData() {}

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        mBind.lifecycleOwner = viewLifecycleOwner
        return mBind.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFirstLoad = true
        mViewModel = ViewModelProvider(this).get(viewModelClass(javaClass) as Class<VM>)
        initView(savedInstanceState)
        createObserver()
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner, Observer { showLoading(it) })
        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner, Observer { dismissLoading() })
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (lifecycle.currentState == Lifecycle.State.STARTED || lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (mFirstLoad) {
                mFirstLoad = false
                mLoadHandler.post {
                    if (view != null) lazyLoadData()
                }
            }
        }
    }

    override fun onDestroyView() {
        mLoadHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Tells how many news a refresh brought, in a short toast at the top of the screen.
     */
    fun displayNewsCountView(count: Int) {
        val context = context ?: return
        val view = LayoutInflater.from(context)
            .inflate(me.norvano.jetpackmvvm.R.layout.layout_toast_refresh_news_count, null)
        view.findViewById<TextView>(me.norvano.jetpackmvvm.R.id.tv_toast)?.text =
            context.getString(me.norvano.jetpackmvvm.R.string.update_news_count, count)
        val toast = Toast(context)
        toast.view = view
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
        toast.show()
    }

    open fun showLoading(message: String = "请求网络中...") {
        showFragmentLoading(message)
    }

    open fun dismissLoading() {
        dismissFragmentLoading()
    }
}
