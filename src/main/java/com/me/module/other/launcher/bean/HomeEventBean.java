/*
 * Holds one event entry with a type (defaulting to -1 when unset), a link and a show flag. The
 * static helper groups a list of entries into a map keyed by that type, so a caller can find the
 * entry for a given type directly.
 */
package com.me.module.other.launcher.bean;

import android.util.ArrayMap;

import java.io.Serializable;
import java.util.List;

public class HomeEventBean implements Serializable {
    private int HomeType = -1;//首页的type
    private String EventShowBoxLink;
    private boolean IsShowBox;//是否显示弹窗
    
    /**
     * Returns an empty map for a null or empty list. When two entries share a type, the later one
     * replaces the earlier: types [1, 1, 3] give two keys, and key 1 holds the second entry.
     */
    public static ArrayMap<Integer, HomeEventBean> pareToMap(List<HomeEventBean> list) {
        ArrayMap<Integer, HomeEventBean> map = new ArrayMap<>();
        if (list != null && list.size() != 0) {
            for (HomeEventBean b : list) {
                map.put(b.getHomeType(), b);
            }
        }
        return map;
    }

    public boolean IsShowBox() {
        return IsShowBox;
    }

    public String getEventShowBoxLink() {
        return EventShowBoxLink;
    }

    public int getHomeType() {
        return HomeType;
    }

    public void setEventShowBoxLink(String eventShowBoxLink) {
        EventShowBoxLink = eventShowBoxLink;
    }

    public void setHomeType(int homeType) {
        HomeType = homeType;
    }

    public void setIsShowBox(boolean isShowBox) {
        IsShowBox = isShowBox;
    }
}
