/*
 * Holds the raw resource path and two string resource IDs named start and end.
 */
package com.ixmeria.game;

import com.ixmeria.android.ninja.R;

public interface resourceBridge {
	String	resourcePath	= "/res/raw";
	public static final int	start		= R.string.ppy_addim;
	public static final int	end			= R.string.ppy_base_login;
}
