/*
 * Response bean whose typed payload is a single MyProductBean.MyProduct record.
 */
package com.me.module.main.profile.store.bean;

import com.me.common.bean.BaseBean;

public class ExchangeProductBean extends BaseBean<MyProductBean.MyProduct> {}
