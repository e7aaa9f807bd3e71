/*
 * Menu tests that run the game through Play. Each menu item is opened by tap and by slash, the
 * bottom switches turn music, sound and vibration off and on, the exit, social and help buttons
 * show their dialog or screen, and the high-score screen draws a save file written before launch.
 * Pixel checks go through light, which calls a pixel bright when all three channels exceed 120,
 * and through ranked and cell, which compare rank cells against an empty row. X, Y and STATE pair
 * each item's tap point with the state it opens.
 */
package com.ixmeria.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Vibrator;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenusTest {
	@Rule public final TestRule fresh = new Play.FreshGame();

	static final int[] X = {682, 556, 246, 437, 340}, Y = {194, 308, 194, 194, 308}, STATE = {16, 12, 14, 13, 15};

	Play menu() throws Exception {
		Play p = new Play().start().waitState(3, 150);
		p.run("tap 400 240");
		// Waits for state 11 after the first tap, then 8 frames before anything is tapped.
		return p.waitState(11, 20).run("wait 8");
	}

	static boolean light(Bitmap b, int x, int y) {
		int c = b.getPixel(x, y);
		return (c >> 16 & 255) > 120 && (c >> 8 & 255) > 120 && (c & 255) > 120;
	}

	@Test
	public void eachItemOpensByTapAndBySlashWithTheCutEffect() throws Exception {
		Play p = menu();
		for (int i = 0; i < 5; i++) {
			int x = X[i], y = Y[i];
			// The point 80 px left of the item must be dark before the tap and light after it,
			// where the cut effect shows.
			assertFalse(light(p.shot(null), x - 80, y));
			p.run("tap " + x + " " + y);
			assertTrue("cut effect on item " + i, light(p.shot(null), x - 80, y));
			p.waitState(STATE[i], 10).run("wait 8; key back").waitState(11, 10).run("wait 8");
			// Raw actions 0, 2 and 1 are down, move and up: a slash from x-70 in three 45 px steps
			// to x+65, crossing the item.
			p.touch(0, x - 70, y);
			for (int k = 1; k <= 3; k++) {
				p.frames(1);
				p.touch(2, x - 70 + 45 * k, y);
			}
			p.frames(1);
			assertTrue("cut effect on slashed item " + i, light(p.shot(null), x - 80, y));
			p.touch(1, x + 65, y);
			p.waitState(STATE[i], 10).run("wait 8; key back").waitState(11, 10).run("wait 8");
		}
	}

	@Test
	public void switchesToggleAndSwitchedOffSoundsStaySilent() throws Exception {
		Play p = menu();
		// The shadow pool records each resource played, which the sound checks read.
		ShadowSoundPool pool = shadowOf(cSound.s_soundPool);
		Context c = p.activity;
		int click = c.getResources().getIdentifier("snd_switch", "raw", c.getPackageName());
		int toss = c.getResources().getIdentifier("snd_throw", "raw", c.getPackageName());
		android.media.MediaPlayer music = cGame.s_gameSounds[0].m_music;
		// Music is on by default and plays s_gameSounds[0]; (72,410) toggles it.
		assertTrue(music.isPlaying());
		p.run("tap 72 410; wait 3");
		assertFalse(cGame.s_bMusicOn || music.isPlaying());
		p.run("tap 72 410; wait 3");
		assertTrue(cGame.s_bMusicOn && music.isPlaying());
		p.run("tap 152 410; wait 3");
		// While sound is off the switch's own click is not played; turning it back on plays it.
		assertFalse(cGame.s_bSoundOn || pool.wasResourcePlayed(click));
		p.run("tap 152 410; wait 3");
		assertTrue(cGame.s_bSoundOn && pool.wasResourcePlayed(click));
		org.robolectric.shadows.ShadowVibrator vib = shadowOf((Vibrator) c.getSystemService(Context.VIBRATOR_SERVICE));
		p.run("tap 232 410; wait 3");
		assertFalse(cGame.s_bViborOn);
		// The vibrator reports 0 ms while off and playVibor's 80 ms once on.
		assertEquals(0, vib.getMilliseconds());
		p.run("tap 232 410; wait 3");
		assertTrue(cGame.s_bViborOn);
		assertEquals(80, vib.getMilliseconds());
		// both off, then a time-mode level: no level music, no throw sound
		p.run("tap 72 410; wait 3; tap 152 410; wait 3; tap 682 194").waitState(16, 10).run("wait 8; tap 298 207");
		p.waitState(20, 20);
		// Waits up to 300 frames for a ninja to leave type 0.
		for (int i = 0; i < 300 && !thrown(); i++) p.frames(1);
		assertTrue(thrown());
		assertFalse(cGame.s_gameSounds[1].m_music.isPlaying() || pool.wasResourcePlayed(toss));
	}

	static boolean thrown() {
		// True once any ninja's type is not 0.
		for (cNinja n : cNinja.s_ninjas) if (n != null && n.m_nType != 0) return true;
		return false;
	}

	@Test
	public void exitButtonNoStaysBackKeyYesEndsTheActivity() throws Exception {
		Play p = menu();
		p.run("tap 745 410; wait 3");
		// (745,410) opens the quit dialog; no keeps state 11 and the activity alive, and back
		// opens the same dialog.
		assertEquals("quit game?", shadowOf(p.shownDialog()).getTitle().toString());
		p.run("button no; wait 3");
		assertEquals(11, cGame.s_nGameState);
		assertFalse(p.activity.isFinishing());
		p.run("key back; wait 2");
		assertEquals("quit game?", shadowOf(p.shownDialog()).getTitle().toString());
		p.run("button yes; wait 3");
		// Yes moves to state 100 and finishes the activity.
		assertEquals(100, cGame.s_nGameState);
		assertTrue(p.activity.isFinishing());
	}

	@Test
	public void socialButtonShowsTheStandIn() throws Exception {
		Play p = menu();
		// (72,310) opens a dialog whose ok closes it and leaves state 11 unchanged.
		p.run("tap 72 310; wait 3");
		android.app.AlertDialog d = p.shownDialog();
		assertEquals("Papaya social", shadowOf(d).getTitle().toString());
		p.run("button ok; wait 2");
		assertFalse(d.isShowing());
		assertEquals(11, cGame.s_nGameState);
	}

	@Test
	public void helpShowsAndBackReturns() throws Exception {
		Play p = menu();
		// The point (150,100) turns light only once help is shown; both (740,410) and back return
		// to state 11.
		assertFalse(light(p.shot(null), 150, 100));
		p.run("tap 437 194").waitState(13, 10).run("wait 8");
		assertTrue(light(p.shot(null), 150, 100));
		p.run("tap 740 410").waitState(11, 10).run("wait 8; tap 437 194").waitState(13, 10).run("wait 8; key back");
		assertEquals(11, cGame.s_nGameState);
	}

	static void put(byte[] r, int scoreAt, int nameAt, int i, String name, int score) {
		// Writes the score big-endian into slot i of the int array and the name as UTF-8 into slot
		// i of the 20-byte name array, the layout cUtil's array_ helpers read.
		for (int k = 0; k < 4; k++) r[scoreAt + i * 4 + k] = (byte) (score >> (24 - 8 * k));
		byte[] n = name.getBytes(StandardCharsets.UTF_8);
		System.arraycopy(n, 0, r, nameAt + i * 20, n.length);
	}

	/** Rank cells (column at x + 330) that differ from the always empty fifth row. */
	static int ranked(Play p, int x) throws Exception {
		Bitmap b = p.shot(null);
		int n = 0;
		for (int row = 0; row < 4; row++) {
			// Scans 24 lines of a 30 px column around x+330 per row and counts the row at its
			// first pixel that differs from the same spot in the row at y 310; the n <= row test
			// stops scanning a row once counted.
			for (int dy = 0; dy < 24 && n <= row; dy++) {
				for (int dx = -15; dx < 15; dx++) {
					if (b.getPixel(x + 330 + dx, 190 + 30 * row + dy) != b.getPixel(x + 330 + dx, 310 + dy)) {
						n++;
						break;
					}
				}
			}
		}
		return n;
	}

	static Bitmap cell(Bitmap b, int row) {
		// The 30x24 rank cell of a row, at x 455.
		return Bitmap.createBitmap(b, 455, 190 + 30 * row, 30, 24);
	}

	@Test
	public void highScoresShowThreeTablesWithRanksTabsAndOnlineBoards() throws Exception {
		// A save image in the layout cGame reads, written to ninja.sav before the game starts.
		byte[] r = new byte[cGame.RECORD_SIZE];
		int e = cGame.RECORD_ENDLESS_HEROS_SCORE_INTARRAY, en = cGame.RECORD_ENDLESS_HEROS_NAME_BYTEARRAY;
		put(r, e, en, 0, "ann", 500);
		// ann and bob tie at 500; cy follows at 300.
		put(r, e, en, 1, "bob", 500);
		put(r, e, en, 2, "cy", 300);
		put(r, cGame.RECORD_TIME_HEROS_SCORE_INTARRAY, cGame.RECORD_TIME_HEROS_NAME_BYTEARRAY, 0, "dan", 40);
		put(r, cGame.RECORD_ITEM_HEROS_SCORE_INTARRAY, cGame.RECORD_ITEM_HEROS_NAME_BYTEARRAY, 0, "eve", 70);
		put(r, cGame.RECORD_ITEM_HEROS_SCORE_INTARRAY, cGame.RECORD_ITEM_HEROS_NAME_BYTEARRAY, 1, "fay", 20);
		try (OutputStream out = RuntimeEnvironment.getApplication().openFileOutput("ninja.sav", 0)) {
			out.write(r);
		}
		Play p = menu();
		// (340,308) opens the score screen on table 1, the one with three entries.
		p.run("tap 340 308").waitState(15, 10).run("wait 3");
		assertEquals(1, cGame.s_nMenuHerosType);
		assertEquals(3, ranked(p, 140));
		Bitmap b = p.shot(null);
		// Equal scores draw the same rank cell; the lower score draws a different one.
		assertTrue("a tie shares rank 1", cell(b, 0).sameAs(cell(b, 1)));
		assertFalse("then rank 2", cell(b, 0).sameAs(cell(b, 2)));
		// (55,70) opens the online board of the table shown, titled with its number.
		p.run("tap 55 70; wait 2");
		assertEquals("leaderboard1", shadowOf(p.shownDialog()).getTitle().toString());
		p.run("button ok; tap 360 60; wait 2");
		assertEquals(2, cGame.s_nMenuHerosType);
		// Table 2 holds dan only; (240,60) switches to table 3 with eve and fay.
		assertEquals(1, ranked(p, 120));
		p.run("tap 240 60; wait 2");
		assertEquals(3, cGame.s_nMenuHerosType);
		assertEquals(2, ranked(p, 100));
		p.run("tap 55 70; wait 2");
		assertEquals("leaderboard3", shadowOf(p.shownDialog()).getTitle().toString());
		p.run("button ok; tap 740 410; wait 4");
		assertEquals(11, cGame.s_nGameState);
	}

	@Test
	public void demoEndButtonQuits() throws Exception {
		Play p = menu();
		// The dialog's positive button must move the game to state 100 and finish the activity.
		cInput.showDemoEnd();
		p.frames(1);
		p.shownDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		p.frames(3);
		assertEquals(100, cGame.s_nGameState);
		assertTrue(p.activity.isFinishing());
	}
}
