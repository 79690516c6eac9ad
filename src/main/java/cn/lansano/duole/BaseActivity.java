/*
 * Parent of the app's screens: each instance registers itself through
 * SysApplication.getInstance().addActivity when created, and getShareInfo loads uid from the duole
 * preferences, keeping "0" when none is saved.
 */
package cn.lansano.duole;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

public class BaseActivity extends Activity {
	SharedPreferences sp;
	String uid = "0";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SysApplication.getInstance().addActivity(this);
	}
	public void getShareInfo(){
		sp = getSharedPreferences("duole", Context.MODE_PRIVATE);
		uid = sp.getString("uid","0");
		Log.i("uid", uid+"AppealActivity");
	}
}
