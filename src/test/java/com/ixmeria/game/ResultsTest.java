/*
 * Plays the game under Robolectric to check how a level ends and what is kept: the pause menu, the
 * continue offer, the results screen and its buttons, name entry, the high score tables and the
 * saved records. The helpers reach the main menu or a level with taps, keys and waits scripted
 * through Play.run. The tests then read cGame's statics directly, often joined into one string so
 * that a single assert shows every value. Tests about saving pass their first body to twoGames,
 * which then calls a named method in a new process, where statics start anew while files and
 * preferences remain.
 */
package com.ixmeria.game;

import static com.ixmeria.game.cGame.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import com.papaya.social.PPYSocial;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The mdpi 800x480 landscape qualifier makes one dp one pixel, so tap points and screenshot pixels
 * share one 800x480 grid. Native graphics mode gives shots real drawn pixels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultsTest {
	@Rule public final TestRule fresh = new Play.FreshGame();

	/** The main menu; given a mode's point, that level. */
	static Play menu(String mode) throws Exception {
		Play p = new Play().start().waitState(3, 120).run("tap 400 240; wait 10");
		// With a point, 682 194 opens the mode list (state 16), and the point picks a mode whose
		// level must reach state 20. With null the player stays on the main menu.
		if (mode != null) p.run("tap 682 194").waitState(16, 30).run("wait 8; tap " + mode).waitState(20, 30);
		return p;
	}

	static void atEnd(Play p) throws Exception {
		// State 18 is the results screen that asks about the leaderboard; callers act only after
		// 15 more frames.
		p.waitState(18, 60).run("wait 15");
	}

	static String music(int i) {
		return s_gameSounds[i].m_music.isPlaying() ? "+" : "-";
	}

	static String name(byte[] b) {
		// Names are kept as zero-filled byte arrays; trim also drops the trailing U+0000
		// characters, since it strips everything up to U+0020.
		return new String(b, java.nio.charset.StandardCharsets.UTF_8).trim();
	}

	@Test
	public void pauseResumesRestartsAndLeaves() throws Exception {
		Play p = menu("298 207").run("tap 760 440; wait 15");
		int t = s_nTime;
		p.run("wait 40");
		// Forty frames after 760 440 paused the level, the state is still 17 and the time is still
		// t, so a paused level does not count down.
		assertEquals("17 " + t, s_nGameState + " " + s_nTime);
		p.run("tap 400 128").waitState(20, 40).run("key back; wait 15");
		assertEquals(17, s_nGameState);
		p.run("key back; wait 60");
		// A second back resumes play, and 60 frames of play bring the time below 30.
		assertTrue(s_nGameState == 20 && s_nTime < 30);
		// The menu key pauses too, and 400 208 restarts the level, which is why the time reads a
		// full 30 again.
		p.run("key menu; wait 15; tap 400 208").waitState(20, 40);
		assertEquals(30, s_nTime);
		p.run("tap 760 440; wait 15; tap 400 288").waitState(11, 40);
	}

	@Test
	public void continueOfferBuysThenSpendsAnItem() throws Exception {
		// No input is given, so the level runs on to the continue offer, state 22. With no gold
		// and no items, a tap on the offer tries to buy gold, which fails while payments answer
		// unpaid: the toast shows and the gold stays 0.
		Play p = menu("298 207").waitState(22, 1000).run("wait 15; tap 300 270");
		assertEquals("Failed to get cores 0", ShadowToast.getTextOfLatestToast() + " " + s_money);
		PPYSocial.setPaidForTest(true);
		p.run("tap 300 270; wait 2");
		assertEquals(1000, s_money);
		// With 1000 gold the tap offers items instead; ok spends 200 for 5 of the item counted in
		// s_nShopItemNumTime, and the offer stays up.
		p.run("tap 300 270; wait 2; button ok");
		assertEquals("800 5 22", s_money + " " + s_nShopItemNumTime + " " + s_nGameState);
		// Holding items, the tap spends one (5 to 4) and resumes play.
		p.run("tap 300 270; wait 2");
		assertEquals("20 4", s_nGameState + " " + s_nShopItemNumTime);
		assertTrue(s_nTime >= 19);
	}

	@Test
	public void resultSavesScoreShowsBoardAndButtonsLead() throws Exception {
		Play p = menu("298 207");
		// Swipes across the middle of the screen, at most 25, until a cut scores.
		for (int i = 0; i < 25 && s_nScore == 0; i++) p.run("drag 120 230 680 230; wait 4");
		int score = s_nScore;
		assertTrue(score > 0);
		p.waitState(22, 1000).run("wait 15; tap 500 300");
		atEnd(p);
		assertEquals("check leaderboard?", shadowOf(p.shownDialog()).getTitle().toString());
		p.run("button yes");
		// The board lists scores highest first, so this run's score is entry 1.
		assertTrue(shadowOf(p.shownDialog()).getMessage().toString().startsWith("1. " + score + "\n"));
		p.run("button ok");
		assertEquals("player" + score, name(s_nTimeHerosName[0]) + s_nTimeHerosScore[0]);
		assertTrue(s_nScoreTotal >= score && s_nKillNumTotal > 0 && s_bNewRecord);
		Bitmap b = p.shot(null);
		int c = b.getPixel(500 * b.getWidth() / 800, 90 * b.getHeight() / 480);
		// The point 500,90 of the 800x480 layout, scaled to the shot's size, must be strongly red
		// (red above 180, green below 100); the hex colour is the failure message.
		assertTrue(Integer.toHexString(c), (c >> 16 & 255) > 180 && (c >> 8 & 255) < 100);
		// shop button, maps, weapons, shop bar, high scores: each one's back returns here
		String[] taps = {"45 45", "216 440", "400 440", "584 440", "395 328"};
		String[] want = {"14", "12 0", "12 1", "14", "15 2"};
		for (int i = 0; i < 5; i++) {
			// The first two characters give the state to wait for: 12 from "12 0", 14 from "14".
			p.run("tap " + taps[i]).waitState(Integer.parseInt(want[i].substring(0, 2)), 30);
			int s = s_nGameState;
			assertEquals(want[i], s + (s == 12 ? " " + s_nMenuOptionType : s == 15 ? " " + s_nMenuHerosType : ""));
			// 745 410 is each screen's back; atEnd waits for the results screen again before the
			// next button.
			atEnd(p.run("tap 745 410"));
		}
		p.run("tap 250 328").waitState(20, 40);
		// Playing again moves the run's score into s_nScoreMaxTime, resets the score and restarts
		// the time at 30.
		assertEquals(score + " 0 30", s_nScoreMaxTime + " " + s_nScore + " " + s_nTime);
	}

	@Test
	public void nameEntryRenamesTheEntryKeptAfterRestart() throws Throwable {
		twoGames(this::nameEntry, "nameKept");
	}

	public void nameEntry() throws Exception {
		Play p = menu("298 207").waitState(22, 1000).run("wait 15; tap 500 300");
		atEnd(p);
		// No skips the board; 480 255 opens name entry, and of the 8 letters typed only the first
		// 5 are kept.
		p.run("button no; tap 480 255; type ABCDEFGH; wait 5");
		assertEquals("ABCDE ABCDE", s_sPlayerName + " " + name(s_nTimeHerosName[0]));
		end(p.run("tap 540 328").waitState(11, 100));
	}

	public void nameKept() throws Exception {
		// 340 308 opens the high scores (state 15) and 360 60 shows table type 2, whose first
		// entry still carries the typed name after the restart.
		menu(null).run("tap 340 308").waitState(15, 30).run("wait 5; tap 360 60; wait 3");
		assertEquals("2 ABCDE", s_nMenuHerosType + " " + name(s_nTimeHerosName[0]));
	}

	@Test
	public void goldItemsAndUnlocksPersistAcrossRestart() throws Throwable {
		twoGames(this::buyAll, "stillThere");
	}

	public void buyAll() throws Exception {
		PPYSocial.setPaidForTest(true);
		Play p = menu(null).run("tap 246 194").waitState(14, 30).run("wait 5; tap 420 210; wait 4; button ok");
		assertEquals(1000, s_money);
		p.run("tap 420 210; wait 4; button ok; key back").waitState(11, 10).run("wait 8; tap 682 194").waitState(16, 30);
		// With gold at 800, two confirmed taps on the locked mode at 667 207 unlock it and leave
		// the gold at 800 again.
		p.run("wait 8; tap 667 207; wait 8; button ok; tap 667 207; wait 8; button ok");
		assertEquals(800, s_money);
		end(p);
	}

	public void stillThere() throws Exception {
		menu("667 207");
		assertEquals("1 800 5", s_nLevelType + " " + s_money + " " + s_nShopItemNumTime);
	}

	@Test
	public void appPauseStopsMusicAndPausesTheLevel() throws Exception {
		Play p = menu(null);
		String on = music(0);
		p.run("pause");
		on += music(0);
		p.run("resume; wait 2");
		on += music(0);
		p.run("wait 8; tap 682 194").waitState(16, 30).run("wait 8; tap 298 207").waitState(20, 30);
		on += music(1);
		p.run("pause");
		on += music(1);
		int t = s_nTime;
		p.run("resume").waitState(17, 20);
		assertEquals("+-++-+", on + music(1));
		assertEquals(t, s_nTime);
		p.run("wait 2");
		// After the pause and resume, exactly one thread is inside cPaint.run, so resuming does
		// not leave a second paint loop running.
		assertEquals(1, Thread.getAllStackTraces().values().stream().filter(s -> java.util.Arrays.stream(s)
			.anyMatch(e -> e.getClassName().equals(cPaint.class.getName()) && e.getMethodName().equals("run"))).count());
	}

	@Test
	public void addHerosKeepsOrderTiesAboveDropsFifthRenames() throws Exception {
		new Play().start().waitState(3, 120);
		int[] scores = {50, 80, 50, 10, 30, 5, 60};
		for (int i = 0; i < 7; i++) {
			initLevel(2);
			addHeros(2, "abcdefg".substring(i, i + 1), scores[i]);
		}
		addHeros(2, "zz", -1);
		initLevel(2);
		addHeros(2, "low", 1);
		addHeros(2, "q", -1);
		String got = s_ncurPlayerRanking + " ";
		for (int i = 0; i < 5; i++) got += name(s_nTimeHerosName[i]) + s_nTimeHerosScore[i] + " ";
		// Sorted, the top five are b80, g60, c50, a50, e30: c, added after a with the same 50,
		// goes above it, and d10 and f5 fall off. A score of -1 renames the entry just added, so g
		// becomes zz. "low" with 1 is below all five, so the ranking is 5, one past the last
		// index, and the rename to q changes nothing.
		assertEquals("5 b80 zz60 c50 a50 e30 ", got);
	}

	@Test
	public void recordLayoutSurvivesRestart() throws Throwable {
		twoGames(this::recordSaved, "recordBack");
	}

	public void recordSaved() throws Exception {
		Play p = new Play().start().waitState(3, 120);
		s_nScoreMax = 11; saveScoreMaxEndless();
		s_nScoreMax = 22; saveScoreMaxTime();
		s_nScoreMax = 33; saveScoreMaxItem();
		s_nScoreTotal = 44; saveScoreTotal();
		s_nKillNumTotal = 55; saveKillNumTotal();
		s_nKillNumEndlessBaby = 66; saveKillNumEndlessBaby();
		s_nLevelMap = 3; cPointerLight.s_nLinesType = 2; s_nOptionMapLock[4] = 2; s_nOptionWeaponBuy[1] = 1; saveOption();
		s_nShopItemNumEndless = 7; s_nShopItemNumTime = 8; s_nShopItemNumItem = 9; s_money = 1234; saveShop();
		// Types 1, 2 and 3 fill the endless, time and item tables, which read back as n1, n2 and
		// n3.
		for (int t = 1; t <= 3; t++) { initLevel(t); addHeros(t, "n" + t, 100 * t); }
		end(p);
	}

	public void recordBack() throws Exception {
		new Play().start().waitState(3, 120);
		loadScore();
		String got = "";
		int[] v = {s_nScoreMaxEndless, s_nScoreMaxTime, s_nScoreMaxItem, s_nScoreTotal, s_nKillNumTotal, s_nKillNumEndlessBaby,
				s_nLevelMap, cPointerLight.s_nLinesType, s_nOptionMapLock[4], s_nOptionWeaponBuy[1], s_nShopItemNumEndless,
				s_nShopItemNumTime, s_nShopItemNumItem, s_money, s_nEndlessHerosScore[0], s_nTimeHerosScore[0], s_nItemHerosScore[0]};
		for (int x : v) got += x + " ";
		got += name(s_nEndlessHerosName[0]) + name(s_nTimeHerosName[0]) + name(s_nItemHerosName[0]);
		assertEquals("11 22 33 44 55 66 3 2 2 1 7 8 9 1234 100 200 300 n1n2n3", got);
	}

	static void end(Play p) {
		p.controller.pause().stop().destroy();
	}

	/** A restart: the method runs in a new process; files and preferences stay. */
	void twoGames(Play.Body first, String method) throws Throwable {
		Play.runEnded(first);
		Play.idle();
		Play.inNewProcess(getClass().getClassLoader().getParent(), getClass().getName(), method);
	}
}
