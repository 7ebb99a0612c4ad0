package mivitra.aiquan.sifakaoshi.zhenti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/** Walks the app from its start screen, as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	static SharedPreferences preferences() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static void assertDialog(String title, String message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		assertEquals(message, shadowOf(dialog).getMessage().toString());
	}

	/** Builds the activity that from has just started, and checks that it is the expected one. */
	static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	static <T extends Activity> T click(Activity from, int id, Class<T> expected) {
		from.findViewById(id).performClick();
		return next(from, expected);
	}

	static ChooseExam_Act examList() {
		Welcome_Act welcome = Robolectric.buildActivity(Welcome_Act.class).setup().get();
		return click(welcome, R.id.B_begin, ChooseExam_Act.class);
	}

	static ChooseMode_Act chooseMode(int paperButton) {
		return click(examList(), paperButton, ChooseMode_Act.class);
	}

	/** Opens a paper 1 to 3 in the mode that modeButton picks, its first tab showing. */
	static ShowExam_TabAct paper(int paperButton, int modeButton) {
		return click(chooseMode(paperButton), modeButton, ShowExam_TabAct.class);
	}

	/** The activity of the tab at index, once a list there has its rows. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T tab(TabActivity tabs, int index) {
		tabs.getTabHost().setCurrentTab(index);
		Activity current = tabs.getCurrentActivity();
		if (current instanceof ListActivity) {
			loaded((ListActivity) current);
		}
		shadowOf(Looper.getMainLooper()).idle();
		return (T) current;
	}

	/** Waits for the list's loader to hand its rows to the main thread, and runs that. */
	static void loaded(ListActivity list) {
		for (int i = 0; i < 200 && list.getListAdapter().getCount() == 0; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The row that the list shows at position. */
	static View row(ListActivity list, int position) {
		ListView view = list.getListView();
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, 8000);
		return view.getChildAt(position - view.getFirstVisiblePosition());
	}

	/** Builds the activity's options menu and selects the item with this title. */
	static boolean selectMenu(Activity activity, String title) {
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (title.equals(item.getTitle().toString())) {
				return activity.onOptionsItemSelected(item);
			}
		}
		throw new AssertionError("no menu item " + title);
	}
}
