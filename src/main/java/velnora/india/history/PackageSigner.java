/*
 * Wraps a package name in a JSON request shaped {"req":{"PackageNAme":name}} and returns it as
 * text; a JSON error returns what was built so far.
 */
package velnora.india.history;

import org.json.JSONObject;

public final class PackageSigner
{

	public static String buildPackageRequest(String PkgName)
	{
		JSONObject jss = new JSONObject();
		try {
		JSONObject jj = new JSONObject();
		jj.put("PackageNAme", PkgName);
		
		jss.put("req", jj);
		}
		catch(Exception e)
		{
			
		}
		return(jss.toString());
		
	}

      
}
