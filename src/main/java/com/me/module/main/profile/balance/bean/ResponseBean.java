/*
 * Typed BaseBean whose payload is a UserPointBean; it adds no members of its own.
 */
package com.me.module.main.profile.balance.bean;

import com.me.common.bean.BaseBean;
import com.me.common.entity.UserPointBean;

public class ResponseBean extends BaseBean<UserPointBean> {

}
