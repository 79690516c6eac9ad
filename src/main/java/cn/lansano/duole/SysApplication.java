package cn.lansano.duole;

import android.app.Activity;
import android.app.Application;

import cn.rongcloud.live.LiveKit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xutils.x;

/**
 * The application: starts xUtils and the live kit, and keeps the open activities so that
 * exit() can close them all.
 */
public class SysApplication extends Application {

	/**
	 * Set in onCreate; null before the application is created.
	 */
	private static SysApplication instance;
	private final List<Activity> activities = new ArrayList<Activity>();

	public static SysApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// xUtils must be set up before any x.http() or x.image() call.
		x.Ext.init(this);
		LiveKit.init(this);
	}

	public void addActivity(Activity activity) {
		// drop the ones already gone, so the list holds only open activities
		for (Iterator<Activity> it = activities.iterator(); it.hasNext();) {
			if (it.next().isDestroyed()) {
				it.remove();
			}
		}
		// No check for an activity already kept; adding it twice keeps it twice.
		activities.add(activity);
	}

	/** Finishes every kept activity. */
	public void exit() {
		for (Activity activity : activities) {
			activity.finish();
		}
		// Finished activities are dropped so a later exit does not touch them again.
		activities.clear();
	}
}
