// Stand-in for Titanium SDK's TiDrawableReference: a reference to a blob's image.
package org.appcelerator.titanium.view;

import android.content.Context;
import android.graphics.Bitmap;

import org.appcelerator.titanium.TiBlob;

public class TiDrawableReference {
	private final TiBlob blob;

	private TiDrawableReference(TiBlob blob) {
		this.blob = blob;
	}

	public static TiDrawableReference fromBlob(Context context, TiBlob blob) {
		return new TiDrawableReference(blob);
	}

	public Bitmap getBitmap() {
		return blob.getImage();
	}
}
