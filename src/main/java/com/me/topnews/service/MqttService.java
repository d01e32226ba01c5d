package com.me.topnews.service;

import android.app.AlarmManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import com.daldavex.norvano.MQTTNewsPushAIDL;
import com.me.topnews.bean.MqttSubscribeBean;
import com.me.topnews.constant.Constants;
import com.me.topnews.manager.MQTTPushManager;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;

import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttTopic;

public class MqttService extends Service implements
		MqttCallback {
	public static final String DEBUG_TAG = "MqttService"; // Debug TAG
	public final static String PORT = "port";
	public final static String SERVEADDRESS = "server";
	public final static String CLIENTID = "client";
	public final static String PASSWORD = "password";

	/**
	 * Set true only by the background connect task after connect and the subscribe loop, and
	 * cleared only in stop's posted disconnect task; start returns early while it is true.
	 */
	private boolean mStarted = false; // Is the Client started?
	private boolean ischeckShouldunsubscribe = false;
	/**
	 * Periodic connection check created by setAlert; stop and onDestroy cancel it and set it to
	 * null, so start can create a new one.
	 */
	private Timer mTimer;

	private ConnectivityManager mConnectivityManager; // To check for
														// connectivity changes
	private final static String MQTTMessageAction = "com.me.topnews.service.MQTTPushReceive";
	public static final int MQTT_QOS_0 = 0; // QOS Level 0 ( Delivery Once no
												// confirmation )
	public static final int MQTT_QOS_1 = 1; // QOS Level 1 ( Delivery at least
												// Once with confirmation )
	public static final int MQTT_QOS_2 = 2; // QOS Level 2 ( Delivery only once
												// with confirmation with
												// handshake )
	private static final int MQTT_KEEP_ALIVE_QOS = MQTT_QOS_0; // Keep Alive
																// QOS
	private static final boolean MQTT_CLEAN_SESSION = false; // Start a clean
																// session?
	private static final int MQTT_KEEP_ALIVE = 30 * 1000; // KeepAlive Interval
															// in MS
	private static final byte[] MQTT_KEEP_ALIVE_MESSAGE = { 0 }; // Keep Alive
																	// message
																	// to send
	private static final String MQTT_THREAD_NAME = "MqttService[MqttService]"; // Handler
																				// Thread
																				// ID
	private static final String DEVICE_ID_FORMAT = "andr_%s"; // Device ID
																// Format, add
																// any prefix
																// you'd like

	// these are the action codes for the action field of the intent to specify
	// to the service what to do.
	public static final String ACTION_START = "MqttService.START"; // Action to
																	// start
	public static final String ACTION_STOP = "MqttService.STOP"; // Action to
																	// stop
	public static final String ACTION_KEEPALIVE = "MqttService.KEEPALIVE"; // Action
																			// to
																			// keep
																			// alive
	public static final String ACTION_RECONNECT = "MqttService.RECONNECT";

	// connection to the message broker.
	private MqttConnectOptions mOpts; // Connection Options
	private WindowManager.LayoutParams winLayout;
	private WindowManager windowManager;
	private TextView textView;

	private MqttClient mClient; // Mqtt Client

	/**
	 * Handler on a HandlerThread's looper; posted tasks run one at a time, so connect, disconnect
	 * and close of clients happen in order and off the calling thread. Created again lazily
	 * wherever it is found null.
	 */
	private Handler mConnHandler; // Seperate Handler thread for networking

	private MqttTopic mKeepAliveTopic; // Instance Variable for Keep Alive topic

	private String url; // Url to connect to
	private String mDeviceId; // Device ID

	private AlarmManager mAlarmManager; // Alarm manager to perform repeating
										// tasks

	private static final int MQTT_PORT = 1883; // MQTT Port (defaults to 1883)
	private static final String MQTT_BROKER = "m2m.eclipse.org";
	private static final String MQTT_KEEP_ALIVE_TOPIC_FORAMT = "/users/%s/keepalive";

	private static final String MQTT_URL_FORMAT = "tcp://%s:%d"; // URL Format

	// Static Method to actually fire up the Service (just a Helper method for
	// firing the intent)
	public static void actionStart(Context ctx) {
		// Reuses the shared push intent, so its extras go along with the start request; only the
		// target class and the action are set here.
		Intent i = SystemUtil.getMQTTNewsPushIntent();
		i.setClass(ctx, MqttService.class);
		i.setAction(ACTION_START);
		ctx.startService(i);
	}

	// Static Method to actually stop theService (just a Helper method for
	// firing the intent)
	public static void actionStop(Context ctx) {
		// Sends ACTION_STOP through startService rather than stopService, so onStartCommand runs
		// stop() and disconnects while the Service itself keeps running.
		Intent i = new Intent(ctx, MqttService.class);
		i.setAction(ACTION_STOP);
		ctx.startService(i);
	}

	@Override
	public void onCreate() {
		// The thread is started before the handler is built so that posted connect work has a live
		// looper.
		HandlerThread thread = new HandlerThread(MQTT_THREAD_NAME);
		thread.start();

		mConnHandler = new Handler(thread.getLooper());

		setAlert();

		mOpts = new MqttConnectOptions();
		// Doubles the library's default keep-alive interval; with Paho's default of 60 seconds
		// this gives 120.
		mOpts.setKeepAliveInterval(mOpts.getKeepAliveInterval() * 2);

		// We don't want a clean session we want to be remembered across
		// connects
		mOpts.setCleanSession(MQTT_CLEAN_SESSION);

		mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

		// Get instances of managers that notify us of changes in state
		mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// Started after mConnectivityManager and mOpts are set, so the guard may come up only once
		// the service is usable.
		keepMQTTServiceGuard();
	}

	/**
	 * Re-checks the guard process each time the system asks this service to trim memory.
	 */
	public void onTrimMemory(int level) {
		keepMQTTServiceGuard();
	}

	public static String Process_Name = "com.daldavex.norvano:guard";
	/**
	 * Binder returned by onBind; its two calls start and stop MqttServiceGuard, and
	 * keepMQTTServiceGuard also calls it directly inside this process.
	 */
	private MQTTNewsPushAIDL mqttNewsPushAIDL = new MQTTNewsPushAIDL.Stub() {
		@Override
		public void startService() throws RemoteException {
			MqttServiceGuard.actionStart(MqttService.this.getBaseContext());
		}

		@Override
		public void stopService() throws RemoteException {
			MqttServiceGuard.actionStop(MqttService.this.getBaseContext());
		}
	};

	private void keepMQTTServiceGuard() {
		// Only when no process with the Process_Name name is running is the guard service started.
		boolean isRun = SystemUtil.isProessRunning(Process_Name);
		if (!isRun) {
			try {
				MyLog("MQTTservice restart MQTTServiceGuard process time="
						+ SystemUtil.getCurrentSecond());
				mqttNewsPushAIDL.startService();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Runs on the Timer's own thread, first after 1 second and then every 20 seconds: if
	 * isConnected is false and a network is up it calls reconnectIfNecessary, otherwise it only
	 * logs.
	 */
	private void setAlert() {
		TimerTask timerTask = new TimerTask() {
			@Override
			public void run() {
				MyLog("AlertManager infomation : time="
						+ (System.currentTimeMillis() / 1000));
				if (!isConnected()) {
					if (isNetworkAvailable()) {
						if (isNetworkAvailable()) {
							reconnectIfNecessary();
							MyLog("AlertManager infomation : client statues is reconnected");
						}
					}
				} else {
					MyLog("AlertManager infomation : client statues is isconnected");
				}
			}
		};

		mTimer = new Timer("TIMER");
		mTimer.scheduleAtFixedRate(timerTask, 1000, 20 * 1000);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String action = null;
		// A null intent means the system restarted this sticky service; the action is then read
		// from the shared push intent, so an earlier ACTION_START resumes the connection.
		if (intent == null) {
			action = SystemUtil.getMQTTNewsPushIntent().getAction();
		} else {
			action = intent.getAction();
		}
		MyLog("Received action of " + action);
		if (action == null) {
			MyLog("Starting service with no action\n Probably from a crash");
			action = SystemUtil.getMQTTNewsPushIntent().getAction();
			// With no action from either source nothing is done, but the service stays sticky.
			if (action == null) {
				return START_STICKY;
			}
		}
		if (action.equals(ACTION_START)) // Start Action
		{
			MyLog("Received ACTION_START, excutor method start(),");
			// Connection info is reloaded before start so url, device id and credentials match the
			// current push intent extras.
			setConnectInfo();
			start();

		} else if (action.equals(ACTION_STOP)) // Stop action
		{
			stop();
		} else if (action.equals(ACTION_KEEPALIVE)) // Keep Alive Alarm Action
		{
		} else if (action.equals(ACTION_RECONNECT)) {
			// Without an active network the reconnect request is dropped; the timer or the
			// connectivity receiver will retry later.
			if (isNetworkAvailable()) {
				reconnectIfNecessary();
			}
		}

		return START_STICKY;
	}

	/**
	 * Also stores the client id in mDeviceId as a side effect; returns true only when both client
	 * id and password extras are non-empty. The extras bundle and its password entry must be
	 * present, or the getString result cannot be turned into a char array.
	 */
	public boolean checkIfHasPasswordOrUserName() {
		Intent mIntent = SystemUtil.getMQTTNewsPushIntent();
		Bundle mBundle = mIntent.getExtras();
		mDeviceId = mBundle.getString(CLIENTID);
		String pass = new String(mBundle.getString(PASSWORD).toCharArray());
		if (!TextUtils.isEmpty(mDeviceId) && !TextUtils.isEmpty(pass)) {
			return true;
		}
		return false;
	}

	/*******************************************************************************
	 * Sets the client connecting info
	 *******************************************************************************/
	private void setConnectInfo() {
		// The client id is used both as MQTT client id and as user name, and the port is read as a
		// string extra.
		Intent intent = SystemUtil.getMQTTNewsPushIntent();
		Bundle mBundle = intent.getExtras();
		mDeviceId = mBundle.getString(CLIENTID);
		mOpts.setPassword(new String(mBundle.getString(PASSWORD).toCharArray())
				.toCharArray());
		mOpts.setUserName(mBundle.getString(CLIENTID));
		this.url = "ssl://" + mBundle.getString(SERVEADDRESS) + ":"
				+ mBundle.getString(PORT);
		MyLog("set MqttService Client infomation,ClientId="
				+ CLIENTID + " ,Password="
				+ mBundle.getString(PASSWORD).toCharArray() + " ;url="
				+ this.url.toString()
				+ ", attation if the infomation is suit to MQTTPushManager get Infomation");

	}

	/*******************************************************************************
	 * Starts the Client
	 ******************************************************************************/
	private synchronized void start() {
		// A timer cancelled by an earlier stop is recreated here even when the client is already
		// started.
		if (mTimer == null) {
			setAlert();
		}
		if (mStarted) {
			MyLog("Attempt to start while already started");
			return;
		}
		// The connectivity receiver is registered after connect is requested, so network changes
		// then also drive reconnects.
		connect();

		// Register a connectivity listener
		this.registerReceiver(mConnectivityReceiver, new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION));
	}

	/*******************************************************************************
	 * Stops the client
	 * */
	private synchronized void stop() {
		// The timer is cancelled first so the periodic check cannot reconnect after a stop.
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		// If no connection has completed, stop ends here after cancelling the timer and leaves the
		// receiver registered.
		if (!mStarted) {
			MyLog("Attemtpign to stop connection that isn't running");
			return;
		}
		if (mClient != null) {
			if (mConnHandler == null) {
				MyLog("ConnectedHandler is null, reCreate COnnectedHandeler ...");
				HandlerThread thread = new HandlerThread(MQTT_THREAD_NAME);
				thread.start();
				mConnHandler = new Handler(thread.getLooper());
			}
			// Disconnect is posted to the handler thread so it runs after any queued connect task;
			// mStarted is cleared only there.
			mConnHandler.post(new Runnable() {
				@Override
				public void run() {
					try {
						if (mClient != null) {
							mClient.disconnect();
						}
					} catch (MqttException ex) {
						ex.printStackTrace();
						MyLog("MQttservice stop service disconnected exception ,exception = "
								+ ex.getStackTrace().toString());
					}
					mClient = null;
					mStarted = false;

					MyLog("MQTTService stop service connected successfull.....");
				}
			});
		}
		// Unregister the connectivity listener
		try {
			// The receiver may not be registered, and the resulting exception is only logged.
			unregisterReceiver(mConnectivityReceiver);
		} catch (Exception e) {
			e.printStackTrace();
			MyLog(e.toString());
			MyLog("unregisterReceive Exception .....exception="
					+ e.getStackTrace().toString());
		}
	}

	/*******************************************************************************
	 * Connects to the broker with the appropriate datastore
	 ******************************************************************************/
	private synchronized void connect() {
		MyLog("Connecting with URL: " + this.url);
		// Connection info is loaded lazily when start was reached without setConnectInfo, e.g. via
		// reconnectIfNecessary.
		if (TextUtils.isEmpty(this.url) || TextUtils.isEmpty(mDeviceId)) {
			setConnectInfo();
		}
		// mClient is cleared before posting, so no other path picks up the old client while it is
		// closed on the handler thread.
		if (mClient != null) {
			final MqttClient oldClient = mClient;
			mClient = null;
			getHandler().post(new Runnable() {
				@Override
				public void run() {
					closeClient(oldClient);
				}
			});
		}
		try {
			// No data store path is given, so the client uses a null persistence
			MyLog("Connecting with MemStore");
			mClient = new MqttClient(this.url, mDeviceId, null);
			MyLog("create MQTTClient success");
		} catch (MqttException e) {
			e.printStackTrace();
			MyLog("create MQTTClient failed....Exception=" + (e != null ? e
					.toString() : "exception null"));
			// On failure mClient stays null, so the next reconnectIfNecessary takes the connect
			// path again.
			return;
		}
		realCOnnected();
	}

	/**
	 * Stops overlapping connect attempts: set before the connect task is posted and cleared by
	 * that task when it finishes, finds no credentials, or fails with MqttException.
	 */
	private boolean isRuningConnected = false;

	/*******************************************************************************
	 * connected to broker
	 */
	private void realCOnnected() {
		// Nothing is attempted while the stored user bean is missing or lacks a client id or
		// password.
		MqttSubscribeBean Bean = MqttSubscribeBean.getCurrentUserInfoBean();
		if (Bean == null) {
			return;
		}
		if (TextUtils.isEmpty(Bean.CleintId)
				|| TextUtils.isEmpty(Bean.PassWord)) {
			MyLog("find password or client id is null return  do not conected to MQttSever");
			return;
		}

		if (mConnHandler == null) {
			HandlerThread thread = new HandlerThread(MQTT_THREAD_NAME);
			thread.start();
			mConnHandler = new Handler(thread.getLooper());
		}
		// A second caller returns here while a connect task is still queued or running.
		if (isRuningConnected) {
			MyLog("RealConnected to server Client is runing Connecting, return ...");
			return;
		} else {
			MyLog("RealConnected to server Client is not runing Connecting...");
			isRuningConnected = true;
			synchronized (this) {
				mConnHandler.post(new Runnable() {
					@Override
					public void run() {
						try {
							synchronized (MqttService.this) {
								// Credentials are checked again on the handler thread because this
								// task runs later than it was posted.
								boolean isCanConnected = checkIfHasPasswordOrUserName();
								if (isCanConnected) {
									String userName=mOpts.getUserName();
									String password=String.valueOf(MqttService.this.mOpts.getPassword());
									// If the options lost their credentials they are reloaded from
									// the intent once and checked again before connecting.
									if (TextUtils.isEmpty(userName)||TextUtils.isEmpty(password)) {
										MyLog("find password or username is null set password and username !!!");
										setConnectInfo();
									}
									userName=mOpts.getUserName();
									password=String.valueOf(MqttService.this.mOpts.getPassword());
									if (TextUtils.isEmpty(userName)||TextUtils.isEmpty(password)) {
										MyLog("find password or username is null do not connected to server return !!!");
										isRuningConnected = false;
										return;
									} else {
										// The callback is set before connect so messageArrived and
										// connectionLost are delivered for this connection.
										mClient.setCallback(MqttService.this);
										mClient.connect(mOpts);
									}
									MqttSubscribeBean currentUserInfoBean = MqttSubscribeBean
											.getCurrentUserInfoBean();
									// Every topic from Constants is recorded on the bean first,
									// then each is subscribed at QoS 2 on its own; a failing topic
									// is logged without stopping the others or the connection.
									currentUserInfoBean
											.addTopics(Constants
													.getSubscibeTopicArray());
									for (String topic : Constants
											.getSubscibeTopicArray()) {
										try {
											mClient.subscribe(topic,
													MQTT_QOS_2);
											currentUserInfoBean
													.setTopicSubscribeSuccessFull(topic);
											MyLog("MqttSubscribeBean MqttSubscribeBean.toString()="
													+ currentUserInfoBean
															.toString());
											MyLog("Mqtt subscribe topic : "
													+ topic + " success ");
										} catch (Exception e) {
											e.printStackTrace();
											MyLog("Mqtt subscribe topic : "
													+ topic + " fail \n"
													+ e.toString());
										}
									}
									// Set even when some subscriptions failed; the bean saved next
									// records which topics succeeded.
									mStarted = true; // Service is now
														// connected
									MqttSubscribeBean
											.saveCurrentBeanInf(currentUserInfoBean);
									MyLog("Successfully connected and subscribed starting keep alives");
									isRuningConnected = false;
								} else {
									isRuningConnected = false;
								}
							}
						} catch (MqttException e) {
							// Reason code 4: bad user name or password, drop the stored credentials
							if (e.getReasonCode() == 4) {
								MQTTPushManager.getInstance()
										.clrearClientIdAndPassword();
							}
							e.printStackTrace();
							MyLog(("MQtt connected Mqtt server fail, happened Exception,+check if client is connected to server,find the clentis "
									+ (isConnected() ? "connected"
											: "not connected")
									+ " \n" + e) == null ? "" : e
									.getLocalizedMessage().toString());
							isRuningConnected = false;
						}
					}
				});
			}
		}

	}

	/*******************************************************************************
	 * Looks at the flags to determine the state of the service
	 ******************************************************************************/
	private synchronized void reconnectIfNecessary() {
		// Not started: connect builds a new client. Started with mClient null (as after
		// connectionLost): connect again. Started with a client: realCOnnected reuses it, e.g.
		// after the connectivity receiver disconnected it while offline.
		if (mStarted) {
			if (mClient==null&&mOpts != null) {
				connect();
			} else {
				realCOnnected();
			}
		} else {
			connect();
		}
	}

	/******************************************************************************
	 * Checks if the device has an active network connection (not neccesarily to
	 * the broker) TODO: Detect if connection is good enough or not
	 ******************************************************************************/
	private boolean isNetworkAvailable() {
		// No active network counts as unavailable, even when some network exists but is not
		// active.
		NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
		if (info == null) {
			return false;
		} else {
			return info.isConnected();
		}
	}

	/*******************************************************************************
	 * Checks if we are connected or not
	 ******************************************************************************/
	private boolean isConnected() {
		// Returns true only when mStarted is set and the client reports a live connection; a
		// started flag with a dropped client is logged as a mismatch.
		if (mStarted && mClient != null && !mClient.isConnected()) {
			MyLog("Mismatch between what we think is connected and what is connected");
		}
		if (mClient != null) {
			if (mStarted && mClient.isConnected()) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Network back: reconnect. Network gone: disconnect on the handler thread but keep mClient, so
	 * a later reconnect reuses it through realCOnnected.
	 */
	private final BroadcastReceiver mConnectivityReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			MyLog("Connectivity Changed...");
			if (isNetworkAvailable()) {
				reconnectIfNecessary();
			} else if (mClient != null) {
				getHandler().post(new Runnable() {
					@Override
					public void run() {
						try {
							mClient.disconnect();
							MyLog("Net work is not available, disconnected client, successfully!!");
						} catch (Exception e) {
							e.printStackTrace();
							MyLog(e.toString());
							MyLog("Net work is not available,try to  disconnected client, but client is null,exception="
									+ e.toString());
						}
					}
				});
			} else {
				MyLog("Net work is not available,try to  disconnected client, but client is null");
			}
		}
	};

	/**
	 * Lazily creates the handler thread when onCreate's handler is missing, so callers always get
	 * a usable handler.
	 */
	public Handler getHandler() {
		if (mConnHandler == null) {
			HandlerThread thread = new HandlerThread(MQTT_THREAD_NAME);
			thread.start();
			mConnHandler = new Handler(thread.getLooper());
		}
		return mConnHandler;
	}

	private class MqttConnectivityException extends Exception {
		private static final long serialVersionUID = -7385866796799469420L;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Hands the AIDL stub to binding clients, which can then start or stop the guard service.
		return (IBinder) mqttNewsPushAIDL;
	}

	@Override
	public void connectionLost(Throwable cause) {
		MyLog("Connectivity Lost from broker");
		// Called by the client library; clearing mClient makes reconnectIfNecessary build a new
		// client rather than reuse the lost one.
		mClient = null;
		if (isNetworkAvailable()) {
			reconnectIfNecessary();
		}

	}

	@Override
	public void onDestroy() {
		// Order matters: timer and receiver are stopped first so nothing schedules new work, then
		// the client captured here is closed on the handler thread, which quits its looper last.
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		try {
			unregisterReceiver(mConnectivityReceiver);
		} catch (Exception e) {
			MyLog(e.toString());
		}
		if (mConnHandler != null) {
			final MqttClient client = mClient;
			mConnHandler.post(new Runnable() {
				@Override
				public void run() {
					if (client != null) {
						closeClient(client);
					}
					// This runnable runs on the handler thread, so myLooper is that thread's
					// looper and quitting it ends the thread after the close.
					Looper.myLooper().quit();
				}
			});
		}
		super.onDestroy();
	}

	/** Disconnects a client that is no longer used and frees its network thread. */
	private void closeClient(MqttClient client) {
		// An exception from disconnect skips close and is only logged.
		try {
			if (client.isConnected()) {
				client.disconnect();
			}
			client.close();
		} catch (MqttException e) {
			MyLog(e.toString());
		}
	}

	@Override
	public void messageArrived(String topic, MqttMessage message)
			throws Exception {
		// The payload bytes are decoded with the platform default charset and sent under the
		// "Message" extra; setPackage keeps the broadcast inside this app.
		MyLog("  Topic:\t" + topic + "  Message:\t"
				+ new String(message.getPayload()) + "  QoS:\t"
				+ message.getQos());
		Intent msgIntent = new Intent();
		msgIntent.putExtra("Message", new String(message.getPayload()));
		msgIntent.setAction(MQTTMessageAction);
		msgIntent.setPackage(getPackageName());
		getBaseContext().sendBroadcast(msgIntent);

	}

	@Override
	public void deliveryComplete(IMqttDeliveryToken token) {
		MyLog("deliveryComplete");
	}

	/**
	 * Log lines are written to a file through Tools rather than logcat.
	 */
	public void MyLog(String msg){
		Tools.MQTTLogWriterToFile("MQTTService", msg);
	}
}
