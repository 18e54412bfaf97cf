// Stand-in for Titanium SDK's KrollFunction: a JavaScript function handed to native code.
package org.appcelerator.kroll;

import java.util.HashMap;

public interface KrollFunction {
	void callAsync(KrollObject krollObject, HashMap args);

	void callAsync(KrollObject krollObject, Object[] args);
}
