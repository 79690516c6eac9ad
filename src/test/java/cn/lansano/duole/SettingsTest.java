/*
 * Builds the settings screen again after each toggle click, so each new instance shows whether the
 * setting was saved. Each row is then clicked, and the screen it started is run through its whole
 * lifecycle. Finally, logging out must clear the uid but keep the sound settings, and the login
 * screen must stay open.
 */
package cn.lansano.duole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ToggleButton;

import com.alreza.zzww.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The settings screen: its sound toggles kept, its links, logging out.
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private Activity open() {
		// Each call gives a fresh instance, so the toggle states come only from what was saved.
		return Robolectric.buildActivity(SetupActivity.class).setup().get();
	}

	private static boolean on(Activity a, int id) {
		return ((ToggleButton) a.findViewById(id)).isChecked();
	}

	@Test
	public void togglesLinksAndLogOut() {
		Steps.servers();
		SharedPreferences duole = RuntimeEnvironment.getApplication().getSharedPreferences("duole", 0);
		duole.edit().putString("uid", "1").commit();
		Activity a = open();
		// Both toggles start checked for a new user.
		assertTrue(on(a, R.id.rl_voice_tb) && on(a, R.id.rl_voice_bg_tb));
		a.findViewById(R.id.rl_voice_tb).performClick();
		a = open();
		assertFalse(on(a, R.id.rl_voice_tb));
		assertTrue(on(a, R.id.rl_voice_bg_tb));
		a.findViewById(R.id.rl_voice_bg_tb).performClick();
		a = open();
		assertFalse(on(a, R.id.rl_voice_tb) || on(a, R.id.rl_voice_bg_tb));

		// rows and screens pair by index: each row must start the screen at the same index.
		int[] rows = {R.id.rl_visit, R.id.rl_envisit, R.id.rl_feedqs, R.id.rl_feedqs_list, R.id.rl_aboutus,
				R.id.rl_mydoll, R.id.rl_charge};
		Class<?>[] screens = {InvitationActivity.class, InputInvitationCodeActivity.class, AppealActivity.class,
				AppealListActivity.class, AboutUsActivity.class, MyDollActivity.class, RechargeActivity.class};
		for (int i = 0; i < rows.length; i++) {
			a.findViewById(rows[i]).performClick();
			Intent next = shadowOf(a).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			// Each started screen is set up and torn down, so a screen that fails in its lifecycle
			// fails this test.
			Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup().pause().stop().destroy();
		}

		// log out: the user is forgotten (the sound settings stay) and the login screen stays up
		a.findViewById(R.id.rl_exit).performClick();
		// Only uid is removed; the musicinfo preferences keep what the toggles stored.
		assertFalse(duole.contains("uid"));
		assertEquals("0", a.getSharedPreferences("musicinfo", 0).getString("music", ""));
		Intent next = shadowOf(a).getNextStartedActivity();
		Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
		assertFalse(login.isFinishing());
		// With no uid stored, the login screen starts nothing further.
		assertNull(shadowOf(login).getNextStartedActivity());
	}
}
