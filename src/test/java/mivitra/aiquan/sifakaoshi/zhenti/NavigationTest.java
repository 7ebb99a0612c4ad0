/*
 * Follows the paths between screens: the start screen, the exam list, the mode chooser with its
 * saved settings, and screens opened with no paper chosen, which must forward to the exam list
 * exactly once. Settings pass through the default SharedPreferences and static fields on the
 * activities, which the tests read and set directly.
 */
package mivitra.aiquan.sifakaoshi.zhenti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class NavigationTest extends AppTest {

	@Test
	public void startScreenOpensTheExamListOrForwardsThere() {
		ChooseExam_Act list = examList();
		assertEquals("国家司法考试真题 2002－2010", text(list.getWindow().getDecorView(), R.id.TV_title));

		// With display_choice set, the start screen opens the exam list by itself, without a
		// click, and starts nothing more.
		preferences().edit().putBoolean("display_choice", true).commit();
		Welcome_Act welcome = Robolectric.buildActivity(Welcome_Act.class).setup().get();
		next(welcome, ChooseExam_Act.class);
		assertNull(shadowOf(welcome).getNextStartedActivity());
	}

	@Test
	public void examListOpensThePaperAndTheMailScreen() {
		ChooseExam_Act list = examList();
		// No best score is stored for 2006 paper 2, so its note stays gone.
		assertEquals(View.GONE, list.findViewById(R.id.note_2006_2).getVisibility());
		ChooseMode_Act mode = click(list, R.id.B06_2_chooseExamAct, ChooseMode_Act.class);
		assertEquals("您选择了：2006年司法考试真题二卷!", text(mode.getWindow().getDecorView(), R.id.TV_title));
		// The chosen paper is kept in a static field as year and paper number, here 06_2.
		assertEquals("06_2", ChooseExam_Act.ExamInfo);

		click(list, R.id.B_toMailAct, MailSenderActivity.class);
	}

	@Test
	public void modeChooserSavesTitleBarAndTextSize() {
		ChooseMode_Act mode = chooseMode(R.id.B03_1_chooseExamAct);
		((CheckBox) mode.findViewById(R.id.CB_titlebar)).performClick();
		((Spinner) mode.findViewById(R.id.spinner)).setSelection(8);
		// Runs what the spinner posted to the main looper, so its selection is handled before the
		// checks.
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(preferences().getBoolean("hide_titlebar", false));
		// Spinner position 8 is stored as text size 20, both in preferences and in the static
		// size.
		assertEquals(20, preferences().getInt("userselection", 0));
		assertEquals(20, ChooseMode_Act.size);

		// A fresh mode chooser reads the saved values back into its checkbox and spinner.
		ChooseMode_Act again = chooseMode(R.id.B03_1_chooseExamAct);
		assertTrue(((CheckBox) again.findViewById(R.id.CB_titlebar)).isChecked());
		assertEquals(8, ((Spinner) again.findViewById(R.id.spinner)).getSelectedItemPosition());
		assertTrue(ChooseMode_Act.hide_titlebar);
	}

	/** Opens the exam list from screen, and only once. */
	private static void opensTheExamListOnce(Activity screen) {
		next(screen, ChooseExam_Act.class);
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	/** As after the process was ended: no paper chosen and nothing loaded. */
	@Test
	public void screensWithoutAPaperOpenTheExamListOnce() {
		// Each screen below is built while these statics are null.
		ChooseExam_Act.TitleInfo = null;
		ChooseExam_Act.ExamInfo = null;
		Show_SC_Act.n_SCs = null;
		Show_SC_Act.n_MCs = null;
		Show_SC_Act.n_FCs = null;
		opensTheExamListOnce(Robolectric.buildActivity(ChooseMode_Act.class).setup().get());
		opensTheExamListOnce(Robolectric.buildActivity(Show_JD_Act.class).setup().get());

		ActivityController<ShowExam_TabAct> paper = Robolectric.buildActivity(ShowExam_TabAct.class).setup();
		opensTheExamListOnce(paper.get());
		paper.pause();

		// Notes open on their first tab, and each of the three tabs must forward once when it is
		// shown.
		Intent toScores = new Intent().putExtra("tab", 0);
		ShowNote_TabAct notes = Robolectric.buildActivity(ShowNote_TabAct.class, toScores).setup().get();
		for (int t = 0; t < 3; t++) {
			notes.getTabHost().setCurrentTab(t);
			opensTheExamListOnce(notes);
		}
	}
}
