// Stand-in for the outside Titanium module firebase.analytics: its bootstrap class, which the app registers.
package firebase.analytics;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
