/*
 * Reports a share or reading event to the server and, for types 3 and 4, updates local reading or
 * point state when the reply's data is non-zero.
 */
package settings;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.me.common.util.ReadingTimer;
import com.me.common.util.SharedPrefs;
import com.me.module.main.profile.balance.bean.ReportPointBean;

import utils.LogUtils;

import me.norvano.cpframe.ui.BaseApplication;

import app.activityresult.SocialLoginManager;
import app.config2.AppConfigManager;
import app.network.ApiRepository2;

import observer.RequestObserver;

public class PointManager {

    private static PointManager instance;

    private PointManager() {
    }

    public static PointManager getInstance() {
        if (instance == null) {
            instance = new PointManager();
        }
        return instance;
    }

    /**
     * Any type other than 3 or 4 only sends the report; errors are just logged.
     */
    public void reportPoints(int type, String code) {
    ApiRepository2.getInstance().reportEventShare(type,code).subscribe(new RequestObserver<ReportPointBean>() {
      @Override
      public void onError(Throwable e) {
        LogUtils.log(this,e.getMessage());
      }

      @Override
      public void onSuccess(ReportPointBean reportPointBean) {
        boolean hasUnloginSave = SharedPrefs.containsPref("SP_UNLOGIN_SAVE");
        // For type 4 the SP_UNLOGIN_SAVE pref is removed on every successful reply, even when the
        // bean is null or its data is 0.
        if (type == 4) {
          if (hasUnloginSave) {
            SharedPrefs.removePref("SP_UNLOGIN_SAVE");
          }
        }
        if(type==4){
          if(null!=reportPointBean){
            // A non-zero data value bumps the read count and starts the timer animation; with data
            // 0 only the pref removal above happens.
            if(reportPointBean.getData()!=0){
              ReadingTimer.getInstance().incrementReadCount();
              ReadingTimer.getInstance().startAnimation();
            }
          }
        }else if(type==3){
          if(null!=reportPointBean){
            if(reportPointBean.getData()!=0) {
              // Reloads points and refreshes the session, then posts on the get_points bus so
              // observers can update.
              SocialLoginManager.getInstance().loadUserPoints(null);
              AppConfigManager.getInstance().refreshSession(BaseApplication.getContext());
              LiveEventBus.get("get_points").post("");
            }
          }
        }
      }
    });
    }
}
