// Stand-in for Titanium SDK's ITiAppInfo: what the app says of itself.
package org.appcelerator.titanium;

public interface ITiAppInfo {
	String getId();

	String getName();
}
