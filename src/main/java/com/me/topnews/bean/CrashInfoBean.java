/*
 * Holder for one stored exception stack trace text with a nullable Long id; its fields are
 * private, so they are read and written only through the getters and setters.
 */
package com.me.topnews.bean;

public class CrashInfoBean {
    private Long id;
    /**
     * 异常堆栈信息
     */
    private String ExceptionInfo;

    public CrashInfoBean() {
    }

    public CrashInfoBean(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow field order, id then ExceptionInfo; the other two constructors leave
     * ExceptionInfo null.
     */
    public CrashInfoBean(Long id, String ExceptionInfo) {
        this.id = id;
        this.ExceptionInfo = ExceptionInfo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 异常堆栈信息
     */
    public String getExceptionInfo() {
        return ExceptionInfo;
    }

    public void setExceptionInfo(String ExceptionInfo) {
        this.ExceptionInfo = ExceptionInfo;
    }

}
