package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;

import com.dalberex.paodekuai.PhoneMapLocation;

/**
 * The game's launcher activity: it starts the location client that the game's scripts read
 * through PhoneMapLocation's static getters.
 */
public class AppActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new PhoneMapLocation().initLocation(this);
	}
}
