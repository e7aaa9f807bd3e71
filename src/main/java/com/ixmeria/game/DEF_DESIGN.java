package com.ixmeria.game;

/** The design tables; image ids index IMAGE_NAME, files in res/raw. */
public interface DEF_DESIGN
{
	// file name of each image id (null: an id no code loads)
	public static String[]		IMAGE_NAME = {
		/*   0 */ null, "btn_pause.png", "fx_slash.png", "fx_blood.png", "fx_miss.png", "fx_combo.png", "fx_smoke.png", "fx_skill_flash.png",
		/*   8 */ "fx_shadow.png", "fx_item_double.png", "fx_item_freeze.png", "fx_item_skill.png", "fx_item_slow.png", "ninja_baby.png", "hud_score_label.png", "fail_game_over.png",
		/*  16 */ "hud_best_label.png", "fail_time_up.png", null, null, null, null, "item_bar_back.png", "item_bar_back_long.png",
		/*  24 */ "item_double_token.png", "item_freeze_token.png", "item_skill_token.png", "item_slow_token.png", "item_double_title.png", "item_freeze_title.png", "item_skill_title.png", "item_slow_title.png",
		/*  32 */ "item_double_sign.png", "skill_bar.png", "skill_button.png", "skill_label.png", "skill_marker.png", "freeze_frame.png", "item_double_side.png", "item_freeze_side.png",
		/*  40 */ "item_skill_side.png", "item_slow_side.png", "item_double_bar.png", "item_freeze_bar.png", "item_skill_bar.png", "item_slow_bar.png", "hud_life_slot_a.png", "hud_life_a.png",
		/*  48 */ "hud_life_slot_b.png", "hud_life_b.png", "hud_life_slot_c.png", "hud_life_c.png", "unlock_banner.png", "unlock_new_label.png", "ninja_red_whole.png", "ninja_red_top.png",
		/*  56 */ "ninja_red_bottom.png", "ninja_teal_whole.png", "ninja_teal_top.png", "ninja_teal_bottom.png", "ninja_white_whole.png", "ninja_white_top.png", "ninja_white_bottom.png", "item_double_bar_extra.png",
		/*  64 */ "item_freeze_bar_extra.png", "item_skill_bar_extra.png", "item_slow_bar_extra.png", null, null, null, null, null,
		/*  72 */ "shop_btn_life.png", "shop_btn_life_off.png", "shop_btn_extend.png", "shop_btn_extend_off.png", "shop_btn_time.png", "shop_btn_time_off.png", "splash_logo.png", "splash_loading.png",
		/*  80 */ "map0_back.png", "map0_sun.png", "map0_hill_a.png", "map0_hill_b.png", "map0_tree_a.png", "map0_tree_b.png", "map0_front.png", "map0_cloud_a.png",
		/*  88 */ "map0_cloud_b.png", "map1_back.png", "map1_mid.png", "map1_front.png", "map1_cloud_a.png", "map1_cloud_b.png", "map1_cloud_c.png", "map1_cloud_d.png",
		/*  96 */ "map2_back.png", "map2_mid.png", "map2_front.png", "map3_back.png", "map3_mid.png", "map3_leaves.png", "map3_front.png", "map3_grass.png",
		/* 104 */ "map3_cloud_a.png", "map3_cloud_b.png", "map4_back.png", "map4_mid.png", "map4_dust.png", "map4_front.png", "map4_cloud_a.png", "map4_cloud_b.png",
		/* 112 */ "map4_cloud_c.png", "map4_cloud_d.png", null, "menu_back_tile.png", "menu_back_front.png", "panel_body.png", "panel_edge.png", "panel_top.png",
		/* 120 */ "panel_select.png", "panel_select_anim.png", "panel_rail.png", "press_start_hint.png", "btn_back.png", "fx_menu_cut.png", "press_front.png", "menu_front_strip.png",
		/* 128 */ "help_panel.png", "board.png", "board_sheet.png", "heros_tab_on.png", "heros_tab.png", "board_line.png", "heros_title.png", "heros_label_classic.png",
		/* 136 */ "heros_label_item.png", "heros_label_time.png", "heros_head_name.png", "heros_head_rank.png", "heros_head_score.png", "levelend_score_label.png", "btn_levelend_shop.png", "btn_retry.png",
		/* 144 */ "btn_levelend_scores.png", "btn_levelend_menu.png", "btn_edit_name.png", "new_record.png", "btn_resume.png", "btn_pause_menu.png", "btn_restart.png", "mode_time.png",
		/* 152 */ "mode_time_entry.png", "mode_time_press.png", "mode_classic.png", "mode_classic_entry.png", "mode_classic_press.png", "mode_item.png", "mode_item_entry.png", "mode_item_press.png",
		/* 160 */ "level_title.png", "btn_social.png", null, null, null, null, null, null,
		/* 168 */ "menu_hint.png", null, null, null, null, null, null, null,
		/* 176 */ null, null, "option_arrow.png", "option_board.png", "btn_music_off.png", "btn_music_on.png", "btn_sound_off.png", "btn_sound_on.png",
		/* 184 */ "btn_vibe_off.png", "btn_vibe_on.png", "menu_play.png", "menu_play_entry.png", "menu_play_press.png", "menu_options.png", "menu_options_entry.png", "menu_options_press.png",
		/* 192 */ "menu_shop.png", "menu_shop_entry.png", "menu_shop_press.png", "menu_help.png", "menu_help_entry.png", "menu_help_press.png", "menu_scores.png", "menu_scores_entry.png",
		/* 200 */ "menu_scores_press.png", null, null, null, null, null, "option_unlock_flag.png", "option_extra.png",
		/* 208 */ "map_day_tile.png", "map_sunset_tile.png", "map_moon_tile.png", "map_bamboo_tile.png", "map_desert_tile.png", "map_day_locked.png", "map_sunset_locked.png", "map_moon_locked.png",
		/* 216 */ "map_bamboo_locked.png", "map_desert_locked.png", "map_day_icon.png", "map_sunset_icon.png", "map_moon_icon.png", "map_bamboo_icon.png", "map_desert_icon.png", "map_sunset_name.png",
		/* 224 */ "map_moon_name.png", "map_bamboo_name.png", "map_desert_name.png", "option_price.png", "option_owned.png", null, null, null,
		/* 232 */ null, null, "option_lock.png", "option_new.png", "option_select.png", "option_in_use.png", "option_title_maps.png", "option_title_weapons.png",
		/* 240 */ "coin.png", "shop_life.png", "shop_extend.png", "shop_time.png", "btn_more_coins.png", "shop_frame.png", "shop_title.png", "weapon_katana_tile.png",
		/* 248 */ "weapon_kagenui_tile.png", "weapon_masamune_tile.png", "weapon_muramasa_tile.png", "weapon_osahune_tile.png", "weapon_katana_locked.png", "weapon_kagenui_locked.png", "weapon_masamune_locked.png", "weapon_muramasa_locked.png",
		/* 256 */ "weapon_osahune_locked.png", "weapon_katana_icon.png", "weapon_kagenui_icon.png", "weapon_masamune_icon.png", "weapon_muramasa_icon.png", "weapon_osahune_icon.png", "weapon_kagenui_name.png", "weapon_masamune_name.png",
		/* 264 */ "weapon_muramasa_name.png", "weapon_osahune_name.png", null, null, "num_score_pop.png", "num_score_pop_plus.png", "num_combo_pop.png", "num_combo_pop_plus.png",
		/* 272 */ "num_score.png", "num_best.png", "num_score_slash.png", "num_result.png", "num_item_count.png", "num_money.png", "num_time_plus.png", "num_time_low.png",
		/* 280 */ "num_time.png", "trail_glow.png", "trail_spark.png", "trail_particle.png", "title_logo.png", "menu_logo.png", null, null,
		/* 288 */ null, null, null, null, "btn_unlock.png", null, "continue_title_classic.png", "continue_title_time.png",
		/* 296 */ "btn_give_up.png", null, "level_lock_classic.png", "level_lock_item.png", "btn_bar_maps.png", "btn_bar_weapons.png", "btn_bar_shop.png", "continue_title_item.png"
	};
	// 0 menu music, 1 level music, 2 throw, 3 cut, 4 combo, 5 escape, 6 item picked, 7 skill, 8 gain, 9 baby cut, 10 slow item, 11 time up, 12 switch sample
	public static String[]		SOUND_NAME = { "snd_menu_music.wav", "snd_level_music.wav", "snd_throw.wav", "snd_cut.wav", "snd_combo.wav",
		"snd_escape.wav", "snd_item.wav", "snd_skill.wav", "snd_gain.wav", "snd_baby_cut.wav", "snd_slow.wav", "snd_time_up.wav", "snd_switch.wav" };
	// {still, 5-frame entry strip, 5-frame press strip}: mode select, options, shop, help, high scores
	public static int[][]		MENU_MAIN = { { 186, 187, 188 }, { 189, 190, 191 }, { 192, 193, 194 }, { 195, 196, 197 }, { 198, 199, 200 } };
	// {still, 5-frame entry strip, 5-frame press strip}: time, classic, item
	public static int[][]		MENU_LEVEL = { { 151, 152, 153 }, { 154, 155, 156 }, { 157, 158, 159 } };
	// {button} top to bottom: resume, restart, main menu
	public static int[][]		MENU_PAUSE = { { 148 }, { 150 }, { 149 } };
	// {button} left to right: retry, high scores, main menu
	public static int[][]		MENU_LEVELEND = { { 143 }, { 144 }, { 145 } };
	// {owned tile, locked tile, price tag, bought tag, loaded with options (the tile), unlock icon, unlock name or -1, owned from start}: day, sunset, moon, bamboo, desert
	public static int[][]		OPTION_MAP = { { 208, 213, 227, 228, 208, 218, -1, 1 }, { 209, 214, 227, 228, 209, 219, 223, 0 },
		{ 210, 215, 227, 228, 210, 220, 224, 0 }, { 211, 216, 227, 228, 211, 221, 225, 0 }, { 212, 217, 227, 228, 212, 222, 226, 0 } };
	// as OPTION_MAP: katana, kagenui, masamune, muramasa, osahune
	public static int[][]		OPTION_WEAPON = { { 247, 252, 227, 228, 247, 257, -1, 1 }, { 248, 253, 227, 228, 248, 258, 262, 0 },
		{ 249, 254, 227, 228, 249, 259, 263, 0 }, { 250, 255, 227, 228, 250, 260, 264, 0 }, { 251, 256, 227, 228, 251, 261, 265, 0 } };
	// {thrown carrier, slot title, side overlay, bar fill, bar extension after the shop item}: double score, freeze, skill, slow
	public static int[][]		ITEMS = { { 24, 28, 38, 42, 63 }, { 25, 29, 39, 43, 64 }, { 26, 30, 40, 44, 65 }, { 27, 31, 41, 45, 66 } };
	// {whole, upper half, lower half}: one row a ninja kind (red, teal, white)
	public static int[][]		NINJAS = { { 54, 55, 56 }, { 57, 58, 59 }, { 60, 61, 62 } };
	// {score step to the next aim, seconds added} (row 0: first aim, starting seconds; a second is 20 frames)
	public static int[][]		LEVEL_TIME = { { 30, 30 }, { 30, 10 }, { 40, 10 }, { 50, 8 }, { 60, 8 }, { 80, 6 } };
	// {score to move on, max ninjas on screen, frames between throws, throw speed px/frame, baby ninja %}
	public static int[][]		LEVEL_ENDLESS = { { 50, 2, 30, 36, 0 }, { 150, 3, 26, 37, 5 }, { 300, 4, 22, 38, 8 }, { 500, 5, 18, 39, 10 },
		{ 800, 6, 15, 40, 12 }, { Integer.MAX_VALUE, 7, 12, 41, 15 } };
	// {dialog title, message} of the mode unlock: [1] classic, [2] item ([0] time mode, never locked)
	public static String[][]	MENU_LEVEL_TYPE_LOCK_INFO = { { "time mode", "always open" }, { "new mode", "unlock classic mode" }, { "new mode", "unlock item mode" } };
}
