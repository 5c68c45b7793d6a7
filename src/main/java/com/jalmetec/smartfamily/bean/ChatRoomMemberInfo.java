package com.jalmetec.smartfamily.bean;

/**
 * A chat room member, as cached by MemoryCacheUtil.
 */
public class ChatRoomMemberInfo {
}
