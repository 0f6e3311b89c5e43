/*
 * Sends a GET request asking for JSON and returns the response body as one string.
 */
package com.minemex.wifipranknew;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;

public class GetParser {
		  
		 
	
		    public String SentData (String url)	throws MalformedURLException, IOException, ConnectTimeoutException,SocketTimeoutException, UnknownHostException {
		    	
		        StringBuilder output = new StringBuilder();
		       
		        String result = null;
		        URL _url = new URL(url);
		        Log.i("test", "the url of get parser is "+_url);
		       
		        
		        URLConnection _connection = _url.openConnection(); 
		        
		      
		        _connection.setRequestProperty("Accept", "application/json");
		        // The request goes out when the input stream is opened; network and HTTP errors
		        // surface here as the declared IOException types and are not caught.
		        BufferedReader in = new BufferedReader(  new InputStreamReader(_connection.getInputStream()));
		        Log.e("test", "Its cmg readiing while in get parser");
		        while ( true ) { 
		          String inputLine = in.readLine();
		          
		          if(inputLine == null){
		        	  in.close();
		          
		        	// An empty body leaves result null, so callers get null rather than an empty
		        	// string.
		        	return result;
		          }
		          
		          
		          // Lines are appended with no separator, so a body of "a" then "b" comes back as
		          // "ab".
		          result = output.append(inputLine).toString();
		          Log.e("test", "the result of get parser is "+result);
		        }
		         
		      }
		    
		    
}
