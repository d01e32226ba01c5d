package me.norvano.jetpackmvvm.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import me.norvano.jetpackmvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * Activity with a ViewModel and a data-binding layout: binds [layoutId], creates [mViewModel] of
 * the class given as first type argument, then runs [initView] and [createObserver]. The loading
 * dialog follows the ViewModel's loadingChange.
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mBind: DB

    lateinit var mContext: AppCompatActivity

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    open fun createObserver() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        mBind = DataBindingUtil.setContentView(this, layoutId())
        mBind.lifecycleOwner = this
        mViewModel = createViewModel()
        registerUiChange()
        initView(savedInstanceState)
        createObserver()
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(viewModelClass(javaClass) as Class<VM>)
    }

    private fun registerUiChange() {
        mViewModel.loadingChange.showDialog.observe(this, Observer { showLoading(it) })
        mViewModel.loadingChange.dismissDialog.observe(this, Observer { dismissLoading() })
    }
}

/**
 * The ViewModel class named as first type argument on the way up from [clazz]; BaseViewModel when
 * none is concrete.
 */
fun viewModelClass(clazz: Class<*>): Class<*> {
    var c: Class<*>? = clazz
    while (c != null && c != Any::class.java) {
        val type = c.genericSuperclass
        if (type is ParameterizedType) {
            val arg = type.actualTypeArguments.firstOrNull()
            if (arg is Class<*> && BaseViewModel::class.java.isAssignableFrom(arg)) {
                return arg
            }
        }
        c = c.superclass
    }
    return BaseViewModel::class.java
}
