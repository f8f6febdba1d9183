/*
 * Stand-in for the share service's WeChat callback screen (a share and sign-in service, not
 * rebuilt): the screen WeChat opens with its answer.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
