/*
 * Opens the page named by the url intent extra in a WebView and shows that page's title in the
 * header once loading finishes; tapping the header closes the screen.
 */
package cn.lansano.duole;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alreza.zzww.R;

public class DuoleWebActivity extends BaseActivity {
	RelativeLayout sp_image_head;
	WebView duole_wv;
	String url;
	TextView rl_se_tv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_webview);
		duole_wv = (WebView)findViewById(R.id.duole_wv);
		sp_image_head = (RelativeLayout)findViewById(R.id.sp_image_head);
		rl_se_tv = (TextView)findViewById(R.id.rl_se_tv);
		sp_image_head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		if (getIntent().hasExtra("url")){
			url = getIntent().getStringExtra("url");
		}

		duole_wv.loadUrl(url);

		// The client is attached right after loadUrl starts; each finished page, including pages
		// reached by links inside the view, sets its title as the header text.
		duole_wv.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url) {
				rl_se_tv.setText(view.getTitle());
			}
		});
	}


	
}
