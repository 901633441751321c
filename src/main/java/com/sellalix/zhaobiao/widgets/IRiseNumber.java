/*
 * Contract for a rising-number view: set the target number, duration and end callback, then start.
 */
package com.sellalix.zhaobiao.widgets;

public interface IRiseNumber {
	void start();
	
	void setDuration (long duration);
	
	void withNumber(int number);
	
	void withNumber(float number);
	
	void setOnEndListener(RiseNumberTextView.EndListener callback);
}
