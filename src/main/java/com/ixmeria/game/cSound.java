/*
 * Wraps Android audio for the game. loadSound resolves a raw resource by its name without the
 * extension and builds either a looping MediaPlayer track or a sample in one SoundPool shared by
 * all effects. playSound and stopSound act on whichever of the two the object holds, gated by
 * cGame's music and sound switches. interruptSound and resumeSound pause and restart a track,
 * tracked by m_bInterrupted. playVibor buzzes for 80 ms when cGame's vibration switch is on.
 */
package com.ixmeria.game;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;

import com.ixmeria.android.ninja.MidletBridge;

class cSound {
	/**
	 * Created by the first effect loaded and shared by all; effect objects only come from
	 * loadSound, so the pool exists whenever one is played or stopped.
	 */
	static SoundPool s_soundPool;

	MediaPlayer m_music;
	int m_nSoundID;
	int m_nStreamID;
	/**
	 * Set only when interruptSound paused a playing track, so resumeSound restarts only what was
	 * playing; stopSound clears it.
	 */
	boolean m_bInterrupted;

	static cSound loadSound(String name, boolean music) {
		MidletBridge a = MidletBridge.instance;
		int dot = name.lastIndexOf('.');
		// For example "snd_throw.ogg" looks up the raw resource snd_throw; a missing one gives 0
		// and the method returns null.
		int res = a.getResources().getIdentifier(dot < 0 ? name : name.substring(0, dot), "raw", a.getPackageName());
		if (res == 0) return null;
		cSound s = new cSound();
		if (music) {
			s.m_music = MediaPlayer.create(a, res);
			if (s.m_music == null) return null;
			s.m_music.setLooping(true);
		} else {
			// Up to 4 effects play at once on the music stream.
			if (s_soundPool == null) s_soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
			s.m_nSoundID = s_soundPool.load(a, res, 1);
			if (s.m_nSoundID == 0) return null;
		}
		return s;
	}

	static void playSound(cSound s, int loop) {
		if (s == null) return;
		if (s.m_music != null) {
			// The isPlaying check makes a repeated call a no-op instead of restarting the track.
			if (cGame.s_bMusicOn && !s.m_music.isPlaying()) s.m_music.start();
		} else if (cGame.s_bSoundOn) {
			// Plays at full volume on both channels, priority 1, no repeat, normal rate; the
			// stream ID is kept so stopSound can stop this play.
			s.m_nStreamID = s_soundPool.play(s.m_nSoundID, 1, 1, 1, 0, 1);
		}
	}

	static void stopSound(cSound s) {
		if (s == null) return;
		s.m_bInterrupted = false;
		if (s.m_music != null) {
			if (s.m_music.isPlaying()) s.m_music.pause();
			// Rewinding makes the next playSound start the track from the beginning.
			s.m_music.seekTo(0);
		} else if (s.m_nStreamID != 0) {
			s_soundPool.stop(s.m_nStreamID);
		}
	}

	static void interruptSound(cSound s) {
		if (s != null && s.m_music != null && s.m_music.isPlaying()) {
			s.m_music.pause();
			s.m_bInterrupted = true;
		}
	}

	static void resumeSound(cSound s) {
		if (s != null && s.m_bInterrupted) {
			s.m_bInterrupted = false;
			s.m_music.start();
		}
	}

	static void playVibor() {
		if (cGame.s_bViborOn) ((Vibrator) MidletBridge.instance.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(80);
	}
}
