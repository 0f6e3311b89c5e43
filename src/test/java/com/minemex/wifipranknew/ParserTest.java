/*
 * Tests GetParser and JsonParser against a loopback HTTP server on a free port. Each request body
 * is saved in received and answered with reply, which each test sets first. The GET test shows
 * line breaks are removed from the body and an empty body gives null; the POST test shows the
 * pairs are sent form-encoded.
 */
package com.minemex.wifipranknew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParserTest {

	private HttpServer server;
	private String url;
	private String reply;
	private String received;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, read back after start to build url.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			received = new String(exchange.getRequestBody().readAllBytes());
			byte[] body = reply.getBytes();
			// For the JDK server -1 means no body, while 0 would mean a chunked body of any
			// length.
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		url = "http://localhost:" + server.getAddress().getPort() + "/api";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void getParserReturnsTheBodyOrNullWhenEmpty() throws Exception {
		reply = "on\r\nline two";
		// "on\r\nline two" comes back as "online two": the CRLF is dropped with no space put in
		// its place.
		assertEquals("online two", new GetParser().SentData(url));
		reply = "";
		assertNull(new GetParser().SentData(url));
	}

	@Test
	public void jsonParserPostsItsPairsFormEncoded() throws Exception {
		reply = "{\"ok\":true}";
		ArrayList<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("name", "Cafe Wi-Fi"));
		pairs.add(new BasicNameValuePair("id", "a&b"));
		assertEquals("{\"ok\":true}", new JsonParser().stringsenttourl(pairs, url));
		// Spaces become + and & becomes %26, with the pairs in the order they were added.
		assertEquals("name=Cafe+Wi-Fi&id=a%26b", received);
	}
}
