package app.file;

import java.io.File;

import json.FieldName;

/**
 * Holds a file's url, name and type as named in JSON.
 */
public class FileInfo {
    @FieldName(name = "file_url")
    public String fileUrl;
    @FieldName(name = "file_name")
    public String fileName;
    @FieldName(name = "file_type")
    public String fileType;

    /**
     * Has no FieldName, unlike the other fields.
     */
    public File file;
}
