/*
 * Serves as a base fragment that inflates its layout once and keeps the root view for later view
 * recreations, rebinding ButterKnife each time. Subclasses hook in through getContentLayoutId and
 * initWidget, which run once per inflation, initArgs, which runs on every onCreateView, initFirst,
 * which runs once per instance, and initData, which runs on every onViewCreated. The class is also
 * its own Runnable for a top toast: showTopGreenToast attaches the toast and posts this Runnable
 * after 2000 ms, and run shrinks the toast before hiddenTopToast removes it. setUpdateCount shows
 * a count toast at once or holds the count until setUserVisibleHint reports the fragment visible.
 */
package com.me.topnews.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.me.topnews.common.R;
import com.trello.rxlifecycle3.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment implements Runnable{


  public static final String EXTRA_DATA_ID = "DataId";
  public static final String EXTRA_DATA_TYPE = "DataType";


  /**
   * Survives onDestroyView, so a fragment that gets its view back returns this same root instead
   * of inflating again.
   */
  protected View mRootView;
  /**
   * Replaced on every onCreateView and released in onDestroyView, so bindings never outlive the
   * current view.
   */
  public Unbinder mUnBinder;
  protected Context mContext;

  /**
   * A value of -1 means no count is waiting; only values above 0 are ever stored or shown.
   */
  protected int updateCount = -1;


  /**
   * Cleared on the first onViewCreated, so initFirst runs once for the life of this instance.
   */
  protected boolean mIsFirstInit = true;


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }


  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
          Bundle savedInstanceState) {
    mContext = getActivity();

    if (mRootView == null) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      View root = inflater.inflate(getContentLayoutId(), container, false);
      mUnBinder = ButterKnife.bind(this, root);
      mRootView = root;
      initWidget(root);
      // Makes the root the default toast parent; a setToastParent call made before the first
      // onCreateView is overwritten here.
      mToastParentView = root;
    } else {
      mUnBinder = ButterKnife.bind(this, mRootView);
      // A kept root may still hang in its old container, and a view that has a parent cannot be
      // added again, so it is detached first.
      if (mRootView.getParent() != null) {
        ((ViewGroup) mRootView.getParent()).removeView(mRootView);
      }
    }
    initArgs(savedInstanceState);
    return mRootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (mUnBinder != null) {
      mUnBinder.unbind();
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // initFirst runs only on the first view creation, while initData runs on every view creation,
    // including those that reuse the kept root.
    if (mIsFirstInit) {
      mIsFirstInit = false;
      initFirst();
    }

    initData();
  }



  /**
   * 获取当前的界面布局Id
   *
   * @return 布局Id
   */
  protected abstract int getContentLayoutId();

  /**
   * 初始化相关参数
   *
   * @param bundle 参数bundle
   */
  protected void initArgs(Bundle bundle) {
  }

  /**
   * 初始化控件
   */
  protected void initWidget(View root) {
  }

  protected void initFirst() {
  }


  /**
   * 初始化数据
   */
  protected void initData() {

  }


  /**
   * 处理返回按钮
   */
  public boolean onBackPressed() {
    return false;
  }



  // ############ 更新的逻辑
  private View mToastParentView;
  private RelativeLayout topGreenToast;
  /**
   * 设置toast显示的容器，默认为root
   */
  public void setToastParent(View containerView) {
    this.mToastParentView = containerView;
  }

  /**
   * 显示在屏幕顶部的具有弹跳效果的气泡
   *
   * @param content 文本内容
   */
  public void showTopGreenToast(String content) {
    // Nothing is shown unless the fragment counts as visible, a toast parent exists and the
    // subclass allows toasts.
    if (isFragmentVisible() && this.mToastParentView != null && isShowTopToast()) {

      if (topGreenToast == null) {
        // Inflated with no parent and then added with explicit FrameLayout params: full width,
        // wrapped height, centred horizontally, top margin from getToastTopMargin and 10 px side
        // margins.
        topGreenToast = (RelativeLayout) View.inflate(getContext(), R.layout.custom_toast_new_layout,
                null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topGreenToast.setElevation(10f);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = getToastTopMargin();
        params.leftMargin = 10;
        params.rightMargin = 10;
        addToast(this.mToastParentView, topGreenToast, params);
      } else {
        // Clearing the animation undoes the collapsed state that fillAfter leaves, and re-adding
        // with null params keeps the params from the first add, since a child that still carries
        // params is added with them.
        topGreenToast.clearAnimation();
        ViewGroup parent = (ViewGroup) topGreenToast.getParent();
        if (parent != null) {
          parent.removeView(topGreenToast);
        }
        addToast(this.mToastParentView, topGreenToast, null);
        topGreenToast.setVisibility(View.VISIBLE);
        topGreenToast.removeCallbacks(this);
      }

      TextView textView = topGreenToast.findViewById(R.id.toast_text);
      textView.setText(content);
      topGreenToast.removeCallbacks(this);
      // Each call restarts the timer; a toast shown at 0 ms and again at 1500 ms starts hiding at
      // 3500 ms.
      topGreenToast.postDelayed(this, 2000);
    }
  }

  /**
   * With a parent that is not a ViewGroup, the toast is not attached, though the caller still sets
   * its text and posts the hide.
   */
  private void addToast(View parent, View toastView, FrameLayout.LayoutParams lp) {
    if (parent instanceof ViewGroup) {
      if (lp == null) {
        ((ViewGroup) parent).addView(toastView);
      } else {
        ((ViewGroup) parent).addView(toastView, lp);
      }
    }
  }

  private void hideToast(View parent, View toastView) {
    if (parent instanceof ViewGroup) {
      ((ViewGroup) parent).removeView(toastView);
    }
  }

  @Override
  public void run() {
    if (topGreenToast == null) {
      return;
    }
    // Shrinks the toast from full size to nothing around its centre in 100 ms; fillAfter keeps it
    // collapsed until onAnimationEnd removes it.
    ScaleAnimation animation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
    animation.setDuration(100);
    animation.setInterpolator(new OvershootInterpolator());
    animation.setRepeatCount(0);
    animation.setFillAfter(true);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        hiddenTopToast();
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    topGreenToast.startAnimation(animation);
  }


  protected boolean isFragmentVisible() {
    // Visibility comes only from the user-visible hint, which stays true unless a pager or another
    // caller sets it.
    return getUserVisibleHint();
  }


  /**
   * Toast 距顶部的位移
   */
  public int getToastTopMargin() {
    // The value is used as a raw pixel margin in the toast's layout params.
    return 15;
  }

  /**
   * 隐藏小提示
   */
  public void hiddenTopToast() {
    if (topGreenToast != null && this.mToastParentView != null) {
      // Acting only while the toast is visible makes repeated calls harmless; it is hidden,
      // detached and its pending hide cancelled.
      if (topGreenToast.getVisibility() == View.VISIBLE) {
        topGreenToast.clearAnimation();
        topGreenToast.setVisibility(View.GONE);
        hideToast(mToastParentView, topGreenToast);
        topGreenToast.removeCallbacks(this);
      }
    }
  }

  // 传递 count 是否需要 展示 Toast
  public void setUpdateCount(int count) {
    // A count below 1 is ignored and leaves any stored count unchanged.
    if (count < 1) {
      return;
    }
    // isAdded is checked because getString needs the fragment attached to a context.
    if (isFragmentVisible() && isAdded()) {
      showTopGreenToast(getString(R.string.the_total_access_to_, count));
      // The count has been shown, so it is no longer waiting.
      this.updateCount = -1;
    } else {
      // For example, a count of 5 arriving while hidden is kept here until
      // setUserVisibleHint(true) passes it back and it is shown.
      this.updateCount = count;
    }
  }

  /**
   * 是否显示 Toast ,默认显示
   */
  public boolean isShowTopToast() {
    return true;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // A stored count is shown once the fragment becomes visible. updateCount resets when the
    // count is shown, so it is not repeated on later visibility changes.
    if (updateCount > 0) {
      // On a call with false, setUpdateCount finds the fragment hidden and stores the same count
      // again, so it keeps waiting for the next true.
      setUpdateCount(updateCount);
    }
  }
}
