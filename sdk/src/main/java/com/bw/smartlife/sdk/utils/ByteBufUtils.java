package com.bw.smartlife.sdk.utils;

import java.nio.charset.Charset;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * Turns a framed command into the bytes written on the channel, UTF-8 as the frame's length counts.
 */
public class ByteBufUtils {

	public static ByteBuf getSendByteBuf(String message) {
		return Unpooled.copiedBuffer(message, Charset.forName("UTF-8"));
	}
}
