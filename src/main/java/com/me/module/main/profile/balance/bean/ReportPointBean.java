package com.me.module.main.profile.balance.bean;

import com.me.common.bean.BaseBean;

/**
 * Reply to a points report: the data is the number of points granted (0 for none).
 */
public class ReportPointBean extends BaseBean<Integer> {
}
