/*
 * Holds compile-time switches for the build: key codes, feature flags, a sprite buffer size and
 * the release version. Key codes set to 0 have no key assigned, and only back (4) and menu (82)
 * carry values.
 */
package com.ixmeria.game;

public class config {
	public static final int		k_key_back				= 4;
	public static final int		k_key_menu				= 82;
	public static final int		k_key_home				= 0;

	public static final int		k_key_num0				= 0;
	public static final int		k_key_num1				= 0;
	public static final int		k_key_num2				= 0;
	public static final int		k_key_num3				= 0;
	public static final int		k_key_num4				= 0;
	public static final int		k_key_num5				= 0;
	public static final int		k_key_num6				= 0;
	public static final int		k_key_num7				= 0;
	public static final int		k_key_num8				= 0;
	public static final int		k_key_num9				= 0;
	public static final int		k_key_pound				= 0;
	public static final int		k_key_star				= 0;

	public static final int		k_key_pad_up			= 0;
	public static final int		k_key_pad_down			= 0;
	public static final int		k_key_pad_left			= 0;
	public static final int		k_key_pad_right			= 0;
	public static final int		k_key_pad_middle		= 0;

	public static final int		k_key_soft_left			= 0;
	public static final int		k_key_soft_right		= 0;
	
	public static final boolean	k_enable_multi_players	= true;
	
	public static final boolean	k_enable_image_font = true;
	
	public static final boolean	k_enable_sound = true;
	public static final boolean	k_enable_sound_volume = true;
	
	/**
	 * 50 * 1024 gives 51200.
	 */
	public static final int		k_sprite_temp_size		= 50 * 1024;
	
	public static final int		RELEASE_VERSION_PAPAYA	= 500;
	/**
	 * Points the active release at the Papaya build value of 500.
	 */
	public static final int		k_release_version		= RELEASE_VERSION_PAPAYA;

	public static final boolean	k_reversal_softkey		= false;
	
}
