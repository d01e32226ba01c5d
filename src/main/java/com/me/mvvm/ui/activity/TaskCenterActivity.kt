/*
 * Shows a task center list, with a header view and a single footer, built from the data that
 * TaskViewModel loads. initView sets up the RecyclerView, gives the adapter its diff callback and
 * header, and then asks for tasks. The taskCenterBean observer sends each result to the header and
 * diffs its categoryUserTasks into the adapter. Tasks are reloaded again from the adapter's
 * refresh listener and from sticky UserStateEvent2 events; EventBus registers the activity in
 * initView and unregisters it in onDestroy.
 */
package com.me.mvvm.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.ActivityTaskCenterBinding
import com.me.common.util.UserStateEvent2
import com.me.module.main.profile.balance.adapter.TaskCenterAdapter
import com.me.mvvm.app.base.BaseActivity
import com.me.mvvm.data.model.bean.NotificationSubscribeBean
import com.me.mvvm.data.model.bean.UserTask
import com.me.mvvm.ui.activity.splash.LauncherActivity
import com.me.mvvm.ui.dialog.DialogHelper
import com.me.mvvm.ui.view.TaskCenterHeadView
import com.me.mvvm.viewmodel.state.TaskViewModel
import me.norvano.cpframe.ui.ActivityTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.ResourceUtils
import statusbar.StatusBarStyler

/**
 * Desc:任务中心
 */
class TaskCenterActivity : BaseActivity<TaskViewModel, ActivityTaskCenterBinding>() {
    private val mLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this) }
    val mAdapter: TaskCenterAdapter by lazy { TaskCenterAdapter() }

    /**
     * Built lazily on first access, so one header instance is added once in initView and then
     * refreshed in place by every setData call.
     */
    private val mTaskHeadView: TaskCenterHeadView by lazy { TaskCenterHeadView(this@TaskCenterActivity) }


    /**
     * The footer only ever uses the friend_group layout, and the guard in the observer means it is
     * inflated at most once.
     */
    private fun addFooter() {
        val footView: View = View.inflate(this, R.layout.friend_group, null)
        mAdapter.addFooterView(footView)
    }

    override fun createObserver() {
        super.createObserver()

        com.me.common.app.appViewModel.notificationState.observe(this, Observer<NotificationSubscribeBean> {
            // The notification tip is shown only for events whose page equals this activity's
            // localClassName; events aimed at other screens are ignored.
            if (it.page == this.localClassName) {
                DialogHelper.showNotificationTips(mContext)
            }
        })
        mViewModel.taskCenterBean.observe(this) {
            it?.let {
                mTaskHeadView.setData(it)
                // toMutableList gives the adapter a list of its own, and TaskDiffCallback decides
                // which rows move, change or stay.
                mAdapter.setDiffNewData(it.categoryUserTasks?.toMutableList())
                // Without this check, every new taskCenterBean emission would add another footer
                // below the list.
                if (mAdapter.footerLayoutCount == 0) {
                    addFooter()
                }
            }


        }

    }

    override fun layoutId(): Int = R.layout.activity_task_center

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarStyler.setStatusBar(this,true,R.color.white)
        // The subscriber is sticky, so a UserStateEvent2 that was already posted is delivered as
        // soon as registration happens, which can start a second getTask alongside the one below.
        EventBus.getDefault().register(this)

        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider.setDrawable(ResourceUtils.getDrawable(R.drawable.recyclerview_divider))

        mBind.mRv.apply {
            layoutManager = mLayoutManager
            addItemDecoration(divider)
            //优化动画效果
            itemAnimator = DefaultItemAnimator()
            // A change duration of zero lets rows whose coins or counts changed rebind without the
            // crossfade, so refreshes don't flicker.
            itemAnimator!!.apply { changeDuration = 0 }
            adapter = mAdapter
        }

        // The diff callback is set before the first load is requested, so setDiffNewData can
        // compare items from the first result on.
        mAdapter.setDiffCallback(TaskDiffCallback())
        mAdapter.addHeaderView(mTaskHeadView)
        mViewModel.getTask()
        initListener()

    }

    private fun initListener() {
        mBind.mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        mAdapter.setAdRefreshListener {
            mViewModel.getTask()
        }

    }

    override fun onBackPressed() {
        // When this is the only tracked activity, back opens LauncherActivity instead of calling
        // super, and then finishes this screen.
        if (ActivityTracker.getInstance().activityCount == 1) {
            startActivity(Intent(this, LauncherActivity::class.java))
            finish()
        } else super.onBackPressed()
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 用户信息改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onUserStateChanged(msg: UserStateEvent2) {

        // The event's contents are not read; any user state change simply reloads the tasks.
        mViewModel.getTask()

    }

    inner class TaskDiffCallback : DiffUtil.ItemCallback<UserTask>() {

        override fun areContentsTheSame(oldItem: UserTask, newItem: UserTask): Boolean {
            // Only actionTimes, title and actionCoin are compared, so a change in any other field
            // of a task with the same id does not rebind its row.
            return oldItem.actionTimes == newItem.actionTimes
                    && oldItem.title == newItem.title
                    && oldItem.actionCoin == newItem.actionCoin
        }

        override fun areItemsTheSame(oldItem: UserTask, newItem: UserTask): Boolean {
            // Identity is the task id: a task that keeps its id is treated as the same row, even
            // if its position or content changes.
            return oldItem.id == newItem.id
        }

        override fun getChangePayload(oldItem: UserTask, newItem: UserTask): Any? {
            // The default ItemCallback returns null here, so changed rows get a full rebind with
            // no partial payload.
            return super.getChangePayload(oldItem, newItem)
        }
    }

}
