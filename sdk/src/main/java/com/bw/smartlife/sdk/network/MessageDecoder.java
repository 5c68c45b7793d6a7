/*
 * Cuts the incoming byte stream into frames made of the marker "@#$%", four hex characters giving
 * the total frame length, and the body. It emits each whole frame, header included, as a UTF-8
 * string. When too few bytes have arrived, it resets the reader index and waits for more. When a
 * marker byte does not match, it returns with the bytes read so far consumed.
 */
package com.bw.smartlife.sdk.network;

import android.util.Log;

import com.bw.smartlife.sdk.utils.HexUtil;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.List;

/**
 * 解码
 */
public class MessageDecoder extends ByteToMessageDecoder {

	@Override
	protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
		if (in.readableBytes() < 4) {
			Log.e("MessageDecoder", "in.readableBytes < 4");
            return;
		}
		// Sized to all readable bytes. A frame longer than what is buffered now fails the
		// cmdLength <= by.length check and waits for more data.
		byte[] by = new byte[in.readableBytes()];
		in.markReaderIndex();
		byte buffer0 = in.readByte();
		if('@' != (char)buffer0){
			return;
		}
		by[0] = buffer0;
		
		buffer0 = in.readByte();
		if('#' != (char)buffer0){
			return;
		}
		by[1] = buffer0;
		
		buffer0 = in.readByte();
		if('$' != (char)buffer0){
			return;
		}
		by[2] = buffer0;
		
		buffer0 = in.readByte();
		if('%' != (char)buffer0){
			return;
		}
		by[3] = buffer0;
		
		if (in.readableBytes() >= 4) {
			// 如果能正确读取
		} else {
			// 如果无法正确读取到数据，则重置指针，直到正确读取到数据为止
			in.resetReaderIndex();
			return;
		}
		in.readBytes(by, 4, 4);
		
		// 4个十六进制字符表示的总长度
		byte[] bytes = HexUtil.hexString2Bytes(new String(by, 4, 4));
		if (bytes == null || bytes.length < 2) {
			Log.e("MessageDecoder", "invalid length field");
			return;
		}
		
		// Big-endian 16-bit value from the two bytes: 0x00 and 0x20 give 32, a frame of the 8
		// header bytes plus 24 body bytes.
		int cmdLength = ((bytes[0] & 0xff) << 8) + (bytes[1] & 0xff);
		if (cmdLength < 8) {
			Log.e("MessageDecoder", "invalid cmdLength = " + cmdLength);
			return;
		}
		
		if(in.readableBytes() >= cmdLength - 8 && cmdLength <= by.length){
			in.readBytes(by, 8, cmdLength - 8);
		    out.add(new String(by, 0, cmdLength, "UTF-8"));
		} else {
			// 如果无法正确读取到数据，则重置指针，直到正确读取到数据为止
			Log.e("MessageDecoder", "未读取到指定长度数据, cmdLength = " + cmdLength);
			in.resetReaderIndex();
			return;
		}
	}
}
