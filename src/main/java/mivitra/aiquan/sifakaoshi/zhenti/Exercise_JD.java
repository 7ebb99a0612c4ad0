/*
 * Holds one exercise's image resource id, question text, correct answer and the user's answer. The
 * text setters store a StringBuilder's current contents as a String, so later edits to the builder
 * leave them unchanged.
 */
package mivitra.aiquan.sifakaoshi.zhenti;

public class Exercise_JD {

	private int JDImgSrc;

	public int getJDImageSrc() {
		return JDImgSrc;
	}

	public void setJDImageSrc(int imageSrc) {
		JDImgSrc = imageSrc;
	}
	
	private String exerciseText;

	public String getExerciseText() {
		return exerciseText;
	}

	public void setExerciseText(StringBuilder sb) {
		this.exerciseText = sb.toString();
	}

	private String correctA;

	public String getCorrectA() {
		return correctA;
	}

	public void setCorrectA(StringBuilder sb) {
		this.correctA = sb.toString();
	}

	/**
	 * Starts empty rather than null, so getCustomerA returns "" before any answer is set.
	 */
	private String customerA = "";

	public String getCustomerA() {
		return customerA;
	}

	public void setCustomerA(String customerA) {
		this.customerA = customerA;
	}
}
