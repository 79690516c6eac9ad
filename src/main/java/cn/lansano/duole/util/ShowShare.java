/*
 * Shares app content in one of two ways: through the ShareSDK one-key panel, using a bundled logo
 * written to disk when no web image is given, or through the system chooser as plain text. The
 * panel path stores its arguments in instance fields that the inner callback reads at share time,
 * so the callback sees the latest call's values. getList merges maps that share an index key.
 */
package cn.lansano.duole.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;

import com.alreza.zzww.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 分享
 */
public class ShowShare {

	private static final String FILENAME = "filename";
	Context context;
	/**
	 * These hold the last showShare call's values; a second call before a share finishes changes
	 * what the callback sends.
	 */
	String titles = "";
	String imagelurls = "";
	String conabstracts = "";
	String urls = "";
	String imagePath = "";

	public ShowShare(Context context) {
		this.context = context;
	}

	public void showShare(String title, String imagelurl, String conabstract, String url, boolean silent, String platform) {
		titles = title;
		imagelurls = imagelurl;
		conabstracts = conabstract;
		urls = url;
		imagePath = initImagePath(context);

		OnekeyShare oks = new OnekeyShare();

		oks.disableSSOWhenAuthorize();

		// A null or empty title or abstract falls back to the app name.
		if (titles == null || titles.equalsIgnoreCase("")) {
			titles = context.getResources().getString(R.string.app_name);
		}
		if (conabstracts == null || conabstracts.equalsIgnoreCase("")) {
			conabstracts = context.getResources().getString(R.string.app_name);
		}
		oks.setText("" + conabstracts);
		// 标题
		oks.setTitle(titles);
		// 标题的网络链接
		oks.setTitleUrl(urls);

		// A null or empty value, or any value not beginning with http (for example a relative
		// path), uses the local logo file instead of a web image.
		if (imagelurls == null || imagelurls.equalsIgnoreCase("") || (!imagelurls.startsWith("http") && !imagelurls.startsWith("https"))) {
			// 如果没有图片网络连接
			oks.setImagePath(imagePath);
		} else {
			// 有图片链接的情况下
			oks.setImageUrl(imagelurls);
		}

		oks.setUrl(urls);

		// 评论
		oks.setComment(context.getString(R.string.share));
		// 分享此内容的网站名称
		oks.setSite(context.getString(R.string.app_name));
		// 分享此内容的网站地址
		oks.setSiteUrl("http://www.sharesite.example");

		// venueName是分享内容的场所名
		oks.setVenueName("sharesite.example");
		// venueDescription是分享内容的场所描述
		oks.setVenueDescription("www.sharesite.example");

		// 设置是否直接分享
		oks.setSilent(silent);

		if (platform != null) {
			// 指定分享平台
			oks.setPlatform(platform);
		}
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
		// 启动分享GUI
		oks.show(context);
	}

	// 通过系统分享发送标题和链接文本
	public void showShare(String title, String url) {

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");

		// An empty title falls back to the app name, and a null url is appended as the text null.
		if (title == null || title.equalsIgnoreCase("")) {
			title = context.getResources().getString(R.string.app_name);
		}
		intent.putExtra(Intent.EXTRA_TEXT, title + "\r\n" + url);

		// NEW_TASK lets this start from a non-Activity context, which Android otherwise rejects.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.app_name)));
	}

	/**
	 * Merges maps by index in place: later duplicates are removed, then each kept map takes the
	 * count of the last duplicate with its index. Example: [{index 1, count 2}, {index 1, count
	 * 5}] becomes [{index 1, count 5}]. A kept map with a null index throws once any duplicate
	 * exists.
	 */
	@SuppressWarnings("unchecked")
	public void getList(List list) {
		List<String> listIndex = new ArrayList<String>();
		List<Map<String, String>> fList = new ArrayList<Map<String, String>>();
		int size = list.size();
		for (int i = 0; i < list.size(); i++) {
			Map<String, String> map = (Map<String, String>) list.get(i);
			String inx = map.get("index");
			if (!listIndex.contains(inx)) {
				listIndex.add(inx);
			} else {
				// i-- offsets the removal so that the element shifted into slot i is not skipped.
				list.remove(i);
				i--;
				fList.add(map);
			}
		}
		for (int i = 0; i < list.size(); i++) {
			Map<String, String> map = (Map<String, String>) list.get(i);
			String inx = map.get("index");

			String count = map.get("count");
			for (int j = 0; j < fList.size(); j++) {
				Map<String, String> fMap = fList.get(j);
				String fInx = fMap.get("index");
				String fCount = fMap.get("count");

				if (inx.equals(fInx)) {
					map.put("index", fInx);
					map.put("count", fCount);
				}

			}

		}

	}

	/**
	 * Decodes the bundled drawable and writes it as a full-quality PNG; the path is returned even
	 * if writing failed, since errors are only printed.
	 */
	public String initImagePath(Context context) {
		String imagePath = "";
		final String FILE_NAME = "/pic_logo.png";
		String FILE_SAVEPATH = FileManager.getSaveFilePath();
		File dir = new File(FILE_SAVEPATH);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		imagePath = FileManager.getSaveFilePath() + FILE_NAME;
		File file = new File(imagePath);
		Bitmap bitmaps = BitmapFactory.decodeResource(context.getResources(), R.drawable.zitian);
		try {
			OutputStream fos = new FileOutputStream(file);
			bitmaps.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return imagePath;
	}

	public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			if (SinaWeibo.NAME.equals(platform.getName()) || ShortMessage.NAME.equals(platform.getName())) {
				// 微博和短信分享时把标题、摘要和链接拼成正文
				if (titles == null || titles.equalsIgnoreCase("")) {
					titles = context.getResources().getString(R.string.app_name);
				}
				// For Weibo and SMS the text is the title, three dashes and the abstract, then the
				// url with no separator.
				paramsToShare.setText(titles + "---" + conabstracts + urls);
			}

			if (ShortMessage.NAME.equals(platform.getName())) {
				// SMS has its image cleared, so it sends text only.
				paramsToShare.setImagePath("");
				paramsToShare.setImageUrl("");
			}
		}
	}
}
