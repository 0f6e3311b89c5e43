/*
 * Posts form-encoded name-value pairs to a URL with a new DefaultHttpClient and returns the whole
 * response body as a string.
 */
package com.minemex.wifipranknew;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;

public class JsonParser {

	public String stringsenttourl(ArrayList<NameValuePair> nameValuePairs,
			String api) throws ClientProtocolException, IOException,
			SocketTimeoutException, ConnectTimeoutException,
			UnknownHostException {
		Log.e("test", "In jsonparser class " + nameValuePairs + " " + api);
		HttpPost httpPost = new HttpPost(api);
		HttpClient httpclient = new DefaultHttpClient();

		// Each pair becomes a key=value field in an application/x-www-form-urlencoded body.
		httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

		// Any HTTP status is accepted, so a non-2xx response body is read and returned the same
		// way; network failures propagate as the declared exceptions.
		HttpResponse httpResponse = httpclient.execute(httpPost);
		Log.w("test", "httpResponse is" + httpResponse);
		InputStream is = httpResponse.getEntity().getContent();
		Log.w("test", "input stream response in provider parser"
				+ is.toString());
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		StringBuffer sb = new StringBuffer();

		String line;
		// Lines are joined without separators, and an empty body yields an empty string rather
		// than null.
		while ((line = br.readLine()) != null) {

			sb.append(line);
		}
		br.close();
		Log.e("test", "In jsonparser class " + api);
		Log.i("test", "the result value in jsonparser is " + sb.toString());

		return sb.toString();
	}

}
