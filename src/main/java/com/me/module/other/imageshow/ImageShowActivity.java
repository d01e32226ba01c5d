/*
 * Full-screen image viewer: other screens start it through showImage or showImageWithClarity,
 * which put the URL list, the start index and the clarity flag into Intent extras. onCreate reads
 * the extras, sets up the page counter and the close buttons, then hands the list to an
 * ImagePagerAdapter inside the ImageShowViewPager. The page listener keeps position as the
 * selected page plus one, and getImageUrl uses it to pick the image to download. On Android Q and
 * later the download goes to FileDownloader without a permission request. On older versions it
 * waits for storage permissions and then saves the file under AppConfig.imageDir with a Retrofit
 * call, keeping saved URLs in a static map to skip repeats.
 */
package com.me.module.other.imageshow;

import com.daldavex.norvano.R;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.me.common.activity.CpBaseRequestDialogActivity;
import com.me.common.util.NetworkHelper;
import com.me.common.util.UiUtils;
import com.me.common.util.ToastUtils;

import app.config.AppConfig;

import download.FileDownloader;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * 显示图片
 */
public class ImageShowActivity extends CpBaseRequestDialogActivity {
    /**
     * Request code that links onRequestPermissionsResult to the request made in download(View).
     */
    private static final int REQUEST_READ_EXTERNAL_STORAGE_PERMISSION = 0xE3;

    /**
     * Replaced in initData by the Intent's list, which is null when the extra is missing; later
     * code checks for null before using it.
     */
    private ArrayList<String> imgsUrl = new ArrayList<String>();
    private static final String INFOS = "infos";
    private static final String CURRENTPOSITION = "currentPosition";
    private static final String LOCATIONX = "locationX";
    private static final String LOCATIONY = "locationY";
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";
    private static final String ISCLARITY = "ISCLARITY";
    private ImageShowViewPager image_pager;
    private TextView page_number;
    // 图片所在位置
    private int position = 0;
    private ImagePagerAdapter mAdapter;

    private boolean isClarity = false;
    /**
     * 0-based start page from the Intent; unlike position, it is not changed by paging.
     */
    private int currentPosition = 0;

    /**
     * Static, so it outlives the activity: holds URLs already saved to AppConfig.imageDir in this
     * process, and download() drops an entry once its file is gone.
     */
    private static final Map<String, Boolean> sysDownloadFileMpa = new ConcurrentHashMap<>();
    /**
     * Shared by the detail view and the back button.
     */
    private View.OnClickListener listener = v -> {
        finish();
        System.gc();
    };

    private String getImageUrl() {
        // position holds page + 1 (see onPageSelected), so page 2 gives position 3 and index 2;
        // both 0, the value before any page change, and 1 map to index 0.
        String imageUrl = imgsUrl.get(position > 0 ? position - 1 : 0);
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        // Everything from the first underscore on is dropped: "dir/a_b.jpg" becomes "dir/a".
        int downloadPos = imageUrl.indexOf("_");

        if (downloadPos >= 0) {
            imageUrl = imageUrl.substring(0, downloadPos);
        }
        return imageUrl;
    }

    private ServiceApi getServiceApi() {
        // Built anew on every call; an absolute URL passed through @Url replaces this base URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://ai.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();

        return retrofit.create(ServiceApi.class);
    }

    public interface ServiceApi {
        @GET
        Observable<ResponseBody> downloadPicFromNet(@Url String fileUrl);
    }

    private void initData() {
        Intent intent = getIntent();
        currentPosition = intent.getIntExtra(CURRENTPOSITION, 0);
        imgsUrl = intent.getStringArrayListExtra(INFOS);
        isClarity = intent.getBooleanExtra(ISCLARITY, false);
    }

    private void initView() {
        setContentView(R.layout.activity_image_show);

        image_pager = findViewById(R.id.image_pager);
        page_number = findViewById(R.id.page_number);

        // The counter is hidden only when there is exactly one image.
        if (imgsUrl != null && imgsUrl.size() == 1) {
            page_number.setVisibility(View.INVISIBLE);
        } else {
            page_number.setVisibility(View.VISIBLE);
        }

        // 设置当前图片张数
        if (imgsUrl != null) {
            // Shows a 1-based index: start index 2 of 5 images reads "3/5".
            page_number.setText((currentPosition + 1) + "/" + imgsUrl.size());
        }

        image_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                page_number.setText((page + 1) + "/" + imgsUrl.size());
                position = page + 1;
            }
        });
        findViewById(R.id.detail).setOnClickListener(listener);
        findViewById(R.id.iv_back).setOnClickListener(listener);
    }

    private void initViewPager() {
        // With no images the adapter is never set, so setPrimaryItem never runs and the pager
        // stays empty.
        if (imgsUrl == null || imgsUrl.size() == 0) {
            return;
        }
        mAdapter = new ImagePagerAdapter(this, imgsUrl, isClarity);
        image_pager.setAdapter(mAdapter);
        image_pager.setCurrentItem(currentPosition);
    }


    /**
     * @param v 点击的View
     */
    public static void showImage(Activity context, View v, ArrayList<String> imgsUrl) {
        // Opens at the first image with resizing turned off.
        showImageWithClarity(context, v, imgsUrl, 0, false);
    }

    public static void showImageWithClarity(Activity context, View v, ArrayList<String> imgsUrl, int currentPosition, boolean isClarity) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra(INFOS, imgsUrl);
        intent.putExtra(CURRENTPOSITION, currentPosition);

        int[] location = new int[2];
        v.getLocationOnScreen(location);
        intent.putExtra(LOCATIONX, location[0]);
        intent.putExtra(LOCATIONY, location[1]);
        intent.putExtra(ISCLARITY, isClarity);
        intent.putExtra(WIDTH, v.getWidth());
        intent.putExtra(HEIGHT, v.getHeight());
        intent.setClass(context, ImageShowActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Called right after startActivity, this turns off the default enter and exit animations.
        context.overridePendingTransition(0, 0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate and the layout is built after it; initViewPager
        // needs both the list from initData and the pager from initView.
        this.initData();
        super.onCreate(savedInstanceState);
        this.initView();

        this.initViewPager();
    }

    private void showToast(@StringRes int res) {
        ToastUtils.postToast(res);
    }


    public void download(View view) {
        // Drops taps that UiUtils.isFastClick judges to come too quickly after the last one.
        if (UiUtils.isFastClick()) {
            return;
        }
        int currentVersion = Build.VERSION.SDK_INT;
        // From Android Q on, no storage permission is requested and the file goes to
        // FileDownloader, named after the last path segment: a URL ending in "/dir/a.jpg" gives
        // "a.jpg".
        if (currentVersion >= Build.VERSION_CODES.Q) {
            if (!NetworkHelper.isNetworkConnected(this)) {
                showToast(R.string.network_is_invalid);
                return;
            }
            String imageUrl = getImageUrl();
            if (imageUrl == null) return;
            String[] parts = imageUrl.split("/");
            String fileName = parts[parts.length - 1];
            FileDownloader.download(imageUrl, fileName);
            return;
        }
        // Android M up to P needs both storage permissions granted at run time; download() runs at
        // once if they are, otherwise from onRequestPermissionsResult. Before M it runs directly.
        if (currentVersion >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                download();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        },
                        REQUEST_READ_EXTERNAL_STORAGE_PERMISSION);
            }
        } else {
            download();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_READ_EXTERNAL_STORAGE_PERMISSION) {
            // Both results must be granted, in the order requested: read first, then write.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                download();
            } else {
                showToast(R.string.lack_file_permission);
            }
        }
    }

    private void download() {
        if (!NetworkHelper.isNetworkConnected(this)) {
            showToast(R.string.network_is_invalid);
            return;
        }
        final String imageUrl = getImageUrl();
        if (imageUrl == null) {
            return;
        }
        String[] parts = imageUrl.split("/");
        final String fileName = parts[parts.length - 1];
        // If the saved file is no longer on disk, the URL is forgotten so it can be downloaded
        // again; otherwise the earlier save blocks a repeat below.
        if (!new File(AppConfig.imageDir + fileName).exists()) {
            sysDownloadFileMpa.remove(imageUrl);
        }
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        if (sysDownloadFileMpa.containsKey(imageUrl)) {
            // Already saved and still on disk: shows the same photo_sys toast as a successful save
            // instead of downloading again.
            showToast(R.string.photo_sys);
            return;
        }
        // The request runs on the io scheduler named by the first subscribeOn; the later
        // subscribeOn(mainThread) affects only the doOnSubscribe above it, so the loading dialog
        // opens on the main thread, and results are observed on the main thread for the toasts.
        getServiceApi().downloadPicFromNet(imageUrl)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        // Runs on the io thread and reads the whole body into memory in one call.
                        // Any failure closes the stream and returns an empty path, which the
                        // subscriber reports as a failed download rather than as an error.
                        FileOutputStream fileOutputStream = null;
                        try {
                            String path = AppConfig.imageDir + fileName;
                            File file = new File(path);
                            file.getParentFile().mkdirs();
                            fileOutputStream = new FileOutputStream(file);
                            fileOutputStream.write(responseBody.bytes());
                            fileOutputStream.flush();
                            fileOutputStream.close();

                            return path;
                        } catch (Exception e) {
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close();
                                } catch (Exception ignored) {
                                }
                            }
                            return "";
                        }
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Stored under the key "downloadpic" so doAfterTerminate can dispose it
                        // and close the dialog whether the download succeeds or fails.
                        mRegisterRequestCallback.addSubscription("downloadpic", disposable);
                        openLoadingDialog(mRegisterRequestCallback, "downloadpic");
                    }
                })
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRegisterRequestCallback.dispose("downloadpic");
                    closeLoadingDialog();
                })
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        if (!TextUtils.isEmpty(path)) {
                            // Marks the URL as saved; only the key is checked, the false value is
                            // never read.
                            sysDownloadFileMpa.put(imageUrl, false);
                            ToastUtils.postToast(R.string.photo_sys);
                            // Asks the media scanner to index the new file so gallery apps can
                            // list it.
                            sendBroadcast(new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.parse("file://" + path)));
                        } else {
                            ToastUtils.postToast(R.string.download_fail);
                        }
                    }
                }, throwable -> ToastUtils.postToast(R.string.download_fail));
    }
}
