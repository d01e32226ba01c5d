/*
 * Models one page of task records, holding page number, page size, total and a "data" list of
 * TaskRecordEntity. The list getter is named getTaskEntityList while the setter is
 * setTaskRecordEntityList, and both act on the same field.
 */
package net.youmi.overseas.offers.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskRecordListEntity {
    @SerializedName("p")
    private int pageNum;
    @SerializedName("n")
    private int pageSize;
    /**
     * A long, so totals beyond the int range parse, while pageNum and pageSize are ints.
     */
    @SerializedName("tot")
    private long total;
    /**
     * Null when "data" is missing; an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    private List<TaskRecordEntity> taskRecordEntityList;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<TaskRecordEntity> getTaskEntityList() {
        return taskRecordEntityList;
    }

    public long getTotal() {
        return total;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTaskRecordEntityList(List<TaskRecordEntity> taskRecordEntityList) {
        this.taskRecordEntityList = taskRecordEntityList;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
