/*
 * Serializable holder of version numbers, a name, description and path; it has no methods.
 */
package com.me.topnews.bean;

import java.io.Serializable;

public class UpdateInfoBean implements Serializable{
    public int LatestVersion;
    public int MinVersion;
    public String LatestVersionName;

    public String Description;

    public String Path;
}
