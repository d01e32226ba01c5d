/*
 * Receives attribution data from the AppsFlyer SDK and forwards the user to a content screen
 * chosen by a numeric type. onCreate first records whether getActivity() returns an activity,
 * registers the conversion listener, then runs the base setup. The splash image is shown only when
 * no activity was returned. On app-open attribution, "campaign" is parsed as the item id and
 * "media_source" as the type, and startActivity opens the matching screen on the UI thread and
 * then finishes this one. Install-conversion and attribution failures show an error toast and
 * close the screen.
 */
package com.me.topnews;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.daldavex.norvano.R;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.util.CustomToast;

import java.util.Map;

public class DeepLinkManagerActivity extends BaseActivity {

    private boolean isAppRunnig = false;
    private Activity activity;
    private ImageView imageView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getActivity() is read before super.onCreate runs. A non-null result marks the app as
        // running and is later used as the launch context.
        activity = getActivity();
        if (null != activity) {
            isAppRunnig = true;
        } else {
            isAppRunnig = false;
        }

        registerAppflysDeepLink();
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        imageView = findViewById(R.id.activity_deep_link_manager_image);

        if (!isAppRunnig) {

            imageView.setImageResource(R.drawable.splash);

        }
    }

    /**
     * Launch context for every target screen: the recorded activity if there was one, otherwise
     * this screen.
     */
    public Activity Activity() {
        return activity != null ? activity : this;
    }


    private void registerAppflysDeepLink() {
        AppsFlyerLib.registerConversionListener(this, new AppsFlyerConversionListener() {

            @Override
            public void onInstallConversionDataLoaded(Map<String, String> stringStringMap) {


            }

            @Override
            public void onInstallConversionFailure(String s) {

                CustomToast.showToast(R.string.the_operation_failed_an_unknown_error_occurred);
                DeepLinkManagerActivity.this.finish();
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
                try {

                    String dataid = conversionData.get("campaign");
                    // Both values must be decimal integers. A missing or non-numeric value makes
                    // Integer.parseInt throw NumberFormatException, which the catch below turns
                    // into an error toast, and the screen is not finished on that path.
                    final int media_source = Integer.parseInt(conversionData.get("media_source"));
                    final int newsid = Integer.parseInt(dataid);
                    // An id of 0 launches nothing and leaves this screen open.
                    if (newsid != 0) {

                        // The launch and the finish() that follows are posted to the main thread
                        // with runOnUiThread.
                        runOnUiThread(new Runnable() {
                            public void run() {

                                startActivity(newsid, media_source);
                            }
                        });
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    CustomToast.showToast(R.string.the_operation_failed_an_unknown_error_occurred);
                }
            }

            @Override
            public void onAttributionFailure(String s) {
                CustomToast.showToast(R.string.the_operation_failed_an_unknown_error_occurred);

                DeepLinkManagerActivity.this.finish();
            }
        });
    }


    private void startActivity(int newsid, int type) {

        // A zero id or zero type shows the error toast without finishing. The caller already skips
        // id 0, so in practice this catches type 0.
        if (newsid == 0 || type == 0) {
            CustomToast.showToast(R.string.the_operation_failed_an_unknown_error_occurred);
        } else {

            // Type codes are single bits: 1 news, 2 activity detail, 4 topic, 8 humor, 16 gallery,
            // 32 feed, 512 video. For example, campaign "57" with media_source "16" opens
            // GalleryDetailActivity for item 57. Type 32 ignores the id.
            switch (type) {
                case 1:
                    NewsDetailActivity.newInstance(Activity(), newsid, 0);
                    break;
                case 2:
                    ActivityDetailActivity.newInstance(Activity(), newsid, 4, true);
                    break;
                case 4:
                    // The boolean passed on is true only when no running activity was found, and
                    // the same test adds the "isFromAndroidNotificationCenter" extra in the humor
                    // and gallery cases.
                    if (null == activity)
                        TopicDetailActivity.newIntsance(Activity(), true, newsid);
                    else
                        TopicDetailActivity.newIntsance(Activity(), false, newsid);
                    break;
                case 8:
                    Intent humorIntent = HumorDetailsActivity.newInstance(Activity(), newsid, false);
                    if (null == activity) {
                        humorIntent.putExtra("isFromAndroidNotificationCenter", true);
                    }
                    Activity().startActivity(humorIntent);
                    Activity().overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);

                    break;

                case 16:
                    Intent galleryIntent = GalleryDetailActivity.newInstance(Activity(), newsid);
                    if (null == activity) {
                        galleryIntent.putExtra("isFromAndroidNotificationCenter", true);
                    }
                    Activity().startActivity(galleryIntent);

                    Activity().overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);

                    break;
                case 32:
                    FeedsActivity.newsInstance(Activity(), null != activity ? false : true);
                    break;
                case 512:

                    VideoDetailActivity.newsInstance(Activity(), newsid, null != activity ? false : true);
                    break;

                default:

                    CustomToast.showToast(R.string.the_operation_failed_an_unknown_error_occurred);

                    break;
            }

            // Reached for every nonzero id and type, including the default branch after its toast.
            finish();
        }
    }

    @Override
    public void SetContentView() {
        setContentViewWithId(R.layout.activity_deep_link_manager);
    }

}
