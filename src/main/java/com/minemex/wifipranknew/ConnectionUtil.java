/*
 * Fetches a URL's body through GetParser, rethrowing any IOException as a CustomException carrying
 * its text.
 */
package com.minemex.wifipranknew;

import java.io.IOException;

public class ConnectionUtil {

	public static String getData(String url) throws CustomException {
		try {
			return new GetParser().SentData(url);
		} catch (IOException e) {
			throw new CustomException(e.toString());
		}
	}
}
