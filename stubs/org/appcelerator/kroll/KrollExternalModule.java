// Stand-in for Titanium SDK's KrollExternalModule: a module's native bootstrap, never called here.
package org.appcelerator.kroll;

public interface KrollExternalModule {
	void bootstrap();
}
