/*
 * Bootstraps the module when the runtime asks by handing off to a native method.
 */
package com.lanleren.imageutils;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule {
  @Override
  public void bootstrap() {
    nativeBootstrap();
  }

  native private void nativeBootstrap();
}
