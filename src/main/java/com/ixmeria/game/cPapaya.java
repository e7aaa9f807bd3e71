/*
 * Wraps the PPYSocial SDK for the social home page, leaderboards and an in-game coin purchase.
 * initPapaya() passes a config with the API key, English as the language and leaderboards visible.
 * The other methods pass MidletBridge.instance as the context and forward board IDs and scores.
 */
package com.ixmeria.game;

import android.widget.Toast;

import com.ixmeria.android.ninja.MidletBridge;
import com.ixmeria.android.ninja.R;
import com.papaya.purchase.PPYPayment;
import com.papaya.purchase.PPYPaymentDelegate;
import com.papaya.social.PPYSocial;

class cPapaya {


	public static String	SOCIAL_SDK_KEY	= "YOUR_SOCIAL_SDK_KEY";

	public static String	BOARD_ID_ENDLESS	= "leaderboard1";
	public static String	BOARD_ID_TIME		= "leaderboard2";
	public static String	BOARD_ID_ITEM		= "leaderboard3";

	/**
	 * ITEM_INFO, ITEM_NAME and ITEM_ICON each hold three entries that line up by index.
	 */
	public static String[]	ITEM_INFO	= {"Add 1 Heart in classic mode", "Add 20 seconds in time mode",
			"Add 1 second effective time of each item in item mode"};
	public static String[]	ITEM_NAME	= {"Recovery", "Overtimee", "Extension"};
	public static int[]		ITEM_ICON	= {R.drawable.level_shop_endless_a, R.drawable.level_shop_time_a,
			R.drawable.level_shop_item_a};
	
	public static void initPapaya() {
		cUtil.system_print("------------ initPapaya ------------");
		PPYSocial.initWithConfig(MidletBridge.instance, new PPYSocial.Config() {
			public String getApiKey() {
				return SOCIAL_SDK_KEY;
			}

			@Override
			public String getPreferredLanguage() {
				return "en";
			}

			@Override
			public String getAndroidMapsAPIKey() {
				return "YOUR_ANDROID_MAPS_API_KEY";
			}

			@Override
			public boolean isLeaderboardVisible() {
				return true;
			}
		});
	}

	public static void showPapayaHomePage() {
		cUtil.system_print("-------- showPapayaHomePage --------");
		PPYSocial.showSocial(MidletBridge.instance, 0);
	}

	public static void showPapayaPayPage() {
		cUtil.system_print("-------- showPapayaPayPage --------");

		String name = "Gold Coins";
		String description = "Get 1000 game golds, only 200 papayas!";

		// Only a finished payment changes game state, adding 1000 to cGame.s_money and saving it
		// at once; failure or closing only shows a short toast.
		PPYPaymentDelegate paymentDelegate = new PPYPaymentDelegate() {
			public void onPaymentFinished(PPYPayment payment) {
				cGame.s_money += 1000;
				cGame.saveShop();
			}

			public void onPaymentFailed(PPYPayment payment, int error_code, String error) {
				Toast.makeText(MidletBridge.instance, "Failed to get cores", Toast.LENGTH_SHORT).show();
			}

			public void onPaymentClosed(PPYPayment payment) {
				Toast.makeText(MidletBridge.instance, "Please purchase the cores next time", Toast.LENGTH_SHORT).show();
			}
		};

		// The price of 200 is passed here, separately from the name and description text.
		PPYPayment p = new PPYPayment(name, description, 200, null, paymentDelegate);
		p.setIconID(R.drawable.menu_shop_coin);
		PPYSocial.addPayment(MidletBridge.instance, p);
	}

	public static void setBoardScore(String boardID, int score) {
		PPYSocial.setScore(score, boardID);
	}

	public static void showBoard(String boardID) {
		PPYSocial.showLeaderboard(MidletBridge.instance, boardID, true);
	}
}
