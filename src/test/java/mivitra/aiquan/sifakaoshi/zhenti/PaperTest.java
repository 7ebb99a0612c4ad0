package mivitra.aiquan.sifakaoshi.zhenti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PaperTest extends AppTest {

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static void assertDialog(String title, String message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		assertEquals(message, shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void trainingModeShowsAnswersAndExplanations() {
		ShowExam_TabAct tabs = paper(R.id.B05_3_chooseExamAct, R.id.B_training_choose_mode);
		assertEquals("2005年司法考试真题三卷",
				((TextView) tabs.findViewById(R.id.tabsTitle)).getText().toString());

		ListActivity sc = tab(tabs, 0);
		assertEquals(3, sc.getListAdapter().getCount());
		View second = row(sc, 1);
		assertEquals("2005年三卷单项选择题第2题（样题）：", text(second, R.id.TV_exercise));
		assertEquals("2005年三卷单项选择题第2题 选项C", text(second, R.id.TV_AnswerC));
		second.findViewById(R.id.B_show_answer).performClick();
		assertEquals("题-2: D", ShadowToast.getTextOfLatestToast());
		second.findViewById(R.id.B_show_explanation).performClick();
		assertDialog("第2题解析", "2005年三卷单项选择题第2题的正确答案是D，本题为样题。");

		ListActivity mc = tab(tabs, 1);
		row(mc, 0).findViewById(R.id.B_show_answer).performClick();
		assertEquals("题-4: ABD", ShadowToast.getTextOfLatestToast());

		ListActivity fc = tab(tabs, 2);
		View last = row(fc, 1);
		last.findViewById(R.id.B_show_answer).performClick();
		assertEquals("题-7: ACD", ShadowToast.getTextOfLatestToast());
		last.findViewById(R.id.B_show_explanation).performClick();
		assertDialog("第7题解析", "2005年三卷不定项选择题第7题的正确答案是ACD，本题为样题。");
	}

	@Test
	public void examModeRowsHaveNoAnswerButtons() {
		ShowExam_TabAct tabs = paper(R.id.B09_1_chooseExamAct, R.id.B_exam_choose_mode);
		View first = row(tab(tabs, 0), 0);
		assertEquals("2009年一卷单项选择题第1题（样题）：\n根据样题的设定，下列说法中正确的是：",
				text(first, R.id.TV_exercise));
		assertNull(first.findViewById(R.id.B_show_answer));
		assertNull(row(tab(tabs, 1), 0).findViewById(R.id.B_show_explanation));
	}

	private static SharedPreferences preferences() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	private static void tick(ListActivity list, int position, int... ids) {
		View row = row(list, position);
		for (int id : ids) {
			row.findViewById(id).performClick();
		}
	}

	/** Exam mode on 2009 paper 1: SC rows 1 and 3 right, MC row 1 right, FC untouched. */
	private static ShowExam_TabAct sitPaper2009_1() {
		ShowExam_TabAct tabs = paper(R.id.B09_1_chooseExamAct, R.id.B_exam_choose_mode);
		ListActivity sc = tab(tabs, 0);
		tick(sc, 0, R.id.RB_B);
		tick(sc, 1, R.id.RB_A);
		tick(sc, 2, R.id.RB_A);
		tick(tab(tabs, 1), 0, R.id.CB_D, R.id.CB_A, R.id.CB_B);
		tab(tabs, 2);
		return tabs;
	}

	@Test
	public void examModeSavesTheBestScoreForTheExamList() {
		ShowExam_TabAct tabs = sitPaper2009_1();
		assertEquals(2, preferences().getInt("correct_sc_2009_1", 0));
		assertEquals(1, preferences().getInt("correct_mc_2009_1", 0));
		assertEquals(3, preferences().getInt("Nr_of_SCs_2009_1", 0));
		assertEquals(2, preferences().getInt("Nr_of_FCs_2009_1", 0));

		selectMenu(tabs.getCurrentActivity(), "返回真题列表");
		ChooseExam_Act list = next(tabs.getCurrentActivity(), ChooseExam_Act.class);
		TextView note = (TextView) list.findViewById(R.id.note_2009_1);
		assertEquals(View.VISIBLE, note.getVisibility());
		assertEquals("最好成绩：单选2/3， 多选1/2， 不定项0/2", note.getText().toString());
		assertEquals(View.GONE, list.findViewById(R.id.note_2009_2).getVisibility());
	}

	@Test
	public void aLowerScoreKeepsTheStoredBest() {
		preferences().edit().putInt("correct_sc_2009_1", 3).commit();
		sitPaper2009_1();
		assertEquals(3, preferences().getInt("correct_sc_2009_1", 0));
		assertEquals(1, preferences().getInt("correct_mc_2009_1", 0));
	}
}
