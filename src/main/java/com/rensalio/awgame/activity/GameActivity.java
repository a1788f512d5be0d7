/*
 * Empty activity; the WeChat entry activity starts it for successful logins.
 */
package com.rensalio.awgame.activity;

import android.app.Activity;

public class GameActivity extends Activity {
}
