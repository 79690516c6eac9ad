package cn.lansano.duole;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

// Steps the tests share: the stand-in servers, and waiting for the app's background work.
public final class Steps {

	private Steps() {
	}

	/** Starts the stand-in servers once per JVM (outside Robolectric's class loader) and resets their state. */
	public static void servers() {
		try {
			// The system class loader holds one copy of the servers' static state per JVM, shared
			// by every Robolectric sandbox.
			Class<?> c = ClassLoader.getSystemClassLoader().loadClass("standin.StandIns");
			c.getMethod("startAll").invoke(null);
			c.getMethod("reset").invoke(null);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs the main looper until the condition holds, while the app's requests go on in the background. */
	public static void waitUntil(Callable<Boolean> condition) {
		// Ten-second limit. The condition is checked after each idle, so one that already holds
		// returns before any sleep.
		long end = System.currentTimeMillis() + 10000;
		try {
			while (true) {
				shadowOf(Looper.getMainLooper()).idle();
				if (condition.call()) {
					return;
				}
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("timed out waiting");
				}
				Thread.sleep(20);
			}
		} catch (AssertionError e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
