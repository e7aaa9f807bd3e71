/*
 * Runs the flying targets of a level in a pool of 32 slots, where type 0 marks a free slot. Each
 * frame updateActiveNinjas may throw a new target, moves all live ones under gravity in
 * eighth-pixel units, and tests them against the cut rectangle held in cGame. A cut turns a ninja
 * into two halves that fly apart; it also scores, spawns effects and sounds, and counts toward
 * unlocks and combos. Painting is split into one pass behind the map's front layer and one in
 * front of it.
 */
package com.ixmeria.game;

import com.ixmeria.android.lcdui.Graphics;
import com.ixmeria.android.lcdui.Image;

/** The thrown ninjas, babies, item carriers and cut halves of a level. */
class cNinja implements DEF_DESIGN, DEF_POS {
	// m_nType: 0 free, 1 ninja, 2 baby, 3 item carrier, 4 first half, 5 second half
	static final int	GRAVITY = 16;
	static cNinja[]		s_ninjas = new cNinja[32];
	/**
	 * Cuts counted since initNinjas; each cut raises it and copies it into cGame's combo count.
	 */
	static int			s_nNinjaComboNum;
	static int			s_nThrowTimer;
	// positions and speeds in 1/8 px
	int					m_nType, m_nKind, m_nImg, m_nSize, m_nX, m_nY, m_nVX, m_nVY;
	boolean				m_bSplitV;

	static void initNinjas()
	{
		DeleteAllNinjas();
		// The first throw comes 10 frames after start.
		s_nThrowTimer = 10;
		s_nNinjaComboNum = 0;
	}

	static void DeleteAllNinjas()
	{
		for (int i = 0; i < s_ninjas.length; i++)
		{
			// Slots are built lazily on first use, which is why paintActiveNinjas checks for null.
			if (s_ninjas[i] == null)
			{
				s_ninjas[i] = new cNinja();
			}
			s_ninjas[i].m_nType = 0;
		}
	}

	/**
	 * Returns the filled slot, or null when all 32 are busy, in which case the target or half is
	 * dropped.
	 */
	static cNinja addNinja(int type, int kind, int img, int size, int x, int y, int vx, int vy)
	{
		for (int i = 0; i < s_ninjas.length; i++)
		{
			cNinja n = s_ninjas[i];
			if (n.m_nType == 0)
			{
				n.m_nType = type;
				n.m_nKind = kind;
				n.m_nImg = img;
				n.m_nSize = size;
				n.m_nX = x;
				n.m_nY = y;
				n.m_nVX = vx;
				n.m_nVY = vy;
				return n;
			}
		}
		return null;
	}

	static void updateActiveNinjas()
	{
		if (cGame.s_nLevelType == 3)
		{
			// In item mode the step grows by one per 50 points, capped at 4: 130 points gives step
			// 2.
			cGame.s_nLevelItemDateIDCur = Math.min(cGame.s_nScore / 50, 4);
		}
		// A flash and sound are started on every update while the flag stays set.
		if (cGame.s_nItemmodeSkillKill)
		{
			cEffect.createEffect(7, SCREEN_W_HALF, SCREEN_H_HALF, 0, 0, 0);
			cSound.playSound(cGame.s_gameSounds[7], 0);
		}
		throwNinjas();
		boolean slow = cGame.s_nItemmodeTime[3] > 0;
		for (int i = 0; i < s_ninjas.length; i++)
		{
			if (s_ninjas[i].m_nType != 0)
			{
				s_ninjas[i].update(slow);
			}
		}
	}

	/** Classic mode follows LEVEL_ENDLESS; time and item modes step up with their level index. */
	static void throwNinjas()
	{
		// baby stays 0 outside classic mode, so only classic mode throws babies.
		int max, gap, speed, baby = 0;
		if (cGame.s_nLevelType == 1)
		{
			int[] r = LEVEL_ENDLESS[cGame.s_nLevelEndlessDateIDCur];
			max = r[1];
			gap = r[2];
			speed = r[3];
			baby = r[4];
		}
		else
		{
			int step = cGame.s_nLevelType == 2 ? cGame.s_nLevelTimeDateIDCur : cGame.s_nLevelItemDateIDCur;
			max = 2 + step;
			// For step 3: up to 5 in the air, a throw every 15 frames, at speed 37.
			gap = Math.max(8, 24 - 3 * step);
			speed = 36 + (step >> 1);
		}
		// The timer falls on every call but is reloaded only after a throw, so while the screen is
		// full it stays at or below 0 and a throw follows as soon as a target leaves.
		if (--s_nThrowTimer > 0)
		{
			return;
		}
		int count = 0;
		for (int i = 0; i < s_ninjas.length; i++)
		{
			// Only whole targets (types 1 to 3) count toward max; halves do not.
			if (s_ninjas[i].m_nType >= 1 && s_ninjas[i].m_nType <= 3)
			{
				count++;
			}
		}
		if (count >= max)
		{
			return;
		}
		s_nThrowTimer = gap;
		// x runs from 160 to 640 px and is stored in 1/8 px; vx is already in 1/8 px, so sideways
		// drift is at most 3 px a frame.
		int x = cUtil.math_rand(160, 640) << 3, vx = cUtil.math_rand(-24, 24);
		// The shift applies after the negation: speed 37 gives a vy from -288 to -304, that is 36
		// to 38 px a frame upward.
		int vy = -(speed + cUtil.math_rand(-1, 1)) << 3, r = cUtil.math_rand(1, 100);
		// One roll decides the kind: in item mode 1 to 20 gives an item carrier; otherwise r at or
		// below baby gives a baby, so classic row 2 (8 %) throws a baby for r 1 to 8.
		if (cGame.s_nLevelType == 3 && r <= 20)
		{
			int k = cUtil.math_rand(0, ITEMS.length - 1);
			addNinja(3, k, ITEMS[k][0], 64, x, 530 << 3, vx, vy);
		}
		else if (r <= baby)
		{
			addNinja(2, -1, 13, 40, x, 510 << 3, vx, vy);
		}
		else
		{
			int k = cUtil.math_rand(0, NINJAS.length - 1);
			addNinja(1, k, NINJAS[k][0], 80, x, 530 << 3, vx, vy);
		}
		cSound.playSound(cGame.s_gameSounds[2], 0);
	}

	void update(boolean slow)
	{
		// Slow halves motion and gravity with a one-bit shift: vy -288 moves 18 px a frame instead
		// of 36.
		int d = slow ? 1 : 0;
		m_nX += m_nVX >> d;
		m_nY += m_nVY >> d;
		m_nVY += GRAVITY >> d;
		int x = m_nX >> 3, y = m_nY >> 3, h = m_nSize >> 1;
		// Removed only while falling, so targets thrown from below the screen rise into view
		// first.
		if (m_nVY > 0 && y - h > SCREEN_H)
		{
			// Only whole ninjas count as lost; in classic mode each one also costs a life.
			if (m_nType == 1)
			{
				cGame.s_nLostNum++;
				if (cGame.s_nLevelType == 1)
				{
					cEffect.createEffect(4, x, 450, 0, 0, 0);
					cSound.playSound(cGame.s_gameSounds[5], 0);
					cGame.addLife(-1);
				}
			}
			m_nType = 0;
		}
		else if (m_nType <= 3)
		{
			// The skill kill cuts every whole ninja and baby without a swipe, but never an item
			// carrier.
			boolean skill = cGame.s_nItemmodeSkillKill && m_nType != 3;
			if (skill || cGame.checkRectBeCuted(x - h, y - h, m_nSize, m_nSize))
			{
				cut(skill, x, y);
			}
		}
	}

	void cut(boolean skill, int x, int y)
	{
		if (m_nType == 3)
		{
			// Cutting a carrier grants its item instead of splitting it; kind 3 plays its own
			// sound.
			cGame.addItemMode(m_nKind, false);
			cSound.playSound(cGame.s_gameSounds[m_nKind == 3 ? 10 : 6], 0);
			cEffect.createEffect(9 + m_nKind, x, y, 0, 0, 0);
			m_nType = 0;
			return;
		}
		int dx = cGame.s_nRectBeCutedX2 - cGame.s_nRectBeCutedX1, dy = cGame.s_nRectBeCutedY2 - cGame.s_nRectBeCutedY1;
		// Without a usable swipe vector (skill, a negative corner or zero length) a random
		// direction is used, with dx kept positive.
		if (skill || cGame.s_nRectBeCutedX1 < 0 || cGame.s_nRectBeCutedY1 < 0 || (dx | dy) == 0)
		{
			dx = cUtil.math_rand(1, 8);
			dy = cUtil.math_rand(-8, 8);
		}
		// Babies pay 5 and ninjas kind + 1: red 1, teal 2, white 3.
		int pts = m_nType == 2 ? 5 : m_nKind + 1;
		cGame.addScore(pts);
		cGame.s_nKillNum++;
		// Every 30th kill in cGame's count triggers an unlock.
		if (cGame.s_nKillNum % 30 == 0)
		{
			unlockNext();
		}
		// The popup value doubles while s_nItemmodeTime[0] is positive.
		cEffect.createEffect(0, x, y - 40, 0, -2, cGame.s_nItemmodeTime[0] > 0 ? pts * 2 : pts);
		// A mostly vertical swipe splits the target into left and right halves, and the slash
		// image is then drawn with transform 5.
		boolean v = cUtil.math_abs(dy) > cUtil.math_abs(dx);
		cEffect.createEffect(2, x, y, 0, 0, v ? 5 : 0);
		cEffect.createEffect(skill ? 6 : 3, x, y, 0, 1, 0);
		if (m_nType == 2)
		{
			cGame.s_nKillNumEndlessBaby++;
			cGame.saveKillNumEndlessBaby();
		}
		cSound.playSound(cGame.s_gameSounds[m_nType == 2 ? 9 : 3], 0);
		// the halves part across the cut (4 px/frame each way) and slide 2 px/frame along it
		int len = cUtil.math_abs(dx) + cUtil.math_abs(dy);
		// len is the L1 length, so the directions are approximate: dx 10, dy 0 gives len 10,
		// across (0, 32) and along (16, 0). q is a quarter of the size in 1/8 px, the distance
		// from the whole's centre to each half's centre.
		int nx = -dy * 32 / len, ny = dx * 32 / len, ax = dx * 16 / len, ay = dy * 16 / len, q = m_nSize << 1;
		// Flips the normal so this first half moves toward negative x (vertical split) or negative
		// y, and the second half the other way.
		if (v ? nx > 0 : ny > 0)
		{
			nx = -nx;
			ny = -ny;
		}
		// With a full pool the second half is lost, but the first half still splits.
		cNinja b = addNinja(5, m_nKind, m_nImg, m_nSize, m_nX + (v ? q : 0), m_nY + (v ? 0 : q), m_nVX - nx + ax, m_nVY - ny + ay);
		if (b != null)
		{
			b.m_bSplitV = v;
		}
		// This slot becomes the first half.
		m_nType = 4;
		m_bSplitV = v;
		m_nX -= v ? q : 0;
		m_nY -= v ? 0 : q;
		m_nVX += nx + ax;
		m_nVY += ny + ay;
		s_nNinjaComboNum++;
		cGame.s_nComboNum = s_nNinjaComboNum;
		if (s_nNinjaComboNum > 1)
		{
			// a stroke of n cuts pays n bonus points: +2 on the second, +1 for each further
			cGame.addScore(s_nNinjaComboNum == 2 ? 2 : 1);
			// Only one combo banner is shown at a time.
			cEffect.removeEffects(1);
			cEffect.createEffect(1, x, y - 80, 0, -1, s_nNinjaComboNum);
			cSound.playSound(cGame.s_gameSounds[4], 0);
		}
	}

	/** Every 30 kills of a level unlock the next locked weapon, else map: the options then sell it. */
	static void unlockNext()
	{
		// Weapons are searched before maps; a 0 entry becomes 2, and s_nOptionItemUnLockType is 1
		// for a weapon and 0 for a map.
		for (int t = 0; t < 2; t++)
		{
			byte[] lock = t == 0 ? cGame.s_nOptionWeaponLock : cGame.s_nOptionMapLock;
			for (int i = 0; i < lock.length; i++)
			{
				if (lock[i] == 0)
				{
					lock[i] = 2;
					cGame.s_nOptionItemUnLockType = 1 - t;
					cGame.s_nOptionItemUnLockID = i;
					cGame.s_nOptionItemUnLockTime = INTERFACE_OPTION_UNLOCK_TIME;
					cGame.saveOption();
					return;
				}
			}
		}
	}

	/** Whole ninjas pass behind the map's front layer, cut halves fly in front of it. */
	static void paintActiveNinjas(Graphics g, boolean front)
	{
		for (int i = 0; i < s_ninjas.length; i++)
		{
			cNinja n = s_ninjas[i];
			// (type >= 4) == front picks halves in the front pass and whole targets in the back
			// pass.
			if (n != null && n.m_nType != 0 && (n.m_nType >= 4) == front)
			{
				n.paint(g);
			}
		}
	}

	void paint(Graphics g)
	{
		int x = m_nX >> 3, y = m_nY >> 3, s = m_nSize, h = s >> 1;
		Image img = cGame.s_gameImages[m_nImg];
		g.setColor(m_nType == 3 ? 0xFFD040 : 0x303030);
		if (m_nType <= 3)
		{
			// Image 8 is the shadow, drawn at a fixed y of 470 under each whole target.
			if (cGame.s_gameImages[8] != null)
			{
				cGraphic.drawImage(g, cGame.s_gameImages[8], x, 470, Graphics.HCENTER | Graphics.VCENTER);
			}
			if (img != null)
			{
				cGraphic.drawImage(g, img, x, y, Graphics.HCENTER | Graphics.VCENTER);
			}
			else
			{
				// Without its image a whole target is drawn as a square, gold for carriers and
				// dark grey otherwise.
				g.fillRect(x - h, y - h, s, s);
			}
			return;
		}
		int half = m_nType - 4;
		// A horizontal split of a ninja uses its ready-made top or bottom image; a vertical split,
		// a baby (kind -1) or a missing image cuts a region out of the whole image instead.
		if (!m_bSplitV && m_nKind >= 0 && cGame.s_gameImages[NINJAS[m_nKind][1 + half]] != null)
		{
			cGraphic.drawImage(g, cGame.s_gameImages[NINJAS[m_nKind][1 + half]], x, y, Graphics.HCENTER | Graphics.VCENTER);
		}
		else if (img != null)
		{
			// Takes the left or right half for a vertical split, the top or bottom half otherwise:
			// the second half of a size-80 horizontal split takes rows 40 to 79.
			cGraphic.drawRegion(g, img, m_bSplitV ? half * h : 0, m_bSplitV ? 0 : half * h, m_bSplitV ? h : s, m_bSplitV ? s : h, 0, x, y, Graphics.HCENTER | Graphics.VCENTER);
		}
		else
		{
			// Fallback box of half the size, centred on the half's position.
			g.fillRect(x - (m_bSplitV ? h >> 1 : h), y - (m_bSplitV ? h : h >> 1), m_bSplitV ? h : s, m_bSplitV ? s : h);
		}
	}
}
