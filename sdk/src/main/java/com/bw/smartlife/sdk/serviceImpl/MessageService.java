/*
 * Forwards message and push-notification requests to a MessageDao. These cover paged message
 * queries, unread counts, marking a message id as read, push config get and set, SMS balance, and
 * reading or setting an email, the last two taking no gwId. Each method passes its arguments
 * unchanged to the same-named dao method and returns nothing, and none declares JSONException.
 */
package com.bw.smartlife.sdk.serviceImpl;

import com.bw.smartlife.sdk.dao.IMessageDao;
import com.bw.smartlife.sdk.daoImpl.MessageDao;
import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IMessageService;

/**
 * 消息
 *
 */
public class MessageService implements IMessageService {

	/**
	 * One dao per service instance, created at construction.
	 */
	private IMessageDao dao = new MessageDao();
	
	@Override
	public void cmd_msg_query(String token, String appId, String userId,
			String gwId, String groupName, int page, int pageSize, 
			INettyClient client, ResponseListener listener) {
		// page and pageSize are forwarded without bounds checks, so zero or negative values reach
		// the dao.
		dao.cmd_msg_query(token, appId, userId, gwId, groupName, page, pageSize, client, listener);
	}
	
	@Override
	public void cmd_msg_query(String token, String appId, String userId,
			String gwId, String groupName, int page, int pageSize,int msgId,
			INettyClient client, ResponseListener listener) {
		// Overload of the query above with an extra int msgId, and each overload calls the dao
		// overload with the matching parameters.
		dao.cmd_msg_query(token,appId,userId, gwId, groupName, page, pageSize, msgId, client, listener);
	}

	@Override
	public void cmd_unread_num_get(String token, String appId, String userId,
			String gwId, String groupName, INettyClient client,
			ResponseListener listener) {
		dao.cmd_unread_num_get(token,appId, userId, gwId, groupName, client, listener);
	}

	@Override
	public void cmd_read_msgid_set(String token, String appId, String userId,
			String gwId, String groupName, Integer msgId, INettyClient client,
			ResponseListener listener) {
		// msgId is a boxed Integer here, unlike the int msgId in the query overload, so null
		// passes straight through.
		dao.cmd_read_msgid_set(token,appId, userId, gwId, groupName, msgId, client, listener);
	}

	@Override
	public void cmd_msgpush_getconfig(String token, String appId, String userId,
			String gwId, String groupName, INettyClient client,
			ResponseListener listener) {
		dao.cmd_msgpush_getconfig(token,appId, userId, gwId, groupName, client, listener);
	}

	@Override
	public void cmd_msgpush_setconfig(String token, String appId, String userId,
			String gwId, String groupName, int msgPush, int phoneMsgPush, 
			int mailPush, int mailType, INettyClient client, ResponseListener listener) {
		// The four int flags go to the dao in the order msgPush, phoneMsgPush, mailPush, mailType.
		// Because all four share one type, swapped arguments at a call site are not caught.
		dao.cmd_msgpush_setconfig(token, appId, userId, gwId, groupName, msgPush, phoneMsgPush, mailPush, mailType, client, listener);
	}

	@Override
	public void cmd_msgpush_getsmsbalance(String token, String appId, String userId,
			String gwId, INettyClient client, ResponseListener listener) {
		dao.cmd_msgpush_getsmsbalance(token, appId, userId, gwId, client, listener);
	}

	@Override
	public void cmd_get_email(String token, String appId, String userId,
			INettyClient client, ResponseListener listener) {
		dao.cmd_get_email(token, appId, userId, client, listener);
	}

	@Override
	public void cmd_set_mail(String token, String appId, String userId,
			String email, INettyClient client, ResponseListener listener) {
		dao.cmd_set_mail(token, appId, userId, email, client, listener);
	}

}
