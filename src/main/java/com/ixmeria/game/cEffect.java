/*
 * Keeps a fixed pool of 32 effects; each one moves by its speed on every update and dies when its
 * life counts down to zero. createEffect reuses the first dead slot and drops the effect silently
 * when all slots are busy. Painting fades each effect by its remaining life and then resets alpha.
 */
package com.ixmeria.game;

import com.ixmeria.android.lcdui.Graphics;

/**
 * Short-lived effects. Types: 0 score "+N" (strip 268), 1 combo banner (5) with
 * "+N" (strip 270), 5 time "+N" (strip 280), 14 menu cut (125); any other type draws the image of
 * that id (2 slash, 3 splat, 4 miss, 6 smoke, 7 skill flash, 9-12 item flashes) with value as transform.
 */
class cEffect {
	/**
	 * Life in frames, indexed by type; an entry of 0 makes createEffect fill a slot that stays
	 * dead.
	 */
	static final int[]	LIFE = {16, 20, 4, 12, 20, 20, 10, 10, 0, 12, 12, 12, 12, 0, 6};
	static cEffect[]	s_effects = new cEffect[32];
	int					m_nType, m_nX, m_nY, m_nVX, m_nVY, m_nValue, m_nLife;

	static void initEffects()
	{
		for (int i = 0; i < s_effects.length; i++)
		{
			s_effects[i] = new cEffect();
		}
	}

	static void createEffect(int type, int x, int y, int vx, int vy, int value)
	{
		for (int i = 0; i < s_effects.length; i++)
		{
			cEffect e = s_effects[i];
			if (e.m_nLife <= 0)
			{
				e.m_nType = type;
				e.m_nX = x;
				e.m_nY = y;
				e.m_nVX = vx;
				e.m_nVY = vy;
				e.m_nValue = value;
				e.m_nLife = LIFE[type];
				return;
			}
		}
	}

	/**
	 * Kills every effect of a type; cNinja uses this so a new combo banner replaces the old one.
	 */
	static void removeEffects(int type)
	{
		for (int i = 0; i < s_effects.length; i++)
		{
			if (s_effects[i].m_nType == type)
			{
				s_effects[i].m_nLife = 0;
			}
		}
	}

	static void updateActiveEffects()
	{
		for (int i = 0; i < s_effects.length; i++)
		{
			cEffect e = s_effects[i];
			if (e.m_nLife > 0)
			{
				e.m_nX += e.m_nVX;
				e.m_nY += e.m_nVY;
				e.m_nLife--;
			}
		}
	}

	static void paintActiveEffects(Graphics g)
	{
		for (int i = 0; i < s_effects.length; i++)
		{
			if (s_effects[i].m_nLife > 0)
			{
				s_effects[i].paint(g);
			}
		}
		// Leaves the shared Graphics opaque for whatever draws next.
		g.setAlpha(255);
	}

	void paint(Graphics g)
	{
		// Fades by remaining life plus a floor of 40, and setAlpha clamps the result: a slash with
		// 2 of 4 frames left draws at 127 + 40 = 167.
		g.setAlpha(255 * m_nLife / LIFE[m_nType] + 40);
		switch (m_nType)
		{
			case 0:
				cGame.drawBeautyNum(g, "+" + m_nValue, m_nX, m_nY, Graphics.HCENTER | Graphics.VCENTER, 268);
				break;
			case 1:
				drawImage(g, 5, 0);
				cGame.drawBeautyNum(g, "+" + m_nValue, m_nX, m_nY + 22, Graphics.HCENTER | Graphics.TOP, 270);
				break;
			case 5:
				cGame.drawBeautyNum(g, "+" + m_nValue, m_nX, m_nY, Graphics.RIGHT | Graphics.TOP, 280);
				break;
			case 14:
				drawImage(g, 125, 0);
				break;
			default:
				// value serves as the drawRegion transform here, so 5 turns the slash image a
				// quarter turn.
				drawImage(g, m_nType, m_nValue);
		}
	}

	void drawImage(Graphics g, int id, int transform)
	{
		if (cGame.s_gameImages[id] != null)
		{
			cGraphic.drawImage(g, cGame.s_gameImages[id], m_nX, m_nY, transform, Graphics.HCENTER | Graphics.VCENTER);
		}
	}
}
