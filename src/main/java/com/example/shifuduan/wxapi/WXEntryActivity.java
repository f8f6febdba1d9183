/*
 * Extends the Umeng WeChat callback activity and runs the superclass onCreate first. It then
 * builds an anonymous share listener whose completion callback reports the share result in a
 * toast.
 */
package com.example.shifuduan.wxapi;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{
 	UMServiceFactory mController;
 	@Override
 	protected void onCreate(Bundle savedInstanceState) {
 		super.onCreate(savedInstanceState);
 		 try { 
 			new SocializeListeners.SnsPostListener() {
 	 	 		
 	 	 		@Override
 	 	 		public void onStart() {
 	 	 			
 	 	 		}
 	 	 		
 	 	 		@Override
 	 	 		public void onComplete(SHARE_MEDIA platform, int eCode,
 	 	 				SocializeEntity entity) {
 	 	 			// Only a code of 200 counts as success; any other value is appended to the
 	 	 			// failure toast text, so a code of 500 would appear after the error-code
 	 	 			// label.
 	 	 			if (eCode == 200) { 
 	         			 Toast.makeText(WXEntryActivity.this, "\u5206\u4eab\u6210\u529f", Toast.LENGTH_SHORT) 
 	         			 .show(); 
 	         		 } else { 
 	         			 Toast.makeText(WXEntryActivity.this, "\u5206\u4eab\u5931\u8d25 : error code : " + eCode, 
 	         					 Toast.LENGTH_SHORT).show();
 	         		 } 
 	 	 		}
 	 	 	}; 
 		} catch (SocializeException e) {

 			e.printStackTrace();
 		} 
 	}
 	
 	
}
