package com.me.common.bean;

/**
 * Server reply whose payload is read through {@link #data}; same envelope as {@link BaseBean}.
 */
public class DataResponse<T> extends BaseBean<T> {
}
