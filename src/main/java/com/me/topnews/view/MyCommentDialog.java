/*
 * Bottom-sheet comment dialog that takes either typed text or a chosen emotion and hands it to a
 * CommentDialogListener. getInstance dismisses any live dialog and creates a fresh one. It stores
 * the listener and comment type in static fields that every instance shares, along with the edit
 * box and the instance itself. The views exist only after the first show, because onCreate builds
 * them then. The emotion button swaps between the soft keyboard and an emotion grid; picking a
 * grid item fills a preview, and publish sends that preview as a face code when it is visible,
 * otherwise the validated text. After a send the publish button stays disabled until callOnClick
 * runs, from an 8 second timer or from outside.
 */
package com.me.topnews.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.me.topnews.adapter.NorvanoEmotionGrideViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.interfaces.MyCommentSuccessListner;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;

/**
 * 评论Dialog
 */
public class MyCommentDialog extends Dialog implements View.OnClickListener,
		TextWatcher,DialogInterface.OnCancelListener,MyCommentSuccessListner,View.OnFocusChangeListener {

	/**
	 * Callback that receives the finished comment; onClick passes null for the DialogPlus argument
	 * and the type given to getInstance as Comment_type.
	 */
	public interface CommentDialogListener {

		void onPublishClick(DialogPlus dialog, String content,int Comment_type);

	}

	/**
	 * Static, so the listener is shared by whichever instance is live; getInstance sets it, and
	 * dismiss and onDetachedFromWindow clear it, which stops onClick from publishing after the
	 * dialog closes.
	 */
	private static CommentDialogListener dialogDelegate;

	private static final String TAG = "MyCommentDialog";
	/**
	 * type and CommentType always hold the same value, both set in getInstance; onClick reads
	 * CommentType.
	 */
	private static int type = 0;

	private static Context mcontext;

	/**
	 * Static so the static HiddenDIalog can reach the edit box to hide the keyboard; set in
	 * onCreate and nulled in dismiss, hence the null checks before most uses.
	 */
	private static EditText et_content;
	private int maxLength = 1000; // 限制最大字数
	private int minLength = 4; // 限制最小字数
	
	private TextView publish;
	private TextView tv_note;// 剩余字数显示
	private ImageView  tv_preview = null;
	/**
	 * Grid item currently highlighted in the emotion panel; it gets the plain #F7F7F9 background
	 * back when another item is picked or the panel is reopened.
	 */
	private LinearLayout tv_selectEmotion = null;
	private NorvanoEmotionView emotionLayou;
	private ImageView img_emotion ;
	/**
	 * The one live dialog; the overridden dismiss sets it back to null.
	 */
	private static MyCommentDialog commentDialog = null;
	private static int CommentType;// 当前类型
	
	public MyCommentDialog(Context context) {
		super(context, R.style.mycustomCommentDialog);
	}
	
	public MyCommentDialog(Context context, int theme) {
		super(context, R.style.mycustomCommentDialog);
		if(publish!=null)
		{
			publish.removeCallbacks(clickAbleRunnable);
		}
	}
	public MyCommentDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);

	}
	/**
	 * Dismisses any dialog still showing, then builds a new one on BaseActivity.getActivity()
	 * rather than on the context argument. The listener and type replace those of the previous
	 * dialog.
	 */
	public static  MyCommentDialog getInstance(final Context context,
			CommentDialogListener dialogListener, final int Type) {
		// The overridden dismiss nulls commentDialog, so the null check below then passes and a
		// fresh instance is made.
		HiddenDIalog();
		mcontext = BaseActivity.getActivity();
		if(commentDialog==null){
			commentDialog = new MyCommentDialog(mcontext);
		}
		dialogDelegate = dialogListener;
		type= Type;
		CommentType = type;
		return commentDialog;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		MyLog("onFocusChange hasFocus = "+hasFocus);
	}
	
	/**
	 * Static entry point for closing the live dialog from elsewhere; hides the keyboard while the
	 * edit box still has its window token, then dismisses. Does nothing when no dialog exists.
	 */
	public static void HiddenDIalog() {
		if(commentDialog!=null)
		{
			InputMethodManager imm = (InputMethodManager) AppApplication.getApp().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			if (et_content != null)
				imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
			commentDialog.dismiss();
		}
	}

	/**
	 * Besides closing the window, drops the static listener, instance and view references, so a
	 * later getInstance starts clean and the delayed runnables from show and DelayTimeClickable
	 * find null and skip their work.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
		InputMethodManager imm = (InputMethodManager) AppApplication.getApp().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		if (et_content != null)
			imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
		dialogDelegate = null;
		commentDialog = null;
		et_content = null;
		publish = null ;
		tv_note = null;
	}

	/**
	 * Emotion panel height, derived from screen width rather than measured from the keyboard; the
	 * activity argument is not read. With a 1080 px screen where dip2px(6) is 18 and dip2px(14) is
	 * 42, itemWidths is 1080 - 36 - 84 - 12 = 948 and the height is 711 + 18 + 84 + 8 = 821.
	 */
	public static int getKeyboardHeight(Activity activity) {
		int itemWidths = SystemUtil.getScreenWidth() - DataTools.dip2px(6) * 2 - DataTools.dip2px(14) * 2 - 12;
		int height = (int) ((itemWidths * 3/ 4.0) + DataTools.dip2px(6) + DataTools.dip2px(14) * 2+(8.0));
		return height;
	}

	public static int getScreenHeight(Activity activity) {
		Display display = activity.getWindowManager()
				.getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		return displayMetrics.heightPixels;
	}

	/**
	 * Top edge of the visible window frame, which sits below the status bar when one is shown.
	 */
	public static int getStatusBarHeight(Activity activity) {
		Rect frame = new Rect();
		activity.getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(frame);
		return frame.top;
	}

	/**
	 * Height of the visible window frame, which leaves out areas covered by system decorations.
	 */
	public static int getAppHeight(Activity activity) {
		Rect frame = new Rect();
		activity.getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(frame);
		return frame.height();
	}
	
	  /**
	   * Runs on the first show; builds the content from my_custom_dialog_layout, wires the emotion
	   * toggle, grid clicks, text watcher, cancel listener and publish button, and starts the
	   * counter at 1000/1000. Touching outside cancels, which goes through onCancel.
	   */
	  @Override
      protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setCanceledOnTouchOutside(true);
          WindowManager.LayoutParams params = this.getWindow().getAttributes();
          // Only pins the dialog to the bottom here; show sets full width and wrap-content height
          // each time it runs.
          this.getWindow().setGravity(Gravity.BOTTOM);
          this.getWindow().setAttributes(params);
          View view = View.inflate(getContext(), R.layout.my_custom_dialog_layout, null);
          et_content = (EditText) view
                  .findViewById(R.id.my_custom_dialog_layout_edit);
          et_content.setTypeface(SystemUtil.getNormalTypeFace());
          tv_preview = view.findViewById(R.id.my_custom_dialog_layout_image_preview);
          publish = view.findViewById(R.id.my_custom_dialog_layout_publish);
          tv_note = view.findViewById(R.id.my_custom_dialog_layout_count);
          
          emotionLayou = view.findViewById(R.id.my_custom_dialog_layout_emotion_layout);
          img_emotion = view.findViewById(R.id.my_custom_dialog_layout_emotion);
          img_emotion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					emotionCLick();
			}
		});
          
          emotionLayou.setItemClickListner(onItemClickListener);
          WindowManager.LayoutParams paramsContentViewLayoutParams = new WindowManager.LayoutParams();
          paramsContentViewLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
          paramsContentViewLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
          setContentView(view, paramsContentViewLayoutParams); 
          view.setFocusable(true);
          this.setOnCancelListener(this);
          view.setFocusableInTouchMode(true);
          // Cursor and focus go to the edit box so the keyboard opened by show's delayed call
          // types into it.
          et_content.setSelection(0);
  		  et_content.requestFocus();
  		  et_content.setOnFocusChangeListener(this);
          et_content.addTextChangedListener(this);
          publish.setOnClickListener(this);
          textSetLength(maxLength);
      }
 
	  /**
	   * Handles taps in the emotion grid. Only LinearLayout items with an EmotionBaseHolder tag
	   * count; the old highlight is reset, the tapped item is highlighted, and the emotion index
	   * stored on the holder's description view goes to the preview.
	   */
	  private  AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
	        @Override
	        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	            if (view instanceof LinearLayout) {
	                NorvanoEmotionGrideViewAdapter.EmotionBaseHolder baseHolder = (NorvanoEmotionGrideViewAdapter.EmotionBaseHolder) view.getTag();
	                 if (baseHolder != null) {
	                 	if(tv_selectEmotion != null)
	                 	{
	                 		tv_selectEmotion.setBackgroundColor(Color.parseColor("#F7F7F9"));
	                 	}
	                    tv_selectEmotion = (LinearLayout) view ;
	                    tv_selectEmotion.setBackgroundResource(R.drawable.selection_emotion_background);
	                    final  int emotionTag = (Integer) baseHolder.tv_description.getTag();
	                    setPreviewInfo(emotionTag);
	                 }
	            }
	        }
	    };
	        
	    
    /**
     * Toggles between typing and the emotion panel, keyed on whether the panel is gone. Opening
     * hides the keyboard and shrinks the edit box to 1 px and invisible instead of removing it, so
     * its text survives. Closing restores 100 dp height with a 20 dp top margin, recomputes the
     * counter from the kept text, hides the preview and calls show again.
     */
    private void emotionCLick() 
    {
		int visibility = emotionLayou.getVisibility();

		if (visibility == View.GONE) {
			img_emotion.setImageResource(R.drawable.emotion_keyboard);
			int height = getKeyboardHeight(BaseActivity.getActivity());
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) emotionLayou.getLayoutParams();
			layoutParams.height = height;
			emotionLayou.setLayoutParams(layoutParams);

			// 隐藏键盘
			InputMethodManager imm = (InputMethodManager) AppApplication
					.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (et_content != null) {
				imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
				et_content.clearFocus();
			}
			
			RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) et_content.getLayoutParams();
			contentParams.height = 1;
			contentParams.topMargin = 0 ;
			et_content.setLayoutParams(contentParams);
			et_content.setVisibility(View.INVISIBLE);
			
			// In panel mode the counter line shows a prompt instead of the remaining count; the
			// else branch puts the count back.
			tv_note.setText("How do you feel!");
			
			emotionLayou.setVisibility(View.VISIBLE);
			
			RelativeLayout.LayoutParams layoutParame = (RelativeLayout.LayoutParams) tv_preview.getLayoutParams();
			tv_preview.setLayoutParams(layoutParame);
			// The preview stays hidden until a grid item is picked, so publishing from the panel
			// with nothing picked still takes the text path in onClick.
			tv_preview.setVisibility(View.INVISIBLE);
			
			if(this.tv_selectEmotion != null )
			{
				tv_selectEmotion.setBackgroundColor(Color.parseColor("#F7F7F9"));
			}
		} else {

			img_emotion.setImageResource(R.drawable.emotion_face);
			InputMethodManager imm = (InputMethodManager) AppApplication.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(et_content, InputMethodManager.SHOW_FORCED);
			
			RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) et_content.getLayoutParams();
			contentParams.height = DataTools.dip2px(100);
			contentParams.topMargin = DataTools.dip2px(20);
			et_content.setLayoutParams(contentParams);
			et_content.setVisibility(View.VISIBLE);

			tv_note.setBackgroundColor(Color.TRANSPARENT);
			textSetLength(maxLength - et_content.getText().toString().length());

			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_preview.getLayoutParams();
			tv_preview.setLayoutParams(layoutParams);
			tv_preview.setVisibility(View.INVISIBLE);
			emotionLayou.setVisibility(View.GONE);
			et_content.setSelection(0);
			et_content.requestFocus();
			// Re-applies the bottom, full-width window layout and schedules the delayed keyboard
			// open.
			show();
		}
	}
    
    
    /**
     * Each call re-pins the window to the bottom at full width and wrap-content height. After 500
     * ms it asks for the keyboard and resizes the emotion panel; the runnable checks et_content
     * again because dismiss may have nulled it in that time.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        this.getWindow().setGravity(Gravity.BOTTOM);//显示在底部
        params.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度填充手机宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度根据内容
        this.getWindow().setAttributes(params);
        if(et_content != null )
        {
        	et_content.postDelayed(new Runnable() {
				@Override
				public void run() {
					if(et_content != null )
					{
						InputMethodManager inputManager = (InputMethodManager) et_content.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			            inputManager.showSoftInput(et_content, 0);
			            int height = getKeyboardHeight(BaseActivity.getActivity());
						RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) emotionLayou.getLayoutParams();
						layoutParams.height = height;
						emotionLayou.setLayoutParams(layoutParams);
					}
				}
			}, 500);
        }
  
        if (et_content != null) {
			et_content.setClickable(true);
		}
    }
	
    /**
     * Shows the live dialog with empty text, a full counter and the given hint. show must come
     * first: onCreate, which assigns et_content and tv_note, runs only on the first show, and
     * textSetLength needs tv_note.
     */
    public void show(String Hint) 
	{
		// Goes through the static instance, so it acts on whichever dialog getInstance made last.
		MyCommentDialog.commentDialog.show();
		
		if(et_content != null )
		{
			et_content.setText("");
		}
		textSetLength(maxLength);
		if(et_content != null )
		{
			et_content.setHint(Hint);
		}
	}

	/**
	 * Publish handler, run only when SystemUtil.isClickDoubleShort() returns false. Otherwise the
	 * trimmed edit text goes through SystemUtil.replaceBlank and is checked against empty,
	 * minLength and maxLength, with a toast and no send on each failure. The button is greyed and
	 * made unclickable before the listener is called, so repeat taps do nothing until callOnClick
	 * re-enables it.
	 */
	@Override
	public void onClick(View view) {
		if (SystemUtil.isClickDoubleShort() == false) {
			String content = null ;
			if(this.tv_preview != null && this.tv_preview.getVisibility() == View.VISIBLE)
			{
				// setPreviewInfo stores position + 1, so a tag of zero or less means no emotion
				// index was recorded; tag - 1 below gets the grid position back, e.g. tag 1 gives
				// getTextViewResource(0).
				final int tag = (Integer)tv_preview.getTag(R.string.View_tag_key);
				if(tag <=0)
				{
					CustomToast.showToast(R.string.the_operation_failed_an_unknown_error_occurred);
					return;
				}
				
				content = "[face="+NorvanoEmotionGrideViewAdapter.getTextViewResource(tag-1)+"]";
			}else{
				content = SystemUtil.replaceBlank(et_content.getText()
								.toString().trim());

				if (TextUtils.isEmpty(content)) {
					CustomToast.showToast(AppApplication.getApp(),
							R.string.str_input_not_ok);
					return;
				}

				if (content.trim().length() < minLength) {
					CustomToast.showToast(AppApplication.getApp(),
							R.string.str_input_can_not_less_than_four_char);
					return;
				}
				if (content.length() > maxLength) {
					CustomToast.showToast(AppApplication.getApp(),
							R.string.enter_the_content_length_can_not_exceed_1000_words);
					return;
				}
			}

			// Without a listener nothing is sent and the button stays enabled.
			if (dialogDelegate != null) {
				Tools.Info(TAG, "public 被点击...");
				publish.setClickable(false);
				publish.setTextColor(Color.parseColor("#CECECE"));
				publish.setBackgroundResource(R.drawable.bg_round_corner_gray_notproeese);
				// Re-enables the button after 8 seconds even if no result callback arrives.
				DelayTimeClickable();
				dialogDelegate.onPublishClick(null, content,CommentType);
			}
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		MyLog("beforeTextChanged");
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		MyLog("onTextChanged");
	}
	
	/**
	 * Posted by DelayTimeClickable; goes through the static callOnClick, so if the dialog was
	 * dismissed before it fires it does nothing.
	 */
	public  Runnable clickAbleRunnable = new Runnable() 
    {
		public void run() {
			callOnClick();
		}
	};
	
	public void DelayTimeClickable()
	{
		// Delay is 8 * 1000 = 8000 ms; et_content exists here because onClick only runs after
		// onCreate.
		et_content.postDelayed(clickAbleRunnable,8 * 1000); 
	}

	/**
	 * Keeps the counter at maxLength minus the current length, e.g. 12 characters show 988/1000;
	 * text longer than maxLength gives a negative count.
	 */
	@Override
	public void afterTextChanged(Editable s) {
	    MyLog("afterTextChanged" + et_content.getText().toString().length());
	    int lenth = maxLength - et_content.getText().toString().length();
	    textSetLength(lenth);
	}

	/**
	 * Formats remaining/max; callers pass the remaining count, not the length.
	 */
	private void textSetLength(int lenth) {
		tv_note.setText(String.valueOf(lenth)+"/"+String.valueOf(maxLength));
	}

	/**
	 * Registered in onCreate, so back-press and outside touches arrive here; hides the keyboard
	 * before dismissing, while the edit box still has its window token.
	 */
	@Override
	public void onCancel(DialogInterface dialog) 
	{
		InputMethodManager imm = (InputMethodManager) AppApplication.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
		if(et_content!=null)
		{
			imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
			et_content.clearFocus();
		}
		dialog.dismiss();
	}

	/**
	 * MyCommentSuccessListner callback: clears focus, hides the keyboard and dismisses through the
	 * overridden dismiss, which also clears the static references.
	 */
	@Override
	public void DialogDImission() 
	{
		if(et_content!=null)
		{
        	et_content.clearFocus();
		}
		
		InputMethodManager imm = (InputMethodManager) AppApplication.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
		if(et_content!=null)
		{
			imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
		}
		
		dismiss();
	}

	public void MyLog(String message)
	{
		Tools.Info(TAG, message);
	}
	
	/**
	 * Shows the picked emotion, making the preview visible with wrap-content height when it was
	 * hidden, and tags it with position + 1 under View_tag_key for onClick to read back.
	 */
	private void setPreviewInfo(int position)
	{
		if(tv_preview.getVisibility() == View.INVISIBLE)
		{
			tv_preview.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_preview.getLayoutParams();
			layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT ;
			tv_preview.setLayoutParams(layoutParams);
		}

		tv_preview.setBackgroundColor(Color.parseColor("#95000000"));
		tv_preview.setImageResource(NorvanoEmotionGrideViewAdapter.getImageResource(position));
		tv_preview.setTag(R.string.View_tag_key,position+1);
	}


	/**
	 * Drops the static listener and context when the window goes away, so a detached dialog cannot
	 * publish.
	 */
	@Override
	public void onDetachedFromWindow() {
		  if(et_content!=null)
		  {
		  	et_content.clearFocus();
		  }
		super.onDetachedFromWindow();
		dialogDelegate = null;
		mcontext = null ;
	}
	
	
	/**
	 * Static so the delayed runnable and outside callers can re-enable publish on the current
	 * dialog; a no-op when none exists.
	 */
	public static void callOnClick()
	{
		if(commentDialog != null)
		{
			commentDialog.callClick();
		}
	}
	
	/**
	 * Restores the enabled look and clickability that onClick removed.
	 */
	private void callClick()
	{
		if(publish != null)
		{
			publish.setClickable(true);
			publish.setTextColor(Color.parseColor("#666666"));
			publish.setBackgroundResource(R.drawable.bg_round_gray_to_white);
		}
	}
	
}
