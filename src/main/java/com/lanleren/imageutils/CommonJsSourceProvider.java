/*
 * Serves the module's JavaScript by reading bundled asset files, with the no-argument form loading
 * the main file.
 */
package com.lanleren.imageutils;

import org.appcelerator.kroll.common.KrollSourceCodeProvider;
import org.appcelerator.kroll.util.KrollAssetHelper;

@SuppressWarnings("all")
public class CommonJsSourceProvider implements KrollSourceCodeProvider {
  @Override
  public String getSourceCode() {
    return getSourceCode("com.lanleren.imageutils");
  }

  @Override
  public String getSourceCode(String path) {
    // The unexpanded placeholder path maps to the main file; any other path becomes
    // "Resources/com.lanleren.imageutils/<path>.js".
    return KrollAssetHelper
        .readAsset("Resources/com.lanleren.imageutils/"
            + (path.equals("${moduleid}/com.lanleren.imageutils") ? "com.lanleren.imageutils" : path)
            + ".js");
  }
}
