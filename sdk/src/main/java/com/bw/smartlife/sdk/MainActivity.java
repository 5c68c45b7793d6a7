/*
 * Demo screen that logs in to the cloud and then keeps the session alive over the shared
 * RemoteNettyClient. The login button registers a connect-status listener and then connects. Once
 * connected, cmd_remote_user_login sends a user_login request, and its reply fills token and the
 * text view. The heartbeat button registers a heartbeat-status listener: its send callback passes
 * that token to UserService.cmd_remote_app_heartbeat, and its lost-heartbeat callback connects
 * again to the same host and port. token stays null until the first login reply sets it.
 */
package com.bw.smartlife.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bw.smartlife.sdk.network.INettyClient;
import com.bw.smartlife.sdk.network.RemoteNettyClient;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.service.IThirdAuthService;
import com.bw.smartlife.sdk.service.IUserService;
import com.bw.smartlife.sdk.serviceImpl.ThirdAuthService;
import com.bw.smartlife.sdk.serviceImpl.UserService;
import com.bw.smartlife.sdk.utils.BwInstructCreator;
import com.bw.smartlife.sdk.utils.MsgTool;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity{

  /**
   * Views bound in onCreate from activity_main; they are null until then, so the click handlers
   * depend on onCreate having run first.
   */
  private  EditText name;
  private  EditText pwd;
  private  Button login;
  private  TextView content;
  private  Button heartBeat;
  /**
   * Session token from the last login reply; each heartbeat send reads its current value.
   */
  private String token;
  private RemoteNettyClient nettyClient;
  private IThirdAuthService service = new ThirdAuthService();
  /**
   * Builds and sends the heartbeat request inside the heartbeat button's listener.
   */
  IUserService userService=new UserService();
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
     name = (EditText) findViewById(R.id.name);
     pwd = (EditText) findViewById(R.id.pwd);
     content = (TextView) findViewById(R.id.content);
     login = (Button) findViewById(R.id.login);
     heartBeat = (Button) findViewById(R.id.heartBeat);
     nettyClient = RemoteNettyClient.getInstance();

      // Each click registers a new connect-status listener before calling connect, so the login
      // request goes out from onConnected rather than from the click itself.
      login.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              RemoteNettyClient.getInstance().setOnConnectStatusListener(new INettyClient.OnConnectStatusListener() {
                  @Override
                  public void onConnected(ChannelFuture cf) {

                      // 连接成功后发送登录请求
                      try {
                          // A new message id for each login; the same id goes into msg_id and into
                          // the ResponseListener.
                          String msgId = MsgTool.buildMsgId();
                          cmd_remote_user_login(RemoteNettyClient.getInstance(), msgId
                              , name.getText().toString(), pwd.getText().toString(),
                              "APP_ID","030",new ResponseListener(msgId) {
                                  @Override
                                  public void timeout() {

                                  }

                                  @Override
                                  public void onResponse(JSONObject jsonObject) {
                                      super.onResponse(jsonObject);
                                      // The token is kept for later heartbeats. A reply with no
                                      // "result" object, like a refused login, leaves it empty.
                                      JSONObject result = jsonObject.optJSONObject("result");
                                      token = result == null ? "" : result.optString("token");
                                      content.setText(jsonObject.toString());
                                  }
                              });
                      } catch (JSONException e) {
                          e.printStackTrace();
                      }

                  }

                  @Override
                  public void onDisconnected(ChannelFuture cf) {

                  }

                  @Override
                  public void onChannelRead(ChannelHandlerContext ctx, Object msg) {

                  }

                  @Override
                  public void onExceptionCaught(ChannelHandlerContext ctx, Throwable cause) {

                  }

                  @Override
                  public void onChannelInactive(ChannelHandlerContext ctx) {

                  }
              });

              // The host comes from the smartlife.cloud.host system property, with a built-in
              // default when it is unset; the port is fixed at 17030.
              RemoteNettyClient.getInstance().connect(System.getProperty("smartlife.cloud.host", "203.0.113.10"),17030);

          }
      });

      // This handler only registers the heartbeat listener; sending happens in
      // onSendHeartBeatPacket, not in the click.
      heartBeat.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              RemoteNettyClient.getInstance().setOnHeartBeatStatusListener(new INettyClient.OnHeartBeatStatusListener() {
                  @Override
                  public void onSendHeartBeatPacket() {
                      // Each heartbeat gets its own message id, re-reads the user name from the
                      // input field, and uses whatever token holds at that moment.
                      String msgId = MsgTool.buildMsgId();
                      try {
                          userService.cmd_remote_app_heartbeat( msgId,name.getText().toString(),"",token,RemoteNettyClient.getInstance(),new ResponseListener(msgId){
                              @Override
                              public void timeout() {

                              }

                              @Override
                              public void onResponse(JSONObject jsonObject) {
                                  super.onResponse(jsonObject);
                              }
                          });
                      } catch (JSONException e) {
                          e.printStackTrace();
                      }
                  }

                  @Override
                  public void onLoseHeartBeat() {
                      // Reconnects to the same host and port that the login button uses.
                      RemoteNettyClient.getInstance().connect(System.getProperty("smartlife.cloud.host", "203.0.113.10"),17030);
                      Log.d("onLoseHeartBeat","onLoseHeartBeat");
                  }
              });

          }
      });
  }

    /**
     * 云端 用户登录
     *
     * @param pN
     * @param psw
     * @throws JSONException
     */
    public void cmd_remote_user_login(INettyClient client, String msgId, String pN, String psw,
        String appid, String channel, ResponseListener pResponseListener)
        throws JSONException {
        // Builds the login envelope: the user name goes in from, to and token are empty because no
        // session exists yet, and the password, app id and channel go in a nested user object.
        JSONObject user_login_get_cmd = new JSONObject();
        user_login_get_cmd.put("api_version", "0.1");
        user_login_get_cmd.put("from", pN);
        user_login_get_cmd.put("to", "");
        user_login_get_cmd.put("msg_id", msgId);
        user_login_get_cmd.put("msg_class", "app_auth");
        user_login_get_cmd.put("msg_name", "user_login");
        user_login_get_cmd.put("msg_type", "get");
        user_login_get_cmd.put("token", "");
        JSONObject user = new JSONObject();
        user.put("user_pwd", psw);
        user.put("appId", appid);
        user.put("channelID", channel);
        user_login_get_cmd.put("user", user);

        // The JSON text is wrapped by the static BwInstructCreator.createFinalInstruction and
        // queued on the given client together with the listener that handles the reply.
        String instructions = user_login_get_cmd.toString();
        BwInstructCreator bwInstructCreator = new BwInstructCreator();
        String createFinalInstruction = BwInstructCreator.createFinalInstruction(instructions);
        client.insertCmd(createFinalInstruction, pResponseListener);
    }


    /**
     * 获得字符串MD5值
     *
     * @param data 源字符串
     * @return md5值
     */
    public static String getMd5(String data) {
        byte[] bytesData = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input is hashed as encoded
            // by that charset.
            bytesData = md.digest(data.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        StringBuilder stringBuilder = new StringBuilder(40);
        // Each byte widens to int with sign extension, so it is masked with 0xff. A byte below
        // 0x10 gets a leading 0 so it always gives two digits: 0x0a gives "0a" and -1 gives "ff".
        // The 16 MD5 bytes give 32 characters, within the builder's capacity of 40.
        for (int b : bytesData) {
            if ((b & 0xff) >> 4 == 0) {
                stringBuilder.append("0").append(Integer.toHexString(b & 0xff));
            } else {
                stringBuilder.append(Integer.toHexString(b & 0xff));
            }
        }

        return stringBuilder.toString();
    }

}
