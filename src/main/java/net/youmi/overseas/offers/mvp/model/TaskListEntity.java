/*
 * Models one page of tasks: "p" and "n" become page number and page size, "tot" the total count,
 * and "data" the list of TaskEntity. The getters return the stored values and list reference
 * unchanged, so the list is null when "data" is missing.
 */
package net.youmi.overseas.offers.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskListEntity {
    @SerializedName("p")
    private int pageNum;
    @SerializedName("n")
    private int pageSize;
    /**
     * total is a long while the page fields are ints, so a count beyond the int range still
     * parses.
     */
    @SerializedName("tot")
    private long total;
    @SerializedName("data")
    private List<TaskEntity> taskEntityList;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<TaskEntity> getTaskEntityList() {
        return taskEntityList;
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

    public void setTaskEntityList(List<TaskEntity> taskEntityList) {
        this.taskEntityList = taskEntityList;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
