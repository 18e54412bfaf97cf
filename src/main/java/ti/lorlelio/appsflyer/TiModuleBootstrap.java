/*
 * Hands Kroll's bootstrap() to native code, and throws UnsatisfiedLinkError if no native
 * implementation is linked.
 */
package ti.lorlelio.appsflyer;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule {
    @Override
    public void bootstrap() {
        nativeBootstrap();
    }

    private native void nativeBootstrap();
}
