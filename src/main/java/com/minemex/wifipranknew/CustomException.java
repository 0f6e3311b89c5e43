/*
 * Checked exception holding only a message; ConnectionUtil.getData wraps IOExceptions in it.
 */
package com.minemex.wifipranknew;

public class CustomException extends Exception {

	public CustomException(String message) {
		super(message);
	}
}
