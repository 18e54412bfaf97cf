// Stand-in for the outside Titanium module ti.reviewdialog: its bootstrap class, which the app registers.
package ti.reviewdialog;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
