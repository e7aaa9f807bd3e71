/*
 * Collects a player name and shows blocking yes/no dialogs on top of the running game.
 * openInputName launches this Activity from MidletBridge.instance. onCreate then builds a layout
 * holding a 5-character text box, prefilled from cGame.s_sPlayerName, and an ok button. Pressing
 * ok writes the typed text back to cGame.s_sPlayerName, passes it to cGame.addHeros with
 * cGame.s_nLevelType, and finishes the Activity. showExit and showDemoEnd build dialogs whose
 * confirm button calls cGame.setGameState(100).
 */
package com.ixmeria.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixmeria.android.ninja.MidletBridge;

public class cInput extends Activity 
{
	/**
	 * All four fields are static, so each new cInput replaces the previous layout, text box,
	 * button and instance. onCreate must assign s_input before updateInputName runs, because that
	 * method calls setTitle through s_input.
	 */
	private static LinearLayout s_layout = null ;
	private static EditText s_edit_name ;
	private static Button s_button_ok;
	private static cInput s_input;
	
	@Override
	protected void  onCreate(Bundle savedInstanceState)
	{
		super . onCreate(savedInstanceState);
		s_input = this ;
		s_layout = new LinearLayout(this);
		updateInputName();
		
		setContentView(s_layout);
	}
	
	public void updateInputName()
	{
		s_button_ok = new Button(this);
		s_edit_name = new EditText(this);	
		s_edit_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
		s_input.setTitle("please input your name");
	
		s_edit_name.setText(cGame.s_sPlayerName);
		s_button_ok.setText("ok");
		s_button_ok.setWidth(100);
		s_layout.addView(s_edit_name);
		s_layout.addView(s_button_ok);
	
		
		s_button_ok.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void  onClick(View v)
			{
				cGame.s_sPlayerName = s_edit_name.getText().toString();
				cGame.addHeros(cGame.s_nLevelType, cGame.s_sPlayerName, -1);
				s_input.finish();
			}
		});
	}
	
	public static void openInputName()
	{
		Intent inputName = new Intent();
		inputName.setClass(MidletBridge.instance, cInput.class);	
		MidletBridge.instance.startActivity(inputName);
	}

	public static void showExit()
	{
		new AlertDialog.Builder(MidletBridge.instance)
		.setTitle("quit game?")
		.setPositiveButton("yes", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				cGame.setGameState(100);
			}
		})
		
		.setNegativeButton("no", null)
		
		.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event)
			{
				// Returning true consumes every key, including back, so the dialog closes only
				// through its buttons. "no" has a null listener and only dismisses the dialog.
				return true;
			}
		})
		.show();
	}
	
	public static void showDemoEnd()
	{
		new AlertDialog.Builder(MidletBridge.instance)
		.setTitle("试玩版游戏时间结束")
		.setPositiveButton("退出游戏", new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				cGame.setGameState(100);
			}
		})
		.setOnKeyListener(new DialogInterface.OnKeyListener() 
		{
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event)
			{
				// The same key swallowing applies here, and with only one button the player's one
				// way out is the exit choice.
				return true;
			}
		})
		
		.show();
	}
}
