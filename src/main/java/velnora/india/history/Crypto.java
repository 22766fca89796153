/*
 * Performs an HTTP GET on the given URL and returns the whole response body as text, read in
 * chunks of up to 1000 characters. A failure while opening the connection returns an empty string,
 * and any later exception returns "-1". A blank body is fetched again up to loop more times, each
 * retry a recursive call with loop lowered by one.
 */
package velnora.india.history;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class Crypto {
	static String fetchUrl(String requrl,int loop) throws  IOException
	{
		String res = "";
		try
		{
			HttpURLConnection connx = null;
			try 
			{
				URL url = new URL(requrl);
				connx = (HttpURLConnection) url.openConnection();
				connx.setRequestMethod("GET");
				connx.setDoInput(true);
				connx.setDoOutput(false);
				connx.connect();
			}
			catch (IOException e)
			{
				return res;
			}
			
			BufferedReader reader = new BufferedReader(new InputStreamReader(connx.getInputStream()));
			StringBuffer stb = new StringBuffer();
			char[] buffer = new char[1000];
			int counter = 0;
			while ((counter = reader.read(buffer)) > 0) 
			{
				stb.append(new String(buffer, 0, counter));
			}
			reader.close();
			res = stb.toString();
			// retry while the response is empty and retries are left
			if(loop > 0)
			{
				if((res == null) || (res.trim().equals("")))
				{
					res = fetchUrl(requrl,loop - 1);
				}
			}
		}
		catch(Exception e)
		{
			res = "-1";
		}
		return res;
		
	}
  
}
