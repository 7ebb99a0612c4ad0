/*
 * Checks the paper-4 case screen, which both mode buttons open as a plain list of cases rather
 * than the tabbed paper. Each row shows a numbered case with its question, each answer button
 * opens a dialog with that case's answer, and the menu leads back to the exam list.
 */
package mivitra.aiquan.sifakaoshi.zhenti;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CaseTest extends AppTest {

	@Test
	public void paper4ListsItsCasesAndShowsTheirAnswers() {
		Show_JD_Act cases = click(chooseMode(R.id.B08_4_chooseExamAct), R.id.B_training_choose_mode,
				Show_JD_Act.class);
		assertEquals("您正在做：2008年司法考试真题四卷", text(cases.getWindow().getDecorView(), R.id.TV_title));
		assertEquals(2, cases.getListAdapter().getCount());

		View second = row(cases, 1);
		assertEquals("二、2008年四卷案例分析题第2题（样题）\n案情：甲与乙订立合同后发生纠纷（2008年四卷案例分析题第2题的样题案情）。"
				+ "\n问题：请分析本案应如何处理？", text(second, R.id.TV_exerciseText_jd));
		second.findViewById(R.id.B_exercise_jd).performClick();
		assertDialog("第2题答案", "2008年四卷案例分析题第2题参考答案：\n样题答案要点：依法处理。\n");

		selectMenu(cases, "返回真题列表");
		next(cases, ChooseExam_Act.class);
	}

	@Test
	public void paper4Of2006InExamModeShows2006sCases() {
		Show_JD_Act cases = click(chooseMode(R.id.B06_4_chooseExamAct), R.id.B_exam_choose_mode,
				Show_JD_Act.class);
		// Exam mode is refused with a toast, yet the list still opens with 2006's cases; split
		// keeps only the heading line of the row's text.
		assertEquals("本真题只有练习模式！", ShadowToast.getTextOfLatestToast());
		assertEquals("一、2006年四卷案例分析题第1题（样题）",
				text(row(cases, 0), R.id.TV_exerciseText_jd).split("\n")[0]);
	}
}
