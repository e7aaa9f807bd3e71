/*
 * Checks the launch flow: the game reaches state 3, a tap leads to the main menu (state 11), and
 * back asks to quit, where no stays on state 3 and yes sets state 100 and finishes the activity.
 */
package com.ixmeria.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	@Rule public final TestRule fresh = new Play.FreshGame();

	@Test
	public void splashLeadsToPressAnyKeyThenMenu() throws Exception {
		Play p = new Play().start();
		p.waitState(3, 120);
		p.run("tap 400 240");
		assertEquals(11, cGame.s_nGameState);
	}

	@Test
	public void backAsksToQuitAndYesEndsTheActivity() throws Exception {
		Play p = new Play().start().waitState(3, 120);
		// Back on the state 3 screen opens the "quit game?" alert.
		p.run("key back");
		assertEquals("quit game?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		p.run("button no; wait 2");
		assertEquals(3, cGame.s_nGameState);
		p.run("key back; button yes; wait 3");
		assertEquals(100, cGame.s_nGameState);
		assertTrue(p.activity.isFinishing());
	}
}
