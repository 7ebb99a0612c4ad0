/*
 * Opens papers from the start screen and works the question tabs: single choice, multiple choice
 * and indefinite choice in tabs 0, 1 and 2. Training-mode rows carry answer and explanation
 * buttons, while exam-mode rows carry only the choices. sitPaper2009_1 gives a fixed set of
 * answers that the score, best-score, score-screen and answer-screen tests then check. tab() waits
 * for each list's background load before rows are read, and the menus link the paper, score and
 * answer screens by section.
 */
package mivitra.aiquan.sifakaoshi.zhenti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PaperTest extends AppTest {

	@Test
	public void trainingModeShowsAnswersAndExplanations() {
		// Text size is stored before the paper opens, and the rows use it: the answer text checked
		// below has size 20.
		preferences().edit().putInt("userselection", 20).commit();
		ShowExam_TabAct tabs = paper(R.id.B05_3_chooseExamAct, R.id.B_training_choose_mode);
		assertEquals("2005年司法考试真题三卷", text(tabs.getWindow().getDecorView(), R.id.tabsTitle));

		ListActivity sc = tab(tabs, 0);
		assertEquals(3, sc.getListAdapter().getCount());
		View second = row(sc, 1);
		assertEquals("2005年三卷单项选择题第2题（样题）：", text(second, R.id.TV_exercise));
		assertEquals("2005年三卷单项选择题第2题 选项C", text(second, R.id.TV_AnswerC));
		assertEquals(20f, ((TextView) second.findViewById(R.id.TV_AnswerC)).getTextSize(), 0f);
		second.findViewById(R.id.B_show_answer).performClick();
		// The toast gives the question number and its answer, here question 2 with answer D.
		assertEquals("题-2: D", ShadowToast.getTextOfLatestToast());
		second.findViewById(R.id.B_show_explanation).performClick();
		assertDialog("第2题解析", "2005年三卷单项选择题第2题的正确答案是D，本题为样题。");

		ListActivity mc = tab(tabs, 1);
		row(mc, 0).findViewById(R.id.B_show_answer).performClick();
		// Numbering runs on across tabs: the paper has three single-choice questions, so the first
		// multiple-choice row is question 4.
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
		// With hide_titlebar stored, the tab screen's title is gone.
		preferences().edit().putBoolean("hide_titlebar", true).commit();
		ShowExam_TabAct tabs = paper(R.id.B09_1_chooseExamAct, R.id.B_exam_choose_mode);
		assertEquals(View.GONE, tabs.findViewById(R.id.tabsTitle).getVisibility());
		View first = row(tab(tabs, 0), 0);
		assertEquals("2009年一卷单项选择题第1题（样题）：\n根据样题的设定，下列说法中正确的是：",
				text(first, R.id.TV_exercise));
		// Exam-mode rows lack the answer and explanation buttons, so findViewById returns null.
		assertNull(first.findViewById(R.id.B_show_answer));
		assertNull(row(tab(tabs, 1), 0).findViewById(R.id.B_show_explanation));
	}

	@Test
	public void leavingAPaperWhileItLoadsClosesTheProgressDialog() {
		ChooseMode_Act mode = chooseMode(R.id.B04_1_chooseExamAct);
		mode.findViewById(R.id.B_training_choose_mode).performClick();
		// create() alone runs onCreate without resume, so the first tab's list has begun loading,
		// and the latest dialog is taken as its progress dialog.
		ActivityController<ShowExam_TabAct> paper = Robolectric.buildActivity(ShowExam_TabAct.class,
				shadowOf(mode).getNextStartedActivity()).create();
		ListActivity sc = (ListActivity) paper.get().getCurrentActivity();
		Dialog progress = ShadowDialog.getLatestDialog();
		paper.destroy();
		assertFalse(progress.isShowing());
		// Waits up to 200 rounds of 25 ms for the list's rows to arrive from its loader.
		loaded(sc);
	}

	/**
	 * Lays the list out, then clicks each view of the row at position, in the order given.
	 */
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
		// The answers are B, D and A, so ticking B, A and A gets two of the three right.
		tick(sc, 0, R.id.RB_B);
		tick(sc, 1, R.id.RB_A);
		tick(sc, 2, R.id.RB_A);
		// Ticked in the order D, A, B, yet the results show ABD, so the given answer is kept in
		// letter order.
		tick(tab(tabs, 1), 0, R.id.CB_D, R.id.CB_A, R.id.CB_B);
		// Showing the last tab leaves it as the current activity, which
		// answersShowEachQuestionWithBothAnswers opens its menu from.
		tab(tabs, 2);
		return tabs;
	}

	@Test
	public void examModeSavesTheBestScoreForTheExamList() {
		ShowExam_TabAct tabs = sitPaper2009_1();
		// Keys end in year and paper. They hold the right answers per section and the numbers of
		// questions: 3 single-choice and 2 indefinite.
		assertEquals(2, preferences().getInt("correct_sc_2009_1", 0));
		assertEquals(1, preferences().getInt("correct_mc_2009_1", 0));
		assertEquals(3, preferences().getInt("Nr_of_SCs_2009_1", 0));
		assertEquals(2, preferences().getInt("Nr_of_FCs_2009_1", 0));

		selectMenu(tabs.getCurrentActivity(), "返回真题列表");
		ChooseExam_Act list = next(tabs.getCurrentActivity(), ChooseExam_Act.class);
		TextView note = (TextView) list.findViewById(R.id.note_2009_1);
		assertEquals(View.VISIBLE, note.getVisibility());
		// The note reads 2/3 single, 1/2 multiple and 0/2 indefinite, since the indefinite tab was
		// only shown and never answered.
		assertEquals("最好成绩：单选2/3， 多选1/2， 不定项0/2", note.getText().toString());
		assertEquals(View.GONE, list.findViewById(R.id.note_2009_2).getVisibility());
	}

	@Test
	public void aLowerScoreKeepsTheStoredBest() {
		// The stored best of 3 beats this sitting's 2, so it stays, while the multiple-choice
		// score of 1 has no stored value to beat.
		preferences().edit().putInt("correct_sc_2009_1", 3).commit();
		sitPaper2009_1();
		assertEquals(3, preferences().getInt("correct_sc_2009_1", 0));
		assertEquals(1, preferences().getInt("correct_mc_2009_1", 0));
	}

	@Test
	public void scoresCountTheAnswersAndMarkTheWrongRows() {
		ShowExam_TabAct tabs = sitPaper2009_1();
		ListActivity sc = tab(tabs, 0);
		selectMenu(sc, "查看单选题成绩");
		ShowNote_TabAct notes = next(sc, ShowNote_TabAct.class);
		// The score screen opens on the tab of the list it came from.
		assertEquals(0, notes.getTabHost().getCurrentTab());
		Activity result = notes.getCurrentActivity();
		assertEquals("对 2/3题，错 1/3题", text(result.getWindow().getDecorView(), R.id.TV_sc_note));

		LinearLayout rows = (LinearLayout) result.findViewById(R.id.LL_result);
		// Each question takes two children, with its row at an even index, so three questions give
		// six.
		assertEquals(6, rows.getChildCount());
		// A right row is grey (0xFFCCCCCC) and a wrong one white: question 1 has B against B,
		// question 2 has D against A.
		assertRow((LinearLayout) rows.getChildAt(0), "1", "B", "B", 0xFFCCCCCC);
		assertRow((LinearLayout) rows.getChildAt(2), "2", "D", "A", Color.WHITE);

		Activity mcResult = tab(notes, 1);
		assertEquals("对 1/2题，错 1/2题", text(mcResult.getWindow().getDecorView(), R.id.TV_sc_note));
		assertRow((LinearLayout) ((LinearLayout) mcResult.findViewById(R.id.LL_result)).getChildAt(0),
				"4", "ABD", "ABD", 0xFFCCCCCC);
	}

	/**
	 * Checks the number, correct and given cells in order, all in the same color.
	 */
	private static void assertRow(LinearLayout row, String nr, String correct, String given, int color) {
		String[] texts = { nr, correct, given };
		for (int i = 0; i < 3; i++) {
			TextView cell = (TextView) row.getChildAt(i);
			assertEquals(texts[i], cell.getText().toString());
			assertEquals(color, cell.getCurrentTextColor());
		}
	}

	@Test
	public void answersShowEachQuestionWithBothAnswers() {
		ShowExam_TabAct tabs = sitPaper2009_1();
		Activity fc = tabs.getCurrentActivity();
		selectMenu(fc, "和题目一起显示不定项选择题的答案");
		ShowAnswer_TabAct answers = next(fc, ShowAnswer_TabAct.class);
		// Opened from the indefinite tab, the answer screen starts on tab 2.
		assertEquals(2, answers.getTabHost().getCurrentTab());

		ListActivity sc = tab(answers, 0);
		View second = row(sc, 1);
		assertEquals("2009年一卷单项选择题第2题（样题）：", text(second, R.id.TV_exercise));
		assertEquals("2009年一卷单项选择题第2题 选项D", text(second, R.id.TV_AnswerD));
		// Each row shows the correct answer beside the one given in the sitting.
		assertEquals("D", text(second, R.id.TV_correctA));
		assertEquals("A", text(second, R.id.TV_yourA));
		second.findViewById(R.id.B_show_explanation).performClick();
		assertDialog("第2题解析", "2009年一卷单项选择题第2题的正确答案是D，本题为样题。");

		View mc = row(tab(answers, 1), 0);
		assertEquals("ABD", text(mc, R.id.TV_yourA));
		View fcRow = row(tab(answers, 2), 0);
		assertEquals("C", text(fcRow, R.id.TV_correctA));
		fcRow.findViewById(R.id.B_show_explanation).performClick();
		assertDialog("第6题解析", "2009年一卷不定项选择题第6题的正确答案是C，本题为样题。");
	}

	/** Selects the menu item and checks the screen it opens, and the tab when tab is not -1. */
	private static Intent assertMenu(Activity screen, String title, Class<?> target, int tab) {
		selectMenu(screen, title);
		Intent intent = shadowOf(screen).getNextStartedActivity();
		// The title is the assertion message, so a failure names the menu item.
		assertEquals(title, target.getName(), intent.getComponent().getClassName());
		if (tab != -1) {
			// A missing tab extra reads as -1 and fails the check.
			assertEquals(title, tab, intent.getExtras().getInt("tab", -1));
		}
		return intent;
	}

	@Test
	public void menusOpenTheScreensOfTheirSection() {
		String[] answers = { "和题目一起显示单选题的答案", "和题目一起显示多选题的答案", "和题目一起显示不定项选择题的答案" };
		String[] scores = { "查看单选题成绩", "查看多选题成绩", "查看不定项选择题的成绩" };
		// The answer screen words its score items differently, and selectMenu matches titles
		// exactly.
		String[] scoresFromAnswers = { "查看单选题成绩", "看多选题成绩", "看不定项选择题成绩" };
		ShowExam_TabAct paper = paper(R.id.B07_2_chooseExamAct, R.id.B_training_choose_mode);
		Intent toScores = null;
		for (int t = 0; t < 3; t++) {
			Activity list = tab(paper, t);
			assertMenu(list, answers[t], ShowAnswer_TabAct.class, t);
			assertMenu(list, "返回真题列表", ChooseExam_Act.class, -1);
			toScores = assertMenu(list, scores[t], ShowNote_TabAct.class, t);
		}
		// Builds the score screen from the last intent, which points at tab 2, then visits every
		// tab.
		ShowNote_TabAct notes = Robolectric.buildActivity(ShowNote_TabAct.class, toScores).setup().get();
		Intent toAnswers = null;
		for (int t = 0; t < 3; t++) {
			Activity result = tab(notes, t);
			assertMenu(result, "返回真题列表", ChooseExam_Act.class, -1);
			// 继续答题 returns to the paper; its tab is not checked.
			assertMenu(result, "继续答题", ShowExam_TabAct.class, -1);
			toAnswers = assertMenu(result, answers[t], ShowAnswer_TabAct.class, t);
		}
		ShowAnswer_TabAct all = Robolectric.buildActivity(ShowAnswer_TabAct.class, toAnswers).setup().get();
		for (int t = 0; t < 3; t++) {
			Activity answer = tab(all, t);
			assertMenu(answer, "返回真题列表", ChooseExam_Act.class, -1);
			assertMenu(answer, "继续答题", ShowExam_TabAct.class, -1);
			assertMenu(answer, scoresFromAnswers[t], ShowNote_TabAct.class, t);
		}
	}
}
