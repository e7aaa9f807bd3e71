/*
 * End-to-end level tests that drive the real game through Play and then check cGame's static
 * counters. menu sets the paid flag and passes the start screen; level opens mode selection and
 * starts a mode, going through the pay dialog when it is locked; seen, slash and stroke turn live
 * ninja positions into touch events one frame at a time. Ninja positions are in eighths of a
 * logical pixel, hence the shifts by 3 before they become 800x480 touch points.
 */
package com.ixmeria.game;

import static org.junit.Assert.*;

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

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelsTest {
	@Rule public final TestRule fresh = new Play.FreshGame();

	static Play menu(boolean paid) throws Exception {
		PPYSocial.setPaidForTest(paid);
		// Waits up to 120 frames for state 3, then taps the centre.
		return new Play().start().waitState(3, 120).run("tap 400 240; wait 8");
	}

	/** Mode select; a locked mode's ok first opens the pay page (1000 gold), the second ok unlocks it; then it starts. */
	static Play level(Play p, int x, int y, boolean locked) throws Exception {
		p.run("tap 682 194").waitState(16, 40);
		// Each pass taps the mode and confirms with ok; for an open mode the loop body never runs.
		for (int i = 0; locked && i < 2; i++) p.run("wait 8; tap " + x + " " + y + "; wait 8; button ok");
		return p.run("wait 8; tap " + x + " " + y).waitState(20, 40);
	}

	/** A ninja of that type (1 whole, 3 item carrier) in sight, other than the one given. */
	static cNinja seen(int type, cNinja not) {
		for (cNinja n : cNinja.s_ninjas) {
			// Only ninjas between y 60 and 370 in logical pixels count, so strokes are not aimed
			// at ones still near the edges.
			if (n.m_nType == type && n != not && n.m_nY >> 3 > 60 && n.m_nY >> 3 < 370) return n;
		}
		return null;
	}

	/** One stroke: down left of the first, then through each where it will be next frame, then on and up. */
	static void slash(Play p, cNinja... ns) throws Exception {
		int x = ns[0].m_nX >> 3, y = ns[0].m_nY >> 3;
		p.touch(MotionEvent.ACTION_DOWN, x - 100, y);
		p.frames(1);
		for (cNinja n : ns) {
			x = (n.m_nX + n.m_nVX) >> 3;
			y = (n.m_nY + n.m_nVY) >> 3;
			p.touch(MotionEvent.ACTION_MOVE, x, y);
			p.frames(1);
		}
		p.touch(MotionEvent.ACTION_UP, x + 100, y);
		p.frames(1);
	}

	/**
	 * Leaves the finger down after the move, so the newest trail segment runs from the first point
	 * to the second for the checks that follow.
	 */
	static void stroke(Play p, int x1, int y1, int x2, int y2) throws Exception {
		p.touch(MotionEvent.ACTION_DOWN, x1, y1);
		p.frames(1);
		p.touch(MotionEvent.ACTION_MOVE, x2, y2);
		p.frames(1);
	}

	@Test
	public void timeModeSwipeScoresComboPaysAimAddsTimeAndTimeOutEnds() throws Exception {
		Play p = level(menu(false), 298, 207, false);
		// Up to 300 frames to land the first kill.
		for (int i = 0; i < 300 && cGame.s_nKillNum == 0; i++) {
			if (seen(1, null) != null) slash(p, seen(1, null)); else p.frames(1);
		}
		assertEquals(1, cGame.s_nKillNum);
		assertTrue(cGame.s_nScore > 0);
		for (int i = 0; i < 400 && cGame.s_nComboNum < 2; i++) {
			cNinja a = seen(1, null), b = seen(1, a);
			if (b == null) {
				p.frames(1);
				continue;
			}
			// Expected score after a two-ninja stroke: the current score plus both m_nKind values
			// plus 4, e.g. 10 with kinds 1 and 2 gives 17; compared only when that stroke made the
			// combo.
			int s = cGame.s_nScore + a.m_nKind + b.m_nKind + 4;
			slash(p, a, b);
			if (cGame.s_nComboNum == 2) assertEquals(s, cGame.s_nScore);
		}
		assertEquals(2, cGame.s_nComboNum);
		int t = 0;
		// Slashes until the score aim moves off its first LEVEL_TIME value, remembering the time
		// just before the stroke that moved it.
		for (int i = 0; i < 600 && cGame.s_nScoreAim == DEF_DESIGN.LEVEL_TIME[0][0]; i++) {
			t = cGame.s_nTime;
			if (seen(1, null) != null) slash(p, seen(1, null)); else p.frames(1);
		}
		assertTrue(cGame.s_nScoreAim > DEF_DESIGN.LEVEL_TIME[0][0]);
		// The clock must have gained at least LEVEL_TIME[1][1], less one tick of slack.
		assertTrue(cGame.s_nTime >= t + DEF_DESIGN.LEVEL_TIME[1][1] - 1);
		// Then waits up to 900 frames for state 22, taps on and expects state 18.
		p.waitState(22, 900).run("wait 12; tap 460 300").waitState(18, 60);
	}

	@Test
	public void classicNinjasRiseIntoSightAndAnEscapeCostsALife() throws Exception {
		// Classic mode at (667,207) is started through the pay dialog with the paid flag set.
		Play p = level(menu(true), 667, 207, true);
		for (int i = 0; i < 300 && cGame.s_nKillNum == 0; i++) {
			if (seen(1, null) != null) slash(p, seen(1, null)); else p.frames(1);
		}
		assertEquals(1, cGame.s_nKillNum);
		// Without slashing, waits for a ninja to escape; each loss takes one life from 3.
		for (int i = 0; i < 300 && cGame.s_nLostNum == 0; i++) p.frames(1);
		assertTrue(cGame.s_nLostNum > 0);
		assertEquals(3 - cGame.s_nLostNum, cGame.s_nLife);
	}

	@Test
	public void itemModeShopItemLengthensEffectsAndSkillKillsAll() throws Exception {
		// Before the level: opens state 14 at (246,194), confirms the item at (600,210) twice with
		// ok, then leaves at (720,400).
		Play p = menu(true).run("tap 246 194; wait 10; tap 600 210; wait 6; button ok; wait 4; tap 600 210; wait 6; button ok; wait 4; tap 720 400; wait 10");
		// Two taps at (70,410) after the start, after which s_nShopItemNumItem must be 4.
		level(p, 482, 302, true).run("tap 70 410; wait 2; tap 70 410");
		assertEquals(4, cGame.s_nShopItemNumItem);
		int live = -1;
		for (int i = 0; i < 3000 && live < 0; i++) {
			cNinja c = seen(3, null), n = seen(1, null);
			// On state 22 the script taps on, answers no, starts the mode again at (250,328) and
			// the loop goes on.
			if (cGame.s_nGameState == 22) {
				p.run("wait 12; tap 460 300").waitState(18, 60).run("button no; wait 8; tap 250 328").waitState(20, 60);
			} else if (c != null) {
				int k = c.m_nKind;
				slash(p, c);
				// A carrier turned into type 0 must leave its item's timer above 300 when a shop
				// item was used, else above 200.
				if (c.m_nType == 0) assertTrue(cGame.s_nItemmodeTime[k] > (cGame.s_bLevelUsedShopItem ? 300 : 200));
			} else if (cGame.s_nItemmodeTime[2] > 0 && n != null) {
				// With item 2's timer running and a ninja in sight, kills plus live ninjas are
				// summed; the tap at (400,455) must clear every live ninja and count each as a
				// kill.
				live = cGame.s_nKillNum + count();
				p.run("tap 400 455");
				assertEquals(0, count());
				assertTrue(cGame.s_nKillNum >= live);
			} else p.frames(1);
		}
		assertTrue(live > 0);
	}

	static int count() {
		int c = 0;
		// Counts ninjas of type 1 or 2 above y 440 in logical pixels.
		for (cNinja n : cNinja.s_ninjas) if ((n.m_nType == 1 || n.m_nType == 2) && n.m_nY >> 3 < 440) c++;
		return c;
	}

	/** Three quarters along a stroke just made, the screen shows about that colour (the trail's core). */
	static void trail(Play p, int x1, int x2, int y, int rgb) throws Exception {
		stroke(p, x1, y, x2, y);
		Bitmap b = p.shot(null);
		// Scales the logical x and y to the screenshot, whose width may differ from 800.
		float s = b.getWidth() / 800f;
		// (x1 + 3*x2)/4 is three quarters of the way: 420 to 650 gives 592.
		int c = b.getPixel((int) ((x1 + 3 * x2) / 4 * s), (int) (y * s));
		// Compares the blue, green and red bytes (shifts 0, 8, 16), each within 31 of the expected
		// colour.
		for (int sh = 0; sh < 24; sh += 8) assertTrue(Integer.toHexString(c), Math.abs((c >> sh & 255) - (rgb >> sh & 255)) < 32);
	}

	@Test
	public void trailTakesTheChosenWeaponsLookOnMenuAndLevel() throws Exception {
		Play p = menu(true);
		// On the menu the trail reads white.
		trail(p, 420, 650, 350, 0xFFFFFF);
		p.run("tap 650 350; wait 4; tap 556 308; wait 10; tap 35 210; wait 4; tap 540 163; wait 4");
		// The taps pick another weapon with two ok confirmations and return; in the level its
		// trail must read 0xFFFF80.
		p.run("tap 330 375; wait 4; button ok; wait 2; tap 330 375; wait 4; button ok; wait 2; tap 540 163; wait 4; tap 720 400; wait 10");
		level(p, 298, 207, false);
		trail(p, 200, 600, 150, 0xFFFF80);
	}

	@Test
	public void newestTrailSegmentCutsABoxItCrossesNotOneBesideOrOneItOnlyLeaves() throws Exception {
		Play p = menu(false);
		stroke(p, 400, 100, 700, 100);
		// The box from y 130 to 170 lies below the stroke at y 100, so it is not cut.
		assertFalse(cGame.checkRectBeCuted(540, 130, 40, 40));
		// The box from y 80 to 120 spans the stroke, and the recorded crossing y is 100.
		assertTrue(cGame.checkRectBeCuted(540, 80, 40, 40));
		assertEquals(100, cGame.s_nRectBeCutedY1);
		// The box from x 380 to 420 holds the stroke's start at 400, so the segment only leaves it
		// and that is not a cut.
		assertFalse(cGame.checkRectBeCuted(380, 80, 40, 40));
	}

	@Test
	public void addItemModeListShiftsLeftOnRemoval() throws Exception {
		menu(false);
		cGame.initLevel(3);
		cGame.addItemMode(2, false);
		cGame.addItemMode(0, false);
		cGame.addItemMode(3, false);
		cGame.addItemMode(0, false);
		// Adding 0 a second time leaves a single entry.
		assertArrayEquals(new int[] {2, 0, 3, -1}, cGame.s_nItemmodeTitle);
		cGame.addItemMode(0, true);
		// Removing 0 closes the gap: 2, 0, 3 becomes 2, 3 and the freed slots read -1.
		assertArrayEquals(new int[] {2, 3, -1, -1}, cGame.s_nItemmodeTitle);
		assertEquals(2, cGame.s_nItemmodeNum);
		assertEquals(0, cGame.s_nItemmodeTime[0]);
	}

	@Test
	public void addLifeStaysIn0To3AndFailsAt0() throws Exception {
		menu(false);
		cGame.initLevel(1);
		// From a full life addLife stays at 3; it bottoms out at 0, where s_bFail is set.
		cGame.addLife(1);
		assertEquals(3, cGame.s_nLife);
		cGame.addLife(-2);
		assertEquals(1, cGame.s_nLife);
		assertFalse(cGame.s_bFail);
		cGame.addLife(-5);
		assertEquals(0, cGame.s_nLife);
		assertTrue(cGame.s_bFail);
	}
}
