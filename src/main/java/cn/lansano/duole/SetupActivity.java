/*
 * Settings screen: two toggles store the background-music and sound-effect switches as "1" or "0"
 * strings in the "musicinfo" preferences, and a set of tappable rows opens other screens or logs
 * out. onCreate inflates the layout and calls the inherited getShareInfo. It then looks up every
 * view, registers this activity as the shared click handler, and restores both toggles from the
 * stored values. onClick dispatches on the view id, and only the exit row changes stored state, by
 * clearing the "duole" preferences.
 */
package cn.lansano.duole;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.alreza.zzww.R;

/**
 * Implements OnClickListener itself so one onClick switch serves every row registered in onCreate.
 */
public class SetupActivity extends BaseActivity implements OnClickListener{
	
	/**
	 * Background-music switch, persisted under "music"; the switch below is persisted under
	 * "voice".
	 */
	private ToggleButton rl_voice_bg_tb;
	private ToggleButton rl_voice_tb;
	/**
	 * Header area; tapping it closes this screen instead of opening another.
	 */
	RelativeLayout sp_image_head;
	RelativeLayout rl_visit;
	RelativeLayout rl_envisit;
	RelativeLayout rl_feedqs;
	RelativeLayout rl_aboutus;
	RelativeLayout rl_mydoll;
	RelativeLayout rl_exit;
	RelativeLayout rl_feedqs_list;
	RelativeLayout rl_charge;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_setup);
		getShareInfo();
		rl_voice_bg_tb=(ToggleButton)findViewById(R.id.rl_voice_bg_tb);
		rl_voice_tb=(ToggleButton)findViewById(R.id.rl_voice_tb);
		sp_image_head=(RelativeLayout)findViewById(R.id.sp_image_head);
		rl_visit=(RelativeLayout)findViewById(R.id.rl_visit);
		rl_envisit=(RelativeLayout)findViewById(R.id.rl_envisit);
		rl_feedqs=(RelativeLayout)findViewById(R.id.rl_feedqs);
		rl_aboutus=(RelativeLayout)findViewById(R.id.rl_aboutus);
		rl_mydoll=(RelativeLayout)findViewById(R.id.rl_mydoll);
		rl_feedqs_list=(RelativeLayout)findViewById(R.id.rl_feedqs_list);
		rl_exit=(RelativeLayout)findViewById(R.id.rl_exit);
		// Each row uses this activity as its listener, and a row left unregistered here would
		// never reach onClick.
		rl_feedqs_list.setOnClickListener(this);
		rl_mydoll.setOnClickListener(this);
		rl_feedqs.setOnClickListener(this);
		rl_aboutus.setOnClickListener(this);
		rl_envisit.setOnClickListener(this);
		rl_charge=(RelativeLayout)findViewById(R.id.rl_charge);
		
		rl_visit.setOnClickListener(this);
		sp_image_head.setOnClickListener(this);
		rl_charge.setOnClickListener(this);
		rl_exit.setOnClickListener(this);
		rl_voice_bg_tb.setOnCheckedChangeListener(new OnCheckedChangeListener() {
		
					@Override
					public void onCheckedChanged(CompoundButton button, boolean isChecked) {
						// Each change is written at once, "1" when checked and "0" when not, and
						// commit() writes synchronously, so the value is stored before the handler
						// returns.
						SharedPreferences  musicInfoPref = getSharedPreferences("musicinfo", MODE_PRIVATE);
						SharedPreferences.Editor edit = musicInfoPref.edit();
						if(isChecked){
							edit.putString("music","1");
							edit.commit();
						}else{
							edit.putString("music", "0");
							edit.commit();
						}
					}
				});
				rl_voice_tb.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton button, boolean isChecked) {
						// Same scheme as the music switch, under the "voice" key of the same
						// "musicinfo" file.
						SharedPreferences  musicInfoPref = getSharedPreferences("musicinfo", MODE_PRIVATE);
						SharedPreferences.Editor edit = musicInfoPref.edit();
						if(isChecked){
							edit.putString("voice", "1");
							edit.commit();
						}else{
							edit.putString("voice", "0");
							edit.commit();
						}
					}
				});
				
				
				// Missing keys default to "1", so on a fresh install both switches start checked.
				// The listeners are already attached, so when setChecked changes a toggle's state
				// it fires onCheckedChanged and writes back the value just read.
				SharedPreferences  musicInfoPref = getSharedPreferences("musicinfo", MODE_PRIVATE);
				String voice_b  =musicInfoPref.getString("voice", "1");
				String m_b = musicInfoPref.getString("music", "1");
				if(voice_b.equalsIgnoreCase("1")){
				rl_voice_tb.setChecked(true);	
				}else{
				rl_voice_tb.setChecked(false);	
				}
				if(m_b.equalsIgnoreCase("1")){
					rl_voice_bg_tb.setChecked(true);	
					}else{
					rl_voice_bg_tb.setChecked(false);	
					}
	}
	
	   
	
	@Override
	public void onClick(View view) {
		// Dispatches on the clicked view's id; an id not listed falls to default and does nothing.
		switch (view.getId()) {
		case R.id.rl_mydoll:
			Intent intent=new Intent();
			intent.setClass(this, MyDollActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_charge:
			Intent chareintent=new Intent();
			chareintent.setClass(this, RechargeActivity.class);
			startActivity(chareintent);
			break;
		// Closes this screen and returns to the activity below it in the back stack.
		case R.id.sp_image_head:
			finish();
			break;
		case R.id.rl_visit:
			Intent intent3=new Intent();
			intent3.setClass(this, InvitationActivity.class);
			startActivity(intent3);
			break;
		case R.id.rl_envisit:
			Intent inputinvitationintent=new Intent();
			inputinvitationintent.setClass(this, InputInvitationCodeActivity.class);
			startActivity(inputinvitationintent);
			break;
		case R.id.rl_feedqs:
			Intent appealintent=new Intent();
			// Passes the extra "feedqs" with value "feedqs" for AppealActivity to read.
			appealintent.putExtra("feedqs", "feedqs");
			appealintent.setClass(this, AppealActivity.class);
			startActivity(appealintent);
			break;
		case R.id.rl_feedqs_list:
			Intent listintent=new Intent();
			listintent.setClass(this, AppealListActivity.class);
			startActivity(listintent);
			break;
		case R.id.rl_aboutus:
			Intent aboutintent=new Intent();
			aboutintent.setClass(this, AboutUsActivity.class);
			startActivity(aboutintent);
			break;
		case R.id.rl_exit:
			// log out: drop the stored user data and go back to login
			SharedPreferences userSettings = getSharedPreferences("duole", MODE_PRIVATE);
			Editor editor = userSettings.edit();
			// clear() removes every key in "duole", not only login fields; commit() completes the
			// write before LoginActivity starts, so a read there finds the file already empty.
			editor.clear();
			editor.commit();
			Intent exitintent=new Intent();
			exitintent.setClass(this, LoginActivity.class);
			// NEW_TASK with CLEAR_TASK ends every activity in the task, this one included, so Back
			// cannot return into the logged-in screens.
			exitintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(exitintent);
			break;
		default:
			break;
		}
	}

	
}
