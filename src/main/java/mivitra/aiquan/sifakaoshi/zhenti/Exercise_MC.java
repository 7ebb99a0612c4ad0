/*
 * Holds one multiple-choice exercise: its image id, question, four option texts, explanation,
 * correct answer and the checked state of four options. The flags are set one by one, and
 * setCustomerAnswer then builds the user's answer from them. It must be called again after the
 * flags change, or getCustomerAnswer returns the old string. Text setters copy a StringBuilder's
 * contents into a String.
 */
package mivitra.aiquan.sifakaoshi.zhenti;

public class Exercise_MC {

	private int imageSrc;

	public int getImageSrc() {
		return imageSrc;
	}

	private boolean cbAchecked = false;

	public boolean isCbAchecked() {
		return cbAchecked;
	}

	public void setCbAchecked(boolean cbAchecked) {
		this.cbAchecked = cbAchecked;
	}

	private boolean cbBchecked = false;

	public boolean isCbBchecked() {
		return cbBchecked;
	}

	public void setCbBchecked(boolean cbBchecked) {
		this.cbBchecked = cbBchecked;
	}

	private boolean cbCchecked = false;

	public boolean isCbCchecked() {
		return cbCchecked;
	}

	public void setCbCchecked(boolean cbCchecked) {
		this.cbCchecked = cbCchecked;
	}

	private boolean cbDchecked = false;

	public boolean isCbDchecked() {
		return cbDchecked;
	}

	public void setCbDchecked(boolean cbDchecked) {
		this.cbDchecked = cbDchecked;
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

	private String exerciseText;

	public String getExerciseText() {
		return exerciseText;
	}

	public void setExerciseText(StringBuilder sb) {
		this.exerciseText = sb.toString();
	}

	private String explainText;

	public String getExplainText() {
		return explainText;
	}

	public void setExplainText(StringBuilder sb) {
		this.explainText = sb.toString();
	}

	/**
	 * Empty until setCustomerAnswer runs, never null.
	 */
	private String customerAnswer = "";

	public String getCustomerAnswer() {
		return customerAnswer;
	}

	/**
	 * Appends the letter of each checked flag in fixed A–D order, whatever order they were checked
	 * in. For example, B and D checked gives "BD", and no flags gives "".
	 */
	public void setCustomerAnswer() {
		String s = "";
		if (cbAchecked) {
			s += "A";
		}
		if (cbBchecked) {
			s += "B";
		}
		if (cbCchecked) {
			s += "C";
		}
		if (cbDchecked) {
			s += "D";
		}
		this.customerAnswer = s;
	}
}
