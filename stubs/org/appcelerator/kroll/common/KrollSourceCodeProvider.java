// Stand-in for Titanium SDK's KrollSourceCodeProvider: a module's CommonJS script source.
package org.appcelerator.kroll.common;

public interface KrollSourceCodeProvider {
	String getSourceCode();

	String getSourceCode(String path);
}
