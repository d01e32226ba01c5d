/*
 * Suspends while the API service fetches the profile point rule bean.
 */
package com.me.mvvm.viewmodel.state

import com.me.mvvm.app.network.getApiService
import com.me.mvvm.data.model.bean.PointRuleBean
import api.ApiResponse2

suspend fun pointRuleRequest() : ApiResponse2<PointRuleBean>{
    return getApiService().getProfilePointRule()
}
