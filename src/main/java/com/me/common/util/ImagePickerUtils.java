package com.me.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.daldavex.norvano.R;
import com.orhanobut.dialogplus.ListHolder;
import com.me.common.app.App;
import com.orhanobut.dialogplus.DialogPlus;
import ge.ExifRotator;
import files.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 사용자가 업로드할 이미지를 선택하거나 카메라로 촬영하는 데 사용됩니다.<br>
 *
 */
public class ImagePickerUtils {

    //이미지 업로드 요청의 RequestCode
    public static final int IMAGE_REQ_CODE = 100;
    /**
     * Gallery results use this code and camera results use IMAGE_REQ_CODE. handleImageResult
     * returns null for any other request code, so onActivityResult must pass these codes through
     * unchanged.
     */
    public static final int IMAGE_REQ_CODE_GALLERY = 200;
    public static final int CAMERA_PERMISSION_CODE = 112;
    public static final int STORAGE_PERMISSION_CODE = 111;

    // static 변수로 이미지 경로 저장
    private static String currentImagePath;

    /**
     * 이미지 선택 또는 촬영 모드에 따라 처리합니다.
     *
     * @param activity      호출 Activity
     * @param update_status 업로드 모드 (0 = 앨범 선택, 1 = 카메라 촬영)
     */
    public static void openImagePicker(Activity activity, int update_status) {
        // 공개 URI 차단 문제 처리
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Mode 1 opens the camera; every other value, not only 0, opens the gallery.
        if (update_status == 1) {
            // 카메라로 촬영
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // 비공개 디렉토리에 파일 저장
            Uri fileUri = createCaptureUri();

            // Android 7.0 이상 Uri 변환
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && fileUri != null) {
                fileUri = FileProvider.getUriForFile(
                        activity,
                        "com.example.imagepicker.provider",
                        new File(fileUri.getPath())
                );
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            activity.startActivityForResult(intent, IMAGE_REQ_CODE);
        } else {
            // 앨범에서 선택
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            activity.startActivityForResult(intent, IMAGE_REQ_CODE_GALLERY);
        }
    }

    /**
     * 이미지 처리 결과를 반환합니다.
     *
     * @param activity        호출 Activity
     * @param requestCode     요청 코드
     * @param resultCode      결과 코드
     * @param data           반환된 Intent 데이터
     * @return 이미지 파일 경로 또는 null
     */
    public static String handleImageResult(
            Activity activity,
            int requestCode,
            int resultCode,
            Intent data) {
        if (requestCode != IMAGE_REQ_CODE && requestCode != IMAGE_REQ_CODE_GALLERY) {
            return null;
        }

        // 작업 취소 처리
        if (resultCode != -1) {
            // Android 7.0 이상 캡처 후 파일 삭제
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && requestCode == IMAGE_REQ_CODE && currentImagePath != null) {
                // -1 is Activity.RESULT_OK, so any other result means cancel or failure. For a
                // cancelled capture on 7.0+, the MediaStore row whose DATA equals the reserved
                // path is deleted. The stored path is cleared for both codes.
                activity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.ImageColumns.DATA + "=?",
                        new String[]{currentImagePath});
            }
            currentImagePath = null;
            return null;
        }

        if (requestCode == IMAGE_REQ_CODE_GALLERY) {
            currentImagePath = null;
        }

        // 선택된 이미지의 경로 처리
        if (data != null && data.getData() != null) {
            Uri selectedImageUri = data.getData();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From API 29 the path comes from the File that FileUtils.uriToFile returns;
                // a null File leaves currentImagePath unchanged.
                File f = FileUtils.uriToFile(selectedImageUri);
                if (f != null) {
                    currentImagePath = f.getAbsolutePath();
                }
            } else {
                String authority = selectedImageUri.getAuthority();
                if (DocumentsContract.isDocumentUri(activity, selectedImageUri)) {
                    String docId = DocumentsContract.getDocumentId(selectedImageUri);

                    if ("com.android.providers.media.documents".equals(authority)) {
                        // Media document ids look like "type:id", and the part after the colon
                        // becomes the _ID selection, e.g. "image:42" gives "_id=42".
                        String id = docId.split(":")[1];
                        String selsetion = MediaStore.Images.Media._ID + "=" + id;

                        currentImagePath = queryImageFilePath(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selsetion);
                    } else if ("com.android.providers.downloads.documents".equals(authority)) {
                        // The download document id is parsed as a long; a non-numeric id leaves
                        // the path unresolved.
                        try {
                            Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                            currentImagePath = queryImageFilePath(activity, contentUri, null);
                        } catch (NumberFormatException e) {
                            currentImagePath = null;
                        }
                    }
                } else if ("content".equalsIgnoreCase(selectedImageUri.getScheme())) {
                    if ("com.google.android.apps.photos.contentprovider".equals(authority)) {
                        String previewUri = selectedImageUri.getPath();

                        if (previewUri.contains("/ACTUAL")) {
                            int contentStart = previewUri.lastIndexOf("content");
                            int suffixStart = previewUri.lastIndexOf("/ACTUAL");
                            Uri uri = Uri.parse(previewUri.substring(contentStart, suffixStart));
                            currentImagePath = queryImageFilePath(activity, uri, null);
                        } else if (previewUri.contains("/ORIGINAL")) {
                            int contentStart = previewUri.lastIndexOf("content");
                            if (contentStart > -1) {
                                int suffixStart = previewUri.lastIndexOf("/ORIGINAL");
                                Uri uri = Uri.parse(previewUri.substring(contentStart, suffixStart));
                                currentImagePath = queryImageFilePath(activity, uri, null);
                            } else {
                                currentImagePath = queryImageFilePath(activity, selectedImageUri, null);
                            }
                        } else {
                            currentImagePath = queryImageFilePath(activity, selectedImageUri, null);
                        }
                    } else {
                        // 일반 앨범 사진
                        currentImagePath = queryImageFilePath(activity, selectedImageUri, null);
                    }
                } else if ("file".equalsIgnoreCase(selectedImageUri.getScheme())) {
                    currentImagePath = selectedImageUri.getPath();
                }
            }
        }
        // A camera result with no data Uri reaches here holding the path reserved by
        // createCaptureUri.
        return currentImagePath;
    }

    /**
     * Bitmap을 압축하여 스트림으로 변환합니다.
     *
     * @param bitmap 변환할 Bitmap
     * @return 압축된 InputStream
     */
    private static InputStream compressBitmapToStream(Bitmap bitmap) {
        // If the first pass is over the limit, retries start again at quality 100 and drop by 5
        // until length / 1024 is at most 100 or quality 0 has been tried. With integer division,
        // up to 103,423 bytes passes.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

        // 손쉬운 압축 조절
        int quality = 100;
        while (byteArrayOutputStream.toByteArray().length / 1024 > 100 && quality >= 0) {
            byteArrayOutputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            quality -= 5;
        }

        return new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
    }

    /**
     * Bitmap을 압축하여 바이트 배열로 변환합니다.
     *
     * @param bitmap 변환할 Bitmap
     * @return 압축된 바이트 배열
     */
    private static byte[] compressBitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

        // 손쉬운 압축 조절
        int quality = 100;
        while (byteArrayOutputStream.toByteArray().length / 1024 > 100 && quality >= 0) {
            byteArrayOutputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            quality -= 5;
        }

        return byteArrayOutputStream.toByteArray();
    }

    /**
     * 압축된 이미지를 바이트 배열로 불러옵니다.
     *
     * @param imagePath 이미지 파일 경로
     * @return 압축된 바이트 배열
     */
    public static byte[] loadCompressedImageBytes(String imagePath) {
        try {
            // Null if the file cannot be decoded or an IOException occurs. A non-zero getRotation
            // result sends the bitmap through ExifRotator.rotate before compression.
            Bitmap bitmap = decodeSampledBitmap(imagePath);
            if (bitmap == null) return null;

            int orientation = ExifRotator.getRotation(imagePath);
            if (orientation != 0) {
                bitmap = ExifRotator.rotate(orientation, bitmap);
            }

            return compressBitmapToBytes(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 촬영 이미지를 임시 저장할 Uri를 생성합니다.
     *
     * @return 생성된 Uri
     */
    private static Uri createCaptureUri() {
        String fileName = String.format("fr_crop_%s.jpg", System.currentTimeMillis());
        Context context = App.Companion.getAppContext();
        if (context == null) {
            return null;
        }
        // The file is not created here; only its path is recorded. The millisecond timestamp keeps
        // names distinct between captures, e.g. "fr_crop_123456.jpg".
        File storageDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
        currentImagePath = storageDir.getAbsolutePath();
        return Uri.fromFile(storageDir);
    }

    /**
     * 이미지 경로를 쿼리합니다.
     *
     * @param activity      호출 Activity
     * @param uri           조회할 Uri
     * @param selection     쿼리할 조건
     * @return 이미지 경로 또는 null
     */
    private static String queryImageFilePath(Activity activity, Uri uri, String selection) {
        // Reads DATA from the first row only. Gives null for no cursor, no rows, or any exception,
        // and closes the cursor on both paths.
        String path = null;
        String[] projection = new String[]{MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri, projection, selection, null, null);
            if (cursor == null) {
                return path;
            } else if (cursor.moveToFirst()) {
                try {
                    int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
                    path = cursor.getString(columnIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
        } catch (Exception ex) {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * 이미지 경로를 통해 이미지를 InputStream으로 읽습니다.
     *
     * @param imagePath 이미지 파일 경로
     * @return 압축된 InputStream
     */
    public static InputStream loadImageAsStream(String imagePath) {
        try {
            // Same decode, rotate and compress steps as loadCompressedImageBytes; the result is
            // held fully in memory.
            Bitmap bitmap = decodeSampledBitmap(imagePath);
            if (bitmap == null) return null;
            int orientation = ExifRotator.getRotation(imagePath);
            if (orientation != 0) {
                bitmap = ExifRotator.rotate(orientation, bitmap);
            }

            // Bitmap을 스트림으로 변환
            return compressBitmapToStream(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 이미지를 크기대로 디코딩합니다.
     *
     * @param imagePath 이미지 파일 경로
     * @return 디코딩된 Bitmap
     */
    private static Bitmap decodeSampledBitmap(String imagePath) throws IOException {
        // The first pass reads only the dimensions. While both sides exceed 1000, the bounds are
        // re-measured with inSampleSize raised by one, so an image with either side at 1000 or
        // less decodes at full size. inSampleSize 0 and 1 both mean no subsampling.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        int sampleSize = 0;
        while (options.outWidth > 1000
            && options.outHeight > 1000) {
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            sampleSize++;
        }

        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imagePath, options);
    }


    /**
     * 이미지 선택 다이얼로그를 띄웁니다.
     *
     * @param activity 호출 Activity
     */
    public static void showImageSourceDialog(Activity activity) {

        // 다이얼로그 뷰를 초기화합니다.
        ListHolder contentHolder = new ListHolder();
        // Item order matters: onImageSourceSelected treats position 0 as camera and 1 as gallery.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                activity, R.layout.simple_textview_listitem, new String[]{
                activity.getString(R.string.picker_take_photo),
                activity.getString(R.string.picker_choose_from_album)
        });
        activity.getResources();

        final DialogPlus dialog = DialogPlus.newDialog(activity)
                .setContentHolder(contentHolder)
                .setContentBackgroundResource(R.drawable.image_picker_dialog_bg)
                .setPadding(45, 50, 45, 50)
                .setGravity(android.view.Gravity.CENTER)
                .setAdapter(adapter)
                .setOnItemClickListener((dialog0, item, view, position) ->
                        onImageSourceSelected(activity, dialog0, view, position))
                .create();
        dialog.show();
    }

    /**
     * 이미지 선택 다이얼로그의 버튼 클릭 이벤트를 처리합니다.
     *
     * @param activity        호출 Activity
     * @param dialog          다이얼로그 인스턴스
     * @param view            클릭된 뷰
     * @param position        클릭된 버튼의 위치 (0 = 카메라, 1 = 갤러리)
     */
    private static void onImageSourceSelected(
            Activity activity,
            DialogPlus dialog,
            View view,
            int position) {

        if (position == 0) {
            // 카메라를 위한 권한 확인
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // With the permission missing, only the request is made. Opening the camera then
                // depends on the activity's result handling for CAMERA_PERMISSION_CODE.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, ImagePickerUtils.CAMERA_PERMISSION_CODE);
            } else {
                openImagePicker(activity, 1);
            }
        } else {
            // Storage permissions are checked only on API 23 to 28; other levels open the gallery
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, ImagePickerUtils.STORAGE_PERMISSION_CODE);
                } else {
                    openImagePicker(activity, 0);
                }
            } else openImagePicker(activity, 0);
        }
        // Dismissed in every branch, including right after a permission request.
        dialog.dismiss();
    }

}
