/*
 * Stores the sign_in_coin of the point rule whose id is 6 through MmkvHelper under
 * profile_point_rule.
 */
package com.me.mvvm.viewmodel.state

import com.me.mvvm.data.model.bean.PointRuleBean
import com.me.mvvm.viewmodel.MmkvHelper

object  PointRuleSuccess :(PointRuleBean) -> Unit{
        override fun invoke(it: PointRuleBean) {
            var list = it.list
            if(list.isNotEmpty()){
                for(item in list){
                    // Only the first match is written; no match stores nothing.
                    if(item.id == 6){
                        MmkvHelper.encodeString("profile_point_rule",item.sign_in_coin)
                        break
                    }
                }
            }
        }
    }
