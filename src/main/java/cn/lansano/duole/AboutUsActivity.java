/*
 * Shows a fixed about screen from its layout, sets the centre image's type to 12, and closes when
 * the header area is tapped.
 */
package cn.lansano.duole;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import cn.lansano.duole.view.RectImageView;

import com.alreza.zzww.R;

public class AboutUsActivity extends BaseActivity {
	RelativeLayout sp_image_head;
	RectImageView rl_center_iv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_aboutus);
		sp_image_head = (RelativeLayout)findViewById(R.id.sp_image_head);
		rl_center_iv = (RectImageView)findViewById(R.id.rl_center_iv);
		rl_center_iv.setType(12);
		// Finishing simply returns to the screen that opened this one.
		sp_image_head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}


	
}
