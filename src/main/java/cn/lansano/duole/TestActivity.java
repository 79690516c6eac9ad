/*
 * Test screen that drives a remote claw device over HTTP. onCreate loads six sound samples, starts
 * the background music when loading completes, and asks the server for an access token, which
 * arrives asynchronously in mctoken. The start, grab and four direction buttons then post to the
 * server with that token and the fixed device id, each playing its sound first. Direction buttons
 * send a press on touch-down and a release on touch-up or cancel, both through PostInfo.
 */
package cn.lansano.duole;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alreza.zzww.R;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TestActivity extends Activity{
	
	Button start;
	Button up;
	Button down;
	Button left;
	Button right;
	Button grab;
	EditText qiang_et;
	EditText ruo_et;
	/**
	 * Base address that every endpoint path below is appended to.
	 */
	String url="https://game.example:10038";
	String qiang="100";
	String ruo="100";
	/**
	 * Device id sent with every game, grab and direction request.
	 */
	String devide_id="317154";
	/**
	 * Null until the token request returns a token; start checks it before posting, and grab and
	 * the direction buttons put it into their URLs.
	 */
	public String mctoken;
	SoundPool soundPool;
	/**
	 * Keys "1" to "6" map to the sample ids returned by load: background music, ready-go, button
	 * click, success, fail and grab.
	 */
	Map<String,Integer> poolMap=new HashMap<String,Integer>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_test);
		start=(Button)findViewById(R.id.start);
		up=(Button)findViewById(R.id.up);
		down=(Button)findViewById(R.id.down);
		left=(Button)findViewById(R.id.left);
		right=(Button)findViewById(R.id.right);
		grab=(Button)findViewById(R.id.grab);
		qiang_et=(EditText)findViewById(R.id.qianget);
		ruo_et=(EditText)findViewById(R.id.ruoet);
		// The first argument caps simultaneous streams at 10, all on the music stream.
		soundPool=new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		poolMap.put("1",soundPool.load(this, R.raw.backgroundmusic, 1));
		poolMap.put("2",soundPool.load(this, R.raw.readygo, 1));
		poolMap.put("3",soundPool.load(this, R.raw.btnclick, 1));
		poolMap.put("4",soundPool.load(this, R.raw.successgame, 1));
		poolMap.put("5",soundPool.load(this, R.raw.failgame, 1));
		poolMap.put("6",soundPool.load(this, R.raw.grabmusic, 1));
		soundPool.setOnLoadCompleteListener(new OnLoadCompleteListener() {
			
			@Override
			public void onLoadComplete(SoundPool pool, int sampleId, int status) {
				// start the background music once the last sample has loaded
				if(sampleId==poolMap.size()){
					// Loop count 3 plays the track once plus three repeats, at full volume on both
					// channels and normal rate.
					soundPool.play(poolMap.get("1"), 1, 1, 0, 3, 1);
				}
			}
		});
		// The token request is a GET with the credentials as query parameters, and its reply is
		// parsed into Test.
		String pagejsonurl=url+"/accessToken?appid=YOUR_APP_ID&appsecret=YOUR_APP_SECRET";
		RequestParams params = new RequestParams(pagejsonurl);
		params.addQueryStringParameter("username", "abc");
		params.addQueryStringParameter("password", "123");
		x.http().get(params, new CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// On failure mctoken stays null, so pressing start shows the same network-error
				// toast.
				Toast.makeText(TestActivity.this, getResources().getString(R.string.networkerror), Toast.LENGTH_LONG).show();
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				// Gson maps the reply onto Test, and the token read from it replaces any earlier
				// value of mctoken.
				Test answer = gson.fromJson(result,Test.class);
				mctoken = answer.getAccessToken();
				Log.i("json", "token received");
				if (mctoken == null) {
					// the control server refused: show its answer
					Toast.makeText(TestActivity.this, result, Toast.LENGTH_LONG).show();
				}
			}
		});
		start.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With no token no game starts, and the user sees the network-error toast instead.
				if (mctoken == null) {
					Toast.makeText(TestActivity.this, getResources().getString(R.string.networkerror), Toast.LENGTH_LONG).show();
					return;
				}
				soundPool.play(poolMap.get("2"), 1, 1, 0, 0, 1);
				String starturl=url+"/startGame?accessToken="+mctoken;
				RequestParams params = new RequestParams(starturl);
				params.addQueryStringParameter("deviceId", devide_id);
				// Field text is passed unchanged as the two strengths, so an empty field sends an
				// empty value.
				params.addQueryStringParameter("gstrength", qiang_et.getText().toString());
				params.addQueryStringParameter("lstrength", ruo_et.getText().toString());
				x.http().post(params, new CommonCallback<String>() {

					@Override
					public void onCancelled(CancelledException cex) {
						
					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						
					}

					@Override
					public void onFinished() {
						
					}

					@Override
					public void onSuccess(String result) {
						Log.i("json", "arg0");
						JSON.parseObject(result);
					}
				});
				
			}
		});
		
		grab.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Plays the grab sound, then posts catchPress with the current token and device
				// id; the reply is only logged.
				soundPool.play(poolMap.get("6"), 1, 1, 0, 0, 1);
				String starturl=url+"/catchPress?accessToken="+mctoken;
				Log.i("json", "arg00"+url+"/catchPress");
				RequestParams params = new RequestParams(starturl);
				params.addParameter("deviceId", devide_id);
				x.http().post(params, new CommonCallback<String>() {

					@Override
					public void onCancelled(CancelledException cex) {
						
					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						
					}

					@Override
					public void onFinished() {
						
					}

					@Override
					public void onSuccess(String result) {
						Log.i("json", "wawaji"+result);
					}
				});
				
			}
		});
		
		
		up.setOnTouchListener(new OnTouchListener() {
			
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true keeps this listener receiving the gesture, so ACTION_UP or
				// ACTION_CANCEL arrives and the release is sent. Up uses direction "3", with
				// status "1" on press and "0" on release.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					soundPool.play(poolMap.get("3"), 1, 1, 0, 0, 1);
					PostInfo(devide_id, "3", "1", mctoken);
					break;
				case MotionEvent.ACTION_UP:
				// CANCEL is handled like UP, so a gesture taken over by a parent view still sends
				// status "0".
				case MotionEvent.ACTION_CANCEL:
					PostInfo(devide_id, "3", "0", mctoken);
					break;
				default:
					break;
				}
				return true;
			}
		});
		
		right.setOnTouchListener(new OnTouchListener() {
			
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Same press and release scheme as up, with direction "1" for right.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					soundPool.play(poolMap.get("3"), 1, 1, 0, 0, 1);
					PostInfo(devide_id, "1", "1", mctoken);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					PostInfo(devide_id, "1", "0", mctoken);
					break;
				default:
					break;
				}
				return true;
			}
		});
		down.setOnTouchListener(new OnTouchListener() {
			
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Same scheme with direction "2" for down.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					soundPool.play(poolMap.get("3"), 1, 1, 0, 0, 1);
					PostInfo(devide_id, "2", "1", mctoken);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					PostInfo(devide_id, "2", "0", mctoken);
					break;
				default:
					break;
				}
				
				return true;
			}
		});
		
		
		left.setOnTouchListener(new OnTouchListener() {
			
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Same scheme with direction "0" for left.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					soundPool.play(poolMap.get("3"), 1, 1, 0, 0, 1);
					PostInfo(devide_id, "0", "1", mctoken);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					PostInfo(devide_id, "0", "0", mctoken);
					break;
				default:
					break;
				}
				return true;
			}
		});
	}
	@Override
	protected void onDestroy() {
		// Frees the loaded samples before the activity is torn down, after which the pool cannot
		// play.
		soundPool.release();
		super.onDestroy();
	}

	/**
	 * Posts one direction change: for example, holding left sends direction "0" with status "1" on
	 * touch-down, then direction "0" with status "0" on touch-up. The token goes in the query
	 * string, and device id, direction and status are added as request parameters; the reply is
	 * only logged.
	 */
	public void PostInfo(String id,String direction,String srart_end,String token){
		String starturl=url+"/directionCtl?accessToken="+token;
		RequestParams params = new RequestParams(starturl);
		params.addParameter("deviceId", id);
		params.addParameter("direction", direction);
		params.addParameter("status", srart_end);
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException cex) {
				
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				
			}

			@Override
			public void onFinished() {
				
			}

			@Override
			public void onSuccess(String result) {
				Log.i("json", "direction"+result);
			}
		});
		
	}

}
