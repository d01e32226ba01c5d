/*
 * Loads the task center data, removes tasks keyed "incentive_advert" from categoryUserTasks, and
 * posts the result to taskCenterBean; failures are ignored.
 */
package com.me.mvvm.viewmodel.state

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.me.mvvm.app.network.getApiService
import com.me.mvvm.data.model.bean.TaskCenterBean
import me.norvano.jetpackmvvm.base.viewmodel.BaseViewModel
import me.norvano.jetpackmvvm.ext.request

class TaskViewModel : BaseViewModel() {

    val taskCenterBean = MutableLiveData<TaskCenterBean>()

     fun getTask(){
         request({ getApiService().getTask() }, {
             // removeIf needs API 24 (N), so older devices filter into a copy and refill the same
             // list; both paths change it in place.
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                 it?.categoryUserTasks?.removeIf {  it?.key=="incentive_advert" }
             } else {
                 val list = it?.categoryUserTasks?.filter { it?.key!="incentive_advert" }
                 if(list!=null){
                     it?.categoryUserTasks?.clear()
                     it?.categoryUserTasks?.addAll(list)
                 }
             }
                taskCenterBean.postValue(it)
         }, { })
    }
}
