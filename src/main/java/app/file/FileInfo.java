/*
 * Holds a file's url, name and type under the fastjson keys file_url, file_name and file_type,
 * alongside a local File.
 */
package app.file;

import java.io.File;

import com.alibaba.fastjson.annotation.JSONField;

public class FileInfo {
    @JSONField(name = "file_url")
    public String fileUrl;
    @JSONField(name = "file_name")
    public String fileName;
    @JSONField(name = "file_type")
    public String fileType;

    /**
     * Has no JSONField, unlike the other fields.
     */
    public File file;
}
