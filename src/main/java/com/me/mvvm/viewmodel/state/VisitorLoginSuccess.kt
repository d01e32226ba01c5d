/*
 * Success callback for visitor login that ignores the returned AdPicResponseBean.
 */
package com.me.mvvm.viewmodel.state

import com.me.common.bean.AdPicResponseBean

val VisitorLoginSuccess: (AdPicResponseBean) -> Unit = {

}
