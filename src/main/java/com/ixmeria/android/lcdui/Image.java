/*
 * Wraps a decoded Android bitmap as a MIDP image; its sizes come from the bitmap, and free
 * recycles the bitmap, after which the image must not be drawn.
 */
package com.ixmeria.android.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class Image {
	final Bitmap m_bitmap;

	Image(Bitmap b) { m_bitmap = b; }

	// Throws IOException when the stream is not a decodable image.
	public static Image createImage(InputStream in) throws IOException {
		Bitmap b = BitmapFactory.decodeStream(in);
		if (b == null) throw new IOException("not an image");
		return new Image(b);
	}

	public int getWidth() { return m_bitmap.getWidth(); }
	public int getHeight() { return m_bitmap.getHeight(); }
	public void free() { m_bitmap.recycle(); }
}
