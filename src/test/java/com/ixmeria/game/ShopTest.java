/*
 * Checks the gold economy: buying gold through the payment service, spending it on shop items,
 * locked modes, maps and weapons, and keeping purchases across a new process. Every purchase is a
 * tap followed by ok in the dialog it opens, which tapOk does. While PPYSocial answers unpaid, the
 * gold purchase shows the UNPAID toast and the gold does not change. Restart tests run their first
 * part through Play.runEnded and then a named method through restart. Where the effect is only
 * drawn, pixels of screenshots are compared, such as the sky colour, weapon trail colours and shop
 * counters.
 */
package com.ixmeria.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.papaya.social.PPYSocial;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopTest {
	@Rule public final TestRule fresh = new Play.FreshGame();

	/**
	 * The toast text both of a failed gold purchase and of checkPay when the gold is short.
	 */
	static final String UNPAID = "Failed to get cores";

	/** Starts the game, taps to the main menu, then the item at x,y. */
	static Play menu(int x, int y, int state) throws Exception {
		Play p = new Play().start().waitState(3, 150);
		p.run("tap 400 240").waitState(11, 5).run("wait 7; tap " + x + " " + y).waitState(state, 20).run("wait 7");
		return p;
	}

	/** Taps, then presses ok in the dialog it opens. */
	static String tapOk(Play p, String at) throws Exception {
		p.run("tap " + at);
		// The dialog can open some frames after the tap, so it checks frame by frame, up to 15
		// frames, until one is showing.
		for (int i = 0; i < 15 && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()); i++) p.frames(1);
		// The title is read before ok closes the dialog; String.valueOf turns a missing title into
		// "null" instead of throwing.
		String title = String.valueOf(shadowOf(p.shownDialog()).getTitle());
		p.run("button ok; wait 2");
		return title;
	}

	@Test
	public void modeSelectUnlocksForGoldAndKeepsItAfterRestart() throws Throwable {
		Play.runEnded(() -> {
			Play p = menu(682, 194, 16);
			// Tapping the locked mode with no gold opens "new mode", and ok tries to buy gold,
			// which is refused.
			assertEquals("new mode", tapOk(p, "667 207"));
			assertEquals(UNPAID, ShadowToast.getTextOfLatestToast());
			PPYSocial.setPaidForTest(true);
			tapOk(p, "667 207");
			assertEquals(1000, cGame.s_money);
			// With gold the next confirmed tap unlocks 667 207; the same buy-then-unlock pair for
			// 482 302 leaves 0 gold.
			tapOk(p, "667 207");
			tapOk(p, "482 302");
			tapOk(p, "482 302");
			assertEquals(0, cGame.s_money);
			// 298 207 starts without any purchase, as level type 2.
			p.run("tap 298 207").waitState(20, 20);
			assertEquals(2, cGame.s_nLevelType);
			p.controller.pause().stop().destroy();
		});
		restart("afterRestart");
	}

	/** Pauses the level and picks the main menu. */
	static Play quit(Play p) throws Exception {
		return p.run("key back").waitState(17, 5).run("wait 12; tap 400 285").waitState(11, 30);
	}

	/** A new process of the app runs the named method of this class: statics anew, files and preferences kept. */
	void restart(String method) throws Throwable {
		Play.inNewProcess(getClass().getClassLoader().getParent(), getClass().getName(), method);
	}

	public void afterRestart() throws Exception {
		Play p = menu(682, 194, 16);
		p.run("tap 667 207").waitState(20, 20);
		// Unlocked before the restart, both modes now start at once, as types 1 and 3.
		assertEquals(1, cGame.s_nLevelType);
		quit(p).run("wait 7; tap 682 194").waitState(16, 20).run("wait 7; tap 482 302").waitState(20, 20);
		assertEquals(3, cGame.s_nLevelType);
	}

	@Test
	public void optionsUnlockALockedMapForGoldAndSelectIt() throws Exception {
		Play p = menu(556, 308, 12);
		p.run("tap 540 163; wait 2");
		assertEquals("unlock items", tapOk(p, "400 410"));
		assertEquals(UNPAID, ShadowToast.getTextOfLatestToast());
		// The refused purchase leaves map 1 locked, at 0.
		assertEquals(0, cGame.s_nOptionMapLock[1]);
		PPYSocial.setPaidForTest(true);
		tapOk(p, "400 410");
		tapOk(p, "400 410");
		// Paid, the first ok buys 1000 gold and the second unlocks the map for 200 of it.
		assertEquals(800, cGame.s_money);
		p.run("tap 540 163; wait 2");
		assertEquals(1, cGame.s_nLevelMap);
		try (java.io.InputStream in = p.activity.openFileInput("ninja.sav")) {
			// The choice is already in ninja.sav, whose byte 24 reads 1.
			assertEquals(1, in.readAllBytes()[24]);
		}
		p.run("tap 700 400").waitState(11, 10).run("wait 7; tap 682 194").waitState(16, 20).run("wait 7; tap 298 207").waitState(20, 20);
		int sky = p.run("wait 3").shot(null).getPixel(100, 150);
		// On the chosen map the pixel at 100,150 has more red than blue.
		assertTrue("sunset sky", (sky >> 16 & 0xFF) > (sky & 0xFF));
	}

	@Test
	public void shopSellsFiveOfEachItemAndOffersMoreCoins() throws Exception {
		PPYSocial.setPaidForTest(true);
		Play p = menu(246, 194, 14);
		tapOk(p, "240 210");
		Bitmap before = p.shot(null);
		for (String at : new String[] {"240 210", "420 210", "600 210"}) tapOk(p, at);
		// The first tap bought 1000 gold; the three items then cost 200 each, leaving 400.
		assertEquals(400, cGame.s_money);
		assertEquals("5 5 5", cGame.s_nShopItemNumEndless + " " + cGame.s_nShopItemNumTime + " " + cGame.s_nShopItemNumItem);
		Bitmap after = p.shot(null);
		// Each item's counter area and the area at 560,90 must differ from the shot taken before
		// the three purchases.
		for (int[] r : new int[][] {{250, 230}, {430, 230}, {610, 230}, {560, 90}}) assertFalse(same(before, after, r[0], r[1]));
		assertEquals("offers", tapOk(p, "460 105"));
		p.run("tap 700 400").waitState(11, 10);
	}

	/** Whether a 100x30 area at x,y looks the same in both shots. */
	static boolean same(Bitmap a, Bitmap b, int x, int y) {
		// Exact pixel equality; x+99 and y+29 must lie inside both bitmaps.
		for (int i = x; i < x + 100; i++) for (int j = y; j < y + 30; j++) if (a.getPixel(i, j) != b.getPixel(i, j)) return false;
		return true;
	}

	@Test
	public void buyingGoldIsUnpaidUnlessPaidThenAddsAThousandThatIsSaved() throws Throwable {
		Play.runEnded(() -> {
			Play p = menu(246, 194, 14);
			tapOk(p, "240 210");
			assertEquals(UNPAID, ShadowToast.getTextOfLatestToast());
			assertEquals(0, cGame.s_money);
			PPYSocial.setPaidForTest(true);
			tapOk(p, "240 210");
			assertEquals(1000, cGame.s_money);
			p.controller.pause().stop().destroy();
		});
		restart("goldAfterRestart");
	}

	public void goldAfterRestart() throws Exception {
		menu(246, 194, 14);
		assertEquals(1000, cGame.s_money);
	}

	@Test
	public void optionsSellAWeaponUnlockedByThirtyKills() throws Exception {
		PPYSocial.setPaidForTest(true);
		Play p = menu(682, 194, 16);
		tapOk(p, "482 302");
		tapOk(p, "482 302");
		p.run("tap 482 302").waitState(20, 20);
		// Slashes until 30 kills, but at most 1200 tries and only while the level is still
		// running.
		for (int i = 0; i < 1200 && cGame.s_nKillNum < 30 && cGame.s_nGameState == 20; i++) slash(p);
		assertEquals(30, cGame.s_nKillNum);
		assertEquals(2, cGame.s_nOptionWeaponLock[1]);
		assertTrue("banner", cGame.s_nOptionItemUnLockTime > 0 && cGame.s_nOptionItemUnLockType == 1);
		quit(p).run("wait 7; tap 556 308").waitState(12, 20);
		p.run("wait 3; tap 30 210; wait 2");
		int[] katana = trail(p);
		p.run("tap 540 163; wait 3");
		assertEquals(1000, cGame.s_money);
		// With 1000 gold the confirmed tap buys weapon 1 for 200 and selects it as trail type 1.
		p.run("tap 540 163; wait 3; button ok; wait 2");
		assertEquals(800, cGame.s_money);
		assertEquals(1, cGame.s_nOptionWeaponBuy[1]);
		assertEquals(1, cPointerLight.s_nLinesType);
		int[] kagenui = trail(p);
		// The katana draws only 0xC0C0C0 pixels and the kagenui only 0xFF4000 ones.
		assertTrue(katana[0] > 100 && katana[1] == 0 && kagenui[0] == 0 && kagenui[1] > 100);
	}

	/** Pixels of the katana's and the kagenui's trail colours while a finger swipes along the bottom. */
	static int[] trail(Play p) throws Exception {
		p.touch(MotionEvent.ACTION_DOWN, 100, 440);
		p.frames(1);
		for (int x = 200; x <= 600; x += 100) {
			p.touch(MotionEvent.ACTION_MOVE, x, 440);
			p.frames(1);
		}
		// The shot is taken while the finger is still down, so the trail is still drawn.
		Bitmap b = p.shot(null);
		p.touch(MotionEvent.ACTION_UP, 600, 440);
		p.frames(6);
		int[] n = new int[2];
		for (int x = 0; x < 800; x++) for (int y = 420; y < 460; y++) {
			// Alpha is masked off, so only exact RGB matches in the 40 rows from y 420 count.
			int c = b.getPixel(x, y) & 0xFFFFFF;
			n[0] += c == 0xC0C0C0 ? 1 : 0;
			n[1] += c == 0xFF4000 ? 1 : 0;
		}
		return n;
	}

	/** A finger swipes through a ninja in the air, following it. */
	static void slash(Play p) throws Exception {
		cNinja n = null;
		for (cNinja c : cNinja.s_ninjas) {
			// The last ninja of type 1 or 2 whose screen y, m_nY >> 3 (for example 2400 gives
			// 300), lies between 60 and 360 is kept.
			if (c != null && (c.m_nType == 1 || c.m_nType == 2) && c.m_nY >> 3 < 360 && c.m_nY >> 3 > 60) n = c;
		}
		if (n == null) {
			p.frames(1);
			return;
		}
		p.touch(MotionEvent.ACTION_DOWN, Math.max(0, (n.m_nX >> 3) - 60), n.m_nY >> 3);
		p.frames(1);
		// The swipe starts 60 pixels left of the ninja, then follows it for up to three frames,
		// stopping early once its type rises above 2.
		for (int i = 0; i < 3 && n.m_nType <= 2; i++) {
			p.touch(MotionEvent.ACTION_MOVE, n.m_nX >> 3, n.m_nY >> 3);
			p.frames(1);
		}
		p.touch(MotionEvent.ACTION_UP, n.m_nX >> 3, n.m_nY >> 3);
		p.frames(1);
	}

	@Test
	public void checkPayAcceptsExactlyThePrice() throws Exception {
		new Play().start().waitState(3, 150);
		cGame.s_money = 200;
		assertTrue(cGame.checkPay(200, 0));
		// Gold equal to the price passes, with no toast.
		assertEquals(0, ShadowToast.shownToastCount());
		cGame.s_money = 199;
		assertFalse(cGame.checkPay(200, 0));
		assertEquals(UNPAID, ShadowToast.getTextOfLatestToast());
	}
}
