/*
 * Shows a splash ad before handing off to MainActivity. onCreate sizes the ad container, builds
 * the ATSplashAd with a listener, then either shows an ad that is already cached or starts a load.
 * A timeout, no fill, a dismissal and a load with nothing ready all end in jumpToMainActivity.
 * inForeBackground follows onResume and onPause; a load that finishes while paused sets
 * needShowSplashAd, so onResume shows the ad instead. onDestroy detaches the listeners from the ad
 * object.
 */
package com.me.mvvm.ui.activity.splash

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.anythink.splashad.api.ATSplashSkipInfo
import com.daldavex.norvano.R
import com.me.mvvm.data.model.enums.ArticleType
import com.me.mvvm.ui.activity.MainActivity
import com.me.mvvm.viewmodel.request.DeviceMgrNew
import com.me.mvvm.viewmodel.state.SplashViewModel
import push.notification.PushMessageHandler
import utils.LogUtils

class LauncherActivity : AppCompatActivity() {

    companion object {
        fun launch(activity: Activity) {
            val intent = Intent(activity, LauncherActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Five seconds. It is used both as the load timeout given to ATSplashAd (as an Int) and as the
     * skip countdown length, so the label starts at 5000 / 1000 = 5s.
     */
    private val TIME: Long = 5000

    lateinit var viewModel: SplashViewModel
    var splashAd: ATSplashAd? = null
    var container: RelativeLayout? = null
    var mHandler = Handler(Looper.getMainLooper())
    var needShowSplashAd = false
    var inForeBackground = false

    private fun showAdWithCustomSkipView() {
        val skipView = findViewById<TextView>(R.id.skip_view)


        // Seeds the label before show. SkipCountdownListener then rewrites it on each 1000 ms tick
        // and makes it visible only if the custom skip view is supported.
        skipView.text = "${TIME / 1000}s | Skip"

        // Requires splashAd to have been created in onCreate, or the !! throws.
        splashAd!!.show(
                this,
                container,
                ATSplashSkipInfo(
                        skipView,
                        TIME,
                        1000,
                        SkipCountdownListener(skipView)
                ),
                ""
        )

    }

    /**
     * Opens MainActivity and closes this splash screen. The launch extras are forwarded only when
     * handleNotification returns null for them.
     */
    private fun toMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // With no intent or no extras, nothing is passed to PushMessageHandler or forwarded.
        val bundle = if (this.intent == null) null else this.intent.extras
        var needCopyToLaunch = false
        if (bundle != null) {
            if (PushMessageHandler.handleNotification(
                            this@LauncherActivity,
                            bundle
                    ) == null
            ) {
                needCopyToLaunch = true
            }
        }
        if (needCopyToLaunch && bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

    fun initData() {
        // A null cache counts as size 0, so the channel cache is loaded when it is missing or
        // empty. The channel request below runs on every create.
        if ((DeviceMgrNew.getNewsChannelCache()?.size() ?: 0) == 0) {
            DeviceMgrNew.loadChannelCache()
        }
        viewModel.getChannelInfo(ArticleType.News.type)
    }

    fun jumpToMainActivity() {
        toMainActivity()
        LogUtils.log("jumpToMainActivity: ------------------------------------------")
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.log("splash onCreate")
        setContentView(R.layout.activity_launcher)

        viewModel = ViewModelProvider(this).get(SplashViewModel::class.java)
        // initData uses viewModel, so this call must follow the ViewModelProvider line.
        initData()

        container = findViewById(R.id.splash_container)

        // The layout must contain splash_container, or the !! throws.
        val params = container!!.layoutParams
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        params.width = resources.displayMetrics.widthPixels
        // The ad area is full width and 85% of screen height, e.g. 1080 x 2400 px gives 1080 x
        // 2040. The same values go into the local extras below.
        params.height = (resources.displayMetrics.heightPixels * 0.85).toInt()

        /** 创建开屏广告对象，传入当前activity上下文，开屏位ID， 开屏事件回调， 请求超时时间, 请求的扩展信息 */
        splashAd = ATSplashAd(
                this, "your_splash_placement_id", object : ATSplashAdListener {
            override fun onAdLoaded(isTimeout: Boolean) {
                LogUtils.log("onAdLoaded---------isTimeout:$isTimeout")
                // isTimeout is only logged. The choice depends only on whether the activity is
                // resumed and whether an ad is cached.
                if (inForeBackground == false) {
                    //Hold on first, wait for screen activity is in foreground
                    needShowSplashAd = true
                    return
                }

                if (!splashAd!!.isAdReady) {
                    // Splash ad no cache, go to mainactivity.
                    LogUtils.log("onAdLoaded: no cache")
                    jumpToMainActivity()
                    return
                }

                showAdWithCustomSkipView()

            }

            override fun onAdLoadTimeout() {
                LogUtils.log("onAdLoadTimeout---------")
                jumpToMainActivity()
            }

            override fun onAdShow(entity: ATAdInfo?) {
                LogUtils.log("onAdShow:\n$entity")
            }

            override fun onAdClick(entity: ATAdInfo?) {
                LogUtils.log("onAdClick:\n$entity")
            }

            override fun onAdDismiss(entity: ATAdInfo?, atSplashAdExtraInfo: ATSplashAdExtraInfo?) {
                LogUtils.log("onAdDismiss type:${atSplashAdExtraInfo?.dismissType} $entity")
                // The splash eye ad is stored in SplashAdHolder before leaving; it is null when no
                // extra info came with the dismissal.
                SplashAdHolder.splashEyeAd = atSplashAdExtraInfo?.atSplashEyeAd
                jumpToMainActivity()
            }

            override fun onNoAdError(adError: AdError?) {
                LogUtils.log("onNoAdError---------:${adError?.fullErrorInfo}")
                jumpToMainActivity()
            }
        }, TIME.toInt(), ""
        )

        /***************************以下两行代码设置开屏的宽高 单位：pix*********************************************/
        val localExtra: MutableMap<String, Any> = HashMap()
        // Size hints in pixels, taken from the container params computed above.
        localExtra["key_width"] = params.width
        localExtra["key_height"] = params.height
        splashAd!!.setLocalExtra(localExtra)
        splashAd!!.setAdSourceStatusListener(LauncherAdSourceStatusListener())

        /***************************开屏调用：构造器 new ATSplashAd 设置自定义倒计时*********************************************/
        if (splashAd?.isAdReady == true) {
            LogUtils.log("SplashAd is ready to show.")
            // A cached ad is shown after a 10 ms post on the main looper rather than inside
            // onCreate itself.
            mHandler.postDelayed({ showAdWithCustomSkipView() }, 10)
        } else {
            LogUtils.log("SplashAd isn't ready to show, start to request.")
            splashAd?.loadAd()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listeners stops ad callbacks from reaching this destroyed activity.
        if (splashAd != null) {
            splashAd!!.setAdListener(null)
            splashAd!!.setAdDownloadListener(null)
            splashAd!!.setAdSourceStatusListener(null)
        }
    }

    override fun onPause() {
        super.onPause()
        // While this is false, onAdLoaded defers the show to onResume instead of showing.
        inForeBackground = false
    }

    override fun onResume() {
        super.onResume()
        inForeBackground = true
        // The flag is cleared first so a later resume cannot show the ad twice. This path shows
        // without the custom skip view; an ad no longer ready sends the user straight on.
        if (needShowSplashAd) {
            needShowSplashAd = false
            if (splashAd!!.isAdReady) {
                splashAd!!.show(this, container)
            } else {
                jumpToMainActivity()
            }
        }
    }

}
