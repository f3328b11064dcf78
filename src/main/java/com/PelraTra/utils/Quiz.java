/*
 * Mutable record for one quiz item: scenario, question, four options, answer, explanation and
 * references, plus four boolean flags and a counter.
 */
package com.PelraTra.utils;

public class Quiz {

	public int ROWID;
	public String SCENARIO;
	public String QUESTION;
	public String OPTION1;
	public String OPTION2;
	public String OPTION3;
	public String OPTION4;
	public String CORRECTANSWER;
	public String EXPLANATION;
	public String REFERENCES;
	public String ISUSED;
	public boolean A;
	public boolean B;
	public boolean C;
	public boolean D;
	public int count;
	
}
