/*
 * Collects free text and posts it, with the stored uid, as a feedback entry, and closes the screen
 * when the reply reports success. The feedqs intent extra switches the title, button text, hint
 * and empty-input toast between feedback and appeal strings, and only its presence is checked.
 * getShareInfo runs before the click handler is attached, so a submit sends the saved uid rather
 * than the default "0".
 */
package cn.lansano.duole;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alreza.zzww.R;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AppealActivity extends BaseActivity {
	RelativeLayout sp_image_head,rl_submit_layout;
	EditText appeal_et;
	String appealinfo;
	TextView rl_se_tv,appeal_tv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_appeal);
		getShareInfo();
		sp_image_head = (RelativeLayout)findViewById(R.id.sp_image_head);
		appeal_et = (EditText)findViewById(R.id.appeal_et);
		rl_submit_layout = (RelativeLayout)findViewById(R.id.rl_submit_layout);
		rl_se_tv = (TextView)findViewById(R.id.rl_se_tv);
		appeal_tv = (TextView)findViewById(R.id.appeal_tv);
		if (getIntent().hasExtra("feedqs")){
			rl_se_tv.setText(getResources().getString(R.string.feedtitle));
			appeal_tv.setText(getResources().getString(R.string.confirmfeed));
			appeal_et.setHint(getResources().getString(R.string.feedhint));
		}else{
			rl_se_tv.setText(getResources().getString(R.string.appeal));
			appeal_tv.setText(getResources().getString(R.string.appealsubmit));
			appeal_et.setHint(getResources().getString(R.string.appealinfo));

		}
		sp_image_head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		rl_submit_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text is read fresh on every tap, so edits made after a failed submit are the
				// ones sent.
				appealinfo = appeal_et.getText().toString();
				Log.i("abouttag", appealinfo+"appealinfo");

				// Empty input sends nothing and shows the current mode's hint as a toast; text
				// made only of spaces is not trimmed and is sent.
				if (appealinfo==null||appealinfo.length()==0){
					if (getIntent().hasExtra("feedqs")){
						Toast.makeText(AppealActivity.this, getResources().getString(R.string.feedhint), Toast.LENGTH_LONG).show();
					}else{
						Toast.makeText(AppealActivity.this, getResources().getString(R.string.appealinfo), Toast.LENGTH_LONG).show();
					}
					return;
				}
				String pagejsonurl = "https://api.clawmachine.example/interface/add_feedback";
				RequestParams params = new RequestParams(pagejsonurl);
				// Sent as the form fields uid and content of a POST request.
				params.addParameter("uid",uid);
				params.addParameter("content",appealinfo);
				x.http().post(params, new Callback.CommonCallback<String>() {
					@Override
					public void onCancelled(Callback.CancelledException cex) {
					}


					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						// On a failed request the screen stays open with the typed text, so the
						// user can tap submit again.
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.networkerror), Toast.LENGTH_LONG).show();

					}

					@Override
					public void onFinished() {
					}
					@Override
					public void onSuccess(String result) {
						Log.i("json", result+"");
						// Success is the answer's ret field being "1".
						if ("1".equals(JSON.parseObject(result).getString("ret"))){
							Toast.makeText(AppealActivity.this, getResources().getString(R.string.success), Toast.LENGTH_LONG).show();
							// The text box is never cleared, so a failed reply leaves the text
							// ready to resend, while success closes the screen.
							finish();
						}else{
							Toast.makeText(AppealActivity.this, getResources().getString(R.string.fail), Toast.LENGTH_LONG).show();
						}
					}
				});
			}
		});

	}



}
