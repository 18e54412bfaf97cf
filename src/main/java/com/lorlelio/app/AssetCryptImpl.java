package com.lorlelio.app;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * Asset decryption for the app. This build ships no encrypted assets, so every asset is read as
 * it is stored.
 */
public final class AssetCryptImpl implements KrollAssetHelper.AssetCrypt {

	@Override
	public String readAsset(String path) {
		return null;
	}
}
