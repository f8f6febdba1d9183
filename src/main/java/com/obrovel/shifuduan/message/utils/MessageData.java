/*
 * Holds one text message record (id, content, recipient, sender and send time) as a mutable bean
 * with a full constructor and a getter and setter per field; nothing is validated or converted.
 */
package com.obrovel.shifuduan.message.utils;

/**
 * 短信实体类
 *
 */
public class MessageData {
	
	
	private int messageId;                   //短信ID
	private String messageContent;       //短信内容     
	private String sentObject;            //接收对象
	private String sentMember;           //发送人
	/**
	 * sentTime is kept as an unparsed String, so any format the caller supplies is stored and
	 * returned as is.
	 */
	private String sentTime;           //发送时间
	
	/**
	 * Leaves messageId at 0 and every String null until the setters run.
	 */
	public MessageData() {
	}
	/**
	 * Arguments follow the field order, and four of the five are Strings, so swapped arguments
	 * compile and land in the wrong fields.
	 */
	public MessageData(int messageId,String messageContent,String sentObject,String sentMember,String sentTime){
		this.messageId=messageId;
		this.messageContent=messageContent;
		this.sentObject=sentObject;
		this.sentMember=sentMember;
		this.sentTime=sentTime;
	}
	
	@Override
	public String toString() {
		return "MseeageData [messageId=" + messageId + ", messageContent=" + messageContent + ", sentObject="
				+ sentObject + ", sentMember=" + sentMember + ", sentTime=" + sentTime + "]";
	}
	public void  setMessageId(int messageId){
		  this.messageId=messageId;
	  }
	  public int getMessageId() {
		return messageId;
	}
	
	public void  setMessageContent(String messageContent){
		  this.messageContent=messageContent;
	  }
	  public String getMessageContent() {
		return messageContent;
	}
	
	public void  setSentObject(String sentObject){
		  this.sentObject=sentObject;
	  }
	  public String getSentObject() {
		return sentObject;
	}
	
	public void setSentMember(String sentMember) {
		this.sentMember = sentMember;
	}
	public String getSentMember() {
		return sentMember;
	}
	
	public void  setSentTime(String sentTime){
		  this.sentTime=sentTime;
	  }
	  public String getSentTime() {
		return sentTime;
	}
	
	
	

}
