// Stand-in for the outside Titanium module ti.webdialog: its bootstrap class, which the app registers.
package ti.webdialog;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
