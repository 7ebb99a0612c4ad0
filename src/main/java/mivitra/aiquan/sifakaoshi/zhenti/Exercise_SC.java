/*
 * Holds one single-choice exercise: its image id, question, four option texts, explanation and
 * correct answer. It also keeps two records of the user's choice. The answer string is stored
 * directly through setCustomerAnswer, and checkedRB holds a separate int; nothing here keeps the
 * two consistent.
 */
package mivitra.aiquan.sifakaoshi.zhenti;

public class Exercise_SC {

	private int imageSrc;

	public int getImageSrc() {
		return imageSrc;
	}

	public void setImageSrc(int imageSrc) {
		this.imageSrc = imageSrc;
	}

	private String correctAnswer;

	public String getCorrectAnswer() {
		return correctAnswer;
	}

	public void setCorrectAnswer(String correctAnswer) {
		this.correctAnswer = correctAnswer;
	}

	/**
	 * null until setCustomerAnswer is called, unlike the multiple-choice class, which starts with
	 * "".
	 */
	private String customerAnswer;

	public String getCustomerAnswer() {
		return customerAnswer;
	}

	public void setCustomerAnswer(String customerAnswer) {
		this.customerAnswer = customerAnswer;
	}

	private String answerA;

	public String getAnswerA() {
		return answerA;
	}

	public void setAnswerA(StringBuilder sb) {
		this.answerA = sb.toString();
	}

	private String answerB;

	public String getAnswerB() {
		return answerB;
	}

	public void setAnswerB(StringBuilder sb) {
		this.answerB = sb.toString();
	}

	private String answerC;

	public String getAnswerC() {
		return answerC;
	}

	public void setAnswerC(StringBuilder sb) {
		this.answerC = sb.toString();
	}

	private String answerD;

	public String getAnswerD() {
		return answerD;
	}

	public void setAnswerD(StringBuilder sb) {
		this.answerD = sb.toString();
	}

	/**
	 * Defaults to 0 and is not derived from customerAnswer; callers set each one themselves.
	 */
	private int checkedRB;

	public int getCheckedRB() {
		return checkedRB;
	}

	public void setCheckedRB(int i) {
		this.checkedRB = i;
	}

	private String explainText;

	public String getExplainText() {
		return explainText;
	}

	public void setExplainText(StringBuilder sb) {
		this.explainText = sb.toString();
	}

	private String exerciseText;

	public String getExerciseText() {
		return exerciseText;
	}

	public void setExerciseText(StringBuilder sb) {
		this.exerciseText = sb.toString();
	}
}
