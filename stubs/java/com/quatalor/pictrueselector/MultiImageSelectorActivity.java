// Stand-in for MultiImageSelectorActivity of a fork of multi-image-selector (the in-project
// com.quatalor.pictrueselector module, whose activity is missing; the library itself is on no
// registry here). Written from the project's callers: it lets the user pick images with the
// system picker, copies them into the app's cache and returns their file paths under
// "select_result", after the paths given under "default_list", at most "max_select_count" in all.
package com.quatalor.pictrueselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MultiImageSelectorActivity extends Activity {
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;
    /** The request code newInstance starts the picker with. */
    public static final int REQUEST_IMAGE = 2;

    private static final int REQUEST_PICK = 1;
    private static final int DEFAULT_MAX = 9;

    private int maxCount = DEFAULT_MAX;
    private ArrayList<String> defaultList = new ArrayList<>();

    /** Opens the picker for up to maxCount images; the result comes back with REQUEST_IMAGE. */
    public static void newInstance(Activity activity, int maxCount, boolean showCamera, ArrayList<String> defaultList) {
        newInstanceWithRequestCode(activity, maxCount, showCamera, defaultList, REQUEST_IMAGE);
    }

    public static void newInstanceWithRequestCode(Activity activity, int maxCount, boolean showCamera, ArrayList<String> defaultList, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(EXTRA_SELECT_COUNT, maxCount);
        intent.putExtra(EXTRA_SELECT_MODE, maxCount > 1 ? MODE_MULTI : MODE_SINGLE);
        if (defaultList != null) {
            intent.putStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST, defaultList);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        maxCount = intent.getIntExtra(EXTRA_SELECT_COUNT, DEFAULT_MAX);
        int mode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        ArrayList<String> given = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        if (given != null) {
            defaultList = new ArrayList<>(given);
        }
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mode == MODE_MULTI && maxCount > 1);
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> result = new ArrayList<>();
        for (String path : defaultList) {
            if (result.size() < maxCount) {
                result.add(path);
            }
        }
        File dir = new File(getCacheDir(), "multi_image_selector");
        dir.mkdirs();
        long now = System.currentTimeMillis();
        for (int i = 0; i < uris.size() && result.size() < maxCount; i++) {
            File file = new File(dir, now + "_" + i + ".jpg");
            if (copy(uris.get(i), file)) {
                result.add(file.getAbsolutePath());
            }
        }
        Intent out = new Intent();
        out.putStringArrayListExtra(EXTRA_RESULT, result);
        setResult(RESULT_OK, out);
        finish();
    }

    /** Copies the picked content to file; false when it cannot be read. */
    private boolean copy(Uri uri, File file) {
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream outStream = new FileOutputStream(file)) {
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                outStream.write(buffer, 0, n);
            }
            return true;
        } catch (IOException | SecurityException e) {
            file.delete();
            return false;
        }
    }
}
