package com.me.common.util;

import com.me.module.main.profile.store.bean.MyProductBean;

/**
 * Event-bus event: a product was bought or exchanged; {@link #index} tells which list it belongs to.
 */
public class IndexedProduct {
    public final int index;
    public final MyProductBean.MyProduct product;

    public IndexedProduct(int index, MyProductBean.MyProduct product) {
        this.index = index;
        this.product = product;
    }
}
