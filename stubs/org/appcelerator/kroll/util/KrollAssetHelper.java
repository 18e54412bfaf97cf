// Stand-in for Titanium SDK's KrollAssetHelper: reads the app's assets, asking the asset crypt first.
package org.appcelerator.kroll.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class KrollAssetHelper {
	public interface AssetCrypt {
		/** The decrypted text of an encrypted asset, or null when the asset is not encrypted. */
		String readAsset(String path);
	}

	private static AssetCrypt assetCrypt;

	public static void setAssetCrypt(AssetCrypt crypt) {
		assetCrypt = crypt;
	}

	/** The asset's text, or null when there is no such asset. */
	public static String readAsset(String path) {
		String text = assetCrypt != null ? assetCrypt.readAsset(path) : null;
		if (text != null) {
			return text;
		}
		try (InputStream in = KrollAssetCache.assets.open(path)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toString(StandardCharsets.UTF_8);
		} catch (IOException e) {
			return null;
		}
	}
}
